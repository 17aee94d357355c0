package de.ralmetra.app.business.factory

import android.content.Context

import de.ralmetra.app.android.domain.product.PriceInfoFactory

/**
 * Takes a PriceInfoFactory and a Context at construction and keeps both private.
 */
class ProductOverviewFactoryImpl(
    private val priceInfoFactory: PriceInfoFactory,
    private val context: Context
) : ProductOverviewFactory
