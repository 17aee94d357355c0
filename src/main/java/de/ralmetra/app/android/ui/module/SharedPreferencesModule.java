package de.ralmetra.app.android.ui.module;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.qualifiers.ApplicationContext;

/**
 * Binds the app's SharedPreferences (the default preferences file of the context) for the Dagger 2
 * component; see SharedPreferencesModule_ProvideSharedPreferencesFactory.
 */
@Module
@SuppressWarnings("unused")
public class SharedPreferencesModule {

    @Provides
    public SharedPreferences provideSharedPreferences(@ApplicationContext Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
