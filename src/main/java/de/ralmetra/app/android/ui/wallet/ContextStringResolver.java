/*
 * Turns a Context into a localized string, using the variant fixed at construction to choose one
 * of four string resources. Each branch passes the resource id and the context to
 * MiscUtils.getContextString, together with two label strings.
 */
package de.ralmetra.app.android.ui.wallet;

import android.content.Context;

import de.ralmetra.app.android.R;
import kotlin.jvm.functions.Function1;

/**
 * Implements Function1 so that an instance can be passed where a Context-to-value lambda is
 * expected. invoke casts its argument to Context, so any other argument type throws
 * ClassCastException.
 */
public final class ContextStringResolver implements Function1 {
    public final int variant;

    public ContextStringResolver(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int variant = this.variant;
        Context context = (Context) obj;
        // Variants 0 and 1 pass raw resource ids with the "$this$setTitle" and "$this$setMessage"
        // labels. Variant 2 uses the general error placeholder. Every other value, including
        // negatives, falls through to the shipment-address-updated text.
        switch (variant) {
            case 0: {
                return com.google.android.gms.oss.licenses.v2.MiscUtils.getContextString(2132019041, context, "$this$setTitle",
                        "getString(...)");
            }
            case 1: {
                return com.google.android.gms.oss.licenses.v2.MiscUtils.getContextString(2132019040, context, "$this$setMessage",
                        "getString(...)");
            }
            case 2:
                return com.google.android.gms.oss.licenses.v2.MiscUtils.getContextString(R.string.placeholder_general_error_message, context, "$this$showSnackbar",
                        "getString(...)");
            default:
                return com.google.android.gms.oss.licenses.v2.MiscUtils.getContextString(R.string.campaign_shipment_address_updated_text, context, "$this$showSnackbar",
                        "getString(...)");
        }
    }
}
