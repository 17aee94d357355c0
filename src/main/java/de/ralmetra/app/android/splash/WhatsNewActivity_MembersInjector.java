package de.ralmetra.app.android.splash;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Declares no methods; whatsNewController is set by
 * OnboardingActivity_MembersInjector.injectWhatsNewController.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WhatsNewActivity_MembersInjector implements MembersInjector<WhatsNewActivity> {
}
