package de.ralmetra.app.android.webservices.model;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * greenDAO converter between Gender and its stored string.
 */
public class GenderToValueConverter implements PropertyConverter<Gender, String> {
    @Override
    public Gender convertToEntityProperty(final String databaseValue) {
        // A null column reads back as UNKNOWN rather than null.
        if (databaseValue == null) {
            return Gender.UNKNOWN;
        }

        // Stored values are matched first, then valueOf matches constant names exactly. Any other
        // string falls back to UNKNOWN instead of failing the load.
        for (final Gender gender : Gender.values()) {
            if (databaseValue.equals(gender.getValue())) {
                return gender;
            }
        }
        try {
            return Gender.valueOf(databaseValue);
        } catch (final IllegalArgumentException e) {
            return Gender.UNKNOWN;
        }
    }

    @Override
    public String convertToDatabaseValue(final Gender gender) {
        return gender != null ? gender.getValue() : Gender.UNKNOWN.getValue();
    }
}
