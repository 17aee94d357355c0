/*
 * Holds one immutable snapshot of the login screen: the active input form, the entered login data,
 * both validation results, several UI flags, and an optional login status, error and splash data.
 * Instances come only from the nested Builder, either fresh or seeded by toBuilder from an
 * existing state. A change is therefore made by copying every field into a builder, overriding
 * some of them and calling build. build rejects a state whose required fields are unset, while
 * loginStatus, networkError and splashData may stay null. Equality and hashing cover all thirteen
 * fields.
 */
package de.ralmetra.app.android.login;

import androidx.annotation.Nullable;

import de.ralmetra.app.android.account.LoginStatus;
import de.ralmetra.app.android.splash.SplashData;

final class AutoValue_LoginViewState extends LoginViewState {

  /**
   * Never null: the builder's setter rejects null and build requires it, which equals and hashCode
   * rely on when they call methods on it directly.
   */
  private final InputForm activeInputForm;

  /**
   * Stored under this name but read through isEmailLoading and written by setEmailLoading.
   */
  private final boolean canGoBack;

  private final LoginValidation.EmailValidation emailValidation;

  /**
   * Read through isEmailEditable and written by setEmailEditable.
   */
  private final boolean isAAccountAllowed;

  private final boolean isPasswordVisible;

  private final LoginData loginData;

  /**
   * Optional and may be null; equals treats two nulls as equal, and hashCode adds 0 for null.
   */
  private final LoginStatus loginStatus;

  /**
   * Optional, read back through getError; null when no error has been set.
   */
  private final Throwable networkError;

  private final LoginValidation.PasswordValidation passwordValidation;

  /**
   * Read through isLoading and written by setLoading.
   */
  private final boolean shouldShowMailValidationError;

  /**
   * Read through isEmailChecked and written by setEmailChecked.
   */
  private final boolean shouldShowPasswordValidationError;

  /**
   * Read through isPasswordChecked and written by setPasswordChecked.
   */
  private final boolean showLoading;

  /**
   * Optional; build does not check it, so it stays null unless setSplashData was given a value.
   */
  private final SplashData splashData;

  /**
   * Private, so build is the only caller; it receives values that build has already checked and
   * stores them as given.
   */
  private AutoValue_LoginViewState(
      InputForm activeInputForm,
      boolean canGoBack,
      LoginValidation.EmailValidation emailValidation,
      boolean isAAccountAllowed,
      boolean isPasswordVisible,
      LoginData loginData,
      LoginStatus loginStatus,
      Throwable networkError,
      LoginValidation.PasswordValidation passwordValidation,
      boolean shouldShowMailValidationError,
      boolean shouldShowPasswordValidationError,
      boolean showLoading,
      SplashData splashData) {
    this.activeInputForm = activeInputForm;
    this.canGoBack = canGoBack;
    this.emailValidation = emailValidation;
    this.isAAccountAllowed = isAAccountAllowed;
    this.isPasswordVisible = isPasswordVisible;
    this.loginData = loginData;
    this.loginStatus = loginStatus;
    this.networkError = networkError;
    this.passwordValidation = passwordValidation;
    this.shouldShowMailValidationError = shouldShowMailValidationError;
    this.shouldShowPasswordValidationError = shouldShowPasswordValidationError;
    this.showLoading = showLoading;
    this.splashData = splashData;
  }

  @Override
  InputForm getInputForm() {
    return activeInputForm;
  }

  @Override
  boolean isEmailLoading() {
    return canGoBack;
  }

  @Override
  LoginValidation.EmailValidation getEmailValidation() {
    return emailValidation;
  }

  @Override
  boolean isEmailEditable() {
    return isAAccountAllowed;
  }

  @Override
  boolean isPasswordVisible() {
    return isPasswordVisible;
  }

  @Override
  LoginData getLoginData() {
    return loginData;
  }

  @Nullable
  @Override
  LoginStatus getLoginStatus() {
    return loginStatus;
  }

  @Nullable
  @Override
  Throwable getError() {
    return networkError;
  }

  @Override
  LoginValidation.PasswordValidation getPasswordValidation() {
    return passwordValidation;
  }

  @Override
  boolean isLoading() {
    return shouldShowMailValidationError;
  }

  @Override
  boolean isEmailChecked() {
    return shouldShowPasswordValidationError;
  }

  @Override
  boolean isPasswordChecked() {
    return showLoading;
  }

  @Nullable
  @Override
  SplashData getSplashData() {
    return splashData;
  }

