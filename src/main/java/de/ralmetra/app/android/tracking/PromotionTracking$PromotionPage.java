package de.ralmetra.app.android.tracking;

public enum PromotionTracking$PromotionPage implements StringValue {

  /**
   * Appended to "angebote." to form promotion page ids.
   */
  FRAGMENT("angebotsuebersicht");

  private String _value;

  PromotionTracking$PromotionPage(String value) {
    _value = value;
  }

  @Override
  public String getValue() {
    return _value;
  }
}
