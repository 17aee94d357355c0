package de.ralmetra.app.android.tracking;

/**
 * Suffixes appended to a promotion page id.
 */
public enum PromotionTracking$PromotionEvent implements StringValue {

  FILTER("_filter"), WALLET("_brieftasche");

  private String _value;

  PromotionTracking$PromotionEvent(String value) {
    _value = value;
  }

  @Override
  public String getValue() {
    return _value;
  }
}
