/*
 * Draws one coupon as a list row, in a compact or a full layout chosen once in the constructor.
 * The constructor inflates that layout, binds the views and saves the image's scale type and size
 * so that bind can restore them; Picasso is injected last. bind fills the name, validity, origin,
 * image, discount, background, badge and activated label, and reshapes the image for Variant
 * coupons. Because a row can be bound again for a different coupon, each image and label branch
 * undoes what the other sets. The wallet-button methods do nothing when the layout has no
 * add-to-wallet button.
 */
package de.ralmetra.app.android.coupon;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.util.CouponUtils;
import de.ralmetra.app.android.util.ViewUtils;
import de.ralmetra.app.android.view.CouponBadgeView;
import de.ralmetra.app.android.view.DiscountViewNew;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class CouponListItemView extends BaseCouponListItemView {
    /**
     * Shown only by showActivatedLabel; bind hides it unless it is a compact row for a wallet
     * coupon.
     */
    @BindView(R.id.button_activated) Button activatedButton;
    /**
     * The two layouts may lack these views; addToWalletButton and couponType are checked for null
     * before use.
     */
    @BindView(R.id.add_to_wallet_button) @Nullable Button addToWalletButton;
    @BindView(R.id.coupon_type) @Nullable TextView couponType;
    @BindView(R.id.add_to_wallet_icon) @Nullable ImageView babyWorldMascotIcon;
    @BindView(R.id.badge) CouponBadgeView badge;
    @BindView(R.id.background_shape) View background;
    @BindView(R.id.t3_discount_image) DiscountViewNew discountView;
    @BindView(R.id.t3_coupon_image) ImageView couponImageView;
    @BindView(R.id.t3_couponname_label) TextView productNameView;
    @BindView(R.id.validity_label) TextView validUntilView;
    @Inject Picasso picasso;

    /**
     * Fixed at construction; it picks the layout and decides whether wallet coupons get the
     * "activated" label.
     */
    private boolean compact;
    private ImageView.ScaleType defaultImageScaleType;
    private ViewGroup.MarginLayoutParams defaultImageParams;

    public CouponListItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // read optional layout attributes - if the view is inflated programmatically
        // (via new instead via inflate), there are no attributes.
        if (attrs != null) {
            final TypedArray typedArray =
                    getContext().obtainStyledAttributes(attrs, R.styleable.CouponListItemView, 0, 0);
            // Index 0 is the first attribute of the CouponListItemView styleable; without it the
            // row is not compact.
            compact = typedArray.getBoolean(0, false);
            typedArray.recycle();
        } else {
            compact = false;
        }

        // getLayoutResId reads compact, so compact has to be set above before this call.
        final View view = LayoutInflater.from(context).inflate(getLayoutResId(), this);
        ButterKnife.bind(this, view);

        // Remember the layout's image settings so rows reused for non-Variant coupons get them back.
        final ViewGroup.LayoutParams imageParams = couponImageView.getLayoutParams();
        defaultImageScaleType = couponImageView.getScaleType();
        // A copy, so later edits to the live params leave the saved defaults untouched; if the
        // layout's params carry no margins, the copied margins are 0.
        defaultImageParams = imageParams instanceof ViewGroup.MarginLayoutParams
                ? new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) imageParams)
                : new ViewGroup.MarginLayoutParams(imageParams);

        // picasso stays null until this call; only bind uses it.
        Injector.getAppComponent().injectCouponListItemView(this);
    }

    @Override
    public void bind(@NotNull CouponDisplayModel model) {
        final CharSequence productName = CouponUtils.getFullProductName(model);

        productNameView.setText(productName);
        CouponsDisplayController.bindValidity(getContext(), validUntilView, model, false, true);

        // The wallet button is bound through updateModel before the rest of the row.
        updateModel(model);

        if (couponType != null) {
            CouponsDisplayController.bindOrigin(model, couponType, getContext());
        }

        // Variant coupons get a cropped, full-width image with the variant height and 1dp margins
        // at top, left and right. The margin cast requires the image's parent to be a FrameLayout.
        if (model.getCouponType().equals(CouponType.Variant)) {
            couponImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final ViewGroup.LayoutParams params = couponImageView.getLayoutParams();
            params.height = (int) getResources()
                    .getDimension(R.dimen.coupon_list_item_variant_coupon_image_height);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;

            final int margin = ViewUtils.dpToPx(getContext(), 1.0F);
            ((FrameLayout.LayoutParams) params).topMargin = margin;
            ((FrameLayout.LayoutParams) params).leftMargin = margin;
            ((FrameLayout.LayoutParams) params).rightMargin = margin;
            couponImageView.requestLayout();
        } else {
            // Restores the saved defaults. For example, a row last bound to a Variant coupon gets
            // back its layout height, width and top, left and right margins.
            couponImageView.setScaleType(defaultImageScaleType);
            final ViewGroup.LayoutParams params = couponImageView.getLayoutParams();
            params.height = defaultImageParams.height;
            params.width = defaultImageParams.width;
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) params).topMargin = defaultImageParams.topMargin;
                ((ViewGroup.MarginLayoutParams) params).leftMargin = defaultImageParams.leftMargin;
                ((ViewGroup.MarginLayoutParams) params).rightMargin = defaultImageParams.rightMargin;
            }
            couponImageView.requestLayout();
        }
        // The load size uses the same height dimension that the branch above chose.
        CouponsDisplayController.bindProductImage((int) (model.getCouponType().equals(CouponType.Variant) ?
            getResources().getDimension(R.dimen.coupon_list_item_variant_coupon_image_height) :
            getResources().getDimension(R.dimen.coupon_list_item_product_image_height)), model, picasso, couponImageView);

        discountView.bindCoupon(model);

        final View background = this.background;
        // is this a babyworld coupon?
        if (CouponType.BabyworldExclusive == model.getCouponType()) {
            background.setBackgroundResource(R.drawable.bg_coupon_babyworld_exclusive);
        } else if (CouponType.Package == model.getCouponType()) {
            background.setBackgroundResource(R.drawable.bg_coupon_babyworld_exclusive);
        } else if (model.isBabyworldCoupon()) {
            background.setBackgroundResource(R.drawable.bg_coupon_babyworld_list);
        } else {
            background.setBackgroundResource(R.drawable.bg_coupon_list);
        }

        // Same badge rule as the detail screen: new and not yet seen, with no animation.
        final boolean isShowingBadge = model.isNew() && !model.isHasBeenSeen();
        badge.updateVisibility(isShowingBadge, false);

        if (compact && model.isInWallet()) {
            showActivatedLabel(R.string.activated, R.color.font_dark);
        } else {
            activatedButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void setState(boolean isNew, boolean animate) {
        // Drives only the badge, animated when asked.
        badge.updateVisibility(isNew, animate);
    }

    @Override
    public boolean isApplicable(CouponDisplayModel model) {
        // Always false for this view.
        return false;
    }

    @Override
    public void updateModel(CouponDisplayModel model) {
        // Layouts without the add-to-wallet button skip the binding.
        if (addToWalletButton != null) {
            CouponsDisplayController.bindActionButton(getContext(), model, addToWalletButton, babyWorldMascotIcon);
        }
    }

    protected int getLayoutResId() {
        // Called from the constructor, after compact has been set.
        return compact ? R.layout.coupon_view_compact : R.layout.coupon_view;
    }

    /**
     * Turns the wallet button into disabled plain text about points. The count picks the plural
     * form and is also the format argument, so 1 and 5 can get different wording, each containing
     * its number.
     */
    public void setPointsToNextTier(int pointsToNextTier) {
        if (addToWalletButton != null) {
            Button addToWalletButton = this.addToWalletButton;
            final Context context = getContext();
            final Button button = addToWalletButton;
            CouponsDisplayController.CouponTypeFilter typeFilter =
                CouponsDisplayController.nonCampaignFilter;

            button.setText(context.getResources()
                .getQuantityString(R.plurals.dorrilia_points_to_next_tier_short,
                    pointsToNextTier, pointsToNextTier));
            button.setTextColor(ContextCompat.getColor(addToWalletButton.getContext(),
                R.color.font_dark));
            button.setEnabled(false);
            button.setGravity(8388629);
            button.setBackground(null);
            button.setTypeface(Typeface.DEFAULT);
        }
    }

    public void setWalletButtonListener(View.OnClickListener listener) {
        // Does nothing when the layout has no add-to-wallet button.
        if (addToWalletButton != null) {
            addToWalletButton.setOnClickListener(listener);
        }
    }

    public void setWalletButtonVisible(boolean visible) {
        // Does nothing when the layout has no add-to-wallet button.
        if (addToWalletButton != null) {
            addToWalletButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows the activated button as flat text, with no background, in the given string and colour.
     */
    public void showActivatedLabel(@StringRes int label, @ColorRes int color) {
        activatedButton.setBackground(null);
        activatedButton.setVisibility(View.VISIBLE);
        activatedButton.setText(label);
        activatedButton.setTextColor(ContextCompat.getColor(getContext(), color));
        activatedButton.setTypeface(Typeface.DEFAULT);
    }
}
