/*
 * Narrows a Realm query to objects whose named boolean field equals a fixed value.
 */
package de.syritia.blaetterkatalog.android.codebase.app.home.realm;

import io.realm.RealmQuery;

public class BooleanRealmFilter implements RealmFilter{

    private final String mFieldName;
    private final boolean mValue;

    public BooleanRealmFilter(String fieldName, boolean value) {
        mFieldName = fieldName;
        mValue = value;
    }

    @Override
    public void doFilter(RealmQuery<?> list) {
        // The group brackets keep this single condition self-contained when OrRealmFilter joins
        // several filters with or().
        list.beginGroup()
                .equalTo(mFieldName,mValue)
                .endGroup();
    }
}
