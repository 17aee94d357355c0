package de.d360.android.sdk.v2;

/**
 * Holds the singleton instance of D360Events
 */
class D360Events$InstanceHolder {
    /**
     * Class initialisation creates this exactly once, on first access.
     */
    public static final D360Events instance = new D360Events();

    private D360Events$InstanceHolder() {}
}
