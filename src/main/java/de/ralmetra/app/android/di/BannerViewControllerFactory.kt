/*
 * Dagger implements this assisted factory, building a BannerViewController around the given
 * banners.
 */
package de.ralmetra.app.android.di

import dagger.assisted.AssistedFactory
import de.ralmetra.app.android.ui.banner.BannerViewController

@AssistedFactory
interface BannerViewControllerFactory {
  fun create(banners: Iterable<*>): BannerViewController
}
