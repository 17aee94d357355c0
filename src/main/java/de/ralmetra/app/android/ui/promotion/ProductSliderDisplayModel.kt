/*
 * Marker type for slider models; SimpleProductSliderDisplayModel implements it.
 */
package de.ralmetra.app.android.ui.promotion

interface ProductSliderDisplayModel
