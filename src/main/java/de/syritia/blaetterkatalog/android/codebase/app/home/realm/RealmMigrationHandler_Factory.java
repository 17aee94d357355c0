/*
 * Dagger factory for RealmMigrationHandler whose get() throws NullPointerException via throw null
 * on every call.
 */
package de.syritia.blaetterkatalog.android.codebase.app.home.realm;

import dagger.internal.Factory;

public final class RealmMigrationHandler_Factory implements Factory<RealmMigrationHandler> {

    @Override
    public final RealmMigrationHandler get() {
        throw null;
    }
}
