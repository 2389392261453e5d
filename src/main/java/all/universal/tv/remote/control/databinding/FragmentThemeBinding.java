/*
 * Binds the fragment_theme layout. inflate creates the view tree, then bind finds the applied
 * label, the set-theme button and the ViewPager2 by id and stores them as non-null fields. If any
 * of the three is missing, bind throws rather than return a binding.
 */
package all.universal.tv.remote.control.databinding;

import all.universal.tv.remote.control.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

public final class FragmentThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a TextView, not a Button, so only TextView methods are available on it.
   */
  @NonNull
  public final TextView btnApplied;

  @NonNull
  public final Button btnSetTheme;

  @NonNull
  public final ViewPager2 viewPagerTheme;

  /**
   * Private, so instances exist only after bind has found all three views.
   */
  private FragmentThemeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnApplied,
      @NonNull Button btnSetTheme, @NonNull ViewPager2 viewPagerTheme) {
    this.rootView = rootView;
    this.btnApplied = btnApplied;
    this.btnSetTheme = btnSetTheme;
    this.viewPagerTheme = viewPagerTheme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout params, and addView below
    // does the attach. Passing attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.fragment_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so a break leaves id pointing at the first view that was
    // not found.
    missingId: {
      id = R.id.btnApplied;
      TextView btnApplied = ViewBindings.findChildViewById(rootView, id);
      if (btnApplied == null) {
        break missingId;
      }

      id = R.id.btnSetTheme;
      Button btnSetTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnSetTheme == null) {
        break missingId;
      }

      id = R.id.viewPagerTheme;
      ViewPager2 viewPagerTheme = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTheme == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentThemeBinding((ConstraintLayout) rootView, btnApplied, btnSetTheme,
          viewPagerTheme);
    }
    // Example: with btnApplied present and btnSetTheme absent, id is R.id.btnSetTheme, and its
    // full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
