/*
 * Stores a ContentType as its integer code and reads it back through byValue, so a null or unknown
 * column value becomes UNKNOWN; writing a null type throws NullPointerException.
 */
package de.ralmetra.app.android.business.persistence.content;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ContentTypeConverter implements PropertyConverter<ContentType, Integer> {


  @Override
  public ContentType convertToEntityProperty(Integer databaseValue) {
    return ContentType.byValue(databaseValue);
  }

  @Override
  public Integer convertToDatabaseValue(ContentType entityProperty) {
    return entityProperty.getValue();
  }

}
