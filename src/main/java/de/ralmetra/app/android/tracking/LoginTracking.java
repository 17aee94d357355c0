package de.ralmetra.app.android.tracking;

public class LoginTracking extends BaseTracking<LoginTracking$LoginPage, LoginTracking$LoginEvent> {

  /**
   * Prefix for login page ids, e.g. "anmelden.uebersicht".
   */
  private static final String PAGE_IDENTIFIER = "anmelden.";

  @Override
  protected String getPageIdentifier() {
    return PAGE_IDENTIFIER;
  }
}
