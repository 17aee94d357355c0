/*
 * Holds an immutable result of checking a password as three flags, set by the constructor and read
 * through the overridden accessors of LoginValidation.PasswordValidation. Equality and hashing
 * cover all three flags, so results with matching flags compare equal.
 */
package de.ralmetra.app.android.login;

/**
 * A validation result for a password String
 */
final class AutoValue_LoginValidation_PasswordValidation extends LoginValidation.PasswordValidation {

  private final boolean containsInvalidCharacters;

  private final boolean tooShort;

  private final boolean validLocal;

  AutoValue_LoginValidation_PasswordValidation(
      boolean containsInvalidCharacters,
      boolean tooShort,
      boolean validLocal) {
    this.containsInvalidCharacters = containsInvalidCharacters;
    this.tooShort = tooShort;
    this.validLocal = validLocal;
  }

  @Override
  public boolean getContainsWhitespace() {
    // Returns the containsInvalidCharacters flag, and equals matches this field against the other
    // object's getContainsWhitespace.
    return containsInvalidCharacters;
  }

  @Override
  public boolean isTooShort() {
    return tooShort;
  }

  @Override
  public boolean isValid() {
    return validLocal;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LoginValidation.PasswordValidation) {
      LoginValidation.PasswordValidation that = (LoginValidation.PasswordValidation) o;
      return (this.containsInvalidCharacters == that.getContainsWhitespace())
          && (this.tooShort == that.isTooShort())
          && (this.validLocal == that.isValid());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Only three booleans go in, so this hash can take at most eight distinct values; two states
    // that differ in any one flag get different results.
    int h = 1;
    h *= 1000003;
    h ^= containsInvalidCharacters ? 1231 : 1237;
    h *= 1000003;
    h ^= tooShort ? 1231 : 1237;
    h *= 1000003;
    h ^= validLocal ? 1231 : 1237;
    return h;
  }

  @Override
  public String toString() {
    return "PasswordValidation{"
        + "containsInvalidCharacters=" + containsInvalidCharacters + ", "
        + "isTooShort=" + tooShort + ", "
        + "isValidLocal=" + validLocal
        + "}";
  }

}
