package com.quasavex.licensing;

/**
 * Results reported through LicenseCallback.onActivationResult.
 */
public enum LicenseStatusCode {

    /**
     * A new license is activated on the device
     */
    LicenseStatus_LicenseActivated,

    /**
     * The <b>already activated</b> license is valid
     */
    LicenseStatus_LicenseValid,

    /**
     * The license has expired.
     */
    LicenseStatus_LicenseExpired,

    /**
     * The license is invalid.
     */
    LicenseStatus_LicenseInvalid,

    /**
     * The license was not found.
     */
    LicenseStatus_LicenseNotFound,

    /**
     * The license does not match.
     */
    LicenseStatus_LicenseMismatch,

    /**
     * The license activation count has been exceeded.
     */
    LicenseStatus_LicenseCountExceeded,

    /**
     * The license cannot be activated because no network is available
     */
    LicenseStatus_LicenseNetworkNotAvailable,

    /**
     * The license cannot be activated because the licensing server is not available
     */
    LicenseStatus_LicenseServerNotAvailable,

    /**
     * The license will expire in "nn" days
     */
    LicenseStatus_LicenseExpiresInDays,

    /**
     * The license execution count has exceeded
     */
    LicenseStatus_ExecutionCountExceeded;

    /**
     * Shared array for index lookups, since values() builds a new array on each call; index i is
     * the constant with ordinal i, so reordering constants changes what an index yields.
     */
    public final static LicenseStatusCode[] values = LicenseStatusCode.values();

}
