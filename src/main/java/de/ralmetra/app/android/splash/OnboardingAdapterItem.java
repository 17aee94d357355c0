package de.ralmetra.app.android.splash;

import android.content.Context;

import androidx.annotation.DrawableRes;

/**
 * One onboarding page as res/raw/onboarding_config lists it: title, description and the name of
 * the page's drawable. Gson fills the fields.
 */
class OnboardingAdapterItem {

    private String title;
    private String description;
    private String image;

    String getTitle() {
        return title;
    }

    String getDescription() {
        return description;
    }

    /**
     * The drawable named by the config, or 0 when the app holds none of that name.
     */
    @DrawableRes
    int getImageResource(final Context context) {
        return context.getResources().getIdentifier(image, "drawable", context.getPackageName());
    }
}
