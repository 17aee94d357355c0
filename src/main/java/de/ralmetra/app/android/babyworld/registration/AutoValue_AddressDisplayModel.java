/*
 * Immutable value holder for an address form: five text fields, a newsletter flag and one list of
 * validation errors per text field, plus a builder that creates and copies it. Instances come only
 * from Builder.build(), which refuses to construct one while any property is unset. Every object
 * setter rejects null, so all eleven fields of a built object are non-null. toBuilder() goes the
 * other way: it copies every property into a fresh Builder, so callers can change a few fields and
 * build a new instance while the original stays as it was.
 */
package de.ralmetra.app.android.babyworld.registration;

import de.ralmetra.app.android.validation.ValidationError;

import java.util.List;
import java.util.Objects;

/**
 * Getter names differ from field names (getAddition returns addressAddition, getAdditionErrors
 * returns addressAdditionValidationErrors), so the field names appear only in toString, in the
 * builder's null-check messages and in build()'s missing-property report.
 */
final class AutoValue_AddressDisplayModel extends AddressDisplayModel {

    private final String addressAddition;
    private final String houseNumber;
    private final boolean isNewsletterAccepted;
    private final String location;
    private final String postcode;
    private final String street;
    /**
     * Each error list pairs with the text field it is named after; the list objects are stored as
     * passed in, not copied.
     */
    private final List<ValidationError> addressAdditionValidationErrors;
    private final List<ValidationError> houseNumberValidationErrors;
    private final List<ValidationError> locationValidationErrors;
    private final List<ValidationError> postcodeValidationErrors;
    private final List<ValidationError> streetValidationErrors;

