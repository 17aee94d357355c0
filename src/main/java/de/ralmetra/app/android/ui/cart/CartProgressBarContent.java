package de.ralmetra.app.android.ui.cart;

import androidx.compose.runtime.Composer;

import de.ralmetra.designsystem.RsmColor;
import de.ralmetra.designsystem.core.atom.ProgressBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose content lambda taking a Composer and the changed flags. Both type branches draw the same
 * animated Sky progress bar at the given size, so type does not change the output.
 */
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
                    // The second argument is false only when the low two flag bits equal 2. For
                    // example, flags 6 give 6 & 3 = 2 (false), while flags 7 give 3 (true).
                    if (composer.p(intValue & 1, (intValue & 3) != 2 ? true : falseValue)) {
                        long sky = RsmColor.Sky;
                        ProgressBarKt.ProgressBarAnimated(this.size, null, sky, 0L, 0L, null, composer, 0, 58);
                    } else {
                        composer.F();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) o1;
                    int intValue = (Integer) o2;
                    int defaultIndex = CartShippingInformationItemView.DEFAULT_INDEX;
                    if (composer.p(intValue & 1, (intValue & 3) != 2 ? true : falseValue)) {
                        long sky = RsmColor.Sky;
                        ProgressBarKt.ProgressBarAnimated(this.size, null, sky, 0L, 0L, null, composer, 0, 58);
                    } else {
                        composer.F();
                    }
                    return unit;
                }
        }
    }
}
