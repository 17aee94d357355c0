package de.ralmetra.app.android.tracking;

public class RegistrationTracking extends BaseTracking<RegistrationTracking$RegistrationPage, RegistrationTracking$RegistrationEvent> {

  /**
   * Prefix for registration ids, e.g. "registrieren.passwort".
   */
  private static final String PAGE_IDENTIFIER = "registrieren.";

  @Override
  protected String getPageIdentifier() {
    return PAGE_IDENTIFIER;
  }
}
