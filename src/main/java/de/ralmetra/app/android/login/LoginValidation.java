/*
 * Checks login input. An email must be non-empty and match the platform's email pattern. A
 * password is graded into an immutable PasswordValidation that holds three flags: too short,
 * contains whitespace and valid. EmailValidation is a second AutoValue holder, built from a single
 * flag.
 */
package de.ralmetra.app.android.login;

import android.util.Patterns;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import de.ralmetra.app.android.account.AccountManager;
import de.ralmetra.app.android.util.StringUtils;

import java.util.Collections;
import java.util.List;

public class LoginValidation {

    /**
     * Holds one entry, a single space character, so the loop in validatePassword flags only
     * passwords that contain a plain space; tabs and other whitespace pass.
     */
    private static final List<String> emailCheckFieldsUnused = Collections.singletonList(" ");

    public static boolean isValidEmail(String email) {
        // matches() requires the whole string to fit the pattern, so an address with a trailing
        // space fails.
        return !StringUtils.isNullOrEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static PasswordValidation validatePassword(String password) {
        // A null password gets all three flags false, so it is not valid even though neither error
        // flag is set.
        if (password == null) {
            return PasswordValidation.create(false, false);
        }
        if (StringUtils.isNullOrEmpty(password)) {
            return PasswordValidation.create(true, false);
        }
        // Example: "secret" has 6 characters, so tooShort is true; "my secret1" has 10 but
        // contains a space, giving create(false, true).
        boolean tooShort = password.length() < 8;
        boolean containsWhitespace = false;
        for (String textField : emailCheckFieldsUnused) {
            if (password.contains(textField)) {
                containsWhitespace = true;
                break;
            }
        }
        if (tooShort || containsWhitespace) {
            return PasswordValidation.create(tooShort, containsWhitespace);
        } else {
            // AutoValue orders constructor arguments by property declaration (containsWhitespace,
            // tooShort, valid), so this builds a passing result: no whitespace, not too short,
            // valid.
            return new AutoValue_LoginValidation_PasswordValidation(false, false, true);
        }

    }

    @AutoValue
    public abstract static class EmailValidation {
        /**
         * The one flag fills both isValid and isEmpty, and the mail status stays null.
         */
        public static EmailValidation create(boolean itemToValidate) {
            return new AutoValue_LoginValidation_EmailValidation(itemToValidate, itemToValidate, null);
        }

        public abstract boolean isValid();
        public abstract boolean isEmpty();
        @Nullable
        public abstract AccountManager.ValidateMailStatus getMailStatus();
    }

    @AutoValue
    public abstract static class PasswordValidation {

        public abstract boolean getContainsWhitespace();
        public abstract boolean isTooShort();
        public abstract boolean isValid();

        /**
         * Arguments are put into declaration order, whitespace first and then too-short; valid is
         * always false here.
         */
        public static PasswordValidation create(boolean isTooShort, boolean isContainsWhitespace) {
            return new AutoValue_LoginValidation_PasswordValidation(isContainsWhitespace, isTooShort, false);
        }
    }
}
