package de.ralmetra.app.android.business.dao.converter;

import de.ralmetra.app.android.web.sharedmodels.Gender;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * A greenDAO converter between Gender entity values and String column values.
 */
public class GenderToValueConverter implements PropertyConverter<Gender, String> {

    /** Stored values read back through Gender.byString; null or unknown text gives UNKNOWN. */
    @Override
    public Gender convertToEntityProperty(final String databaseValue) {
        return Gender.byString(databaseValue);
    }

    /** A gender is stored as its value; null is stored as UNKNOWN's. */
    @Override
    public String convertToDatabaseValue(final Gender gender) {
        return gender != null ? gender.getValue() : Gender.UNKNOWN.getValue();
    }
}
