/*
 * greenDAO converter that stores a Category as its integer code and maps stored codes back through
 * Category.fromValue.
 */
package de.ralmetra.app.android.banner;

import org.greenrobot.greendao.converter.PropertyConverter;

public class CategoryConverter implements PropertyConverter<Category, Integer> {

    @Override
    public Category convertToEntityProperty(Integer databaseValue) {
        // The Integer is unboxed for fromValue, so a null column value throws
        // NullPointerException.
        return Category.fromValue(databaseValue);
    }

    @Override
    public Integer convertToDatabaseValue(Category entityProperty) {
        return entityProperty.getValue();
    }
}
