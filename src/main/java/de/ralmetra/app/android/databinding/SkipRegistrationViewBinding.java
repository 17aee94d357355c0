/*
 * Binds the skip-registration layout: a FrameLayout root with a top container and a bottom bar
 * that is an included layout. inflate creates the root without attaching it, attaches it on
 * request, and then calls bind. bind finds the bottom bar first and wraps it in a nested
 * ComponentButtonPairBinding, then finds the top container. The private constructor gets only
 * fully resolved references; the first id that can't be found ends bind with a
 * NullPointerException naming it.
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

public final class SkipRegistrationViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComponentButtonPairBinding bottomBar;

  @NonNull
  public final FrameLayout topContainer;

  private SkipRegistrationViewBinding(@NonNull FrameLayout rootView,
      @NonNull ComponentButtonPairBinding bottomBar,
      @NonNull FrameLayout topContainer) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkipRegistrationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkipRegistrationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root rather than the parent, which
    // is what bind expects; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.skip_registration_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkipRegistrationViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so if the bottom bar is found but the top container is
    // not, the message names the top_container resource.
    missingId: {
      id = R.id.bottom_bar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      // The included view is wrapped as soon as it is found, so the bottomBar field holds a nested
      // binding instead of the raw view.
      ComponentButtonPairBinding binding_bottomBar = ComponentButtonPairBinding.bind(bottomBar);

      id = R.id.top_container;
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // The cast to FrameLayout happens last, after both lookups succeed.
      return new SkipRegistrationViewBinding((FrameLayout) rootView, binding_bottomBar, topContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
