/*
 * Binds fragment_checkout_login to six required children under a FrameLayout root: an inner
 * FrameLayout container, guest and login buttons, a LoginInputView, a NestedScrollView and an
 * AppCompat Toolbar. inflate produces the view tree and passes it to bind, which resolves each id
 * in turn and throws, naming the first id it cannot find. The resulting object holds the views for
 * as long as the caller keeps it.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.login.LoginInputView;

public final class FragmentCheckoutLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * An inner FrameLayout found under the id container, distinct from the root returned by getRoot.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Button guestButton;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final LoginInputView loginInput;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The androidx.appcompat Toolbar, not the framework one.
   */
  @NonNull
  public final Toolbar toolbar;

  private FragmentCheckoutLoginBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container,
      @NonNull Button guestButton,
      @NonNull Button loginButton,
      @NonNull LoginInputView loginInput,
      @NonNull NestedScrollView scrollView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.guestButton = guestButton;
    this.loginButton = loginButton;
    this.loginInput = loginInput;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent when one is given, but it is added to parent only by
    // the explicit addView call below.
    View root = inflater.inflate(R.layout.fragment_checkout_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutLoginBinding bind(@NonNull View rootView) {
    int id;
    // The lookups go container, guest_button, login_button, login_input, scroll_view, toolbar; for
    // instance, a missing login_input means the first three were found and the error names
    // login_input.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.guest_button;
      Button guestButton = ViewBindings.findChildViewById(rootView, id);
      if (guestButton == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_input;
      LoginInputView loginInput = ViewBindings.findChildViewById(rootView, id);
      if (loginInput == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentCheckoutLoginBinding((FrameLayout) rootView, container, guestButton, loginButton, loginInput, scrollView, toolbar);
    }
    // Runs only after a break; the numeric id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
