/*
 * greenDAO converter that stores a FrequencyUnit as its integer code and reads codes back through
 * fromValue.
 */
package de.ralmetra.app.android.banner;

import org.greenrobot.greendao.converter.PropertyConverter;

public class FrequencyUnitConverter implements PropertyConverter<FrequencyUnit, Integer> {

    @Override
    public FrequencyUnit convertToEntityProperty(Integer databaseValue) {
        // A null column value is unboxed to int and throws NullPointerException.
        return FrequencyUnit.fromValue(databaseValue);
    }

    @Override
    public Integer convertToDatabaseValue(FrequencyUnit entityProperty) {
        return entityProperty.getValue();
    }
}
