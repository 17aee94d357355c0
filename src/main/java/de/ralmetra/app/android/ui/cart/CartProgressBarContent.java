/*
 * Composable lambda that takes a Composer and an int of change flags and draws the cart progress
 * bar at the stored size. The type field picks a branch, but type 0 and every other type run the
 * same body, so only the size decides what is drawn. It always returns Unit.
 */
package de.ralmetra.app.android.ui.cart;

import androidx.compose.runtime.Composer;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CartProgressBarContent implements Function2 {
    public final int type;
    public final float size;

    public CartProgressBarContent(int type, float size) {
        this.type = type;
        this.size = size;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        int type = this.type;
        Unit unit = Unit.INSTANCE;
        boolean falseValue = false;
        switch (type) {
            case 0:
                {
                    Composer composer = (Composer) o1;
                    int intValue = (Integer) o2;
                    int defaultIndex = CartShippingInformationItemView.DEFAULT_INDEX;
                    // The composer runs the body unless the low two flag bits equal 2 and it is
                    // allowed to skip; on a skip, skipToGroupEnd keeps the previously composed
                    // group in place.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        CartComposables.CartProgressBar(this.size, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) o1;
                    int intValue = (Integer) o2;
                    int defaultIndex = CartShippingInformationItemView.DEFAULT_INDEX;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        CartComposables.CartProgressBar(this.size, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
