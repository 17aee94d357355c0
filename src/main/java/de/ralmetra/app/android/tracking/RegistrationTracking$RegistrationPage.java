package de.ralmetra.app.android.tracking;

/**
 * Appended to "registrieren." to form registration page ids.
 */
public enum RegistrationTracking$RegistrationPage implements StringValue {

  REGISTRATION_PASSWORD("passwort"),
  REGISTRATION_CUSTOMER_CARD("kundenkarte"),
  REGISTRATION_INTERESTS("interessen");

  private String _value;

  RegistrationTracking$RegistrationPage(String value) {
    _value = value;
  }

  @Override
  public String getValue() {
    return _value;
  }
}
