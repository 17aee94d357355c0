/*
 * Binds the fragment's content container, loading view and toolbar on top of the base
 * bottom-navigation binding. unbind clears them again before handing off to the superclass.
 */
package de.ralmetra.app.android.profile;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseBottomNavigationFragment_ViewBinding;
import de.ralmetra.app.android.ui.view.LoadingView;

public class ProfileFragment_ViewBinding extends BaseBottomNavigationFragment_ViewBinding {
  private ProfileFragment target;

  public ProfileFragment_ViewBinding(ProfileFragment profileFragment, View view) {
    super(profileFragment, view);
    this.target = profileFragment;
    profileFragment.contentContainer = Utils.findRequiredViewAsType(view, R.id.content_container, "field 'contentContainer'", ViewGroup.class);
    profileFragment.loadingView = Utils.findRequiredViewAsType(view, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    // findRequiredView without a type is enough here because the toolbar field is declared as a
    // plain View.
    profileFragment.toolbar = Utils.findRequiredView(view, R.id.toolbar_profile, "field 'toolbar'");
  }

  @Override
  public final void unbind() {
    ProfileFragment profileFragment = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (profileFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    profileFragment.contentContainer = null;
    profileFragment.loadingView = null;
    profileFragment.toolbar = null;
    super.unbind();
  }
}
