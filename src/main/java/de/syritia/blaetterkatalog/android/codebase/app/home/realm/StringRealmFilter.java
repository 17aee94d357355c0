/*
 * Narrows a Realm query, inside its own group, to objects whose named string field equals a fixed
 * value, ignoring letter case.
 */
package de.syritia.blaetterkatalog.android.codebase.app.home.realm;

import io.realm.Case;
import io.realm.RealmQuery;

public class StringRealmFilter implements RealmFilter{

    private final String mValue;
    private final String mFieldName;

    public StringRealmFilter(String fieldName, String value) {
        mValue = value;
        mFieldName = fieldName;
    }

    @Override
    public void doFilter(RealmQuery<?> list) {
        // Case.INSENSITIVE makes the value "Abc" match a stored "abc".
        list.beginGroup().equalTo(mFieldName, mValue, Case.INSENSITIVE).endGroup();
    }

}
