package de.ralmetra.app.android.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.ralmetra.app.android.business.account.AccountInfo
import de.ralmetra.app.business.usecase.WatchProducts
import de.ralmetra.app.core.account.Account
import de.ralmetra.app.web.interceptor.DefaultRequestHeadersInterceptor
import de.ralmetra.app.web.interceptor.RequestHeadersInterceptor

/**
 * Hilt module kept for compatibility during modularization.
 */
@Module
@InstallIn(SingletonComponent::class)
interface ModularizationCompatModule {

    // (@Binds leave no generated code; each interface of the split-out
    // core/feature packages with the app's one implementation, whose @Inject constructor builds it.)
    @Binds
    fun bindAccount(impl: AccountInfo): Account

    @Binds
    fun bindRequestHeadersInterceptor(impl: DefaultRequestHeadersInterceptor): RequestHeadersInterceptor

    @Binds
    fun bindWatchProducts(impl: WatchProducts): de.ralmetra.app.feature.search.WatchProducts
}
