/*
 * Finds each view CouponListViewItem marks with @BindView in the inflated layout and stores it in
 * the matching field, after the base binding has run; unbind clears those fields. Because the
 * subclass declares its own addToWalletButton, the same button view ends up in both the base and
 * subclass field.
 */
package de.ralmetra.app.android.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.view.DiscountView;
import de.ralmetra.app.android.view.RalmetraButton;

public class CouponListViewItem_ViewBinding<T extends CouponListViewItem> extends BaseCouponListViewItem_ViewBinding<T> {
    public CouponListViewItem_ViewBinding(T target, View source) {
        // The base constructor stores the target and sets the base class's addToWalletButton
        // field.
        super(target, source);

        // Sets the subclass field of the same name, which the base binding does not reach because
        // the subclass field hides it.
        target.addToWalletButton = Utils.findRequiredViewAsType(source, R.id.add_to_wallet_button, "field 'addToWalletButton'", RalmetraButton.class);
        target.brandLogoImageView = Utils.findRequiredViewAsType(source, R.id.t3_brandlogo_name, "field 'brandLogoImageView'", ImageView.class);
        target.brandTextView = Utils.findRequiredViewAsType(source, R.id.brandtext, "field 'brandTextView'", TextView.class);
        // Typed as TextView here since the field in this class is a TextView.
        target.callOutNewView = Utils.findRequiredViewAsType(source, R.id.callout_new_view, "field 'callOutNewView'", TextView.class);
        target.couponImageView = Utils.findRequiredViewAsType(source, R.id.t3_coupon_image, "field 'couponImageView'", ImageView.class);
        target.couponType = Utils.findRequiredViewAsType(source, R.id.coupon_type, "field 'couponType'", TextView.class);
        target.discountView = Utils.findRequiredViewAsType(source, R.id.t3_discount_image, "field 'discountView'", DiscountView.class);
        target.productNameView = Utils.findRequiredViewAsType(source, R.id.t3_couponname_label, "field 'productNameView'", TextView.class);
        // Each lookup throws if the id is missing from the layout or the view has a different
        // type.
        target.validUntilView = Utils.findRequiredViewAsType(source, R.id.t3_gueltigbis_label, "field 'validUntilView'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied before super.unbind, which nulls this.target and throws if the bindings were
        // already cleared.
        CouponListViewItem target = this.target;
        super.unbind();

        // Clears the subclass's own button field; the base field was cleared by super.unbind.
        target.addToWalletButton = null;
        target.brandLogoImageView = null;
        target.brandTextView = null;
        target.callOutNewView = null;
        target.couponImageView = null;
        target.couponType = null;
        target.discountView = null;
        target.productNameView = null;
        target.validUntilView = null;
    }
}
