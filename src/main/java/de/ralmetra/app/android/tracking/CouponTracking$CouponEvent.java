package de.ralmetra.app.android.tracking;

/**
 * Suffixes appended to a coupon page id. The leading "_" separates them from the page value.
 */
public enum CouponTracking$CouponEvent implements StringValue {

  ADD("_hinzufuegen"),
  REMOVE("_entfernen"),
  FILTER("_filter"),
  WALLET("_brieftasche"),
  SCANNER("_couponscanner"),
  BACK("_zurueck"),
  CLOSE("_schliessen"),
  SCAN("_scan");

  private String _value;

  CouponTracking$CouponEvent(String value) {
    _value = value;
  }

  @Override
  public String getValue() {
    return _value;
  }
}
