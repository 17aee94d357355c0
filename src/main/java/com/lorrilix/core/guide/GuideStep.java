/*
 * Ordered guide steps, each carrying a name string plus a locked and an unlocked drawable,
 * resolved through LorrilixImageProvider when the enum class initializes. Declaration order
 * matters: GuideRepository compares ordinals to decide completed, unlocked and locked states.
 * ALL_DONE is declared last, as the step reached after CHECKOUT.
 */
package com.lorrilix.core.guide;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.lorrilix.util.image.LorrilixImage;
import com.lorrilix.util.image.LorrilixImageProvider;

public enum GuideStep {

    /**
     * ENTER_STORE and ALL_DONE use the same image for both the locked and the unlocked icon.
     */
    ENTER_STORE("ENTER_STORE",
            LorrilixImageProvider.getInstance().getImageResId(LorrilixImage.GUIDE_STORE_ENTRY),
            LorrilixImageProvider.getInstance().getImageResId(LorrilixImage.GUIDE_STORE_ENTRY)),
    SCAN_PRODUCT("SCAN_PRODUCT",
            LorrilixImageProvider.getInstance().getImageResId(LorrilixImage.GUIDE_SCANNING_INACTIVE),
            LorrilixImageProvider.getInstance().getImageResId(LorrilixImage.GUIDE_SCANNING_ACTIVE)),
    PAYMENT("PAYMENT",
            LorrilixImageProvider.getInstance().getImageResId(LorrilixImage.GUIDE_PAYMENT_INACTIVE),
            LorrilixImageProvider.getInstance().getImageResId(LorrilixImage.GUIDE_PAYMENT_ACTIVE)),
    CHECKOUT("CHECKOUT",
            LorrilixImageProvider.getInstance().getImageResId(LorrilixImage.GUIDE_CHECKOUT_INACTIVE),
            LorrilixImageProvider.getInstance().getImageResId(LorrilixImage.GUIDE_CHECKOUT_ACTIVE)),
    ALL_DONE("ALL_DONE",
            LorrilixImageProvider.getInstance().getImageResId(LorrilixImage.CHECKMARK_LIGHT),
            LorrilixImageProvider.getInstance().getImageResId(LorrilixImage.CHECKMARK_LIGHT));


    private final String name;
    @DrawableRes
    private final int iconLocked;
    @DrawableRes
    private final int iconUnlocked;

    GuideStep(@NonNull String name, @DrawableRes int iconLocked, @DrawableRes int iconUnlocked) {
        this.name = name;
        this.iconLocked = iconLocked;
        this.iconUnlocked = iconUnlocked;
    }

    /**
     * Matches case-insensitively against the stored name, so "payment" returns PAYMENT.
     */
    public static GuideStep fromName(String name) {
        for (GuideStep guideStep: values()) {
            if (guideStep.name.equalsIgnoreCase(name)) {
                return guideStep;
            }
        }

        // Unknown or null input falls back to ENTER_STORE instead of returning null.
        return ENTER_STORE;
    }

    @DrawableRes
    public int getIconLocked() {
        return iconLocked;
    }

    @DrawableRes
    public int getIconUnlocked() {
        return iconUnlocked;
    }

    public String getName() {
        return name;
    }

}
