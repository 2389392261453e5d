/*
 * Binds the fragment_apps layout, whose RelativeLayout root contains two Buttons, a LinearLayout
 * and a RecyclerView. inflate creates the tree from the layout and passes the root to bind, which
 * looks each child up by id and throws naming the first one missing; the resulting object just
 * holds the found views for the caller.
 */
package all.universal.tv.remote.control.databinding;

import all.universal.tv.remote.control.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAppsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnMyApps;

  @NonNull
  public final Button btnStoreApps;

  @NonNull
  public final LinearLayout linBtns;

  @NonNull
  public final RecyclerView recycler;

  private FragmentAppsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnMyApps,
      @NonNull Button btnStoreApps, @NonNull LinearLayout linBtns, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.btnMyApps = btnMyApps;
    this.btnStoreApps = btnStoreApps;
    this.linBtns = linBtns;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout, matching the cast made in bind.
    return rootView;
  }

  @NonNull
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies the root's layout params here; the view joins the parent only
    // through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Order of lookups: btn_my_apps, btn_store_apps, lin_btns, recycler; each null result breaks
    // out with id still set to that view.
    missingId: {
      id = R.id.btn_my_apps;
      Button btnMyApps = ViewBindings.findChildViewById(rootView, id);
      if (btnMyApps == null) {
        break missingId;
      }

      id = R.id.btn_store_apps;
      Button btnStoreApps = ViewBindings.findChildViewById(rootView, id);
      if (btnStoreApps == null) {
        break missingId;
      }

      id = R.id.lin_btns;
      LinearLayout linBtns = ViewBindings.findChildViewById(rootView, id);
      if (linBtns == null) {
        break missingId;
      }

      id = R.id.recycler;
      // The RecyclerView is only found here; the binding sets no adapter or layout manager on it.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new FragmentAppsBinding((RelativeLayout) rootView, btnMyApps, btnStoreApps, linBtns,
          recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
