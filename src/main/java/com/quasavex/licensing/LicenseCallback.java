/*
 * Receives the status code produced by a license activation attempt.
 */
package com.quasavex.licensing;

public interface LicenseCallback {
    void onActivationResult(LicenseStatusCode code);
}
