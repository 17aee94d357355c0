package de.ralmetra.app.android.tracking;

public enum WalletTracking$WalletEvent implements StringValue {

        /**
         * Event values start with an underscore, unlike page values. getValue returns them
         * unchanged.
         */
        PROBLEM("_probleme-beim-einscannen"),
        CLOSE("_schliessen"),
        DETAIL("_detailansicht"),
        REMOVE("_entfernen"),
        BACK("_zurueck");

        private String _value;
        WalletTracking$WalletEvent(String value) {
            _value = value;
        }

        @Override
        public String getValue() {
            return _value;
        }
    }
