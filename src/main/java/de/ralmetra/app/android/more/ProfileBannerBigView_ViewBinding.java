/*
 * Fills ProfileBannerBigView's ten view fields from the source view through ButterKnife, and
 * unbind clears them again. Each lookup fails at once if its id is missing or if the view found is
 * not of the requested type. The quoted field name is used only in that failure message. No click
 * handlers are attached, so unbind only has to null fields.
 */
package de.ralmetra.app.android.more;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.view.GenderView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ProfileBannerBigView_ViewBinding implements Unbinder {
  private ProfileBannerBigView target;

  @UiThread
  public ProfileBannerBigView_ViewBinding(ProfileBannerBigView target, View source) {
    this.target = target;

    // Requested as plain View, so any view type under this id is accepted. redeemedContainer below
    // is looked up the same way.
    target.amountContainer = Utils.findRequiredViewAsType(source, R.id.amount_container, "field 'amountContainer'", View.class);
    target.amountSaved = Utils.findRequiredViewAsType(source, R.id.amount_saved, "field 'amountSaved'", TextView.class);
    target.editTestFirstName = Utils.findRequiredViewAsType(source, R.id.edit_test_first_name, "field 'editTestFirstName'", EditText.class);
    target.editTestSecondName = Utils.findRequiredViewAsType(source, R.id.edit_test_second_name, "field 'editTestSecondName'", EditText.class);
    target.genderView = Utils.findRequiredViewAsType(source, R.id.gender_view, "field 'genderView'", GenderView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.redeemedContainer = Utils.findRequiredViewAsType(source, R.id.redeemed_container, "field 'redeemedContainer'", View.class);
    target.redeemedCoupons = Utils.findRequiredViewAsType(source, R.id.redeemed_coupons, "field 'redeemedCoupons'", TextView.class);
    target.redeemedCouponsText = Utils.findRequiredViewAsType(source, R.id.redeemed_coupons_text, "field 'redeemedCouponsText'", TextView.class);
    // Every field is filled before the constructor returns, so the target can read any of them
    // right after binding.
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.view_switcher, "field 'viewSwitcher'", ViewSwitcher.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileBannerBigView target = this.target;
    // Taking the target and clearing this.target first makes a second unbind throw instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the target from holding the views after unbind. Reading any of them
    // afterwards gives null.
    target.amountContainer = null;
    target.amountSaved = null;
    target.editTestFirstName = null;
    target.editTestSecondName = null;
    target.genderView = null;
    target.name = null;
    target.redeemedContainer = null;
    target.redeemedCoupons = null;
    target.redeemedCouponsText = null;
    target.viewSwitcher = null;
  }
}
