package de.ralmetra.app.android.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.ralmetra.app.android.ui.coupon.CouponPresenterFactory
import de.ralmetra.app.android.ui.coupon.CouponPresenterFactoryImpl

/**
 * Installed in the singleton component.
 */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class CouponsModule {

    // (The coupon presenter factory the screens inject, with its one
    // implementation.)
    @Binds
    abstract fun bindCouponPresenterFactory(impl: CouponPresenterFactoryImpl): CouponPresenterFactory
}
