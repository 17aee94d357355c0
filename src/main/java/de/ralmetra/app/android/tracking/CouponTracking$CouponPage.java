package de.ralmetra.app.android.tracking;

/**
 * Appended to "coupons." to form page ids, e.g. "coupons.coupondetails".
 */
public enum CouponTracking$CouponPage implements StringValue {

  COUPON_FRAGMENT("couponuebersicht"), COUPON_DETAILS("coupondetails"), SCANNER("couponscanner");

  private String _value;

  CouponTracking$CouponPage(String value) {
    _value = value;
  }

  @Override
  public String getValue() {
    return _value;
  }
}
