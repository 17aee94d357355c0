/*
 * Sends coupon screen views and coupon actions, such as filter choices and wallet changes, with
 * coupon titles or filter texts attached as parameters. It uses the base class's id scheme under
 * the "coupons." prefix. Wallet events are the exception: they may take another prefix and go
 * straight to this class's own injected TrackingLayer.
 */
package de.ralmetra.app.android.tracking;

import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.filter.FilterItem;
import de.ralmetra.app.dao.model.Coupon;

import java.util.HashMap;

import javax.inject.Inject;

public class CouponTracking extends BaseTracking<CouponTracking.CouponPage, CouponTracking.CouponEvent> {

  public static final String PAGE_IDENTIFIER = "coupons.";
  public static final String PARAMETER_CK = "ck2";
  public static final String SITEPARAMTER1 = "cp1";

  @Inject
  TrackingLayer trackingLayer;

  public CouponTracking() {
    // This runs after the BaseTracking constructor has already made its own injection request for
    // the base class field.
    Injector.getAppComponent().injectCouponTracking(this);
  }

  @Override
  protected String getPageIdentifier() {
    return PAGE_IDENTIFIER;
  }

  public void trackCouponFilter(FilterItem filter) {
    HashMap<String, String> parameter = new HashMap<>();
    // The filter text goes under key PARAMETER_CK, and a null filter throws here.
    parameter.put(PARAMETER_CK, filter.getText());
    trackEvent(CouponPage.COUPON_FRAGMENT, CouponEvent.FILTER, parameter);
  }

  public void trackDetailPage(Coupon coupon) {
    HashMap<String, String> parameter = new HashMap<>();
    parameter.put(SITEPARAMTER1, coupon.getTitle());
    trackPage(CouponPage.COUPON_DETAILS, parameter);
  }

  public void trackEventAddOrRemoveCouponFromWallet(StringValue page, Coupon coupon) {
    // Uses the "coupons." prefix when the caller gives no path of its own.
    trackEventAddOrRemoveCouponFromWallet(getPageIdentifier(), page, coupon);
  }

  public void trackEventAddOrRemoveCouponFromWallet(String path, StringValue page, Coupon coupon) {
    // A null page or coupon returns without sending anything or logging an error.
    if (page == null || coupon == null) {
      return;
    }

    HashMap<String, String> parameter = new HashMap<>();
    parameter.put(SITEPARAMTER1, coupon.getTitle());

    // getInWalletLocal true gives ADD, otherwise REMOVE; for example, path "coupons." with
    // COUPON_DETAILS and true yields action "coupons.coupondetails_hinzufuegen".
    CouponEvent coupinEvent = coupon.getInWalletLocal() ? CouponEvent.ADD : CouponEvent.REMOVE;

    String pageId = path + page.getValue();
    // Uses this class's trackingLayer field, not the one in BaseTracking.
    trackingLayer.trackAction(pageId, pageId + coupinEvent.getValue(), parameter);
  }

  public enum CouponEvent implements StringValue {

    ADD("_hinzufuegen"),
    REMOVE("_entfernen"),
    FILTER("_filter"),
    WALLET("_brieftasche"),
    SCANNER("_couponscanner"),
    BACK("_zurueck"),
    CLOSE("_schliessen"),
    SCAN("_scan");

    private String _value;

    CouponEvent(String value) {
      _value = value;
    }

    @Override
    public String getValue() {
      return _value;
    }
  }

  public enum CouponPage implements StringValue {

    COUPON_FRAGMENT("couponuebersicht"), COUPON_DETAILS("coupondetails"), SCANNER("couponscanner");

    private String _value;

    CouponPage(String value) {
      _value = value;
    }

    @Override
    public String getValue() {
      return _value;
    }
  }
}
