/*
 * Keeps objects whose string column holds a non-empty bracketed list: the value must start with
 * "[" and must not be exactly "[]".
 */
package de.syritia.blaetterkatalog.android.codebase.app.home.realm;

import io.realm.RealmQuery;

public class NotEmptyRealmFilter implements RealmFilter {

    private final String columnName;

    public NotEmptyRealmFilter(String s) {
        this.columnName = s;
    }

    @Override
    public void doFilter(RealmQuery<?> list) {
        // For example, "[a]" passes, while "[]" and "abc" do not; unlike the other filters, these
        // two conditions are not wrapped in a group.
        list
                .beginsWith(columnName,"[")
                .and()
                .not()
                .equalTo(columnName, "[]");
    }

}
