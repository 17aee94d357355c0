package de.ralmetra.app.android.rating;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Declares no injection methods. The controller injects itself in its constructor.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppRatingController_MembersInjector implements MembersInjector<AppRatingController> {
}
