/*
 * greenDAO converter that stores a TimeUnit as its int code and reads it back through
 * TimeUnit.fromValue.
 */
package de.ralmetra.app.android.business.persistence.content;

import org.greenrobot.greendao.converter.PropertyConverter;

public class TimeUnitConverter implements PropertyConverter<TimeUnit, Integer> {
  @Override
  public TimeUnit convertToEntityProperty(Integer databaseValue) {
    return TimeUnit.fromValue(databaseValue);
  }

  @Override
  public Integer convertToDatabaseValue(TimeUnit entityProperty) {
    return entityProperty.getValue();
  }
}
