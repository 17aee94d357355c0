package de.ralmetra.app.android.tracking;

public class OnboardingTracking extends BaseTracking<OnboardingTracking$OnboardingPage, OnboardingTracking$OnboardingEvent> {

  /**
   * Prefix for onboarding ids, e.g. "onboarding.screen_eins".
   */
  private static final String PAGE_IDENTIFIER = "onboarding.";

  @Override
  protected String getPageIdentifier() {
    return PAGE_IDENTIFIER;
  }
}
