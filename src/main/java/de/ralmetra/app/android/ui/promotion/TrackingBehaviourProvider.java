/*
 * Function0 that, on each invoke, reads the fragment's navigation args and builds a new
 * TrackingBehaviour inner instance bound to that fragment, passing in the catalog URL. A missing
 * URL becomes an empty string, so TrackingBehaviour always receives a non-null value.
 */
package de.ralmetra.app.android.ui.promotion;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class TrackingBehaviourProvider implements Function0 {
    public final ProductGroupDialogFragment fragment;

    public TrackingBehaviourProvider(ProductGroupDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        KProperty[] propertyRefs = ProductGroupDialogFragment.$$propertyRefs;
        ProductGroupDialogFragment fragment = this.fragment;
        ProductGroupDialogFragmentArgs args = (ProductGroupDialogFragmentArgs) fragment.args.getValue();
        String catalogUrl = args.getCatalogUrl();
        if (catalogUrl == null) {
            catalogUrl = "";
        }
        return fragment.new TrackingBehaviour(catalogUrl);
    }
}