  @Override
  public String toString() {
    return "LoginViewState{"
        + "activeInputForm=" + activeInputForm + ", "
        + "canGoBack=" + canGoBack + ", "
        + "emailValidation=" + emailValidation + ", "
        + "isAAccountAllowed=" + isAAccountAllowed + ", "
        + "isPasswordVisible=" + isPasswordVisible + ", "
        + "loginData=" + loginData + ", "
        + "loginStatus=" + loginStatus + ", "
        + "networkError=" + networkError + ", "
        + "passwordValidation=" + passwordValidation + ", "
        + "shouldShowMailValidationError=" + shouldShowMailValidationError + ", "
        + "shouldShowPasswordValidationError=" + shouldShowPasswordValidationError + ", "
        + "showLoading=" + showLoading + ", "
        + "splashData=" + splashData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LoginViewState) {
      LoginViewState that = (LoginViewState) o;
      // Compares field by field through the other state's accessors. The required fields are
      // dereferenced directly, while loginStatus, networkError and splashData take a null-aware
      // branch.
      return (this.activeInputForm.equals(that.getInputForm()))
          && (this.canGoBack == that.isEmailLoading())
          && (this.emailValidation.equals(that.getEmailValidation()))
          && (this.isAAccountAllowed == that.isEmailEditable())
          && (this.isPasswordVisible == that.isPasswordVisible())
          && (this.loginData.equals(that.getLoginData()))
          && (this.loginStatus == null ? that.getLoginStatus() == null : this.loginStatus.equals(that.getLoginStatus()))
          && (this.networkError == null ? that.getError() == null : this.networkError.equals(that.getError()))
          && (this.passwordValidation.equals(that.getPasswordValidation()))
          && (this.shouldShowMailValidationError == that.isLoading())
          && (this.shouldShowPasswordValidationError == that.isEmailChecked())
          && (this.showLoading == that.isPasswordChecked())
          && (this.splashData == null ? that.getSplashData() == null : this.splashData.equals(that.getSplashData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Folds the thirteen fields in declaration order, so the order matters: the same values placed
    // in different fields generally give a different hash.
    h *= 1000003;
    h ^= activeInputForm.hashCode();
    h *= 1000003;
    h ^= canGoBack ? 1231 : 1237;
    h *= 1000003;
    h ^= emailValidation.hashCode();
    h *= 1000003;
    h ^= isAAccountAllowed ? 1231 : 1237;
    h *= 1000003;
    h ^= isPasswordVisible ? 1231 : 1237;
    h *= 1000003;
    h ^= loginData.hashCode();
    h *= 1000003;
    h ^= (loginStatus == null) ? 0 : loginStatus.hashCode();
    h *= 1000003;
    h ^= (networkError == null) ? 0 : networkError.hashCode();
    h *= 1000003;
    h ^= passwordValidation.hashCode();
    h *= 1000003;
    h ^= shouldShowMailValidationError ? 1231 : 1237;
    h *= 1000003;
    h ^= shouldShowPasswordValidationError ? 1231 : 1237;
    h *= 1000003;
    h ^= showLoading ? 1231 : 1237;
    h *= 1000003;
    h ^= (splashData == null) ? 0 : splashData.hashCode();
    return h;
  }

  @Override
  public LoginViewState.Builder toBuilder() {
    // Seeds a builder with this state's current values, so a caller sets only the fields that
    // change and then calls build.
    return new AutoValue_LoginViewState.Builder(this);
  }

  /**
   * Boolean fields are boxed so that null can mean "not yet set"; build uses this to name every
   * missing property.
   */
  static final class Builder extends LoginViewState.Builder {
    private InputForm activeInputForm;
    private Boolean canGoBack;
    private LoginValidation.EmailValidation emailValidation;
    private Boolean isAAccountAllowed;
    private Boolean isPasswordVisible;
    private LoginData loginData;
    private LoginStatus loginStatus;
    private Throwable networkError;
    private LoginValidation.PasswordValidation passwordValidation;
    private Boolean shouldShowMailValidationError;
    private Boolean shouldShowPasswordValidationError;
    private Boolean showLoading;
    private SplashData splashData;
    /**
     * Starts empty: every required field must be set before build succeeds.
     */
    Builder() {
    }
    /**
     * Copies all thirteen values; the booleans are autoboxed from the source, so every required
     * field counts as set right away.
     */
    private Builder(LoginViewState source) {
      this.activeInputForm = source.getInputForm();
      this.canGoBack = source.isEmailLoading();
      this.emailValidation = source.getEmailValidation();
      this.isAAccountAllowed = source.isEmailEditable();
      this.isPasswordVisible = source.isPasswordVisible();
      this.loginData = source.getLoginData();
      this.loginStatus = source.getLoginStatus();
      this.networkError = source.getError();
      this.passwordValidation = source.getPasswordValidation();
      this.shouldShowMailValidationError = source.isLoading();
      this.shouldShowPasswordValidationError = source.isEmailChecked();
      this.showLoading = source.isPasswordChecked();
      this.splashData = source.getSplashData();
    }

    @Override
    LoginViewState.Builder setInputForm(InputForm inputForm) {
      // Null is rejected at the call itself, not at build, and the exception names the field.
      if (inputForm == null) {
        throw new NullPointerException("Null activeInputForm");
      }
      this.activeInputForm = inputForm;
      return this;
    }

    @Override
    LoginViewState.Builder setEmailLoading(boolean emailLoading) {
      this.canGoBack = emailLoading;
      return this;
    }

    @Override
    LoginViewState.Builder setEmailValidation(LoginValidation.EmailValidation emailValidation) {
      if (emailValidation == null) {
        throw new NullPointerException("Null emailValidation");
      }
      this.emailValidation = emailValidation;
      return this;
    }

    @Override
    LoginViewState.Builder setPasswordVisible(boolean passwordVisible) {
      this.isPasswordVisible = passwordVisible;
      return this;
    }

    @Override
    LoginViewState.Builder setEmailEditable(boolean emailEditable) {
      this.isAAccountAllowed = emailEditable;
      return this;
    }

    @Override
    LoginViewState.Builder setLoginData(LoginData loginData) {
      if (loginData == null) {
        throw new NullPointerException("Null loginData");
      }
      this.loginData = loginData;
      return this;
    }

    @Override
    LoginViewState.Builder setLoginStatus(@Nullable LoginStatus loginStatus) {
      // The passed status is stored; null clears it
      this.loginStatus = loginStatus;
      return this;
    }

    @Override
    LoginViewState.Builder setError(@Nullable Throwable networkError) {
      // Null is allowed here and clears any error carried over by toBuilder.
      this.networkError = networkError;
      return this;
    }

    @Override
    LoginViewState.Builder setPasswordValidation(LoginValidation.PasswordValidation passwordValidation) {
      if (passwordValidation == null) {
        throw new NullPointerException("Null passwordValidation");
      }
      this.passwordValidation = passwordValidation;
      return this;
    }

    @Override
    LoginViewState.Builder setLoading(boolean shouldShowMailValidationError) {
      this.shouldShowMailValidationError = shouldShowMailValidationError;
      return this;
    }

    @Override
    LoginViewState.Builder setEmailChecked(boolean shouldShowPasswordValidationError) {
      this.shouldShowPasswordValidationError = shouldShowPasswordValidationError;
      return this;
    }

    @Override
    LoginViewState.Builder setPasswordChecked(boolean showLoading) {
      this.showLoading = showLoading;
      return this;
    }

    @Override
    LoginViewState.Builder setSplashData(SplashData splashData) {
      // Accepts null, which build permits for this field.
      this.splashData = splashData;
      return this;
    }

    @Override
    LoginViewState build() {
      // Collects the name of every unset required field so that one exception lists them all. For
      // example, a fresh builder given only loginData fails with "Missing required properties:"
      // followed by the other nine names, each preceded by a space.
      String missing = "";
      if (this.activeInputForm == null) {
        missing += " activeInputForm";
      }
      if (this.canGoBack == null) {
        missing += " canGoBack";
      }
      if (this.emailValidation == null) {
        missing += " emailValidation";
      }
      if (this.isAAccountAllowed == null) {
        missing += " isAAccountAllowed";
      }
      if (this.isPasswordVisible == null) {
        missing += " isPasswordVisible";
      }
      if (this.loginData == null) {
        missing += " loginData";
      }
      // loginStatus, networkError and splashData are not checked, because they may legitimately be
      // null.
      if (this.passwordValidation == null) {
        missing += " passwordValidation";
      }
      if (this.shouldShowMailValidationError == null) {
        missing += " shouldShowMailValidationError";
      }
      if (this.shouldShowPasswordValidationError == null) {
        missing += " shouldShowPasswordValidationError";
      }
      if (this.showLoading == null) {
        missing += " showLoading";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Boolean fields are unboxed here; the checks above guarantee none of them is null.
      return new AutoValue_LoginViewState(
          this.activeInputForm,
          this.canGoBack,
          this.emailValidation,
          this.isAAccountAllowed,
          this.isPasswordVisible,
          this.loginData,
          this.loginStatus,
          this.networkError,
          this.passwordValidation,
          this.shouldShowMailValidationError,
          this.shouldShowPasswordValidationError,
          this.showLoading,
          this.splashData);
    }
  }

}
