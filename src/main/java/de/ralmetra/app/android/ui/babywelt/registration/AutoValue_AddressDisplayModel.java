/*
 * Implements AddressDisplayModel as an immutable value holding five address strings, the
 * newsletter choice and one list of validation errors per text field. Values are made only through
 * the nested Builder: its setters reject null, build refuses to create a model while any property
 * is unset, and toBuilder starts a builder from an existing model, so every change produces a new
 * instance. Because every stored property is therefore non-null, equals, hashCode and toString use
 * them without null checks.
 */
package de.ralmetra.app.android.ui.babywelt.registration;

import de.ralmetra.app.android.ui.validation.ValidationError;

import java.util.List;

/**
 * Instances come only from Builder.build, since the constructor is private.
 */
final class AutoValue_AddressDisplayModel extends AddressDisplayModel {

  private final String addressAddition;

  private final String houseNumber;

  private final boolean newsletterAccepted;

  private final String location;

  private final String postcode;

  private final String street;

  /**
   * The error lists are stored as given; the same list objects pass on through toBuilder and
   * build, so models built from one another share them.
   */
  private final List<ValidationError> addressAdditionValidationErrors;

  private final List<ValidationError> houseNumberValidationErrors;

  private final List<ValidationError> locationValidationErrors;

  private final List<ValidationError> postcodeValidationErrors;

  private final List<ValidationError> streetValidationErrors;

  /**
   * Stores its arguments unchecked, because build has already ensured that none is null.
   */
  private AutoValue_AddressDisplayModel(
      String addressAddition,
      String houseNumber,
      boolean newsletterAccepted,
      String location,
      String postcode,
      String street,
      List<ValidationError> addressAdditionValidationErrors,
      List<ValidationError> houseNumberValidationErrors,
      List<ValidationError> locationValidationErrors,
      List<ValidationError> postcodeValidationErrors,
      List<ValidationError> streetValidationErrors) {
    this.addressAddition = addressAddition;
    this.houseNumber = houseNumber;
    this.newsletterAccepted = newsletterAccepted;
    this.location = location;
    this.postcode = postcode;
    this.street = street;
    this.addressAdditionValidationErrors = addressAdditionValidationErrors;
    this.houseNumberValidationErrors = houseNumberValidationErrors;
    this.locationValidationErrors = locationValidationErrors;
    this.postcodeValidationErrors = postcodeValidationErrors;
    this.streetValidationErrors = streetValidationErrors;
  }

  @Override
  public String getAddressAddition() {
    return addressAddition;
  }

  /**
   * The error getters keep package visibility, so only code in this package reads the errors.
   */
  @Override
  List<ValidationError> getAddressAdditionValidationErrors() {
    return addressAdditionValidationErrors;
  }

  @Override
  public String getHouseNumber() {
    return houseNumber;
  }

  @Override
  List<ValidationError> getHouseNumberValidationErrors() {
    return houseNumberValidationErrors;
  }

  @Override
  public boolean isNewsletterAccepted() {
    return newsletterAccepted;
  }

  @Override
  public String getLocation() {
    return location;
  }

  @Override
  List<ValidationError> getLocationValidationErrors() {
    return locationValidationErrors;
  }

  @Override
  public String getPostcode() {
    return postcode;
  }

  @Override
  List<ValidationError> getPostcodeValidationErrors() {
    return postcodeValidationErrors;
  }

  @Override
  public String getStreet() {
    return street;
  }

  @Override
  List<ValidationError> getStreetValidationErrors() {
    return streetValidationErrors;
  }

