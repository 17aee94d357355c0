package de.ralmetra.app.android.tracking;

/**
 * Appended to "onboarding." to form onboarding page ids.
 */
public enum OnboardingTracking$OnboardingPage implements StringValue {

  SCREEN1("screen_eins"),
  SCREEN2("screen_zwei"),
  SCREEN3("screen_drei");

  private String _value;

  OnboardingTracking$OnboardingPage(String value) {
    _value = value;
  }

  @Override
  public String getValue() {
    return _value;
  }
}
