/*
 * Names three onboarding screens and one action under the prefix "onboarding.". BaseTracking
 * builds the ids, so SCREEN3 with START_NOW yields page "onboarding.screen_drei" and action
 * "onboarding.screen_drei_jetzt-starten".
 */
package de.ralmetra.app.android.tracking;

public class OnboardingTracking extends BaseTracking<OnboardingTracking.OnboardingPage, OnboardingTracking.OnboardingEvent> {

  private static final String PAGE_IDENTIFIER = "onboarding.";

  @Override
  protected String getPageIdentifier() {
    return PAGE_IDENTIFIER;
  }

  public enum OnboardingEvent implements StringValue {

    START_NOW("_jetzt-starten");

    private String _value;

    OnboardingEvent(String value) {
      _value = value;
    }

    @Override
    public String getValue() {
      return _value;
    }
  }

  public enum OnboardingPage implements StringValue {

    /**
     * The page values themselves contain underscores, so an action id cannot be split at its first
     * underscore to recover page and event.
     */
    SCREEN1("screen_eins"),
    SCREEN2("screen_zwei"),
    SCREEN3("screen_drei");

    private String _value;

    OnboardingPage(String value) {
      _value = value;
    }

    @Override
    public String getValue() {
      return _value;
    }
  }
}