    /**
     * Private, so build() is the only way in; it does no checks of its own and relies on build()
     * having rejected every null.
     */
    private AutoValue_AddressDisplayModel(
            String addressAddition,
            String houseNumber,
            boolean isNewsletterAccepted,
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
        this.isNewsletterAccepted = isNewsletterAccepted;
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
    public String getAddition() {
        return addressAddition;
    }

    @Override
    List<ValidationError> getAdditionErrors() {
        return addressAdditionValidationErrors;
    }

    @Override
    public String getHouseNumber() {
        return houseNumber;
    }

    @Override
    List<ValidationError> getHouseNumberErrors() {
        return houseNumberValidationErrors;
    }

    @Override
    public boolean isNewsletterAccepted() {
        return isNewsletterAccepted;
    }

    @Override
    public String getLocation() {
        return location;
    }

    @Override
    List<ValidationError> getLocationErrors() {
        return locationValidationErrors;
    }

    @Override
    public String getPostcode() {
        return postcode;
    }

    @Override
    List<ValidationError> getPostcodeErrors() {
        return postcodeValidationErrors;
    }

    @Override
    public String getStreet() {
        return street;
    }

    @Override
    List<ValidationError> getStreetErrors() {
        return streetValidationErrors;
    }

    @Override
    public String toString() {
        // Output uses the field names, not the getter names, e.g. addressAddition=... for
        // getAddition(); lists print through their own toString().
        return "AddressDisplayModel{"
                + "addressAddition=" + addressAddition
                + ", houseNumber=" + houseNumber
                + ", isNewsletterAccepted=" + isNewsletterAccepted
                + ", location=" + location
                + ", postcode=" + postcode
                + ", street=" + street
                + ", addressAdditionValidationErrors=" + addressAdditionValidationErrors
                + ", houseNumberValidationErrors=" + houseNumberValidationErrors
                + ", locationValidationErrors=" + locationValidationErrors
                + ", postcodeValidationErrors=" + postcodeValidationErrors
                + ", streetValidationErrors=" + streetValidationErrors
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any AddressDisplayModel, not only this class, and compares through the other
        // object's getters, so another implementation with the same eleven values counts as equal.
        // Each field is dereferenced without a null check, which holds because build() never
        // creates an instance with a null field.
        if (o instanceof AddressDisplayModel) {
            AddressDisplayModel that = (AddressDisplayModel) o;
            // The boolean is compared with ==; all other properties use equals(), so two error
            // lists are equal only with the same errors in the same order.
            return (this.addressAddition.equals(that.getAddition()))
                    && (this.houseNumber.equals(that.getHouseNumber()))
                    && (this.isNewsletterAccepted == that.isNewsletterAccepted())
                    && (this.location.equals(that.getLocation()))
                    && (this.postcode.equals(that.getPostcode()))
                    && (this.street.equals(that.getStreet()))
                    && (this.addressAdditionValidationErrors.equals(that.getAdditionErrors()))
                    && (this.houseNumberValidationErrors.equals(that.getHouseNumberErrors()))
                    && (this.locationValidationErrors.equals(that.getLocationErrors()))
                    && (this.postcodeValidationErrors.equals(that.getPostcodeErrors()))
                    && (this.streetValidationErrors.equals(that.getStreetErrors()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order: multiply the running value by 1000003, then XOR
        // in the next field's hash. Overflow wraps silently under int arithmetic, and order
        // matters, so swapping two fields changes the result. Example: with addressAddition "a"
        // (hash 97) the first two steps give 1 * 1000003 = 1000003, then 1000003 ^ 97 = 999970.
        // Objects equal under equals() get equal hashes because the same eleven values feed in.
        int h = 1;
        h *= 1000003;
        h ^= addressAddition.hashCode();
        h *= 1000003;
        h ^= houseNumber.hashCode();
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode() uses for true and false.
        h ^= isNewsletterAccepted ? 1231 : 1237;
        h *= 1000003;
        h ^= location.hashCode();
        h *= 1000003;
        h ^= postcode.hashCode();
        h *= 1000003;
        h ^= street.hashCode();
        h *= 1000003;
        h ^= addressAdditionValidationErrors.hashCode();
        h *= 1000003;
        h ^= houseNumberValidationErrors.hashCode();
        h *= 1000003;
        h ^= locationValidationErrors.hashCode();
        h *= 1000003;
        h ^= postcodeValidationErrors.hashCode();
        h *= 1000003;
        h ^= streetValidationErrors.hashCode();
        return h;
    }

    @Override
    public AddressDisplayModel.Builder toBuilder() {
        // The new Builder starts with every property copied from this object, so calling build()
        // on it right away returns an equal instance.
        return new Builder(this);
    }

    /**
     * Collects properties one at a time; any left unset stays null, which build() reports.
     */
    static final class Builder extends AddressDisplayModel.Builder {
        private String addressAddition;
        private String houseNumber;
        /**
         * Boxed so that null can mean not yet set, which a primitive field could not express.
         */
        private Boolean isNewsletterAccepted;
        private String location;
        private String postcode;
        private String street;
        private List<ValidationError> addressAdditionValidationErrors;
        private List<ValidationError> houseNumberValidationErrors;
        private List<ValidationError> locationValidationErrors;
        private List<ValidationError> postcodeValidationErrors;
        private List<ValidationError> streetValidationErrors;
        Builder() {
        }
        /**
         * Copies all eleven values from any AddressDisplayModel through its getters; the lists are
         * shared with the source rather than copied.
         */
        Builder(AddressDisplayModel source) {
            this.addressAddition = source.getAddition();
            this.houseNumber = source.getHouseNumber();
            this.isNewsletterAccepted = source.isNewsletterAccepted();
            this.location = source.getLocation();
            this.postcode = source.getPostcode();
            this.street = source.getStreet();
            this.addressAdditionValidationErrors = source.getAdditionErrors();
            this.houseNumberValidationErrors = source.getHouseNumberErrors();
            this.locationValidationErrors = source.getLocationErrors();
            this.postcodeValidationErrors = source.getPostcodeErrors();
            this.streetValidationErrors = source.getStreetErrors();
        }
        @Override
        public AddressDisplayModel.Builder setAddition(String addition) {
            // Every object setter throws NullPointerException with a message naming the property,
            // so a null never reaches build() through a setter; the message uses the field name,
            // here addressAddition rather than addition.
            Objects.requireNonNull(addition, "Null addressAddition");
            this.addressAddition = addition;
            return this;
        }
        @Override
        public AddressDisplayModel.Builder setAdditionErrors(List<ValidationError> additionErrors) {
            Objects.requireNonNull(additionErrors, "Null addressAdditionValidationErrors");
            this.addressAdditionValidationErrors = additionErrors;
            return this;
        }
        @Override
        public AddressDisplayModel.Builder setHouseNumber(String houseNumber) {
            Objects.requireNonNull(houseNumber, "Null houseNumber");
            this.houseNumber = houseNumber;
            return this;
        }
        @Override
        public AddressDisplayModel.Builder setHouseNumberErrors(
                List<ValidationError> houseNumberErrors) {
            Objects.requireNonNull(houseNumberErrors, "Null houseNumberValidationErrors");
            this.houseNumberValidationErrors = houseNumberErrors;
            return this;
        }
        @Override
        public AddressDisplayModel.Builder setNewsletterAccepted(boolean newsletterAccepted) {
            // No null check is needed: the boolean parameter is autoboxed, so once this is called
            // the flag can never be null again.
            this.isNewsletterAccepted = newsletterAccepted;
            return this;
        }
        @Override
        public AddressDisplayModel.Builder setLocation(String location) {
            Objects.requireNonNull(location, "Null location");
            this.location = location;
            return this;
        }
        @Override
        public AddressDisplayModel.Builder setLocationErrors(List<ValidationError> locationErrors) {
            Objects.requireNonNull(locationErrors, "Null locationValidationErrors");
            this.locationValidationErrors = locationErrors;
            return this;
        }
        @Override
        public AddressDisplayModel.Builder setPostcode(String postcode) {
            Objects.requireNonNull(postcode, "Null postcode");
            this.postcode = postcode;
            return this;
        }
        @Override
        public AddressDisplayModel.Builder setPostcodeErrors(
                List<ValidationError> postcodeErrors) {
            Objects.requireNonNull(postcodeErrors, "Null postcodeValidationErrors");
            this.postcodeValidationErrors = postcodeErrors;
            return this;
        }
        @Override
        public AddressDisplayModel.Builder setStreet(String street) {
            Objects.requireNonNull(street, "Null street");
            this.street = street;
            return this;
        }
        @Override
        public AddressDisplayModel.Builder setStreetErrors(List<ValidationError> streetErrors) {
            Objects.requireNonNull(streetErrors, "Null streetValidationErrors");
            this.streetValidationErrors = streetErrors;
            return this;
        }
        @Override
        public AddressDisplayModel build() {
            // Checks all eleven properties before failing, so one exception names every unset one.
            // Names are appended with a leading space in checking order; e.g. a builder missing
            // only postcode and street throws "Missing required properties: postcode street".
            String missing = "";
            if (this.addressAddition == null) {
                missing += " addressAddition";
            }
            if (this.houseNumber == null) {
                missing += " houseNumber";
            }
            if (this.isNewsletterAccepted == null) {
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
            // isNewsletterAccepted is unboxed here, which cannot fail because the null check above
            // has passed.
            return new AutoValue_AddressDisplayModel(
                    this.addressAddition,
                    this.houseNumber,
                    this.isNewsletterAccepted,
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
