/*
 * Immutable ChildDisplayModel with value equality, plus the Builder the presenter uses for every
 * change. Builder(source) copies an existing model, so toBuilder lets a caller override a few
 * fields and build a new instance while the original stays untouched. Required fields are checked
 * twice: setters throw at once on null reference values, and build reports every unset field
 * together. Only birth date and gender may stay null.
 */
package de.ralmetra.app.android.babyworld;

import androidx.annotation.Nullable;

import de.ralmetra.app.android.validation.ValidationError;
import de.ralmetra.app.android.webservices.model.Gender;

import java.util.Date;
import java.util.List;

final class AutoValue_ChildDisplayModel extends ChildDisplayModel {

  /**
   * Exposed as isShowAlert(); buttonEnabled is exposed as isComplete().
   */
  private final boolean alertIsShown;

  /**
   * Nullable, like gender; equals and hashCode guard these two against null.
   */
  private final Date birthDate;

  /**
   * Birth date errors, read through getValidationErrors and set by setValidationErrors.
   */
  private final List<ValidationError> birthValidationErrors;

  private final Expectation expectation;

  private final Gender gender;

  private final boolean buttonEnabled;

  private final String name;

  private final List<ValidationError> nameValidationErrors;

  /**
   * Stores each argument as given, so the lists are kept by reference and a later change to a list
   * passed to the builder shows through the model.
   */
  private AutoValue_ChildDisplayModel(
      boolean alertIsShown,
      Date birthDate,
      List<ValidationError> birthValidationErrors,
      Expectation expectation,
      Gender gender,
      boolean buttonEnabled,
      String name,
      List<ValidationError> nameValidationErrors) {
    this.alertIsShown = alertIsShown;
    this.birthDate = birthDate;
    this.birthValidationErrors = birthValidationErrors;
    this.expectation = expectation;
    this.gender = gender;
    this.buttonEnabled = buttonEnabled;
    this.name = name;
    this.nameValidationErrors = nameValidationErrors;
  }

  @Override
  public boolean isShowAlert() {
    return alertIsShown;
  }

  @Nullable
  @Override
  public Date getBirthDate() {
    return birthDate;
  }

  @Override
  public List<ValidationError> getValidationErrors() {
    return birthValidationErrors;
  }

  @Override
  public Expectation getExpectation() {
    return expectation;
  }

  @Nullable
  @Override
  public Gender getGender() {
    return gender;
  }

