package de.ralmetra.app.android.tracking;

public enum WalletTracking$WalletPage implements StringValue {

        /**
         * Page values have neither a leading underscore nor a dot, unlike event values and
         * PAGE_IDENTIFIER.
         */
        CUSTOMER_CARD("kundenkarte"),
        ACTIVATED_COUPONS("aktivierte-coupons"),
        PROBLEMS("probleme-beim-einscannen");

        private String _value;
        WalletTracking$WalletPage(String value) {
            _value = value;
        }

        @Override
        public String getValue() {
            return _value;
        }
    }
