package de.syritia.blaetterkatalog.android.codebase.app.home.realm;

import de.syritia.blaetterkatalog.android.codebase.app.BkHome;

import io.realm.RealmObject;

/**
 * This represents a "home" for data whose primary storage is Realm.
 */


public abstract class RealmHome<T, R extends RealmObject> implements BkHome<T> {
}
