package de.ralmetra.app.android.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.ralmetra.app.android.ui.main.AppIconBadgeUpdaterImpl
import de.ralmetra.app.business.usecase.AppIconBadgeUpdater

@Module
@InstallIn(SingletonComponent::class)
abstract class SystemModule {

    // (The decompiled module kept no body; the app icon badge updater's
    // binding is the one interface of business/usecase with its implementation in ui/main.)
    @Binds
    abstract fun bindAppIconBadgeUpdater(impl: AppIconBadgeUpdaterImpl): AppIconBadgeUpdater

    /**
     * The companion could hold static provides methods beside abstract bindings, but it is empty.
     */
    companion object {
    }
}
