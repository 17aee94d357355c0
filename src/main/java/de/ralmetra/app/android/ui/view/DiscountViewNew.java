/*
 * Shows a coupon's rebate as two text lines in one of three layouts chosen by a styled attribute.
 * The constructor resolves the Type, inflates either the compact binding or the standard layout,
 * and stores the two text views in final fields. bind then fills them from a CouponDisplayModel
 * and falls back to fixed strings when either text is empty. The details-page variant differs only
 * by its container background.
 */
package de.ralmetra.app.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.databinding.CouponDiscountViewNewCompactBinding;
import de.ralmetra.app.android.ui.coupon.CouponDisplayModel;

public class DiscountViewNew extends LinearLayout {

    public final TextView rebateSubTextView;
    public final TextView rebateTextView;

    public enum Type {
        NORMAL(0),
        DETAILS_PAGE(1),
        COMPACT(2);

        private final int value;

        Type(int value) {
            this.value = value;
        }

        /**
         * Unknown values fall back to NORMAL, so fromValue(7) returns NORMAL.
         */
        public static Type fromValue(int value) {
            for (Type type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return NORMAL;
        }
    }

    public DiscountViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.DiscountViewNew,
                0, 0);

        // Attribute index 0 defaults to 0, so a missing attribute yields NORMAL.
        Type type = Type.fromValue(a.getInt(0, 0));
        a.recycle();

        final LayoutInflater inflater = LayoutInflater.from(getContext());

        final View container;
        if (Type.COMPACT.equals(type)) {
            // In the compact layout, primaryText holds the sub text and secondaryText holds the
            // main rebate text.
            final CouponDiscountViewNewCompactBinding binding = CouponDiscountViewNewCompactBinding.inflate(inflater, this);
            container = binding.container;
            rebateSubTextView = binding.primaryText;
            rebateTextView = binding.secondaryText;
        } else {
            // The root is inflated unattached and then added, and it must be a RelativeLayout or
            // the cast below throws ClassCastException.
            final View root = inflater.inflate(R.layout.coupon_discount_view_new, this, false);
            addView(root);
            container = (RelativeLayout) root;

            rebateSubTextView = ViewBindings.findChildViewById(root, R.id.rebate_sub_text);
            // A missing child fails fast with the full resource name of the ID instead of leaving
            // the final field null.
            if (rebateSubTextView == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(root.getResources().getResourceName(R.id.rebate_sub_text)));
            }
            rebateTextView = ViewBindings.findChildViewById(root, R.id.rebate_text);
            if (rebateTextView == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(root.getResources().getResourceName(R.id.rebate_text)));
            }
        }

        if (Type.DETAILS_PAGE.equals(type)) {
            container.setBackgroundResource(R.drawable.details_page_discount_background);
        }

    }

    public final void bind(CouponDisplayModel displayModel) {
        // TextUtils.isEmpty treats null and "" alike; if either text is empty both views get
        // fallbacks, so a half-filled discount is never shown.
        if (TextUtils.isEmpty(displayModel.getRebateText()) || TextUtils.isEmpty(displayModel.getRebateSubText())) {
            // we are using fallback texts in case the rebate words are empty
            String placeholderText = getContext().getString(R.string.fallback_reduced_price_small);
            rebateTextView.setText(placeholderText);

            placeholderText = getContext().getString(R.string.fallback_reduced_price_big);
            rebateSubTextView.setText(placeholderText);
            return;
        }

        rebateTextView.setText(displayModel.getRebateText());
        rebateSubTextView.setText(displayModel.getRebateSubText());
    }
}
