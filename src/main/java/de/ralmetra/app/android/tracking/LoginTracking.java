/*
 * Names the login flow's screens and actions under the prefix "anmelden.", leaving id building and
 * sending to BaseTracking; for example, EMAIL_CHECK with LOGIN yields action
 * "anmelden.email-check_anmelden".
 */
package de.ralmetra.app.android.tracking;

/**
 * There is no constructor here, so injection relies on the one inherited from BaseTracking.
 */
public class LoginTracking extends BaseTracking<LoginTracking.LoginPage, LoginTracking.LoginEvent> {

  private static final String PAGE_IDENTIFIER = "anmelden.";

  @Override
  protected String getPageIdentifier() {
    return PAGE_IDENTIFIER;
  }

  public enum LoginEvent implements StringValue {

    /**
     * Each suffix starts with an underscore, which separates it from the page name it is appended
     * to.
     */
    LOGIN("_anmelden"),
    NEW_ACCOUNT("_neues-konto-anlegen"),
    PASSWORD_FORGOTTEN("_passwort-vergessen"),
    EMAIL("_e-mail"),
    WITHOUT_REGISTRATION("_ohne-registrierung");

    private String _value;

    LoginEvent(String value) {
      _value = value;
    }

    @Override
    public String getValue() {
      return _value;
    }
  }

  public enum LoginPage implements StringValue {

    EMAIL_CHECK("email-check"),
    PASSWORD("profil-vorhanden"),
    LOGIN("uebersicht");

    private String _value;

    LoginPage(String value) {
      _value = value;
    }

    @Override
    public String getValue() {
      return _value;
    }
  }
}
