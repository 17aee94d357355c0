package de.ralmetra.app.android.ui.cart;

import android.text.style.StyleSpan;

import kotlin.jvm.functions.Function0;

/**
 * No-argument supplier where type picks what invoke returns. Only types 6 to 11 are built
 * (the search screens' highlight spans); each call yields a fresh bold span, so every text gets
 * its own span object.
 *
 * The compiled class merged 30 kinds; kinds 0-5 and 12-29 (kotlinx-serialization
 * lazy serializers of orderhistoryapi DTOs, cart serializers, BV client, compose states) are built
 * nowhere (grep -rn "CartDefaultsSupplier(" src/main/java) and called members no version has, so
 * they were removed as dead branches. The class-init reads of search fragments' static fields in
 * 6-10 were dropped too.
 */
public final class CartDefaultsSupplier implements Function0 {
    public final int type;

    public CartDefaultsSupplier(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            default:
                // StyleSpan(1) is a bold span.
                return new StyleSpan(1);
        }
    }
}
