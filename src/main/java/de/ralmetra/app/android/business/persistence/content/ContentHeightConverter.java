/*
 * Stores a ContentHeight as the integer from getValue and rebuilds it through the companion's
 * fromValue when greenDAO reads a row; a null height passed for writing throws
 * NullPointerException.
 */
package de.ralmetra.app.android.business.persistence.content;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ContentHeightConverter implements PropertyConverter<ContentHeight, Integer> {

  @Override
  public ContentHeight convertToEntityProperty(Integer databaseValue) {
    return ContentHeight.Companion.fromValue(databaseValue);
  }

  @Override
  public Integer convertToDatabaseValue(ContentHeight entityProperty) {
    return entityProperty.getValue();
  }
}
