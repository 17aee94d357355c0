/*
 * Lets greenDAO persist an EditStatus as its constant name and read it back with valueOf, so
 * renaming a constant changes the stored text.
 */
package de.ralmetra.app.android.webservices.model.profile;

import org.greenrobot.greendao.converter.PropertyConverter;

public class EditStatusToNameConverter implements PropertyConverter<Child.EditStatus, String> {

    @Override
    public Child.EditStatus convertToEntityProperty( final String databaseValue ) {
        if ( databaseValue == null ) {
            return null;
        }

        try {
            return Child.EditStatus.valueOf( databaseValue );
        } catch ( final IllegalArgumentException e ) {
            return null;
        }
    }

    @Override
    public String convertToDatabaseValue( final Child.EditStatus entityProperty ) {
        return ( entityProperty != null ) ? entityProperty.name() : null;
    }
}
