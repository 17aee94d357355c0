/*
 * Holds an immutable result of checking an email string: two flags and an optional remote status,
 * set once by the constructor and read through the overridden accessors of
 * LoginValidation.EmailValidation. Equality and hashing cover all three values.
 */
package de.ralmetra.app.android.login;

import androidx.annotation.Nullable;

import de.ralmetra.app.android.account.AccountManager;

/**
 * A validation result for a given E-Mail string
 */
final class AutoValue_LoginValidation_EmailValidation extends LoginValidation.EmailValidation {

  private final boolean registrationAllowed;

  private final boolean validSyntax;

  private final AccountManager.ValidateMailStatus remoteValidation;

  AutoValue_LoginValidation_EmailValidation(
      boolean registrationAllowed,
      boolean validSyntax,
      @Nullable AccountManager.ValidateMailStatus remoteValidation) {
    this.registrationAllowed = registrationAllowed;
    this.validSyntax = validSyntax;
    this.remoteValidation = remoteValidation;
  }

  @Override
  public boolean isEmpty() {
    // isEmpty reads the registrationAllowed field, and equals matches this field against the other
    // object's isEmpty.
    return registrationAllowed;
  }

  @Override
  public boolean isValid() {
    return validSyntax;
  }

  @Nullable
  @Override
  public AccountManager.ValidateMailStatus getMailStatus() {
    return remoteValidation;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LoginValidation.EmailValidation) {
      LoginValidation.EmailValidation that = (LoginValidation.EmailValidation) o;
      // Compares through the other object's accessors, so any EmailValidation implementation can
      // be equal to this one; a null remote status matches only another null status.
      return (this.registrationAllowed == that.isEmpty())
          && (this.validSyntax == that.isValid())
          && (this.remoteValidation == null ? that.getMailStatus() == null : this.remoteValidation.equals(that.getMailStatus()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each step multiplies by 1000003 and then XORs in the next field; booleans add 1231 for true
    // and 1237 for false, the values Boolean.hashCode uses.
    h *= 1000003;
    h ^= registrationAllowed ? 1231 : 1237;
    h *= 1000003;
    h ^= validSyntax ? 1231 : 1237;
    h *= 1000003;
    h ^= (remoteValidation == null) ? 0 : remoteValidation.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "EmailValidation{"
        + "isRegistrationAllowed=" + registrationAllowed + ", "
        + "isValidSyntax=" + validSyntax + ", "
        + "remoteValidation=" + remoteValidation
        + "}";
  }

}
