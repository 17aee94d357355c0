package de.ralmetra.app.android.splash;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Declares no methods.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashScreen_MembersInjector implements MembersInjector<SplashScreen> {
}
