/*
 * Stores a ContentCategory as its integer code for greenDAO and reads it back with fromValue, so
 * an unknown code becomes UNKNOWN. Both directions unbox or dereference their argument, so a null
 * passed to either throws NullPointerException.
 */
package de.ralmetra.app.android.business.persistence.content;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ContentCategoryConverter implements PropertyConverter<ContentCategory, Integer> {

  @Override
  public ContentCategory convertToEntityProperty(Integer databaseValue) {
    return ContentCategory.fromValue(databaseValue);
  }

  @Override
  public Integer convertToDatabaseValue(ContentCategory entityProperty) {
    return entityProperty.getValue();
  }
}
