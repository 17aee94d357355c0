/*
 * Binds the Dorrilia popup layout: a button, an image view, a RecyclerView and an AppCompat
 * Toolbar, all under a FrameLayout root. bind finds each view by ID in that order, and a single
 * labeled block sends every failed lookup to one throw. When all four are found, they go to the
 * private constructor with the root cast to FrameLayout. The fields are final and public.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class FragmentDorriliaPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as the AppCompat Toolbar widget and looked up directly, not through a nested binding,
   * so the view under R.id.toolbar must be that class or a subclass.
   */
  @NonNull
  public final Toolbar toolbar;

  private FragmentDorriliaPopupBinding(@NonNull FrameLayout rootView,
      @NonNull Button button,
      @NonNull ImageView imageView,
      @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDorriliaPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDorriliaPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards gives the same result as
    // attaching during inflation. The manual addView requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dorrilia_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDorriliaPopupBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which ID the exception reports when more than one view is missing:
    // button is checked first, toolbar last.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentDorriliaPopupBinding((FrameLayout) rootView, button, imageView, recyclerView, toolbar);
    }
    // id still holds the value it had at the failed lookup, because a break skips every later
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
