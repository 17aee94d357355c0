/*
 * Dagger factory for AppDatabase itself, the type that the DAO factories in this package take
 * through their database providers. It passes the ApplicationContext-qualified Context to the
 * PersistenceModule's providesRalmetraDatabase. Singleton scope is recorded as metadata, but this
 * factory holds no instance, and each direct get calls the module again.
 */
package de.ralmetra.app.android.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.persistence.AppDatabase;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
public final class PersistenceModule_ProvidesRalmetraDatabaseFactory implements Factory<AppDatabase> {
    private final PersistenceModule module;

    private final Provider<Context> contextProvider;

    public PersistenceModule_ProvidesRalmetraDatabaseFactory(PersistenceModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public AppDatabase get() {
        return providesRalmetraDatabase(module, contextProvider.get());
    }

    public static PersistenceModule_ProvidesRalmetraDatabaseFactory create(PersistenceModule module, Provider<Context> contextProvider) {
        return new PersistenceModule_ProvidesRalmetraDatabaseFactory(module, contextProvider);
    }

    public static AppDatabase providesRalmetraDatabase(PersistenceModule instance, Context context) {
        // A null database from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providesRalmetraDatabase(context));
    }
}
