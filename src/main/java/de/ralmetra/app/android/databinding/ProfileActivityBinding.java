/*
 * Binds an already inflated profile screen. bind resolves a stub, a loading view, a content stub
 * and a toolbar include, in that order. The constructor then resolves two more stubs itself
 * through requireStub. Both paths throw a NullPointerException that names the missing id. One
 * ToolbarBinding is stored under both toolbarLayout and toolbar. The root is kept as a plain View,
 * so any root type is accepted.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syritia.blaetterkatalog.xcore.android.R;

public final class ProfileActivityBinding implements ViewBinding {

  @NonNull
  public final ViewStub anonymousProfileViewStub;

  @NonNull
  public final ViewStub registeredProfileViewStub;

  @NonNull
  public final ToolbarBinding toolbarLayout;
  @NonNull

  private final View rootView;

  @NonNull
  public final ViewStub stub;

  @NonNull
  public final LoadingViewDefaultBinding loadingView;

  @NonNull
  public final ViewStub contentStub;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * The constructor does lookups of its own, so constructing can throw too. These lookups run only
   * after all four of bind's lookups have passed, so a missing anonymous or registered stub is
   * reported only when the other views exist.
   */
  private ProfileActivityBinding(@NonNull View rootView, @NonNull ViewStub stub,
      @NonNull LoadingViewDefaultBinding loadingView, @NonNull ViewStub contentStub,
      @NonNull ToolbarBinding toolbar) {
    this.anonymousProfileViewStub = requireStub(rootView, R.id.anonymous_profile_view_stub);
    this.registeredProfileViewStub = requireStub(rootView, R.id.registered_profile_view_stub);
    // toolbarLayout and toolbar are assigned the same ToolbarBinding instance.
    this.toolbarLayout = toolbar;
    this.rootView = rootView;
    this.stub = stub;
    this.loadingView = loadingView;
    this.contentStub = contentStub;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Uses the same message text as bind's shared error path, but throws at once instead of breaking
   * out of a labeled block, because it checks a single id.
   */
  @NonNull
  private static ViewStub requireStub(@NonNull View rootView, int id) {
    ViewStub view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }

  @NonNull
  public static ProfileActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On the first null result, control jumps past the return with id still naming the lookup that
    // failed. If the content stub is absent, the message names profile_activity_content_stub.
    missingId: {
      id = R.id.profile_activity_stub;
      ViewStub stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The loading include is bound as soon as it is found, before the content stub and the
      // toolbar are checked.
      LoadingViewDefaultBinding binding_loadingView = LoadingViewDefaultBinding.bind(loadingView);

      id = R.id.profile_activity_content_stub;
      ViewStub contentStub = ViewBindings.findChildViewById(rootView, id);
      if (contentStub == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar include is found under R.id.toolbar_layout and wrapped in a ToolbarBinding.
      // The constructor then stores that binding twice.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbarLayout);

      return new ProfileActivityBinding(rootView, stub, binding_loadingView, contentStub,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
