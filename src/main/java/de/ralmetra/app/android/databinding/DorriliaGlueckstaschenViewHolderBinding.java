/*
 * Wraps the dorrilia_glueckstaschen_view_holder layout, whose root is a FrameLayout, and holds
 * three ViewStubs named empty, opened and unopened. bind finds the stubs by ID before any of them
 * is inflated. The fields keep pointing at the stub objects, so the views they later inflate must
 * be taken from ViewStub.inflate or by their own IDs. Both inflate overloads end in bind, which
 * throws naming the first stub it cannot find.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class DorriliaGlueckstaschenViewHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * When a ViewStub is inflated, it removes itself from the hierarchy, and it can be inflated only
   * once. This field still refers to the stub afterwards, not to the inflated layout.
   */
  @NonNull
  public final ViewStub emptyStub;

  @NonNull
  public final ViewStub openedStub;

  @NonNull
  public final ViewStub unopenedStub;

  private DorriliaGlueckstaschenViewHolderBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub emptyStub,
      @NonNull ViewStub openedStub,
      @NonNull ViewStub unopenedStub) {
    this.rootView = rootView;
    this.emptyStub = emptyStub;
    this.openedStub = openedStub;
    this.unopenedStub = unopenedStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DorriliaGlueckstaschenViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root with no parent, so it is left unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DorriliaGlueckstaschenViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only. The conditional addView attaches it and
    // throws if parent is null when attachToParent is true.
    View root = inflater.inflate(R.layout.dorrilia_glueckstaschen_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorriliaGlueckstaschenViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // Order is empty_stub, opened_stub, unopened_stub. bind must run before any stub is inflated,
    // because an inflated stub is gone from the hierarchy, and its lookup would fail with the
    // missing-view exception.
    missingId: {
      id = R.id.empty_stub;
      ViewStub emptyStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyStub == null) {
        break missingId;
      }

      id = R.id.opened_stub;
      ViewStub openedStub = ViewBindings.findChildViewById(rootView, id);
      if (openedStub == null) {
        break missingId;
      }

      id = R.id.unopened_stub;
      ViewStub unopenedStub = ViewBindings.findChildViewById(rootView, id);
      if (unopenedStub == null) {
        break missingId;
      }

      // The FrameLayout cast runs after all three stubs are found. A root of another type throws
      // ClassCastException here.
      return new DorriliaGlueckstaschenViewHolderBinding((FrameLayout) rootView, emptyStub, openedStub, unopenedStub);
    }
    // id still holds the stub ID whose lookup failed, and it is reported by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
