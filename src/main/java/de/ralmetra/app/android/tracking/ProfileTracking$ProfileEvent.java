package de.ralmetra.app.android.tracking;

/**
 * Suffixes appended to a profile page id. For example "profil.uebersicht" plus "_ausloggen" gives
 * "profil.uebersicht_ausloggen".
 */
public enum ProfileTracking$ProfileEvent implements StringValue {

  DETAILS("_details"),
  FOTOWELT("_fotowelt-app"),
  ONLINE_SHOOP("_online-shop"),
  HOMEPAGE("_homepage"),
  BABYWORLD("_babywelt"),
  SEND_MAIL("_mail-senden"),
  LOGOUT("_ausloggen"),
  BACK("_zurueck"),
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

  ProfileTracking$ProfileEvent(String value) {
    _value = value;
  }

  @Override
  public String getValue() {
    return _value;
  }
}
