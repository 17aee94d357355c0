package de.ralmetra.app.feature.product.ui

/**
 * The product card settings that LocalProductCardConfig provides below a screen; the card reads
 * none yet, so the default instance carries no values.
 */
class ProductCardConfig
