/*
 * Input of ProductSlider.updateDisplayModel; a model equal in all three fields is skipped.
 */
package de.ralmetra.app.android.ui.promotion

data class SimpleProductSliderDisplayModel(
    val totalResultCount: Int,
    val title: String?,
    val items: List<*>,
) : ProductSliderDisplayModel
