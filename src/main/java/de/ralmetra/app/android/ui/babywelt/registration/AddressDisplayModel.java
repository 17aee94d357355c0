/*
 * Holds the address form's state as an immutable AutoValue value: five text fields, each with its
 * own list of validation errors, plus the newsletter flag. A form starts from empty(). Each edit
 * goes through toBuilder() and the builder's ValidationWrapper, which runs the field's rules and
 * stores the text and its errors together, and build() then gives the next model. The error lists
 * can be read only from this package, while the texts and the flag are public.
 */
package de.ralmetra.app.android.ui.babywelt.registration;

import com.google.auto.value.AutoValue;

import de.ralmetra.app.android.ui.profile.ProfileValidations;
import de.ralmetra.app.android.ui.validation.BabyweltRegistrationValidationRules.TextLengthRuleParams;
import de.ralmetra.app.android.ui.validation.SpecialCharacterRule;
import de.ralmetra.app.android.ui.validation.TextLengthRule;
import de.ralmetra.app.android.ui.validation.Validation;
import de.ralmetra.app.android.ui.validation.ValidationError;

import java.util.Collections;
import java.util.List;

/**
 * Immutable model of the baby club address form: each field's text with its validation errors.
 */
@AutoValue
public abstract class AddressDisplayModel {

    /**
     * Every field starts empty with a single suppressed error, so submit stays disabled until
     * every field has been validated.
     */
    public static AddressDisplayModel empty() {
        // One immutable list is shared by the four required fields. The address addition starts
        // with no errors, since it is the only field whose rules run with required false.
        final List<ValidationError> unvalidated = Collections.singletonList(ValidationError.createSuppressed());
        return new AutoValue_AddressDisplayModel.Builder()
                .setStreet("")
                .setStreetValidationErrors(unvalidated)
                .setHouseNumber("")
                .setHouseNumberValidationErrors(unvalidated)
                .setAddressAddition("")
                .setAddressAdditionValidationErrors(Collections.emptyList())
                .setPostcode("")
                .setPostcodeValidationErrors(unvalidated)
                .setLocation("")
                .setLocationValidationErrors(unvalidated)
                .setNewsletterAccepted(false)
                .build();
    }

    public abstract String getAddressAddition();

    /**
     * Package-private, like every error getter here, so the errors are read only from within this
     * package.
     */
    abstract List<ValidationError> getAddressAdditionValidationErrors();

    public abstract String getHouseNumber();

    abstract List<ValidationError> getHouseNumberValidationErrors();

    public abstract boolean isNewsletterAccepted();

    public abstract String getLocation();

    abstract List<ValidationError> getLocationValidationErrors();

    public abstract String getPostcode();

    abstract List<ValidationError> getPostcodeValidationErrors();

    public abstract String getStreet();

    abstract List<ValidationError> getStreetValidationErrors();

    /**
     * Copies every field into a new builder, so one field of an existing model can be changed
     * without touching the others.
     */
    public abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder setAddressAddition(String addressAddition);

        public abstract Builder setAddressAdditionValidationErrors(List<ValidationError> errors);

        public abstract Builder setHouseNumber(String houseNumber);

        public abstract Builder setHouseNumberValidationErrors(List<ValidationError> errors);

        public abstract Builder setNewsletterAccepted(boolean newsletterAccepted);

        public abstract Builder setLocation(String location);

        public abstract Builder setLocationValidationErrors(List<ValidationError> errors);

        public abstract Builder setPostcode(String postcode);

        public abstract Builder setPostcodeValidationErrors(List<ValidationError> errors);

        public abstract Builder setStreet(String street);

        public abstract Builder setStreetValidationErrors(List<ValidationError> errors);

        public abstract AddressDisplayModel build();

        /**
         * The wrapper is an inner class, so each one writes into this builder. Wrapper calls and
         * plain setter calls can be mixed before build.
         */
        public ValidationWrapper validationWrapper() {
            return new ValidationWrapper();
        }

        /**
         * Sets a field together with the errors its rules give. With showErrors false an empty
         * required field gets a suppressed error: it keeps submit disabled without a message.
         */
        public class ValidationWrapper {

            /**
             * Applies the length rule, with the field's limits and required flag, and the
             * character rule to the value, and returns the errors Validation.collectErrors gathers
             * from both.
             */
            private List<ValidationError> validate(String value, TextLengthRuleParams params, boolean required,
                                                   boolean showErrors, String characters) {
                return Validation.collectErrors(value, new TextLengthRule(params, required, showErrors),
                        new SpecialCharacterRule(characters));
            }

            public ValidationWrapper setStreet(String street, boolean showErrors) {
                // Stores the errors first and then the text, both on this same builder; the street
                // is required and limited to the address character set.
                setStreetValidationErrors(validate(street, TextLengthRuleParams.STREET, true, showErrors,
                        ProfileValidations.ADDRESS_CHARACTERS)).setStreet(street);
                return this;
            }

            public ValidationWrapper setHouseNumber(String houseNumber, boolean showErrors) {
                setHouseNumberValidationErrors(validate(houseNumber, TextLengthRuleParams.HOUSE_NUMBER, true,
                        showErrors, ProfileValidations.ADDRESS_CHARACTERS)).setHouseNumber(houseNumber);
                return this;
            }

            public ValidationWrapper setAddressAddition(String addressAddition, boolean showErrors) {
                // The only field validated with required false, so an empty addition is not
                // treated as a missing required value.
                setAddressAdditionValidationErrors(validate(addressAddition, TextLengthRuleParams.ADDRESS_ADDITION,
                        false, showErrors, ProfileValidations.ADDRESS_CHARACTERS)).setAddressAddition(addressAddition);
                return this;
            }

            public ValidationWrapper setPostcode(String postcode, boolean showErrors) {
                // The postcode uses the zip-code character set instead of the address one.
                setPostcodeValidationErrors(validate(postcode, TextLengthRuleParams.ZIP_CODE, true, showErrors,
                        ProfileValidations.ZIP_CODE_CHARACTERS)).setPostcode(postcode);
                return this;
            }

            public ValidationWrapper setLocation(String location, boolean showErrors) {
                // The location is checked against the name character set and the city length
                // limits.
                setLocationValidationErrors(validate(location, TextLengthRuleParams.CITY, true, showErrors,
                        ProfileValidations.NAME_CHARACTERS)).setLocation(location);
                return this;
            }

            public ValidationWrapper setNewsletterAccepted(boolean accepted) {
                // Builder.this is needed here: an unqualified call would resolve to this wrapper's
                // own setNewsletterAccepted(boolean) and call itself forever.
                Builder.this.setNewsletterAccepted(accepted);
                return this;
            }

            public AddressDisplayModel build() {
                // Same reason as above: an unqualified build() would resolve to this method and
                // call itself instead of the builder's build.
                return Builder.this.build();
            }
        }
    }
}
