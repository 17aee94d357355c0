/*
 * Maps Child.EditStatus values to and from their enum constant names for greenDAO storage.
 */
package de.ralmetra.app.android.web.profile.models;

import de.ralmetra.app.android.models.account.Child.EditStatus;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Converts {@link Child.EditStatus} values to the Strings of the corresponding enum names
 * and vice versa.
 */
public class EditStatusToNameConverter implements PropertyConverter<EditStatus, String> {

    /**
     * Returns null for a null value. Any string that is not an exact, case-sensitive constant name
     * also maps to null instead of throwing, so a stored name in different case reads back as
     * null.
     */
    @Override
    public EditStatus convertToEntityProperty(String value) {
        if (value == null) {
            return null;
        }

        EditStatus result;

        try {
            result = EditStatus.valueOf(value);
        } catch (IllegalArgumentException e) {
            result = null;
        }

        return result;
    }

    @Override
    public String convertToDatabaseValue(EditStatus entityProperty) {
        // A null status is stored as a null column value.
        return entityProperty == null ? null : entityProperty.name();
    }
}
