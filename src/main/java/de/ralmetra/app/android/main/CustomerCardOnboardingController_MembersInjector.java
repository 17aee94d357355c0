package de.ralmetra.app.android.main;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Declares no inject methods, so nothing is set on the controller here.
 */
@DaggerGenerated
public final class CustomerCardOnboardingController_MembersInjector implements MembersInjector<CustomerCardOnboardingController> {
}
