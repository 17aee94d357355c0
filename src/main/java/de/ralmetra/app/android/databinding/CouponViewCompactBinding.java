/*
 * Inflates coupon_view_compact into a CouponListItemView and exposes its FrameLayout root and the
 * coupon's child views: badge, container, image, icon, info layout, several texts and a
 * DiscountViewNew. inflate adds the new view to the parent, then looks up ten required IDs in a
 * fixed order, one nested if per view. Only when all ten are present does it call the constructor.
 * The constructor also looks up discount_view inside the root on its own, outside the required
 * checks.
 */
package de.ralmetra.app.android.databinding;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.ui.coupon.CouponListItemView;
import de.ralmetra.app.android.ui.view.CouponBadgeView;
import de.ralmetra.app.android.ui.view.DiscountViewNew;

import me.grantland.widget.AutofitTextView;

public final class CouponViewCompactBinding implements ViewBinding {

  /**
   * Found by the constructor's own search of the root under discount_view, not by inflate's
   * checks, so inflate's missing-ID exception never covers it.
   */
  @NonNull
  public final TextView discountView;
    public final CouponBadgeView badge;
    public final RelativeLayout container;
    public final ImageView icon;
    public final ConstraintLayout infoLayout;
    public final ImageView image;
    public final AutofitTextView nameText;
    public final TextView priceText;
    public final FrameLayout root;
    /**
     * Distinct from discountView: this is the DiscountViewNew found under coupon_discount_view_new
     * and passed in by inflate.
     */
    public final DiscountViewNew couponDiscountViewNew;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Parameter order differs from field order, because inflate passes the views in the order it
     * finds them. For example, titleTextView is the fourth argument and the AutofitTextView is
     * last.
     */
    public CouponViewCompactBinding(FrameLayout frameLayout, CouponBadgeView couponBadgeView, RelativeLayout relativeLayout, TextView titleTextView, ConstraintLayout constraintLayout, ImageView imageView, TextView priceTextView, ImageView iconView, TextView subtitleTextView, DiscountViewNew discountViewNew, AutofitTextView autofitTextView) {
    this.discountView = ViewBindings.findChildViewById(frameLayout, R.id.discount_view);
        this.root = frameLayout;
        this.badge = couponBadgeView;
        this.container = relativeLayout;
        this.titleText = titleTextView;
        this.infoLayout = constraintLayout;
        this.image = imageView;
        this.priceText = priceTextView;
        this.icon = iconView;
        this.subtitleText = subtitleTextView;
        this.couponDiscountViewNew = discountViewNew;
        this.nameText = autofitTextView;
    }

    public static CouponViewCompactBinding inflate(LayoutInflater layoutInflater, CouponListItemView couponListItemView) {
        View inflate = layoutInflater.inflate(R.layout.coupon_view_compact, couponListItemView, false);
        // Attaching happens before any lookup, so a missing view still leaves the inflated layout
        // inside couponListItemView when the exception is thrown.
        couponListItemView.addView(inflate);
        // i is reassigned just before each lookup and stays at the ID that failed; the throw at
        // the end converts it with getResourceName. If everything up to the image is found but the
        // price view is not, the message names the ID assigned for the price lookup.
        int i = R.id.coupon_frame;
        // The coupon_frame view is only tested for presence and is neither passed to the
        // constructor nor stored.
        if (((FrameLayout) ViewBindings.findChildViewById(inflate, R.id.coupon_frame)) != null) {
            i = R.id.coupon_view_compact_badge;
            CouponBadgeView couponBadgeView = (CouponBadgeView) ViewBindings.findChildViewById(inflate, R.id.coupon_view_compact_badge);
            if (couponBadgeView != null) {
                i = R.id.coupon_view_compact_container;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.coupon_view_compact_container);
                if (relativeLayout != null) {
                    i = R.id.coupon_view_compact_title_text;
                    TextView titleTextView = (TextView) ViewBindings.findChildViewById(inflate, R.id.coupon_view_compact_title_text);
                    if (titleTextView != null) {
                        i = R.id.coupon_view_compact_info_layout;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.coupon_view_compact_info_layout);
                        if (constraintLayout != null) {
                            i = R.id.coupon_view_compact_image;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.coupon_view_compact_image);
                            if (imageView != null) {
                                i = R.id.activity_edit_address_content_layout;
                                TextView priceTextView = (TextView) ViewBindings.findChildViewById(inflate, R.id.activity_edit_address_content_layout);
                                if (priceTextView != null) {
                                    i = R.id.coupon_view_compact_icon;
                                    ImageView iconView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.coupon_view_compact_icon);
                                    if (iconView != null) {
                                        i = R.id.coupon_view_compact_subtitle_text;
                                        TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(inflate, R.id.coupon_view_compact_subtitle_text);
                                        if (subtitleTextView != null) {
                                            i = R.id.coupon_discount_view_new;
                                            DiscountViewNew discountViewNew = (DiscountViewNew) ViewBindings.findChildViewById(inflate, R.id.coupon_discount_view_new);
                                            if (discountViewNew != null) {
                                                i = R.id.coupon_view_compact_name_text;
                                                AutofitTextView autofitTextView = (AutofitTextView) ViewBindings.findChildViewById(inflate, R.id.coupon_view_compact_name_text);
                                                if (autofitTextView != null) {
                                                    // Reached only when all ten lookups succeed. The
                                                    // inflated root itself is cast to FrameLayout, so a
                                                    // root of another type throws ClassCastException
                                                    // here.
                                                    return new CouponViewCompactBinding((FrameLayout) inflate, couponBadgeView, relativeLayout, titleTextView, constraintLayout, imageView, priceTextView, iconView, subtitleTextView, discountViewNew, autofitTextView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Returns the same object as getRoot but typed as FrameLayout, so callers need no cast.
     */
    public final FrameLayout getRootFrame() {
        return this.root;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
