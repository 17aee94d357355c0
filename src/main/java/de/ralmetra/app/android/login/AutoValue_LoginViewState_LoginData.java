/*
 * Holds the entered email and password as an immutable pair in which neither string is null. It is
 * built through the nested Builder, either fresh or seeded by toBuilder, and both strings take
 * part in equality and hashing.
 */
package de.ralmetra.app.android.login;

final class AutoValue_LoginViewState_LoginData extends LoginViewState.LoginData {

  private final String mail;

  private final String password;

  /**
   * Private, so build is the only caller, and only after both strings have been checked for null.
   */
  private AutoValue_LoginViewState_LoginData(
      String mail,
      String password) {
    this.mail = mail;
    this.password = password;
  }

  @Override
  String getEmail() {
    return mail;
  }

  @Override
  String getPassword() {
    return password;
  }

  @Override
  public String toString() {
    return "LoginData{"
        + "mail=" + mail + ", "
        + "password=" + password
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LoginViewState.LoginData) {
      LoginViewState.LoginData that = (LoginViewState.LoginData) o;
      // Both strings are compared with String.equals, so the match is exact and case-sensitive,
      // with no trimming.
      return (this.mail.equals(that.getEmail()))
          && (this.password.equals(that.getPassword()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The mail hash is folded in before the password hash, so swapping the two strings generally
    // changes the result.
    int h = 1;
    h *= 1000003;
    h ^= mail.hashCode();
    h *= 1000003;
    h ^= password.hashCode();
    return h;
  }

  @Override
  public LoginViewState.LoginData.Builder toBuilder() {
    return new AutoValue_LoginViewState_LoginData.Builder(this);
  }

  static final class Builder extends LoginViewState.LoginData.Builder {
    private String mail;
    private String password;
    Builder() {
    }
    private Builder(LoginViewState.LoginData source) {
      this.mail = source.getEmail();
      this.password = source.getPassword();
    }

    @Override
    LoginViewState.LoginData.Builder setEmail(String mail) {
      // Null is rejected immediately, so build reports a field as missing only when its setter was
      // never called.
      if (mail == null) {
        throw new NullPointerException("Null mail");
      }
      this.mail = mail;
      return this;
    }

    @Override
    LoginViewState.LoginData.Builder setPassword(String password) {
      if (password == null) {
        throw new NullPointerException("Null password");
      }
      this.password = password;
      return this;
    }

    @Override
    LoginViewState.LoginData build() {
      // Lists each unset field; a builder given only an email throws "Missing required properties:
      // password".
      String missing = "";
      if (this.mail == null) {
        missing += " mail";
      }
      if (this.password == null) {
        missing += " password";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_LoginViewState_LoginData(
          this.mail,
          this.password);
    }
  }

}
