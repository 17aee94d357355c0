/*
 * Tracks the offers overview screen and its actions under the prefix "angebote.", adding one
 * helper that reports a chosen filter's text as a parameter.
 */
package de.ralmetra.app.android.tracking;

import de.ralmetra.app.android.filter.FilterItem;

import java.util.HashMap;

public class PromotionTracking extends BaseTracking<PromotionTracking.PromotionPage, PromotionTracking.PromotionEvent> {

  private static final String PAGE_IDENTIFIER = "angebote.";
  /**
   * This key differs from the one CouponTracking uses for its filter text.
   */
  private static final String PARAMETER_CK = "ck1";

  @Override
  protected String getPageIdentifier() {
    return PAGE_IDENTIFIER;
  }

  public void trackPromotionFilter(FilterItem filter) {
    HashMap<String, String> parameter = new HashMap<>();
    parameter.put(PARAMETER_CK, filter.getText());
    // Sends action "angebote.angebotsuebersicht_filter" from page "angebote.angebotsuebersicht",
    // and a null filter throws at getText.
    trackEvent(PromotionPage.FRAGMENT, PromotionEvent.FILTER, parameter);
  }

  public enum PromotionEvent implements StringValue {

    /**
     * WALLET has no helper here, so callers pass it to trackEvent themselves.
     */
    FILTER("_filter"), WALLET("_brieftasche");

    private String _value;

    PromotionEvent(String value) {
      _value = value;
    }

    @Override
    public String getValue() {
      return _value;
    }
  }

  public enum PromotionPage implements StringValue {

    FRAGMENT("angebotsuebersicht");

    private String _value;

    PromotionPage(String value) {
      _value = value;
    }

    @Override
    public String getValue() {
      return _value;
    }
  }
}
