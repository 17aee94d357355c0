/*
 * Dagger factory that builds an AppIconBadgeUpdater from a Context. The qualifier metadata marks
 * that Context as the Hilt application context, and the empty scope metadata records no scope.
 */
package de.ralmetra.app.android.business.coupon;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppIconBadgeUpdater_Factory implements
		Factory<AppIconBadgeUpdater> {
	private final Provider<Context> contextProvider;

	public AppIconBadgeUpdater_Factory(Provider<Context> provider) {
		this.contextProvider = provider;
	}

	@Override
	public AppIconBadgeUpdater get() {
		return new AppIconBadgeUpdater(this.contextProvider.get());
	}
}
