/*
 * Shows a coupon's rebate text and subtext in one of three layouts chosen by an XML attribute.
 * COMPACT inflates the compact layout, DETAILS_PAGE inflates the normal layout and adds a corner
 * background, and any other value inflates the normal layout. bindCoupon then fills both texts, or
 * fixed fallback strings in their place.
 */
package de.ralmetra.app.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.coupon.CouponDisplayModel;
import de.ralmetra.app.android.util.StringUtils;

/**
 * A View used to display information about a {@link de.ralmetra.app.android.coupon.CouponDisplayModel}.
 */
public class DiscountViewNew extends LinearLayout {

    @BindView(R.id.discount_rebate_container) View discountContainer;
    @BindView(R.id.discount_rebate_text) TextView rebateText;
    @BindView(R.id.discount_rebate_sub_text) TextView rebateSubText;

    public DiscountViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = getContext().getTheme()
                .obtainStyledAttributes(attrs, R.styleable.DiscountViewNew, 0, 0);
        // Attribute index 0 defaults to 0, and fromValue maps unknown numbers to NORMAL, so a
        // missing or stray value still yields a valid layout.
        Type type = Type.fromValue(typedArray.getInt(0, 0));
        typedArray.recycle();

        View root = LayoutInflater.from(getContext()).inflate(
                        Type.COMPACT.equals(type)
                        ? R.layout.coupon_discount_view_new_compact
                        : R.layout.coupon_discount_view_new, this);
        // Binding has to follow inflation because the bound views live in the layout just attached
        // to this view; the DETAILS_PAGE background below needs discountContainer already bound.
        ButterKnife.bind(this, root);

        if (Type.DETAILS_PAGE.equals(type)) {
            discountContainer.setBackgroundResource(R.drawable.bg_stoerer_rabatt_ecke);
        }
    }

    public void bindCoupon(CouponDisplayModel couponDisplayModel) {
        // Both texts must be non-empty to be shown. If either is null or empty, both fall back
        // together, so a rebate text of "20%" with an empty subtext shows the two fallback strings
        // and not a half-filled badge.
        if (StringUtils.isNullOrEmpty(couponDisplayModel.getRebateText())
                || StringUtils.isNullOrEmpty(couponDisplayModel.getRebateSubText())) {
            rebateText.setText(getContext().getString(R.string.discount_fallback_title));
            rebateSubText.setText(getContext().getString(R.string.discount_fallback_subtitle));
        } else {
            rebateText.setText(couponDisplayModel.getRebateText());
            rebateSubText.setText(couponDisplayModel.getRebateSubText());
        }
    }

    private enum Type {
        NORMAL(0),
        DETAILS_PAGE(1),
        COMPACT(2);

        private int value;

        Type(int val) {
            this.value = val;
        }

        /**
         * Linear search over the constants by their numeric value: 2 gives COMPACT, while 7
         * matches nothing and returns NORMAL.
         */
        static Type fromValue(int value) {
            for (Type type : values()) {
                if (type.value == value) {
                    return type;
                }
            }

            return NORMAL;
        }
    }
}
