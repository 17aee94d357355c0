/*
 * Binds and releases the wave image of a ProfileBabyworldStatusView on top of the base status
 * view's binding. The constructor lets the superclass bind its views first and then looks up one
 * required ImageView. unbind clears that field before handing off to the superclass.
 */
package de.ralmetra.app.android.profile;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class ProfileBabyworldStatusView_ViewBinding extends ProfileBabyworldStatusBaseView_ViewBinding {
  private ProfileBabyworldStatusView target;

  public ProfileBabyworldStatusView_ViewBinding(ProfileBabyworldStatusView profileBabyworldStatusView, View view) {
    super(profileBabyworldStatusView, view);
    this.target = profileBabyworldStatusView;
    profileBabyworldStatusView.babyworldEmilWave = Utils.findRequiredViewAsType(view, R.id.babyworld_emil_wave, "field 'babyworldEmilWave'", ImageView.class);
  }

  @Override
  public final void unbind() {
    ProfileBabyworldStatusView profileBabyworldStatusView = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (profileBabyworldStatusView == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    profileBabyworldStatusView.babyworldEmilWave = null;
    super.unbind();
  }
}
