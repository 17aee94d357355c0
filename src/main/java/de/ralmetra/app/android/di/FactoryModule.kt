/*
 * Maps the coupon, product overview, search, stock and price factory interfaces, plus a
 * message-provider interface, to their implementation classes, so injecting an interface yields
 * the implementation that Dagger builds through its own constructor. Dagger reads only the
 * parameter and return types of these abstract methods, which is why they have no bodies. The
 * module sits in the singleton component, but the bindings declare no scope, so whether an
 * instance is shared depends on the implementation class's own annotations.
 */
package de.ralmetra.app.android.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.ralmetra.app.android.business.search.ProductSearchResultFactory
import de.ralmetra.app.android.business.search.ProductSearchResultFactoryImpl
import de.ralmetra.app.android.business.search.ProductSearchResultV2Factory
import de.ralmetra.app.android.business.search.ProductSearchResultV2FactoryImpl
import de.ralmetra.app.android.domain.product.PriceInfoFactory
import de.ralmetra.app.android.domain.product.PriceInfoFactoryImpl
import de.ralmetra.app.android.domain.product.StockInStoreFactory
import de.ralmetra.app.android.domain.product.StockInStoreFactoryImpl
import de.ralmetra.app.android.domain.product.StockOnlineInfoFactory
import de.ralmetra.app.android.domain.product.StockOnlineInfoFactoryImpl
import de.ralmetra.app.business.factory.CouponEntityFactory
import de.ralmetra.app.business.factory.CouponEntityFactoryImpl
import de.ralmetra.app.business.factory.CouponFactory
import de.ralmetra.app.business.factory.CouponFactoryImpl
import de.ralmetra.app.business.factory.ProductOverviewFactory
import de.ralmetra.app.business.factory.ProductOverviewFactoryImpl

/**
 * The factories' interface bindings. The decompiled module kept no body (@Binds methods leave no
 * generated code); they are written back here: each factory interface with its
 * one implementation (@Inject constructor, _Factory in the tree).
 */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class FactoryModule {

    /**
     * Binding CouponFactory a second time anywhere in the same component would be a
     * duplicate-binding error when the component is generated.
     */
    @Binds
    abstract fun bindCouponFactory(impl: CouponFactoryImpl): CouponFactory

    /** The one implementation (ui/shared, @Inject; CartViewModel injects the interface). */
    @Binds
    abstract fun bindHumanReadableMessageProvider(
        impl: de.ralmetra.app.android.ui.shared.ContextHumanReadableMessageProvider,
    ): de.ralmetra.app.android.domain.shared.HumanReadableMessageProvider

    @Binds
    abstract fun bindCouponEntityFactory(impl: CouponEntityFactoryImpl): CouponEntityFactory

    @Binds
    abstract fun bindProductOverviewFactory(impl: ProductOverviewFactoryImpl): ProductOverviewFactory

    /**
     * The plain and V2 search result factories are separate interfaces with separate bindings, so
     * both can be injected side by side.
     */
    @Binds
    abstract fun bindProductSearchResultFactory(impl: ProductSearchResultFactoryImpl): ProductSearchResultFactory

    @Binds
    abstract fun bindProductSearchResultV2Factory(impl: ProductSearchResultV2FactoryImpl): ProductSearchResultV2Factory

    /**
     * Online stock and in-store stock factories are bound independently; swapping one
     * implementation does not affect the other.
     */
    @Binds
    abstract fun bindStockOnlineInfoFactory(impl: StockOnlineInfoFactoryImpl): StockOnlineInfoFactory

    @Binds
    abstract fun bindStockInStoreFactory(impl: StockInStoreFactoryImpl): StockInStoreFactory

    @Binds
    abstract fun bindPriceInfoFactory(impl: PriceInfoFactoryImpl): PriceInfoFactory
}
