package de.ralmetra.app.android.bottomnavigation;

public interface SupportsBackNavigation {

    /**
     * Called when back is pressed.
     */
    boolean onBackPressed();
}
