/*
 * ButterKnife binding for ProfileActivity that sets its loading view, the two profile view stubs
 * and the toolbar, layered on the base activity binding. The constructor calls the base binding
 * first, then sets this class's fields; unbind clears them and then lets the base class clear its
 * own.
 */
package de.ralmetra.app.android.profile;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity_ViewBinding;
import de.ralmetra.app.android.ui.view.LoadingView;

public final class ProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProfileActivity target;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    // The base binding runs before this class's fields are assigned.
    super(target, source);

    this.target = target;

    // Each lookup throws when its id is missing or the view is not of the expected class, so the
    // layout must contain all four views.
    target.loadingView = Utils.castView(Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.anonymousProfileViewStub = Utils.castView(Utils.findRequiredView(source, R.id.anonymousProfileViewStub, "field 'anonymousProfileViewStub'"), R.id.anonymousProfileViewStub, "field 'anonymousProfileViewStub'", ViewStub.class);
    target.registeredProfileViewStub = Utils.castView(Utils.findRequiredView(source, R.id.registeredProfileViewStub, "field 'registeredProfileViewStub'"), R.id.registeredProfileViewStub, "field 'registeredProfileViewStub'", ViewStub.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // A second unbind throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.anonymousProfileViewStub = null;
    target.registeredProfileViewStub = null;
    target.toolbar = null;

    // The base fields are cleared last, after this class's own fields.
    super.unbind();
  }
}
