package de.ralmetra.app.android.wallet;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger member injector that supplies the picasso field of PackageAdapter.
 */
@DaggerGenerated
public final class PackageAdapter_MembersInjector implements MembersInjector<PackageAdapter> {}
