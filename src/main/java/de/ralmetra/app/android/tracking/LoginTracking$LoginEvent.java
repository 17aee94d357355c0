package de.ralmetra.app.android.tracking;

/**
 * Suffixes appended to a login page id, e.g. "anmelden.uebersicht_anmelden".
 */
public enum LoginTracking$LoginEvent implements StringValue {

  LOGIN("_anmelden"),
  NEW_ACCOUNT("_neues-konto-anlegen"),
  PASSWORD_FORGOTTEN("_passwort-vergessen"),
  EMAIL("_e-mail"),
  WITHOUT_REGISTRATION("_ohne-registrierung");

  private String _value;

  LoginTracking$LoginEvent(String value) {
    _value = value;
  }

  @Override
  public String getValue() {
    return _value;
  }
}
