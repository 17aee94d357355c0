package de.ralmetra.app.android.tracking;

/**
 * Gives ids such as "onboarding.screen_drei_jetzt-starten".
 */
public enum OnboardingTracking$OnboardingEvent implements StringValue {

  START_NOW("_jetzt-starten");

  private String _value;

  OnboardingTracking$OnboardingEvent(String value) {
    _value = value;
  }

  @Override
  public String getValue() {
    return _value;
  }
}
