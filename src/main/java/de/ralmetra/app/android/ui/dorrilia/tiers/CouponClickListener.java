/*
 * Handles a click on a tier discount by opening the coupon details screen. It builds an optional
 * plural label from the discount's position, wraps the coupon display model with Parceler, and
 * fills the argument map of a MainNavDirections.ToCouponDetails action. It then navigates with the
 * NavController found from the binding's root view. All inputs are fixed at construction, so one
 * listener serves one bound discount.
 */
package de.ralmetra.app.android.ui.dorrilia.tiers;

import android.content.res.Resources;
import android.os.Parcelable;
import android.view.View;

import de.ralmetra.app.android.MainNavDirections;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.databinding.DorriliaTiersContentDiscountViewHolderBinding;
import de.ralmetra.app.android.ui.coupon.CouponDisplayModel;
import de.ralmetra.app.android.ui.shared.NavigationExtKt;
import androidx.navigation.Navigation;

import java.util.HashMap;

import org.parceler.Parcels;

/**
 * Opens the coupon details of a tier discount.
 */
public final class CouponClickListener implements View.OnClickListener {

    /**
     * When true, the label lookup is skipped and a null altLabel is passed to the details screen.
     */
    private final boolean hideAltLabel;

    /**
     * Used only to reach a Context for its resources.
     */
    private final  DorriLiaTiersContentAdapter.DiscountViewHolder holder;

    private final  DorriLiaTierListItem.Discount discount;

    private final  CouponDisplayModel couponDisplayModel;

    private final  DorriliaTiersContentDiscountViewHolderBinding binding;

    public CouponClickListener(
            boolean hideAltLabel,
            DorriLiaTiersContentAdapter.DiscountViewHolder holder,
            DorriLiaTierListItem.Discount discount,
            CouponDisplayModel couponDisplayModel,
            DorriliaTiersContentDiscountViewHolderBinding binding
    ) {
        this.hideAltLabel = hideAltLabel;
        this.holder = holder;
        this.discount = discount;
        this.couponDisplayModel = couponDisplayModel;
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        String altLabel = null;
        if (!hideAltLabel) {
            final Resources resources = holder.getContext().getResources();
            // The position is both the plural quantity and the format argument: for position 3,
            // Android picks the plural form for 3 and substitutes 3 into it.
            altLabel = resources.getQuantityString(
                    R.plurals.dorrilia_tier_coupon_label,
                    discount.getPosition(),
                    discount.getPosition()
            );
        }

        MainNavDirections.ToCouponDetails toCouponDetails = new MainNavDirections.ToCouponDetails();
        // Parcels.wrap turns the model into a Parcelable so it can travel in the navigation
        // arguments.
        Parcelable coupon = Parcels.wrap(couponDisplayModel);
        HashMap arguments = toCouponDetails.arguments;
        arguments.put("coupon", coupon);
        arguments.put("showButton", discount.getHighlighted());
        arguments.put("altLabel", altLabel);
        arguments.put("newBadgeEnabled", Boolean.FALSE);

        // The root view must sit inside a navigation host when clicked, because findNavController
        // searches up the view hierarchy for one.
        NavigationExtKt.navigate(Navigation.findNavController(binding.getRoot()), toCouponDetails, null);
    }
}
