/*
 * Immutable value holding three password-check flags that are fixed at construction. It offers
 * accessors for the flags, a readable toString, and equals and hashCode that agree on those same
 * three flags. Two instances with equal flags can stand in for each other as map keys or set
 * members.
 */
package de.ralmetra.app.android.ui.login;

final class AutoValue_LoginValidation_PasswordValidation extends LoginValidation.PasswordValidation {

  private final boolean containsInvalidCharacters;

  private final boolean isTooShort;

  private final boolean isValidLocal;

  AutoValue_LoginValidation_PasswordValidation(
      boolean containsInvalidCharacters,
      boolean isTooShort,
      boolean isValidLocal) {
    this.containsInvalidCharacters = containsInvalidCharacters;
    this.isTooShort = isTooShort;
    this.isValidLocal = isValidLocal;
  }

  @Override
  public boolean containsInvalidCharacters() {
    return containsInvalidCharacters;
  }

  @Override
  public boolean isTooShort() {
    return isTooShort;
  }

  @Override
  public boolean isValidLocal() {
    return isValidLocal;
  }

  @Override
  public String toString() {
    return "PasswordValidation{"
        + "containsInvalidCharacters=" + containsInvalidCharacters + ", "
        + "isTooShort=" + isTooShort + ", "
        + "isValidLocal=" + isValidLocal
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any LoginValidation.PasswordValidation, not only this class, and reads the other
    // side through its accessors, so another subclass reporting the same three flags compares
    // equal.
    if (o instanceof LoginValidation.PasswordValidation) {
      LoginValidation.PasswordValidation that = (LoginValidation.PasswordValidation) o;
      return (this.containsInvalidCharacters == that.containsInvalidCharacters())
           && (this.isTooShort == that.isTooShort())
           && (this.isValidLocal == that.isValidLocal());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and multiplies by 1000003 before folding in each flag, so each flag's
    // contribution depends on its position; a flag adds 1231 when true and 1237 when false.
    // Example of the first step: 1 * 1000003 = 1000003, and with containsInvalidCharacters true,
    // 1000003 ^ 1231 = 1001100. Later products overflow int and wrap silently, as Java int
    // arithmetic does.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= containsInvalidCharacters ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isTooShort ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isValidLocal ? 1231 : 1237;
    return h$;
  }

}
