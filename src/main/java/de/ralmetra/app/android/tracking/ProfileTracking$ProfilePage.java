package de.ralmetra.app.android.tracking;

/**
 * Some values contain a dot themselves, which gives nested ids such as
 * "profil.profildetails.babywelt".
 */
public enum ProfileTracking$ProfilePage implements StringValue {

  FRAGMENT("uebersicht"),
  DETAIL("profildetails"),
  CONFIRM_MAIL("profildetails.sperrseite"),
  BABY_WORLD("profildetails.babywelt"),
  PRIVACY("datenschutzerklaerung"),
  TERMS_AND_CONDITIONS("nutzungsbedingungen"),
  FAQ("faq"),
  IMPRINT("impressum");

  private String _value;

  ProfileTracking$ProfilePage(String value) {
    _value = value;
  }

  @Override
  public String getValue() {
    return _value;
  }
}
