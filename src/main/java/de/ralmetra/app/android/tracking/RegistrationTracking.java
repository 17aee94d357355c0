/*
 * Names the registration steps, and the choices made on them, under the prefix "registrieren.";
 * BaseTracking turns them into ids and sends them.
 */
package de.ralmetra.app.android.tracking;

public class RegistrationTracking extends BaseTracking<RegistrationTracking.RegistrationPage, RegistrationTracking.RegistrationEvent> {

  private static final String PAGE_IDENTIFIER = "registrieren.";

  @Override
  protected String getPageIdentifier() {
    return PAGE_IDENTIFIER;
  }

  public enum RegistrationEvent implements StringValue {

    /**
     * Navigation events come first. The later constants record a chosen salutation, an interest or
     * the newsletter option, each sent as an action on the current step.
     */
    NEXT("_weiter"),
    ABORT("_abbrechen"),
    BACK("_zurueck"),
    READY("_fertig"),
    TERMS_AND_CONDITIONS("_nutzungsbedingungen"),
    PRIVACY("_datenschutzbestimmungen"),
    MRS("_frau"),
    MR("_herr"),
    /**
     * For example, REGISTRATION_INTERESTS with INTERESTS_WINE gives action
     * "registrieren.interessen_wein".
     */
    INTERESTS_NAUTRE_PRODUCTS("_naturprodukte"),
    INTERESTS_PERFUME("_parfuem"),
    INTERESTS_BABY_AND_CHILD("_baby-und-kind"),
    INTERESTS_FOR_MEN("_for-men"),
    INTERESTS_PET("_tierbedarf"),
    INTERESTS_WINE("_wein"),
    NEWSLETTER("_newsletter-abonnieren");

    private String _value;

    RegistrationEvent(String value) {
      _value = value;
    }

    @Override
    public String getValue() {
      return _value;
    }
  }

  public enum RegistrationPage implements StringValue {

    /**
     * Only three steps are listed, and each step's page id is "registrieren." plus its value.
     */
    REGISTRATION_PASSWORD("passwort"),
    REGISTRATION_CUSTOMER_CARD("kundenkarte"),
    REGISTRATION_INTERESTS("interessen");

    private String _value;

    RegistrationPage(String value) {
      _value = value;
    }

    @Override
    public String getValue() {
      return _value;
    }
  }
}
