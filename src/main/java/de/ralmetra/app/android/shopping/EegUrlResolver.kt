package de.ralmetra.app.android.shopping

/**
 * The energy-label (EEG) image urls of a product, taken from its [EegImageUrlProvider].
 */
object EegUrlResolver {

    @JvmStatic
    fun getEegImageUrl(productInfos: HasProductInfos): String? =
        productInfos.eegImageUrlProvider?.imageUrl

    @JvmStatic
    fun getVariantEegImageUrl(productInfos: HasProductInfos): String? =
        productInfos.eegImageUrlProvider?.variantImageUrl
}
