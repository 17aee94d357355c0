package de.ralmetra.app.android.ui.splash;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects OnboardingActivity the first time its context becomes available.
 */
class Hilt_OnboardingActivity$1 implements OnContextAvailableListener {
    public final OnboardingActivity activity;

    public Hilt_OnboardingActivity$1(OnboardingActivity onboardingActivity) {
        this.activity = onboardingActivity;
    }

    @Override
    public final void a(ComponentActivity componentActivity) {
        OnboardingActivity onboardingActivity = this.activity;
        // The flag is set before injecting, so a repeated callback never injects the same activity
        // twice.
        if (!onboardingActivity.injected) {
            onboardingActivity.injected = true;
            ((OnboardingActivity_GeneratedInjector) onboardingActivity.generatedComponent()).injectOnboardingActivity(onboardingActivity);
        }
    }
}
