/*
 * Holds the whole login screen state as one immutable AutoValue object. It covers the current
 * input step, the email and password with their checks and validations, loading and visibility
 * flags, and optional status, error and splash data. Changes are made by copying through toBuilder
 * and building a new instance.
 */
package de.ralmetra.app.android.login;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import de.ralmetra.app.android.account.LoginStatus;
import de.ralmetra.app.android.splash.SplashData;

/**
 * Only getLoginStatus, getError and getSplashData may be null; AutoValue rejects null for the
 * other object properties.
 */
@AutoValue
public abstract class LoginViewState {
    abstract InputForm getInputForm();

    abstract boolean isEmailLoading();

    abstract LoginValidation.EmailValidation getEmailValidation();

    abstract boolean isEmailEditable();

    abstract boolean isPasswordVisible();

    abstract LoginData getLoginData();

    @Nullable
    abstract LoginStatus getLoginStatus();

    @Nullable
    abstract Throwable getError();

    abstract LoginValidation.PasswordValidation getPasswordValidation();

    abstract boolean isEmailChecked();

    abstract boolean isPasswordChecked();

    abstract boolean isLoading();

    @Nullable
    abstract SplashData getSplashData();

    public abstract Builder toBuilder();

    /**
     * Which step of the form is shown: entering the email, checking it, or entering the password.
     */
    enum InputForm {
        EMAIL_ENTRY, EMAIL_CHECK, PASSWORD_ENTRY;

    }

    @AutoValue.Builder
    abstract static class Builder {
        abstract Builder setLoading(boolean loading);

        abstract Builder setEmailLoading(boolean loading);

        abstract Builder setSplashData(SplashData splashData);

        abstract Builder setEmailValidation(LoginValidation.EmailValidation emailValidation);

        abstract Builder setEmailEditable(boolean emailEditable);

        abstract Builder setPasswordVisible(boolean passwordVisible);

        abstract Builder setLoginData(LoginData loginData);

        abstract Builder setLoginStatus(LoginStatus loginState);

        abstract Builder setPasswordValidation(LoginValidation.PasswordValidation passwordValidation);

        abstract Builder setEmailChecked(boolean emailSuccess);

        abstract Builder setPasswordChecked(boolean passwordChecked);

        abstract Builder setError(Throwable throwable);

        abstract Builder setInputForm(InputForm emailCheck);

        abstract LoginViewState build();
    }

    /**
     * Email and password are both required; the generated setters throw NullPointerException on
     * null.
     */
    @AutoValue
    abstract static class LoginData {
        abstract String getEmail();

        abstract String getPassword();

        public abstract Builder toBuilder();

        @AutoValue.Builder
        abstract static class Builder {
            abstract Builder setEmail(String email);

            abstract Builder setPassword(String password);

            abstract LoginData build();
        }
    }
}
