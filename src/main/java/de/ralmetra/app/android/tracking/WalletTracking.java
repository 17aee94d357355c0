/*
 * Defines the wallet area's tracking vocabulary: a fixed page identifier and two enums of page
 * names and event suffixes. Each enum constant exposes its string through StringValue for
 * BaseTracking to use.
 */
package de.ralmetra.app.android.tracking;

public class WalletTracking extends BaseTracking<WalletTracking.WalletPage, WalletTracking.WalletEvent> {

    /**
     * Ends with a dot, page values have no leading separator and event values start with an
     * underscore; new constants should keep that shape.
     */
    public static final String PAGE_IDENTIFIER = "brieftasche.";

    @Override
    protected String getPageIdentifier() {
        return PAGE_IDENTIFIER;
    }

    public enum WalletEvent implements StringValue {

            PROBLEM("_probleme-beim-einscannen"),
            CLOSE("_schliessen"),
            DETAIL("_detailansicht"),
            REMOVE("_entfernen"),
            BACK("_zurueck");

            /**
             * Set once in the constructor, and getValue returns the literal unchanged.
             */
            private String _value;
            WalletEvent(String value) {
                _value = value;
            }

            @Override
            public String getValue() {
                return _value;
            }
        }

    public enum WalletPage implements StringValue {

            CUSTOMER_CARD("kundenkarte"),
            ACTIVATED_COUPONS("aktivierte-coupons"),
            PROBLEMS("probleme-beim-einscannen");

            /**
             * Same pattern as WalletEvent: each page constant carries one fixed string that is
             * never changed after construction.
             */
            private String _value;
            WalletPage(String value) {
                _value = value;
            }

            @Override
            public String getValue() {
                return _value;
            }
        }
}
