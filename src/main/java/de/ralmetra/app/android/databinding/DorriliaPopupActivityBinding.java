/*
 * Inflates dorrilia_popup_activity without a parent and keeps its CoordinatorLayout root plus a
 * button, a list, a logo and a toolbar. inflate requires seven ids to be present, checking them in
 * a fixed order and throwing a NullPointerException named after the first one missing. Every
 * lookup searches the whole tree under the root, so how deeply a view is nested in the layout does
 * not matter.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import de.ralmetra.app.android.R;

/**
 * Typed references into dorrilia_popup_activity, built only through inflate.
 */
public final class DorriliaPopupActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button buttonText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final MaterialToolbar toolbar;

  private DorriliaPopupActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button buttonText,
      @NonNull ConstraintLayout header, @NonNull RecyclerView list, @NonNull ImageView logo,
      @NonNull FrameLayout logoContainer, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.list = list;
    this.logo = logo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public CoordinatorLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static DorriliaPopupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached with no parent layout params; the caller must set
    // it as content itself.
    View rootView = inflater.inflate(R.layout.dorrilia_popup_activity, null, false);
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Order matters for the message: if both header and toolbar were missing, header is checked
    // first, so the exception names header.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button_text;
      Button buttonText = rootView.findViewById(id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logoContainer;
      FrameLayout logoContainer = rootView.findViewById(id);
      if (logoContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout, otherwise ClassCastException
      // is thrown here.
      return new DorriliaPopupActivityBinding((CoordinatorLayout) rootView, appBar, buttonText,
          header, list, logo, logoContainer, toolbar);
    }
    // getResourceName maps the numeric id back to its name for the message, e.g. a missing list
    // yields a text ending in id/list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
