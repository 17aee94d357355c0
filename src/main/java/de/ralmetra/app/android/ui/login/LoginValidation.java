/*
 * Checks a password locally against two rules, at least 8 characters and no entry from
 * invalidCharacters, and reports the result as a PasswordValidation of three flags with value
 * equality.
 */
package de.ralmetra.app.android.ui.login;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public class LoginValidation {

  /**
   * Each entry is matched as a substring; with only a space listed, a space anywhere in the
   * password fails the check.
   */
  public static final List<String> invalidCharacters = Collections.singletonList(" ");

  /**
   * @param password plain text, or null if not entered.
   */
  public static PasswordValidation validatePassword(@Nullable final String password) {
    // Null and empty give different results: null sets no flag at all, while the empty string sets
    // isTooShort.
    if (password == null) {
      // Invalid due to missing password
      return new PasswordValidation(false, false, false);
    }
    if (TextUtils.isEmpty(password)) {
      // Invalid due to missing password
      return new PasswordValidation(
          false,
          true,
          false
      );
    } else {
      // For example, "abc" has length 3 and sets isTooShort, while "abcdefgh" has length 8 and
      // passes this rule.
      final boolean isTooShort = password.length() < 8;

      boolean containsInvalidCharacter = false;
      // Stops at the first entry found, since one match is enough to set the flag.
      for (String invalidCharacter : invalidCharacters) {
        if (password.contains(invalidCharacter)) {
          containsInvalidCharacter = true;
          break;
        }
      }

      // Both problems can be flagged at once: "a b" is 3 characters long with a space, so
      // containsInvalidCharacters and isTooShort are both true.
      if (isTooShort || containsInvalidCharacter) {
        return new PasswordValidation(
            containsInvalidCharacter,
            isTooShort,
            false
        );
      } else {
        // Locally valid password
        return new PasswordValidation(
            false,
            false,
            true
        );
      }
    }
  }

  /**
   * Immutable result; isValidLocal is true only when the other two flags are false and the
   * password was neither null nor empty.
   */
  public static class PasswordValidation {

    public final boolean containsInvalidCharacters;
    public final boolean isTooShort;
    public final boolean isValidLocal;

    public PasswordValidation(final boolean containsInvalidCharacters, final boolean isTooShort,
                              final boolean isValidLocal) {
      this.containsInvalidCharacters = containsInvalidCharacters;
      this.isTooShort = isTooShort;
      this.isValidLocal = isValidLocal;
    }

    @Override
    public final boolean equals(final Object other) {
      if (other == this) {
        return true;
      } else if (!(other instanceof PasswordValidation)) {
        return false;
      } else {
        PasswordValidation that = (PasswordValidation) other;
        return this.containsInvalidCharacters == that.containsInvalidCharacters
            && this.isTooShort == that.isTooShort && this.isValidLocal == that.isValidLocal;
      }
    }

    @Override
    public final int hashCode() {
      // Mixes each flag in with the multiplier 1000003, using 1231 for true and 1237 for false;
      // the first step gives 1000003 ^ 1231 = 1001100 or 1000003 ^ 1237 = 1001110.
      int $result = 1;
      $result *= 1000003;
      $result ^= this.containsInvalidCharacters ? 1231 : 1237;
      $result *= 1000003;
      $result ^= this.isTooShort ? 1231 : 1237;
      $result *= 1000003;
      $result ^= this.isValidLocal ? 1231 : 1237;
      return $result;
    }

    @Override
    public final String toString() {
      return "PasswordValidation{"
          + "containsInvalidCharacters=" + this.containsInvalidCharacters
          + ", isTooShort=" + this.isTooShort
          + ", isValidLocal=" + this.isValidLocal
          + "}";
    }
  }
}
