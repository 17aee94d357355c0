/*
 * Displays a coupon's rebate badge: a main rebate text, an optional sub text and a "new" callout,
 * on a container whose background shape and tint depend on the coupon. Construction inflates
 * coupon_discount_view, binds the children, and resolves text sizes from XML attributes, with
 * dimension resources as fallbacks. bind(CouponDisplayModel) then fills the texts, picks
 * backgrounds and colors, and decides whether the whole view is visible. The main text size is
 * stored and reapplied on each bind, while the sub text size is applied once at construction.
 */
package de.ralmetra.app.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.core.content.ContextCompat;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.coupon.CouponDisplayModel;
import de.ralmetra.app.android.coupon.CouponType;
import de.ralmetra.app.android.util.ViewTintUtil;

public class DiscountView extends LinearLayout {

    @BindView(R.id.callout_new_view)
    TextView callOutNewView;

    @BindView(R.id.discount_rebate_container)
    View discountContainer;

    @BindView(R.id.discount_rebate_sub_text)
    TextView rebateSubText;

    @BindView(R.id.discount_rebate_text)
    TextView rebateText;

    /**
     * Pixel size for rebateText. applyAttributes sets it and bind reapplies it on every call.
     */
    private float rebateTextSize;

    public DiscountView(final Context context) {
        super(context);
        initView(context, null, 0);
    }

    public DiscountView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public DiscountView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * colorId is a color resource id, resolved through ContextCompat and applied to both text
     * views.
     */
    private void setRebateTextColor(final int colorId) {
        rebateSubText.setTextColor(ContextCompat.getColor(getContext(), colorId));
        rebateText.setTextColor(ContextCompat.getColor(getContext(), colorId));
    }

    private void initView(final Context context, final AttributeSet attrs, final int defStyle) {
        View rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.coupon_discount_view, this);
        ButterKnife.bind(this, rootView);

        applyAttributes(context, attrs, defStyle);
    }

    private void applyAttributes(final Context context, final AttributeSet attrs,
                                 final int defStyle) {
        // Without attributes only the main size is stored; the sub text keeps the size the layout
        // gives it.
        if (attrs == null) {
            rebateTextSize = getContext().getResources().getDimensionPixelSize(R.dimen.discount_rebate_text_size);
            return;
        }
        // defStyle is passed as the default style attribute, so values from the theme apply when
        // the XML leaves them out.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DiscountView, defStyle, 0);

        // index 1: rebate text size, index 0: rebate sub text size
        rebateTextSize = typedArray.getDimensionPixelSize(
                1, getContext().getResources().getDimensionPixelSize(R.dimen.discount_rebate_text_size));
        // getDimensionPixelSize returns an int, which is widened to float for setTextSize in pixel
        // units.
        float typedTextSize = typedArray.getDimensionPixelSize(
                0, getContext().getResources().getDimensionPixelSize(R.dimen.discount_rebate_sub_text_size));
        rebateSubText.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedTextSize);

        typedArray.recycle();
    }

    public final void bind(final CouponDisplayModel coupon) {
        String rebateTextString = coupon.getRebateText();
        rebateText.setText(rebateTextString);
        rebateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rebateTextSize);
        String rebateSubTextString = coupon.getRebateSubText();
        // A null sub text and an empty one both hide the view with GONE, so it takes no space.
        if (!TextUtils.isEmpty(rebateSubTextString)) {
            rebateSubText.setVisibility(VISIBLE);
            rebateSubText.setText(rebateSubTextString);
        } else {
            rebateSubText.setVisibility(GONE);
        }
        if (coupon.isNew()) {
            callOutNewView.setVisibility(VISIBLE);
            this.discountContainer.setBackgroundResource(R.drawable.coupon_discount_new_bg_shape);
        } else {
            callOutNewView.setVisibility(GONE);
            this.discountContainer.setBackgroundResource(R.drawable.coupon_discount_bg_shape);
        }
        int rebateViewColorId;
        // Exclusive and package coupons share one palette. Every other type, including a null
        // type, gets the regular palette.
        if (CouponType.BabyworldExclusive == coupon.getCouponType()
                || CouponType.Package == coupon.getCouponType()) {
            ViewTintUtil.tintBackground(this.discountContainer, getContext(), R.color.background_rebate_exclusive_view);
            ViewTintUtil.tintBackground(callOutNewView, getContext(), R.color.background_new_exclusive_view);
            rebateViewColorId = R.color.text_rebate_exclusive_view;
        } else {
            ViewTintUtil.tintBackground(this.discountContainer, getContext(), R.color.background_rebate_view);
            ViewTintUtil.tintBackground(callOutNewView, getContext(), R.color.background_new_view);
            rebateViewColorId = R.color.text_rebate_view;
        }
        setRebateTextColor(rebateViewColorId);

        // This check runs after the texts are set. With no main text and a hidden sub text, the
        // view turns INVISIBLE and keeps its layout space. For example, an empty rebate with an
        // empty sub text gives INVISIBLE, while an empty rebate with a non-empty sub text stays
        // VISIBLE.
        if (TextUtils.isEmpty(rebateText.getText())
                && rebateSubText.getVisibility() != View.VISIBLE) {
            setVisibility(INVISIBLE);
        } else {
            setVisibility(VISIBLE);
        }
    }
}
