package de.ralmetra.app.android.splash;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Declares no methods; picasso is set through OnboardingActivity_MembersInjector.injectPicasso.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingPageView_MembersInjector implements MembersInjector<OnboardingPageView> {
}
