/*
 * Immutable implementation of ChildDisplayModel holding nine properties for one child entry: name,
 * birth date, gender, expectation, two validation error lists and three boolean flags. Instances
 * are created only through the nested Builder, either empty or seeded from an existing model by
 * toBuilder. build checks that the seven required properties are set before calling the private
 * constructor. equals and hashCode cover all nine properties, and birthDate and gender are the
 * only ones allowed to be null.
 */
package de.ralmetra.app.android.ui.babywelt;

import androidx.annotation.Nullable;

import de.ralmetra.app.android.ui.validation.ValidationError;
import de.ralmetra.app.android.web.sharedmodels.Gender;

import java.util.Date;
import java.util.List;

final class AutoValue_ChildDisplayModel extends ChildDisplayModel {

  private final boolean alertIsShown;

  private final Date birthDate;

  private final List<ValidationError> birthValidationErrors;

  private final Expectation expectation;

  private final Gender gender;

  private final boolean isButtonEnabled;

  private final boolean isEditable;

  private final String name;

  private final List<ValidationError> nameValidationErrors;

  /**
   * Takes the values as given without checks; non-null for the required properties is enforced by
   * the Builder's setters and by build.
   */
  private AutoValue_ChildDisplayModel(
      boolean alertIsShown,
      Date birthDate,
      List<ValidationError> birthValidationErrors,
      Expectation expectation,
      Gender gender,
      boolean isButtonEnabled,
      boolean isEditable,
      String name,
      List<ValidationError> nameValidationErrors) {
    this.alertIsShown = alertIsShown;
    this.birthDate = birthDate;
    this.birthValidationErrors = birthValidationErrors;
    this.expectation = expectation;
    this.gender = gender;
    this.isButtonEnabled = isButtonEnabled;
    this.isEditable = isEditable;
    this.name = name;
    this.nameValidationErrors = nameValidationErrors;
  }

  @Override
  public boolean alertIsShown() {
    return alertIsShown;
  }

  @Nullable
  @Override
  public Date birthDate() {
    return birthDate;
  }

  @Override
  public List<ValidationError> birthValidationErrors() {
    // Returns the list the builder received, not a copy.
    return birthValidationErrors;
  }

  @Override
  public Expectation expectation() {
    return expectation;
  }

  @Nullable
  @Override
  public Gender gender() {
    return gender;
  }

  @Override
  public boolean isButtonEnabled() {
    return isButtonEnabled;
  }

  @Override
  public boolean isEditable() {
    return isEditable;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public List<ValidationError> nameValidationErrors() {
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
        + "isButtonEnabled=" + isButtonEnabled + ", "
        + "isEditable=" + isEditable + ", "
        + "name=" + name + ", "
        + "nameValidationErrors=" + nameValidationErrors
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ChildDisplayModel, not only this class, and reads the other side through its
    // accessors.
    if (o instanceof ChildDisplayModel) {
      ChildDisplayModel that = (ChildDisplayModel) o;
      // The nullable birthDate and gender get a null-aware comparison. The other reference fields
      // are compared directly because build has already rejected null for them.
      return this.alertIsShown == that.alertIsShown()
          && (this.birthDate == null ? that.birthDate() == null : this.birthDate.equals(that.birthDate()))
          && this.birthValidationErrors.equals(that.birthValidationErrors())
          && this.expectation.equals(that.expectation())
          && (this.gender == null ? that.gender() == null : this.gender.equals(that.gender()))
          && this.isButtonEnabled == that.isButtonEnabled()
          && this.isEditable == that.isEditable()
          && this.name.equals(that.name())
          && this.nameValidationErrors.equals(that.nameValidationErrors());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in one property. Booleans count as 1231 for
    // true and 1237 for false, null counts as 0, and properties are taken in the same order as in
    // equals.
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
    h$ ^= isButtonEnabled ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isEditable ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= nameValidationErrors.hashCode();
    return h$;
  }

  @Override
  public ChildDisplayModel.Builder toBuilder() {
    // The new builder starts with every property of this model, so a caller can change one
    // property and build a modified copy.
    return new AutoValue_ChildDisplayModel.Builder(this);
  }

  static final class Builder extends ChildDisplayModel.Builder {
    /**
     * Boxed so that null marks a flag that was never set, which build then reports as missing.
     */
    private Boolean alertIsShown;
    private Date birthDate;
    private List<ValidationError> birthValidationErrors;
    private Expectation expectation;
    private Gender gender;
    private Boolean isButtonEnabled;
    private Boolean isEditable;
    private String name;
    private List<ValidationError> nameValidationErrors;
    /**
     * Starts with nothing set; all seven required properties must be supplied before build
     * succeeds.
     */
    Builder() {
    }
    /**
     * Copies every property, which includes every required one, so calling build on an unchanged
     * copy succeeds.
     */
    private Builder(ChildDisplayModel source) {
      this.alertIsShown = source.alertIsShown();
      this.birthDate = source.birthDate();
      this.birthValidationErrors = source.birthValidationErrors();
      this.expectation = source.expectation();
      this.gender = source.gender();
      this.isButtonEnabled = source.isButtonEnabled();
      this.isEditable = source.isEditable();
      this.name = source.name();
      this.nameValidationErrors = source.nameValidationErrors();
    }
    @Override
    public ChildDisplayModel.Builder setAlertIsShown(boolean alertIsShown) {
      this.alertIsShown = alertIsShown;
      return this;
    }
    @Override
    public ChildDisplayModel.Builder setBirthDate(Date birthDate) {
      // birthDate accepts null, and build does not require it.
      this.birthDate = birthDate;
      return this;
    }
    @Override
    public ChildDisplayModel.Builder setBirthValidationErrors(List<ValidationError> birthValidationErrors) {
      // Rejects null right away, so the exception names the property at the point where it was
      // passed in.
      if (birthValidationErrors == null) {
        throw new NullPointerException("Null birthValidationErrors");
      }
      this.birthValidationErrors = birthValidationErrors;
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
    public ChildDisplayModel.Builder setButtonEnabled(boolean isButtonEnabled) {
      this.isButtonEnabled = isButtonEnabled;
      return this;
    }
    @Override
    public ChildDisplayModel.Builder setEditable(boolean isEditable) {
      this.isEditable = isEditable;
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
      // Collects the names of all unset required properties before failing, so a single exception
      // lists them all. For example, a builder with only name set fails with "Missing required
      // properties: alertIsShown birthValidationErrors expectation isButtonEnabled isEditable
      // nameValidationErrors".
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
      if (this.isButtonEnabled == null) {
        missing += " isButtonEnabled";
      }
      if (this.isEditable == null) {
        missing += " isEditable";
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
      // The boxed flags are unboxed here, and after the checks above none of them can be null.
      return new AutoValue_ChildDisplayModel(
          this.alertIsShown,
          this.birthDate,
          this.birthValidationErrors,
          this.expectation,
          this.gender,
          this.isButtonEnabled,
          this.isEditable,
          this.name,
          this.nameValidationErrors);
    }
  }

}
