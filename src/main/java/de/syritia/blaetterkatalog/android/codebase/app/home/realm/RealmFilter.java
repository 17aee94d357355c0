package de.syritia.blaetterkatalog.android.codebase.app.home.realm;

import io.realm.RealmQuery;

/** Adds one condition to a Realm query. */
public interface RealmFilter {

    void doFilter(RealmQuery<?> query);
}
