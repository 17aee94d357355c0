/*
 * greenDAO converter for Type. A null stored value reads back as UNKNOWN, and a null Type is
 * stored as null.
 */
package de.ralmetra.app.android.banner;

import org.greenrobot.greendao.converter.PropertyConverter;

public class TypeConverter implements PropertyConverter<Type, Integer> {

    @Override
    public Type convertToEntityProperty(Integer databaseValue) {
        return Type.fromValue(databaseValue);
    }

    @Override
    public Integer convertToDatabaseValue(Type entityProperty) {
        // UNKNOWN is stored as -1, not null, although both read back as UNKNOWN.
        return entityProperty == null ? null : entityProperty.getValue();
    }
}
