/*
 * Dagger module with no members; BannerModule_BannerRepositoryFactory receives an instance of it.
 */
package de.ralmetra.app.android.banner;

import dagger.Module;

@Module
public class BannerModule {
}
