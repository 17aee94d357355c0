/*
 * Runs one of several fragment operations on a ProductsFilterDialogFragment, chosen by the action
 * code fixed at construction. The operations need the fragment's nav-host back-press callback or
 * the NavHostFragment found from the fragment. invoke returns Unit after a back press, or else the
 * object it looked up or built, so callers must know which code they passed.
 */
package de.ralmetra.app.android.ui.search.filter;

import androidx.navigation.fragment.NavHostFragment;

import de.ralmetra.app.android.ui.shared.FragmentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProductsFilterDialogCallback implements Function0 {
    // Selects which of the fragment's callbacks this instance runs.
    public final int action;
    public final ProductsFilterDialogFragment fragment;

    /**
     * The fragment comes first and the action code second; the fields are stored in the opposite
     * order.
     */
    public ProductsFilterDialogCallback(ProductsFilterDialogFragment productsFilterDialogFragment, int action) {
        this.action = action;
        this.fragment = productsFilterDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Action 2 returns the nav host's NavController. Any other code builds a new back-press
        // callback bound to that nav host.
        switch (this.action) {
            case 0:
                // Cases 0 and 1 make the same call and both return Unit.
                this.fragment.getNavHostDialogOnBackPressedCallback().handleOnBackPressed();
                return Unit.INSTANCE;
            case 1:
                this.fragment.getNavHostDialogOnBackPressedCallback().handleOnBackPressed();
                return Unit.INSTANCE;
            case 2:
                NavHostFragment findNavHostFragment = FragmentsKt.findNavHostFragment(this.fragment);
                // A failed lookup throws IllegalArgumentException instead of returning null.
                if (findNavHostFragment == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                return findNavHostFragment.getNavController();
            default:
                NavHostFragment findNavHostFragment2 = FragmentsKt.findNavHostFragment(this.fragment);
                // The same null check as case 2, so the default branch fails the same way without
                // a nav host.
                if (findNavHostFragment2 == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                // The callback is an inner class of this fragment instance, and each invoke builds
                // a new one.
                return this.fragment.new NavHostDialogOnBackPressedCallback(findNavHostFragment2);
        }
    }
}
