/*
 * Builds tracking ids from a subclass's page prefix plus enum values and forwards them, with
 * optional parameters, to the injected TrackingLayer.
 */
package de.ralmetra.app.android.tracking;

import de.ralmetra.app.android.core.Injector;

import java.util.HashMap;

import javax.inject.Inject;

public abstract class BaseTracking<S extends StringValue, E extends StringValue> {

  @Inject
  TrackingLayer trackingLayer;

  public BaseTracking() {
    Injector.getAppComponent().injectBaseTracking(this);
  }

  protected abstract String getPageIdentifier();

  protected String getPageId(StringValue page) {
    return getPageIdentifier() + page.getValue();
  }

  public void trackPage(S page) {
    trackPage(page, null);
  }

  public void trackPage(S page, HashMap<String, String> parameter) {
    // Builds the same id as getPageId, and a null page throws at getValue.
    trackingLayer.trackPage(getPageIdentifier() + page.getValue(), parameter);
  }

  public void trackEvent(S page, E event) {
    trackEvent(page, event, null);
  }

  public void trackEvent(S page, E event, HashMap<String, String> parameter) {
    String pageId = getPageId(page);
    // Page id and action id share the prefix, so for CouponTracking, COUPON_FRAGMENT with FILTER
    // gives "coupons.couponuebersicht" and "coupons.couponuebersicht_filter".
    trackingLayer.trackAction(pageId, pageId + event.getValue(), parameter);
  }
}