  @Override
  public boolean isComplete() {
    return buttonEnabled;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public List<ValidationError> getNameValidationErrors() {
    return nameValidationErrors;
  }

  @Override
  public String toString() {
    return "ChildDisplayModel{"
        + "alertIsShown=" + alertIsShown + ", "
        + "birthDate=" + birthDate + ", "
        + "birthValidationErrors=" + birthValidationErrors + ", "
        + "expectation=" + expectation + ", "
        + "gender=" + gender + ", "
        + "isButtonEnabled=" + buttonEnabled + ", "
        + "name=" + name + ", "
        + "nameValidationErrors=" + nameValidationErrors
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChildDisplayModel) {
      ChildDisplayModel that = (ChildDisplayModel) o;
      // Compares through the getters of that, so any ChildDisplayModel implementation can be equal
      // to this one; only birthDate and gender need null checks, since build rejects null in the
      // other reference fields.
      return this.alertIsShown == that.isShowAlert()
          && (this.birthDate == null ? that.getBirthDate() == null : this.birthDate.equals(that.getBirthDate()))
          && this.birthValidationErrors.equals(that.getValidationErrors())
          && this.expectation.equals(that.getExpectation())
          && (this.gender == null ? that.getGender() == null : this.gender.equals(that.getGender()))
          && this.buttonEnabled == that.isComplete()
          && this.name.equals(that.getName())
          && this.nameValidationErrors.equals(that.getNameValidationErrors());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and for each field multiplies by 1000003, then XORs in the field hash, with
    // booleans giving 1231 for true and 1237 for false as Boolean.hashCode does; each term depends
    // only on field values, so equal models give equal hashes.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= alertIsShown ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (birthDate == null) ? 0 : birthDate.hashCode();
    h$ *= 1000003;
    h$ ^= birthValidationErrors.hashCode();
    h$ *= 1000003;
    h$ ^= expectation.hashCode();
    h$ *= 1000003;
    h$ ^= (gender == null) ? 0 : gender.hashCode();
    h$ *= 1000003;
    h$ ^= buttonEnabled ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= nameValidationErrors.hashCode();
    return h$;
  }

  @Override
  public ChildDisplayModel.Builder toBuilder() {
    // Returns a builder preloaded with every field of this model.
    return new Builder(this);
  }

  static final class Builder extends ChildDisplayModel.Builder {
    /**
     * Boxed Boolean rather than boolean, so build can tell an unset flag (null) from false.
     */
    private Boolean alertIsShown;
    private Date birthDate;
    private List<ValidationError> birthValidationErrors;
    private Expectation expectation;
    private Gender gender;
    private Boolean buttonEnabled;
    private String name;
    private List<ValidationError> nameValidationErrors;
    /**
     * Starts with every field null, so all six required fields must be set before build.
     */
    Builder() {
    }
    private Builder(ChildDisplayModel source) {
      this.alertIsShown = source.isShowAlert();
      this.birthDate = source.getBirthDate();
      this.birthValidationErrors = source.getValidationErrors();
      this.expectation = source.getExpectation();
      this.gender = source.getGender();
      this.buttonEnabled = source.isComplete();
      this.name = source.getName();
      this.nameValidationErrors = source.getNameValidationErrors();
    }
    @Override
    public ChildDisplayModel.Builder setShowAlert(boolean showAlert) {
      this.alertIsShown = showAlert;
      return this;
    }
    @Override
    public ChildDisplayModel.Builder setBirthDate(Date birthDate) {
      this.birthDate = birthDate;
      return this;
    }
    /**
     * Null lists, expectation and name throw here at once, before build; the setters for the date,
     * gender and the two flags accept any value.
     */
    @Override
    public ChildDisplayModel.Builder setValidationErrors(List<ValidationError> validationErrors) {
      if (validationErrors == null) {
        throw new NullPointerException("Null birthValidationErrors");
      }
      this.birthValidationErrors = validationErrors;
      return this;
    }
    @Override
    public ChildDisplayModel.Builder setExpectation(Expectation expectation) {
      if (expectation == null) {
        throw new NullPointerException("Null expectation");
      }
      this.expectation = expectation;
      return this;
    }
    @Override
    public ChildDisplayModel.Builder setGender(Gender gender) {
      this.gender = gender;
      return this;
    }
    @Override
    public ChildDisplayModel.Builder setComplete(boolean buttonEnabled) {
      this.buttonEnabled = buttonEnabled;
      return this;
    }
    @Override
    public ChildDisplayModel.Builder setName(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public ChildDisplayModel.Builder setNameValidationErrors(List<ValidationError> nameValidationErrors) {
      if (nameValidationErrors == null) {
        throw new NullPointerException("Null nameValidationErrors");
      }
      this.nameValidationErrors = nameValidationErrors;
      return this;
    }
    @Override
    public ChildDisplayModel build() {
      // Collects every unset required field before failing. Example: a fresh Builder given only
      // name and expectation fails with "Missing required properties: alertIsShown
      // birthValidationErrors isButtonEnabled nameValidationErrors".
      String missing = "";
      if (this.alertIsShown == null) {
        missing += " alertIsShown";
      }
      if (this.birthValidationErrors == null) {
        missing += " birthValidationErrors";
      }
      if (this.expectation == null) {
        missing += " expectation";
      }
      if (this.buttonEnabled == null) {
        missing += " isButtonEnabled";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.nameValidationErrors == null) {
        missing += " nameValidationErrors";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Nulls for birthDate and gender pass through; the Boolean fields are unboxed and cannot be
      // null here, because the checks above passed.
      return new AutoValue_ChildDisplayModel(
          this.alertIsShown,
          this.birthDate,
          this.birthValidationErrors,
          this.expectation,
          this.gender,
          this.buttonEnabled,
          this.name,
          this.nameValidationErrors);
    }
  }

}
