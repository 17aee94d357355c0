/*
 * Gives typed access to the fragment_profile layout's children. Both inflate overloads build the
 * view tree and pass its root to bind. bind finds each required child by ID, wraps the toolbar and
 * loading includes in their own bindings, and only then calls the private constructor. It throws
 * rather than returning a binding with any of the four children missing.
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

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewStub anonymousProfileStub;

  @NonNull
  public final ToolbarBinding appBar;

  @NonNull
  public final LoadingViewDefaultBinding loading;

  @NonNull
  public final ViewStub registeredProfileStub;

  private FragmentProfileBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub anonymousProfileStub,
      @NonNull ToolbarBinding appBar,
      @NonNull LoadingViewDefaultBinding loading,
      @NonNull ViewStub registeredProfileStub) {
    this.rootView = rootView;
    this.anonymousProfileStub = anonymousProfileStub;
    this.appBar = appBar;
    this.loading = loading;
    this.registeredProfileStub = registeredProfileStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params that suit
    // parent; the actual attach happens in the addView call below. So attachToParent true with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being looked up. On a failed lookup the labeled block is
    // left, and the message names the first missing child in this order: anonymous stub, app bar,
    // loading, registered stub.
    missingId: {
      id = R.id.anonymous_profile_stub;
      ViewStub anonymousProfileStub = ViewBindings.findChildViewById(rootView, id);
      if (anonymousProfileStub == null) {
        break missingId;
      }

      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar is found as a plain View and handed to the nested binding, which resolves its
      // own children.
      ToolbarBinding binding_appBar = ToolbarBinding.bind(appBar);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingViewDefaultBinding binding_loading = LoadingViewDefaultBinding.bind(loading);

      id = R.id.registered_profile_stub;
      ViewStub registeredProfileStub = ViewBindings.findChildViewById(rootView, id);
      if (registeredProfileStub == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentProfileBinding((FrameLayout) rootView, anonymousProfileStub, binding_appBar, binding_loading, registeredProfileStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
