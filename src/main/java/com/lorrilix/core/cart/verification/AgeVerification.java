/*
 * Holds an age-verification outcome as three values: whether a check is needed, its status, and
 * its nonce. All three are set once in the constructor and are only read afterwards.
 */
package com.lorrilix.core.cart.verification;

import com.lorrilix.core.networking.verification.AgeVerificationStatus;

public class AgeVerification {
  private boolean needsVerification;
  private AgeVerificationStatus status;
  private String nonce;

  public AgeVerification(boolean needsVerification, AgeVerificationStatus status, String nonce) {
    this.needsVerification = needsVerification;
    this.status = status;
    this.nonce = nonce;
  }

  public String getNonce() {
    return nonce;
  }

  public AgeVerificationStatus getStatus() {
    return status;
  }

  public boolean needsVerification() {
    return needsVerification;
  }
}
