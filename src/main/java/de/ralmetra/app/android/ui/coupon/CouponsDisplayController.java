package de.ralmetra.app.android.ui.coupon;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.shared.Colors;
import de.ralmetra.app.feature.coupon.compat.CouponHintDisplayData;
import de.ralmetra.app.feature.coupon.compat.CouponModelCompatUtil;
import de.ralmetra.app.feature.coupon.compat.CouponValidityDisplayData;
import de.ralmetra.toolbox.datetime.TimeProvider;

import de.ralmetra.app.android.ui.coupon.settings.CouponCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import me.grantland.widget.AutofitTextView;

/**
 * The {@link CouponsDisplayController} applies generic texts etc. to views that display a coupon
 */
@Singleton
public class CouponsDisplayController {

    @Inject
    public CouponsDisplayController() {
    }

    /**
     * Applies a hint for a coupon, such as "Scanned" or the "Personal message" setting.
     *
     * @param model       the coupon model to display
     * @param viewGroup   root view of the component that will be shown/hidden
     * @param hintTextView the coupon hint text view
     * @param hintImageView the coupon hint icon view
     * @param context     the context that used to resolve the actual texts and hints
     */
    public static void applyHint(CouponDisplayModel model, ViewGroup viewGroup, TextView hintTextView, ImageView hintImageView, Context context, boolean showPlaceHolder, boolean isInGrid) {
        // A null result means no hint applies to this coupon, which leads to the placeholder or
        // hidden branch below.
        CouponHintDisplayData couponHintDisplayData = CouponModelCompatUtil.hintFor(
                model.isScanned(),
                model.getCouponType(),
                model.getPersonalMessage(),
                isInGrid
        );
        if (couponHintDisplayData != null) {
            @DrawableRes int couponHintIconResId = couponHintDisplayData.getIconRes();
            // The text is resolved through the given context, so it follows that context's locale
            // and configuration.
            String couponHintText = couponHintDisplayData.getTextProvider().invoke(context);
            hintTextView.setVisibility(View.VISIBLE);
            hintImageView.setVisibility(View.VISIBLE);
            viewGroup.setVisibility(View.VISIBLE);
            // The icon is loaded through the text view's own context, not the context argument, so
            // the view's theme applies to the drawable.
            hintImageView.setImageDrawable(hintTextView.getContext().getDrawable(couponHintIconResId));
            hintTextView.setText(couponHintText);
        } else {
            if (showPlaceHolder) {
                //View placeholder with invisible text, to ensure view size does not change
                hintTextView.setVisibility(View.VISIBLE);
                hintImageView.setVisibility(View.VISIBLE);
                viewGroup.setVisibility(View.VISIBLE);
                hintImageView.setImageDrawable(hintTextView.getContext().getDrawable(R.drawable.gradient_down_arrow));
                // The dummy text only gives the text view a measured height; it is never visible.
                hintTextView.setText("n/a");
                // INVISIBLE keeps the layout space while GONE drops it, so rows with and without a
                // hint keep the same size.
                hintTextView.setVisibility(View.INVISIBLE);
                viewGroup.setVisibility(View.INVISIBLE);
                hintImageView.setVisibility(View.INVISIBLE);
            } else {
                // GONE collapses the space entirely, so the hint row takes no height when no
                // placeholder is wanted.
                hintTextView.setVisibility(View.GONE);
                hintImageView.setVisibility(View.GONE);
                viewGroup.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Applies and updates a validity string text on display of an active dateTextView to the user.
     *
     * @param context           the context used to access the string translations
     * @param dateTextView      the text view
     * @param model             the coupon model
     * @param isAutofit         whether the validity text shall be displayed using an autofit textview
     * @param onlyRunningOut    whether the validity text shall be shown only for coupons that are running out; otherwise no text at all will be displayed
     * @param timeProvider      provides time to check if the coupon was expired
     */
    public static void updateValidityText(
            Context context,
            TextView dateTextView,
            CouponDisplayModel model,
            boolean onlyRunningOut,
            boolean isAutofit,
            TimeProvider timeProvider) {

        // Clears the text when the running-out filter excludes the coupon or either date bound is
        // missing. The return also skips the colour update, so the previous text colour stays.
        if ((onlyRunningOut && !model.isRunningOut())
                || model.getShowFrom() == null
                || model.getShowTo() == null) {
            dateTextView.setText(null);
            return;
        } else {
            // Precedence is INDIVIDUAL_TERM first, then the expired label (EXPIRED mode, or
            // PERIOD_OR_EXPIRED_TEXT past its end date), else the formatted period.
            if (model.getValidityTextMode() == CouponDisplayModel.ValidityTextMode.INDIVIDUAL_TERM) {
                dateTextView.setText(
                        context.getString(R.string.shared_coupon_validity_from_next_term)
                );
            } else if (
                    (model.getValidityTextMode() == CouponDisplayModel.ValidityTextMode.PERIOD_OR_EXPIRED_TEXT
                            && CouponDisplayModelExtKt.isExpired(model, timeProvider))
                            ||
                            model.getValidityTextMode() == CouponDisplayModel.ValidityTextMode.EXPIRED
            ) {
                dateTextView.setText(context.getString(R.string.shared_validity_expired));
            } else {
                // Precondition: when isAutofit is true, dateTextView must be an AutofitTextView,
                // otherwise the cast throws ClassCastException.
                if (model.getIsShortValidityText() && isAutofit) {
                    ((AutofitTextView) dateTextView).getAutofitHelper().setMaxTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            context.getResources().getDimensionPixelSize(R.dimen.text_size_small_2_5)
                    );
                }

                CouponValidityDisplayData couponValidityDisplayData = CouponModelCompatUtil.validityFor(
                        context,
                        onlyRunningOut,
                        model.getIsShortValidityText(),
                        false,
                        model.getShowFrom(),
                        model.getShowTo(),
                        model.isRedeemableAtPos(),
                        model.isRedeemableOnline(),
                        model.isRunningOut(),
                        timeProvider
                );
                // A null result leaves the previous text in place, and the return skips the colour
                // update below.
                if (couponValidityDisplayData == null) {
                    return;
                }
                CharSequence spannableString = couponValidityDisplayData.getSpannedText();
                dateTextView.setText(spannableString);
            }
        }

        // The warning colour applies only while a running-out coupon shows a period.
        // PERIOD_OR_EXPIRED_TEXT counts only until it expires. INDIVIDUAL_TERM and EXPIRED always
        // fall to the primary colour.
        if (model.isRunningOut()
                && (model.getValidityTextMode() == CouponDisplayModel.ValidityTextMode.PERIOD
                || (model.getValidityTextMode() == CouponDisplayModel.ValidityTextMode.PERIOD_OR_EXPIRED_TEXT
                && !CouponDisplayModelExtKt.isExpired(model, timeProvider)))
        ) {
            dateTextView.setTextColor(Colors.INSTANCE.resolveThemeColor(R.attr.colorWarning, context));
        } else {
            // The colour is set explicitly so that a view previously coloured as a warning does
            // not keep that colour when shown for another coupon.
            dateTextView.setTextColor(Colors.INSTANCE.resolveThemeColor(R.attr.rMyTextPrimary, context));
        }
    }

    /**
     * The rows without the coupons of categories that are not selected (ui.coupon.settings.CouponCategory
     * ids, as strings); rows that are no coupon always stay. No selection keeps every row.
     */
    public List<BaseCouponsAdapter.CouponListItem> filterByCategories(
            List<? extends BaseCouponsAdapter.CouponListItem> items, Set<String> selectedCategoryIds) {
        final List<BaseCouponsAdapter.CouponListItem> filteredItems = new ArrayList<>();
        for (BaseCouponsAdapter.CouponListItem item : items) {
            if (selectedCategoryIds.isEmpty() || !(item instanceof CouponDisplayModel)) {
                filteredItems.add(item);
                continue;
            }
            for (String selectedCategoryId : selectedCategoryIds) {
                final CouponCategory category = CouponCategory.fromId(Integer.parseInt(selectedCategoryId));
                boolean matches = false;
                for (Integer categoryId : category == null ? Collections.<Integer>emptyList() : category.getCategoryIds()) {
                    matches |= ((CouponDisplayModel) item).hasCategory(categoryId);
                }
                if (matches) {
                    filteredItems.add(item);
                    break;
                }
            }
        }
        return filteredItems;
    }
}
