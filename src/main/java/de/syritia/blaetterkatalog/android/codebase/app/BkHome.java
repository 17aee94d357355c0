package de.syritia.blaetterkatalog.android.codebase.app;

/**
 * A "home" for one kind of the app's data (bookmarks, Realm objects): the place its items are kept.
 */
public interface BkHome<T> {
}
