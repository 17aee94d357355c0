package de.ralmetra.app.android.tracking;

/**
 * Appended to "anmelden." to form login page ids.
 */
public enum LoginTracking$LoginPage implements StringValue {

  EMAIL_CHECK("email-check"),
  PASSWORD("profil-vorhanden"),
  LOGIN("uebersicht");

  private String _value;

  LoginTracking$LoginPage(String value) {
    _value = value;
  }

  @Override
  public String getValue() {
    return _value;
  }
}
