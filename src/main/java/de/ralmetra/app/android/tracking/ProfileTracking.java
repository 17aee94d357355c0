/*
 * Names profile screens and the actions on them under the prefix "profil."; all id building and
 * sending is inherited from BaseTracking.
 */
package de.ralmetra.app.android.tracking;

public class ProfileTracking extends BaseTracking<ProfileTracking.ProfilePage, ProfileTracking.ProfileEvent> {

  /**
   * Public, so it can serve as the path argument of
   * CouponTracking.trackEventAddOrRemoveCouponFromWallet, giving ids such as
   * "profil.uebersicht_hinzufuegen".
   */
  public static final String PAGE_IDENTIFIER = "profil.";

  @Override
  protected String getPageIdentifier() {
    return PAGE_IDENTIFIER;
  }

  public enum ProfileEvent implements StringValue {

    DETAILS("_details"),
    FOTOWELT("_fotowelt-app"),
    ONLINE_SHOOP("_online-shop"),
    HOMEPAGE("_homepage"),
    BABYWORLD("_babywelt"),
    SEND_MAIL("_mail-senden"),
    LOGOUT("_ausloggen"),
    BACK("_zurueck"),
    /**
     * This suffix contains "ß", while CouponEvent.CLOSE spells it "_schliessen", so close actions
     * from the two classes produce different ids.
     */
    CLOSE("_schließen"),
    WALLET("_brieftasche"),
    UNLOCK("_freischalten"),
    REGISTRATION("_registrieren"),
    OPT_OUT("_opt-out"),
    SCANNER("_couponscanner"),
    FACEBOOK("_facebook"),
    YOUTUBE("_youtube"),
    INSTAGRAM("_instagram"),
    FEEDBACK("_feedback");

    private String _value;

    ProfileEvent(String value) {
      _value = value;
    }

    @Override
    public String getValue() {
      return _value;
    }
  }

  public enum ProfilePage implements StringValue {

    FRAGMENT("uebersicht"),
    DETAIL("profildetails"),
    /**
     * Values may contain dots, which gives nested ids such as "profil.profildetails.babywelt".
     */
    CONFIRM_MAIL("profildetails.sperrseite"),
    BABY_WORLD("profildetails.babywelt"),
    PRIVACY("datenschutzerklaerung"),
    TERMS_AND_CONDITIONS("nutzungsbedingungen"),
    FAQ("faq"),
    IMPRINT("impressum");

    private String _value;

    ProfilePage(String value) {
      _value = value;
    }

    @Override
    public String getValue() {
      return _value;
    }
  }
}
