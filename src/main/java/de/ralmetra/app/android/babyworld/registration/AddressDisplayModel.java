/*
 * Immutable address form state: five field values, each with its own list of validation errors,
 * plus the newsletter choice. empty() starts every field blank with one suppressed error, so the
 * form counts as invalid before any input. ValidationWrapper wraps a Builder and sets each value
 * together with the errors Validation.validate returns for it, chaining calls before build.
 * Postcode and location use their own option sets, while the other fields share the default
 * options.
 */
package de.ralmetra.app.android.babyworld.registration;

import com.google.auto.value.AutoValue;

import de.ralmetra.app.android.validation.BabyworldRegistrationValidationRules;
import de.ralmetra.app.android.validation.Validation;
import de.ralmetra.app.android.validation.ValidationError;

import java.util.Collections;
import java.util.List;

@AutoValue
public abstract class AddressDisplayModel {

    /**
     * Every error list holds exactly one suppressed error, so the error counts of an empty model
     * sum to five. The newsletter starts unaccepted.
     */
    public static AddressDisplayModel empty() {
        final AutoValue_AddressDisplayModel.Builder builder = new AutoValue_AddressDisplayModel.Builder();
        builder.setStreet("");
        builder.setStreetErrors(Collections.singletonList(ValidationError.createSuppressed()));
        builder.setHouseNumber("");
        builder.setHouseNumberErrors(Collections.singletonList(ValidationError.createSuppressed()));
        builder.setAddition("");
        builder.setAdditionErrors(Collections.singletonList(ValidationError.createSuppressed()));
        builder.setPostcode("");
        builder.setPostcodeErrors(Collections.singletonList(ValidationError.createSuppressed()));
        builder.setLocation("");
        builder.setLocationErrors(Collections.singletonList(ValidationError.createSuppressed()));
        builder.setNewsletterAccepted(false);
        return builder.build();
    }

    public abstract String getStreet();
    /**
     * The error getters are package-private, so only the registration package reads them.
     */
    abstract List<ValidationError> getStreetErrors();
    public abstract String getHouseNumber();
    abstract List<ValidationError> getHouseNumberErrors();
    public abstract String getAddition();
    abstract List<ValidationError> getAdditionErrors();
    public abstract String getPostcode();
    abstract List<ValidationError> getPostcodeErrors();
    public abstract String getLocation();
    abstract List<ValidationError> getLocationErrors();
    public abstract boolean isNewsletterAccepted();

    /**
     * toBuilder starts from the current values, so a single field can be revalidated while the
     * others keep theirs.
     */
    public abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setStreet(String value);
        public abstract Builder setStreetErrors(List<ValidationError> value);

        public abstract Builder setHouseNumber(String value);
        public abstract Builder setHouseNumberErrors(List<ValidationError> value);

        public abstract Builder setAddition(String value);
        public abstract Builder setAdditionErrors(List<ValidationError> value);

        public abstract Builder setPostcode(String value);
        public abstract Builder setPostcodeErrors(List<ValidationError> value);

        public abstract Builder setLocation(String value);
        public abstract Builder setLocationErrors(List<ValidationError> value);

        public abstract Builder setNewsletterAccepted(boolean value);

        public abstract AddressDisplayModel build();

        /**
         * Pairs each setter with validation, so a field's value and its errors are set in one
         * call. Each call changes the wrapped builder in place and returns the wrapper for
         * chaining.
         */
        static class ValidationWrapper {

            /**
             * The builder is shared with whoever created the wrapper, so changes made here are
             * visible there too.
             */
            private Builder builder;

            ValidationWrapper(final Builder builder) {
                this.builder = builder;
            }

            /**
             * suppressErrors goes into the rules. The value is stored even when it fails
             * validation.
             */
            ValidationWrapper validateStreet(final String street, final boolean suppressErrors) {
                builder.setStreet(street);
                final List<ValidationError> validationErrors = Validation.validate(
                        street,
                        BabyworldRegistrationValidationRules.streetRules(suppressErrors),
                        BabyworldRegistrationValidationRules.defaultOptions()
                );
                builder.setStreetErrors(validationErrors);
                return this;
            }

            ValidationWrapper validateHouseNumber(final String houseNumber, final boolean suppressErrors) {
                builder.setHouseNumber(houseNumber);
                final List<ValidationError> validationErrors = Validation.validate(
                        houseNumber,
                        BabyworldRegistrationValidationRules.houseNumberRules(suppressErrors),
                        BabyworldRegistrationValidationRules.defaultOptions()
                );
                builder.setHouseNumberErrors(validationErrors);
                return this;
            }

            ValidationWrapper validateAddition(final String addition, final boolean suppressErrors) {
                builder.setAddition(addition);
                final List<ValidationError> validationErrors = Validation.validate(
                        addition,
                        BabyworldRegistrationValidationRules.additionRules(suppressErrors),
                        BabyworldRegistrationValidationRules.defaultOptions()
                );
                builder.setAdditionErrors(validationErrors);
                return this;
            }

            ValidationWrapper validatePostcode(final String postcode, final boolean suppressErrors) {
                builder.setPostcode(postcode);
                final List<ValidationError> validationErrors = Validation.validate(
                        postcode,
                        BabyworldRegistrationValidationRules.postcodeRules(suppressErrors),
                        BabyworldRegistrationValidationRules.postcodeOptions()
                );
                builder.setPostcodeErrors(validationErrors);
                return this;
            }

            ValidationWrapper validateLocation(final String location, final boolean suppressErrors) {
                builder.setLocation(location);
                final List<ValidationError> validationErrors = Validation.validate(
                        location,
                        BabyworldRegistrationValidationRules.locationRules(suppressErrors),
                        BabyworldRegistrationValidationRules.locationOptions()
                );
                builder.setLocationErrors(validationErrors);
                return this;
            }

            /**
             * The newsletter flag has no rules and is stored as given.
             */
            ValidationWrapper setNewsletterAccepted(final boolean accepted) {
                builder.setNewsletterAccepted(accepted);
                return this;
            }

            /**
             * AutoValue's build throws if any property was never set, so a builder that did not
             * come from toBuilder needs every field set first.
             */
            AddressDisplayModel build() {
                return builder.build();
            }

        }

    }

}
