/*
 * Defines state updates for the login screen. Each class captures a few values at construction,
 * and its apply copies the previous LoginViewState through toBuilder, overwrites only its own
 * properties and builds a new state. Applying updates in sequence folds them into the current
 * state, and a later update wins for any property two updates share. Every update is also a
 * LoginReaction.
 */
package de.ralmetra.app.android.login;

import androidx.annotation.Nullable;

import de.ralmetra.app.android.splash.SplashData;

public interface LoginViewStateUpdate extends LoginReaction {

    /**
     * Returns a new state derived from the argument; the argument is immutable and stays as it
     * was.
     */
    LoginViewState apply(LoginViewState previousLoginViewState);

    /**
     * Writes only splash data, email checked and password checked. The other properties keep their
     * previous values.
     */
    class IntentInformation implements LoginViewStateUpdate {

        private boolean emailChecked;
        private boolean passwordChecked;
        private SplashData splashData;

        IntentInformation(boolean emailChecked, boolean passwordChecked,
                          SplashData splashData) {
            this.emailChecked = emailChecked;
            this.passwordChecked = passwordChecked;
            this.splashData = splashData;
        }

        @Override
        public LoginViewState apply(LoginViewState previousLoginViewState) {
            return previousLoginViewState.toBuilder()
                    .setSplashData(splashData)
                    .setEmailChecked(emailChecked)
                    .setPasswordChecked(passwordChecked).build();
        }
    }

    /**
     * Only the error is set; loading and the other flags keep their previous values, so clearing a
     * loading flag takes a separate LoadingDisplay update.
     */
    class NetworkError implements LoginViewStateUpdate {

        private Throwable throwable;

        NetworkError(Throwable throwable) {
            this.throwable = throwable;
        }

        @Override
        public LoginViewState apply(LoginViewState previousLoginViewState) {
            return previousLoginViewState.toBuilder()
                    .setError(throwable)
                    .build();
        }
    }

    /**
     * The checked flag and the validation result are written in one copy; every other property
     * keeps its value.
     */
    class EmailValidation implements LoginViewStateUpdate {

        private final LoginValidation.EmailValidation emailValidation;
        private final boolean emailChecked;

        EmailValidation(LoginValidation.EmailValidation emailValidation, boolean emailChecked) {
            this.emailValidation = emailValidation;
            this.emailChecked = emailChecked;
        }

        @Override
        public LoginViewState apply(LoginViewState previousLoginViewState) {
            return previousLoginViewState.toBuilder()
                    .setEmailChecked(emailChecked)
                    .setEmailValidation(emailValidation)
                    .build();
        }
    }

    class PasswordValidation implements LoginViewStateUpdate {

        private final LoginValidation.PasswordValidation passwordValidation;
        private final boolean checked;

        PasswordValidation(LoginValidation.PasswordValidation passwordValidation, boolean checked) {
            this.passwordValidation = passwordValidation;
            this.checked = checked;
        }

        @Override
        public LoginViewState apply(LoginViewState previousLoginViewState) {
            return previousLoginViewState.toBuilder()
                    .setPasswordChecked(checked)
                    .setPasswordValidation(passwordValidation)
                    .build();
        }
    }

    class PasswordVisibility implements LoginViewStateUpdate {

        private boolean passwordVisible;

        PasswordVisibility(boolean passwordVisible) {
            this.passwordVisible = passwordVisible;
        }

        @Override
        public LoginViewState apply(LoginViewState currentLoginViewState) {
            return currentLoginViewState.toBuilder()
                    .setPasswordVisible(passwordVisible)
                    .build();
        }
    }

    class LoadingDisplay implements LoginViewStateUpdate {

        private boolean loading;

        LoadingDisplay(boolean loading) {
            this.loading = loading;
        }

        @Override
        public LoginViewState apply(LoginViewState currentLoginViewState) {
            return currentLoginViewState.toBuilder()
                    .setLoading(loading)
                    .build();
        }
    }

    /**
     * A null email or password leaves that part of the stored login data as it was. The null
     * checks are needed because the LoginData builder rejects null. Example: LoginData(null,
     * "abc") keeps the current email and replaces only the password.
     */
    class LoginData implements LoginViewStateUpdate {
        private final String email;
        private final String password;

        LoginData(@Nullable String email, @Nullable String password) {
            this.email = email;
            this.password = password;
        }

        @Override
        public LoginViewState apply(LoginViewState currentLoginViewState) {
            // Starts from a copy of the current login data so that an unset half keeps its old
            // value.
            LoginViewState.LoginData.Builder builder = currentLoginViewState.getLoginData().toBuilder();
            if (email != null) {
                builder.setEmail(email);
            }
            if (password != null) {
                builder.setPassword(password);
            }
            LoginViewState.Builder loginViewStateBuilder = currentLoginViewState.toBuilder();
            loginViewStateBuilder.setLoginData(builder.build());
            return loginViewStateBuilder.build();
        }
    }

    /**
     * Always clears the login status to null; it takes no arguments.
     */
    class LoginStatus implements LoginViewStateUpdate {

        public LoginStatus() {
        }

        @Override
        public LoginViewState apply(LoginViewState currentLoginViewState) {
            return currentLoginViewState.toBuilder()
                    .setLoginStatus(null)
                    .build();
        }
    }

    /**
     * Switches the shown input step; form values and validations stay as they are.
     */
    class InputForm implements LoginViewStateUpdate {

        private LoginViewState.InputForm inputForm;

        InputForm(LoginViewState.InputForm inputForm) {
            this.inputForm = inputForm;
        }

        @Override
        public LoginViewState apply(LoginViewState currentLoginViewState) {
            return currentLoginViewState.toBuilder()
                    .setInputForm(inputForm)
                    .build();
        }
    }

    class PasswordReset implements LoginViewStateUpdate {

        public PasswordReset() {
        }

        @Override
        public LoginViewState apply(LoginViewState currentLoginViewState) {
            // The password becomes "" and visibility and the checked flag turn off. The validation
            // is set to too short, no whitespace, not valid, which is what validatePassword
            // returns for an empty string.
            LoginViewState.LoginData loginData = currentLoginViewState.getLoginData()
                    .toBuilder()
                    .setPassword("")
                    .build();

            return currentLoginViewState.toBuilder()
                    .setLoginData(loginData)
                    .setPasswordVisible(false)
                    .setPasswordChecked(false)
                    .setPasswordValidation(LoginValidation.PasswordValidation.create(true, false))
                    .build();
        }
    }
}
