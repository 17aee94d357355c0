/*
 * Binds login_view: a FrameLayout root with eleven required children, including a LoginInputView,
 * a NestedScrollView, a ComposeView and two FrameLayout containers. inflate creates the tree and
 * can attach it. bind resolves every child by ID before the constructor runs, and the first absent
 * child aborts with a NullPointerException naming its ID. The binding sets no listeners or
 * content; it only gives callers typed access.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.login.LoginInputView;

public final class LoginViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * backView, footerView, infoView and topBar are kept as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View backView;

  /**
   * bottomContainer and topContent are typed FrameLayout, so the elements with IDs
   * bottom_container and top_content must be FrameLayouts or subclasses.
   */
  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final View footerView;

  @NonNull
  public final View infoView;

  /**
   * The element with ID input must be a LoginInputView; the generic lookup in bind casts it on
   * assignment.
   */
  @NonNull
  public final LoginInputView input;

  @NonNull
  public final TextView legalHintView;

  @NonNull
  public final Button loginButtonView;

  @NonNull
  public final NestedScrollView scroll;

  /**
   * Only located here; this class sets no composition on it.
   */
  @NonNull
  public final ComposeView toolbarElevationView;

  @NonNull
  public final View topBar;

  @NonNull
  public final FrameLayout topContent;

  private LoginViewBinding(@NonNull FrameLayout rootView,
      @NonNull View backView,
      @NonNull FrameLayout bottomContainer,
      @NonNull View footerView,
      @NonNull View infoView,
      @NonNull LoginInputView input,
      @NonNull TextView legalHintView,
      @NonNull Button loginButtonView,
      @NonNull NestedScrollView scroll,
      @NonNull ComposeView toolbarElevationView,
      @NonNull View topBar,
      @NonNull FrameLayout topContent) {
    this.rootView = rootView;
    this.backView = backView;
    this.bottomContainer = bottomContainer;
    this.footerView = footerView;
    this.infoView = infoView;
    this.input = input;
    this.legalHintView = legalHintView;
    this.loginButtonView = loginButtonView;
    this.scroll = scroll;
    this.toolbarElevationView = toolbarElevationView;
    this.topBar = topBar;
    this.topContent = topContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToRoot false keeps the return value as the
    // layout root, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.login_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ID order from back_view to top_content. A child that exists but has the wrong
    // class fails with ClassCastException at its assignment instead of reaching the error path
    // below.
    missingId: {
      id = R.id.back_view;
      View backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.footer_view;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.info_view;
      View infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.input;
      LoginInputView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.legal_hint_view;
      TextView legalHintView = ViewBindings.findChildViewById(rootView, id);
      if (legalHintView == null) {
        break missingId;
      }

      id = R.id.login_button_view;
      Button loginButtonView = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonView == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar_elevation_view;
      ComposeView toolbarElevationView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarElevationView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.top_content;
      FrameLayout topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      // All eleven children were found; the cast still requires the root to be a FrameLayout.
      return new LoginViewBinding((FrameLayout) rootView, backView, bottomContainer, footerView, infoView, input, legalHintView, loginButtonView, scroll, toolbarElevationView, topBar, topContent);
    }
    // For example, if only scroll is missing, id holds R.id.scroll and the message ends in
    // id/scroll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
