package de.ralmetra.app.android.validation;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.core.TimeProvider;

import java.util.Calendar;
import java.util.Date;

/**
 * The rules the baby club registration (children, address) checks its input with. A rule built
 * with suppressErrors reports a blank required field as a suppressed error (counted, not shown).
 */
public final class BabyworldRegistrationValidationRules {

    /** Letters, spaces, dots, apostrophes and hyphens. */
    static final String NAME_CHARACTERS = "[\\p{L} .'-]*";
    /** Letters, digits, spaces and . , ' / - */
    static final String ADDRESS_CHARACTERS = "[\\p{L}0-9 .,'/-]*";
    static final String POSTCODE_CHARACTERS = "[0-9]*";

    /** Days from conception to the expected date of birth. */
    private static final int PREGNANCY_DAYS = 280;
    /** Children are registered up to this age. */
    private static final int MAX_CHILD_AGE_YEARS = 6;

    private BabyworldRegistrationValidationRules() {
    }

    /**
     * Length limits of a text field; a text with fewer non-space characters than emptyLength
     * counts as not entered.
     */
    public enum TextLengthRuleParams implements TextLengthRule.Params {
        BABY_NAME(2, 30, 1),
        STREET(2, 50, 1),
        HOUSE_NUMBER(1, 10, 1),
        ADDRESS_ADDITION(0, 50, 1),
        POSTCODE(5, 5, 1),
        LOCATION(2, 50, 1);

        private final int minLength;
        private final int maxLength;
        private final int emptyLength;

        TextLengthRuleParams(int minLength, int maxLength, int emptyLength) {
            this.minLength = minLength;
            this.maxLength = maxLength;
            this.emptyLength = emptyLength;
        }

        public int getMinLength() {
            return minLength;
        }

        public int getMaxLength() {
            return maxLength;
        }

        public int getEmptyLength() {
            return emptyLength;
        }
    }

    @NonNull
    public static ValidationRule<String> streetRules(boolean suppressErrors) {
        return new TextLengthRule(TextLengthRuleParams.STREET, true, !suppressErrors);
    }

    @NonNull
    public static ValidationRule<String> houseNumberRules(boolean suppressErrors) {
        return new TextLengthRule(TextLengthRuleParams.HOUSE_NUMBER, true, !suppressErrors);
    }

    /** The address addition is optional. */
    @NonNull
    public static ValidationRule<String> additionRules(boolean suppressErrors) {
        return new TextLengthRule(TextLengthRuleParams.ADDRESS_ADDITION, false, !suppressErrors);
    }

    @NonNull
    public static ValidationRule<String> postcodeRules(boolean suppressErrors) {
        return new TextLengthRule(TextLengthRuleParams.POSTCODE, true, !suppressErrors);
    }

    @NonNull
    public static ValidationRule<String> locationRules(boolean suppressErrors) {
        return new TextLengthRule(TextLengthRuleParams.LOCATION, true, !suppressErrors);
    }

    /** The characters street, house number and addition may hold. */
    @NonNull
    public static ValidationRule<String> defaultOptions() {
        return new SpecialCharacterRule(ADDRESS_CHARACTERS);
    }

    @NonNull
    public static ValidationRule<String> postcodeOptions() {
        return new SpecialCharacterRule(POSTCODE_CHARACTERS);
    }

    @NonNull
    public static ValidationRule<String> locationOptions() {
        return new SpecialCharacterRule(NAME_CHARACTERS);
    }

    /**
     * A name (a child's, or the profile's first and last name); hideErrorForEmptyName reports a
     * missing name as a suppressed error.
     */
    @NonNull
    public static ValidationRule<String> nameRule(boolean required, boolean hideErrorForEmptyName) {
        return new TextLengthRule(TextLengthRuleParams.BABY_NAME, required, !hideErrorForEmptyName);
    }

    @NonNull
    public static ValidationRule<String> nameFormatRule() {
        return new SpecialCharacterRule(NAME_CHARACTERS);
    }

    /**
     * An expected child is born between today and the end of a pregnancy, a born child within the
     * last MAX_CHILD_AGE_YEARS years up to today. DateRangeRule's bounds are exclusive, so both
     * are widened by a millisecond.
     */
    @NonNull
    public static ValidationRule<Date> birthDateRule(@NonNull TimeProvider timeProvider,
                                                     boolean isExpected,
                                                     boolean required) {
        final Calendar today = Calendar.getInstance();
        today.setTime(timeProvider.getCurrentDate());
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);

        final Calendar start = (Calendar) today.clone();
        final Calendar end = (Calendar) today.clone();
        if (isExpected) {
            end.add(Calendar.DAY_OF_YEAR, PREGNANCY_DAYS);
        } else {
            start.add(Calendar.YEAR, -MAX_CHILD_AGE_YEARS);
        }
        end.add(Calendar.DAY_OF_YEAR, 1);
        return new DateRangeRule(new Date(start.getTimeInMillis() - 1), new Date(end.getTimeInMillis()), required);
    }
}
