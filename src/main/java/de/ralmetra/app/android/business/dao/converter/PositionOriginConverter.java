/*
 * Maps Position.Origin to and from its integer database value, treating null on either side as
 * UNKNOWN. A null column reads as UNKNOWN, and a null origin is stored as UNKNOWN's value.
 */
package de.ralmetra.app.android.business.dao.converter;

import de.ralmetra.app.android.business.dao.model.Position;

import org.greenrobot.greendao.converter.PropertyConverter;

public class PositionOriginConverter implements PropertyConverter<Position.Origin, Integer> {

	@Override
	public Position.Origin convertToEntityProperty(final Integer databaseValue) {
		if (databaseValue == null) {
			return Position.Origin.UNKNOWN;
		} else {
			return Position.Origin.of(databaseValue);
		}
	}

	@Override
	public Integer convertToDatabaseValue(final Position.Origin entityProperty) {
		final Position.Origin validEntity = entityProperty == null ? Position.Origin.UNKNOWN : entityProperty;
		return validEntity.dbValue();
	}
}
