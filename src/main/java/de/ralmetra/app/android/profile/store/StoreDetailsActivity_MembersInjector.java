package de.ralmetra.app.android.profile.store;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Declares no setters. StoreDetailsActivity's profileManager setter is in
 * PlacesActivity_MembersInjector.
 */
@DaggerGenerated
public final class StoreDetailsActivity_MembersInjector
    implements MembersInjector<StoreDetailsActivity> {
}
