/*
 * Converts the PromotionV2 origin enum to the integer kept in the ORIGIN column and back, matching
 * by each constant's value().
 */
package de.ralmetra.app.android.dao.model;

import org.greenrobot.greendao.converter.PropertyConverter;

public class PromotionV2OriginConverter implements PropertyConverter<PromotionV2.Origin,Integer> {

    @Override
    public PromotionV2.Origin convertToEntityProperty(final Integer databaseValue) {
        for(final PromotionV2.Origin origin: PromotionV2.Origin.values()) {
            if(origin.value() == databaseValue) {
                return origin;
            }
        }
        // An integer with no matching constant maps to UNKNOWN instead of null.
        return PromotionV2.Origin.UNKNOWN;
    }

    @Override
    public Integer convertToDatabaseValue(final PromotionV2.Origin entityProperty) {
        return entityProperty == null ? PromotionV2.Origin.UNKNOWN.value() : entityProperty.value();
    }

}
