package de.ralmetra.app.android.tracking;

public class WalletTracking extends BaseTracking<WalletTracking$WalletPage, WalletTracking$WalletEvent> {

    /**
     * The trailing dot is part of the identifier handed to BaseTracking.
     */
    public static final String PAGE_IDENTIFIER = "brieftasche.";

    @Override
    protected String getPageIdentifier() {
        return PAGE_IDENTIFIER;
    }

}
