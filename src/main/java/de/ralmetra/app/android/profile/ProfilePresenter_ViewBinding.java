package de.ralmetra.app.android.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class ProfilePresenter_ViewBinding implements Unbinder {
  private ProfilePresenter target;
  /**
   * These views are held only so unbind can remove the listeners set here.
   */
  private View conditionsView;
  private View imprintView;
  private View privacyView;

  public ProfilePresenter_ViewBinding(ProfilePresenter profilePresenter, View view) {
    this.target = profilePresenter;
    profilePresenter.copyrightView = Utils.findRequiredViewAsType(view, R.id.copyright, "field 'copyrightView'", TextView.class);
    profilePresenter.versionView = Utils.findRequiredViewAsType(view, R.id.version, "field 'versionView'", TextView.class);
    View view2 = Utils.findRequiredView(view, R.id.conditions, "method 'onConditionsClick'");
    this.conditionsView = view2;
    view2.setOnClickListener(new ConditionsClickListener(this, profilePresenter));
    View view3 = Utils.findRequiredView(view, R.id.imprint, "method 'onImprintClick'");
    this.imprintView = view3;
    view3.setOnClickListener(new ImprintClickListener(this, profilePresenter));
    View view4 = Utils.findRequiredView(view, R.id.privacy, "method 'onPrivacyClick'");
    this.privacyView = view4;
    view4.setOnClickListener(new PrivacyClickListener(this, profilePresenter));
  }

  @Override
  public void unbind() {
    ProfilePresenter profilePresenter = this.target;
    // Unbinding a second time throws because target has already been cleared.
    if (profilePresenter == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    profilePresenter.copyrightView = null;
    profilePresenter.versionView = null;
    // Listeners are removed as well as references, so a later click on these views no longer
    // reaches the presenter.
    this.conditionsView.setOnClickListener(null);
    this.conditionsView = null;
    this.imprintView.setOnClickListener(null);
    this.imprintView = null;
    this.privacyView.setOnClickListener(null);
    this.privacyView = null;
  }
}
