/*
 * Kinds of promotion an item belongs to, each with a private int value.
 */
package de.ralmetra.app.android.ui.promotion

enum class PromotionType(private val value: Int) {
    DEFAULT(0),
    PROMOTION(1),
    ONLINE_PROMOTION(2);

    companion object
}
