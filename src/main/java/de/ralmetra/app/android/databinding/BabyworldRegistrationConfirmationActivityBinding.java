/*
 * Gives typed access to the babyworld_registration_confirmation_activity layout: a FrameLayout
 * root with an included toolbar layout, a Button and a NestedScrollView. inflate creates the tree
 * and bind resolves it. The included toolbar is found as a plain View under appbar_include and
 * handed to BabyworldRegistrationChildFragmentToolbarBinding.bind, whose result becomes the
 * appbarInclude field. Exceptions from that nested bind propagate out of this class's bind
 * unchanged.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class BabyworldRegistrationConfirmationActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding rather than a view, so the toolbar's own children are reached as
   * appbarInclude's fields.
   */
  @NonNull
  public final BabyworldRegistrationChildFragmentToolbarBinding appbarInclude;

  @NonNull
  public final Button openBabyworldButton;

  @NonNull
  public final NestedScrollView scrollView;

  private BabyworldRegistrationConfirmationActivityBinding(@NonNull FrameLayout rootView,
      @NonNull BabyworldRegistrationChildFragmentToolbarBinding appbarInclude,
      @NonNull Button openBabyworldButton,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.appbarInclude = appbarInclude;
    this.openBabyworldButton = openBabyworldButton;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyworldRegistrationConfirmationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyworldRegistrationConfirmationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.babyworld_registration_confirmation_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyworldRegistrationConfirmationActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar_include;
      // The include tag's id replaces the included layout's root id, so this search finds the
      // included root under appbar_include.
      View appbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (appbarInclude == null) {
        break missingId;
      }
      // Runs before the button and scroll view are searched, so anything the nested bind throws
      // ends this call even when those two views are present.
      BabyworldRegistrationChildFragmentToolbarBinding binding_appbarInclude = BabyworldRegistrationChildFragmentToolbarBinding.bind(appbarInclude);

      id = R.id.open_babyworld_button;
      Button openBabyworldButton = ViewBindings.findChildViewById(rootView, id);
      if (openBabyworldButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The nested binding, not the View found under appbar_include, goes into the appbarInclude
      // field.
      return new BabyworldRegistrationConfirmationActivityBinding((FrameLayout) rootView, binding_appbarInclude, openBabyworldButton, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
