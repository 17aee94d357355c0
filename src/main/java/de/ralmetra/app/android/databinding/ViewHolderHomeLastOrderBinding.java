/*
 * Binds the home last-order layout, a FrameLayout root with three children kept only as plain View
 * references. bind checks last_order, sg_full and sg_small in that order and builds the binding
 * only when all three are present; otherwise it throws with the missing resource's name. Both
 * inflate overloads end in bind.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class ViewHolderHomeLastOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A plain View, so any widget the layout puts under this ID satisfies the lookup; callers must
   * cast for anything type-specific.
   */
  @NonNull
  public final View lastOrder;

  @NonNull
  public final View sgFull;

  @NonNull
  public final View sgSmall;

  private ViewHolderHomeLastOrderBinding(@NonNull FrameLayout rootView,
      @NonNull View lastOrder,
      @NonNull View sgFull,
      @NonNull View sgSmall) {
    this.rootView = rootView;
    this.lastOrder = lastOrder;
    this.sgFull = sgFull;
    this.sgSmall = sgSmall;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderHomeLastOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderHomeLastOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. false keeps the returned view the layout's root, so
    // bind can read its children and cast it.
    View root = inflater.inflate(R.layout.view_holder_home_last_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderHomeLastOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.last_order;
      View lastOrder = ViewBindings.findChildViewById(rootView, id);
      if (lastOrder == null) {
        break missingId;
      }

      id = R.id.sg_full;
      View sgFull = ViewBindings.findChildViewById(rootView, id);
      if (sgFull == null) {
        break missingId;
      }

      id = R.id.sg_small;
      View sgSmall = ViewBindings.findChildViewById(rootView, id);
      if (sgSmall == null) {
        break missingId;
      }

      return new ViewHolderHomeLastOrderBinding((FrameLayout) rootView, lastOrder, sgFull, sgSmall);
    }
    // id still holds the ID of the failed lookup, for example R.id.sg_small when only that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
