package de.ralmetra.app.android.tracking;

public class ProfileTracking extends BaseTracking<ProfileTracking$ProfilePage, ProfileTracking$ProfileEvent> {

  /**
   * Prefix for profile page ids, e.g. "profil.faq".
   */
  public static final String PAGE_IDENTIFIER = "profil.";

  @Override
  protected String getPageIdentifier() {
    return PAGE_IDENTIFIER;
  }
}