  @Override
  public String toString() {
    // Lists every property in declaration order; the boolean appears under the name
    // isNewsletterAccepted.
    return "AddressDisplayModel{"
        + "addressAddition=" + addressAddition + ", "
        + "houseNumber=" + houseNumber + ", "
        + "isNewsletterAccepted=" + newsletterAccepted + ", "
        + "location=" + location + ", "
        + "postcode=" + postcode + ", "
        + "street=" + street + ", "
        + "addressAdditionValidationErrors=" + addressAdditionValidationErrors + ", "
        + "houseNumberValidationErrors=" + houseNumberValidationErrors + ", "
        + "locationValidationErrors=" + locationValidationErrors + ", "
        + "postcodeValidationErrors=" + postcodeValidationErrors + ", "
        + "streetValidationErrors=" + streetValidationErrors
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any AddressDisplayModel is compared through its getters, so equality does not depend on this
    // concrete class.
    if (o instanceof AddressDisplayModel) {
      AddressDisplayModel that = (AddressDisplayModel) o;
      // Strings and lists are compared with equals, so two models with the same text and equal
      // error lists are equal even when built separately.
      return this.addressAddition.equals(that.getAddressAddition())
          && this.houseNumber.equals(that.getHouseNumber())
          && this.newsletterAccepted == that.isNewsletterAccepted()
          && this.location.equals(that.getLocation())
          && this.postcode.equals(that.getPostcode())
          && this.street.equals(that.getStreet())
          && this.addressAdditionValidationErrors.equals(that.getAddressAdditionValidationErrors())
          && this.houseNumberValidationErrors.equals(that.getHouseNumberValidationErrors())
          && this.locationValidationErrors.equals(that.getLocationValidationErrors())
          && this.postcodeValidationErrors.equals(that.getPostcodeValidationErrors())
          && this.streetValidationErrors.equals(that.getStreetValidationErrors());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each property is mixed in by multiplying the running value by 1000003 and XOR-ing in the
    // property's hash, in the same order that equals compares them; int overflow simply wraps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= addressAddition.hashCode();
    h$ *= 1000003;
    h$ ^= houseNumber.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h$ ^= newsletterAccepted ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= location.hashCode();
    h$ *= 1000003;
    h$ ^= postcode.hashCode();
    h$ *= 1000003;
    h$ ^= street.hashCode();
    h$ *= 1000003;
    h$ ^= addressAdditionValidationErrors.hashCode();
    h$ *= 1000003;
    h$ ^= houseNumberValidationErrors.hashCode();
    h$ *= 1000003;
    h$ ^= locationValidationErrors.hashCode();
    h$ *= 1000003;
    h$ ^= postcodeValidationErrors.hashCode();
    h$ *= 1000003;
    h$ ^= streetValidationErrors.hashCode();
    return h$;
  }

  @Override
  public AddressDisplayModel.Builder toBuilder() {
    // Starts a builder holding this model's values, which the presenter uses to change one field
    // and build a new model.
    return new AutoValue_AddressDisplayModel.Builder(this);
  }

  /**
   * Mutable counterpart used to assemble a model; each setter returns the builder so that calls
   * can be chained.
   */
  static final class Builder extends AddressDisplayModel.Builder {
    private String addressAddition;
    private String houseNumber;
    /**
     * Boxed so that build can tell an unset choice, held as null, from false.
     */
    private Boolean newsletterAccepted;
    private String location;
    private String postcode;
    private String street;
    private List<ValidationError> addressAdditionValidationErrors;
    private List<ValidationError> houseNumberValidationErrors;
    private List<ValidationError> locationValidationErrors;
    private List<ValidationError> postcodeValidationErrors;
    private List<ValidationError> streetValidationErrors;
    /**
     * Starts with every property null, so build on such a builder fails and lists all eleven
     * names.
     */
    Builder() {
    }
    /**
     * Copies references, not contents, from the source model, so every property starts set.
     */
    private Builder(AddressDisplayModel source) {
      this.addressAddition = source.getAddressAddition();
      this.houseNumber = source.getHouseNumber();
      this.newsletterAccepted = source.isNewsletterAccepted();
      this.location = source.getLocation();
      this.postcode = source.getPostcode();
      this.street = source.getStreet();
      this.addressAdditionValidationErrors = source.getAddressAdditionValidationErrors();
      this.houseNumberValidationErrors = source.getHouseNumberValidationErrors();
      this.locationValidationErrors = source.getLocationValidationErrors();
      this.postcodeValidationErrors = source.getPostcodeValidationErrors();
      this.streetValidationErrors = source.getStreetValidationErrors();
    }
    /**
     * Each object setter throws NullPointerException naming the property rather than storing null,
     * which keeps the non-null rule that equals and hashCode rely on.
     */
    @Override
    public AddressDisplayModel.Builder setAddressAddition(String addressAddition) {
      if (addressAddition == null) {
        throw new NullPointerException("Null addressAddition");
      }
      this.addressAddition = addressAddition;
      return this;
    }
    @Override
    public AddressDisplayModel.Builder setAddressAdditionValidationErrors(List<ValidationError> addressAdditionValidationErrors) {
      if (addressAdditionValidationErrors == null) {
        throw new NullPointerException("Null addressAdditionValidationErrors");
      }
      this.addressAdditionValidationErrors = addressAdditionValidationErrors;
      return this;
    }
    @Override
    public AddressDisplayModel.Builder setHouseNumber(String houseNumber) {
      if (houseNumber == null) {
        throw new NullPointerException("Null houseNumber");
      }
      this.houseNumber = houseNumber;
      return this;
    }
    @Override
    public AddressDisplayModel.Builder setHouseNumberValidationErrors(List<ValidationError> houseNumberValidationErrors) {
      if (houseNumberValidationErrors == null) {
        throw new NullPointerException("Null houseNumberValidationErrors");
      }
      this.houseNumberValidationErrors = houseNumberValidationErrors;
      return this;
    }
    @Override
    public AddressDisplayModel.Builder setNewsletterAccepted(boolean newsletterAccepted) {
      // A primitive argument cannot be null, so no check is needed; it is boxed when stored.
      this.newsletterAccepted = newsletterAccepted;
      return this;
    }
    @Override
    public AddressDisplayModel.Builder setLocation(String location) {
      if (location == null) {
        throw new NullPointerException("Null location");
      }
      this.location = location;
      return this;
    }
    @Override
    public AddressDisplayModel.Builder setLocationValidationErrors(List<ValidationError> locationValidationErrors) {
      if (locationValidationErrors == null) {
        throw new NullPointerException("Null locationValidationErrors");
      }
      this.locationValidationErrors = locationValidationErrors;
      return this;
    }
    @Override
    public AddressDisplayModel.Builder setPostcode(String postcode) {
      if (postcode == null) {
        throw new NullPointerException("Null postcode");
      }
      this.postcode = postcode;
      return this;
    }
    @Override
    public AddressDisplayModel.Builder setPostcodeValidationErrors(List<ValidationError> postcodeValidationErrors) {
      if (postcodeValidationErrors == null) {
        throw new NullPointerException("Null postcodeValidationErrors");
      }
      this.postcodeValidationErrors = postcodeValidationErrors;
      return this;
    }
    @Override
    public AddressDisplayModel.Builder setStreet(String street) {
      if (street == null) {
        throw new NullPointerException("Null street");
      }
      this.street = street;
      return this;
    }
    @Override
    public AddressDisplayModel.Builder setStreetValidationErrors(List<ValidationError> streetValidationErrors) {
      if (streetValidationErrors == null) {
        throw new NullPointerException("Null streetValidationErrors");
      }
      this.streetValidationErrors = streetValidationErrors;
      return this;
    }
    @Override
    public AddressDisplayModel build() {
      // Collects the name of each unset property; a builder lacking house number and street ends
      // with "Missing required properties: houseNumber street".
      String missing = "";
      if (this.addressAddition == null) {
        missing += " addressAddition";
      }
      if (this.houseNumber == null) {
        missing += " houseNumber";
      }
      if (this.newsletterAccepted == null) {
        missing += " isNewsletterAccepted";
      }
      if (this.location == null) {
        missing += " location";
      }
      if (this.postcode == null) {
        missing += " postcode";
      }
      if (this.street == null) {
        missing += " street";
      }
      if (this.addressAdditionValidationErrors == null) {
        missing += " addressAdditionValidationErrors";
      }
      if (this.houseNumberValidationErrors == null) {
        missing += " houseNumberValidationErrors";
      }
      if (this.locationValidationErrors == null) {
        missing += " locationValidationErrors";
      }
      if (this.postcodeValidationErrors == null) {
        missing += " postcodeValidationErrors";
      }
      if (this.streetValidationErrors == null) {
        missing += " streetValidationErrors";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // newsletterAccepted is unboxed here, which cannot fail since null was rejected above.
      return new AutoValue_AddressDisplayModel(
          this.addressAddition,
          this.houseNumber,
          this.newsletterAccepted,
          this.location,
          this.postcode,
          this.street,
          this.addressAdditionValidationErrors,
          this.houseNumberValidationErrors,
          this.locationValidationErrors,
          this.postcodeValidationErrors,
          this.streetValidationErrors);
    }
  }

}
