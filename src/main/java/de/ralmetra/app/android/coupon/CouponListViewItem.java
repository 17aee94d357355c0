/*
 * Shows one coupon in a list: it inflates the coupon layout into itself, binds its child views,
 * runs dependency injection, and fills the views from a CouponItem. CouponBinder static helpers do
 * most of the filling, and the discount view binds itself. The three constructors all run
 * initialize so the views exist before bind is called. Its status is never visible; updateStatus
 * only refreshes the add-to-wallet button.
 */
package de.ralmetra.app.android.coupon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.f.b.ak;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.view.DiscountView;
import de.ralmetra.app.android.view.RalmetraButton;

public class CouponListViewItem extends BaseCouponListViewItem {

    /**
     * This field hides the base class's addToWalletButton; the binding assigns the same view to
     * both, and this class's methods use this one.
     */
    @BindView(R.id.add_to_wallet_button)
    RalmetraButton addToWalletButton;

    @BindView(R.id.t3_brandlogo_name)
    ImageView brandLogoImageView;

    @BindView(R.id.brandtext)
    TextView brandTextView;

    @BindView(R.id.callout_new_view)
    TextView callOutNewView;

    @BindView(R.id.t3_coupon_image)
    ImageView couponImageView;

    @BindView(R.id.coupon_type)
    TextView couponType;

    @BindView(R.id.t3_discount_image)
    DiscountView discountView;

    @BindView(R.id.t3_couponname_label)
    TextView productNameView;

    @BindView(R.id.t3_gueltigbis_label)
    TextView validUntilView;

    /**
     * Passed to CouponBinder when loading the brand logo and coupon image.
     */
    ak picasso;

    public CouponListViewItem(Context context) {
        super(context);
        initialize(context);
    }

    public CouponListViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public CouponListViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    /**
     * The layout is attached to this item as root, and binding must follow inflation so the view
     * ids can be found.
     */
    private void initialize(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.coupon_view, this);
        ButterKnife.bind(this, view);

        // inject dependencies such as the image loader
        android.support.a.a_2.w().inject(this);
    }

    @Override
    public final void bind(CouponItem couponItem) {
        // product name
        productNameView.setText(couponItem.getProductName());

        // call out "new" view
        CouponBinder.bindCallOutNew(couponItem, callOutNewView);

        // coupon type
        CouponBinder.bindCouponType(couponItem, couponType);

        // validUntil
        CouponBinder.bindValidUntil(getContext(), validUntilView, couponItem);

        // addToWalletButton
        CouponBinder.bindAddToWalletButton(getContext(), couponItem, addToWalletButton);

        // brand name and brand logo
        int height = (int) getResources().getDimension(R.dimen.coupon_list_item_brand_image_height);
        // Unlike the image height below, this height comes from the brand image dimension, with no
        // variant for new items.
        CouponBinder.bindBrand(height, brandTextView, brandLogoImageView, couponItem, picasso);

        // coupon image
        int couponImageHeight = (int) getResources()
                .getDimension(R.dimen.coupon_list_item_product_image_height);
        // The coupon image height has its own dimension resource, separate from the brand logo
        // height.
        CouponBinder.bindImage(couponImageHeight, couponItem, picasso, couponImageView);

        // discount image
        discountView.bind(couponItem);
    }

    @Override
    public final boolean isStatusVisible(CouponItem couponItem) {
        // Plain coupons have no status area, so this is false for every item.
        return false;
    }

    /**
     * The add-to-wallet button is the only status-dependent part here, so it is rebound alone
     * rather than the whole item.
     */
    @Override
    public final void updateStatus(CouponItem couponItem) {
        // update add to wallet button status
        CouponBinder.bindAddToWalletButton(getContext(), couponItem, addToWalletButton);
    }
}
