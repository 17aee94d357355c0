/*
 * Runs one of two navigation actions from a FreeCouponSheetFragment, chosen by the action code
 * fixed at construction; invoke() always returns Unit.INSTANCE, since Function0 callers expect a
 * value.
 */
package de.ralmetra.app.android.ui.main;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;
import androidx.navigation.fragment.NavHostFragment;

import de.ralmetra.app.android.ui.shared.NavigationExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FreeCouponSheetNavigation implements Function0 {
    /**
     * Branch selector for invoke(); only the value 0 has its own case.
     */
    public final int action;
    public final FreeCouponSheetFragment fragment;

    public FreeCouponSheetNavigation(FreeCouponSheetFragment freeCouponSheetFragment, int action) {
        this.action = action;
        this.fragment = freeCouponSheetFragment;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        FreeCouponSheetFragment freeCouponSheetFragment = this.fragment;
        switch (action) {
            case 0:
                NavController navController = NavHostFragment.Companion.findNavController(freeCouponSheetFragment);
                FreeCouponSheetFragmentDirections.ToCouponDetails toCouponDetails = new FreeCouponSheetFragmentDirections.ToCouponDetails();
                // The EAN is read from the fragment's navigation args when invoke() runs, so the
                // details destination receives the same ean this sheet was opened with.
                toCouponDetails.arguments.put("ean", ((FreeCouponSheetFragmentArgs) freeCouponSheetFragment.args.getValue()).getEan());
                NavigationExtKt.navigate(navController, toCouponDetails, null);
                return Unit.INSTANCE;
            // Every action value other than 0 lands here: the sheet closes.
            default:
                FragmentKt.findNavController(freeCouponSheetFragment).popBackStack();
                return Unit.INSTANCE;
        }
    }
}
