package all.universal.tv.remote.control.databinding;

import all.universal.tv.remote.control.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the picker top bar vw_layout_top_bar; no view inside it is reached through the
 * binding, so it holds only the root.
 */
public final class VwLayoutTopBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private VwLayoutTopBarBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed RelativeLayout, the type the cast in bind enforced; callers reach children through it.
    return rootView;
  }

  @NonNull
  public static VwLayoutTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VwLayoutTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout's own root, not the parent, is what bind receives; the
    // parent only supplies layout params. attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.vw_layout_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VwLayoutTopBarBinding bind(@NonNull View rootView) {
    // No child view is reached through this binding, so only the root is checked: a null
    // rootView throws here, and a root of another type fails the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type throws ClassCastException here.
    return new VwLayoutTopBarBinding((RelativeLayout) rootView);
  }
}
