package de.ralmetra.app.android.ui.promotion

import de.ralmetra.app.android.models.product.HasLegalProperties
import de.ralmetra.app.android.ui.shared.Visibility

/**
 * How a tile of one row shows a label or flag that it does not have itself: GONE while no tile of
 * the row has it, INVISIBLE as soon as one has, so the tiles of the row stay aligned.
 */
data class ProductFlagsAbsentVisibilities(
    private val badgeAbsentVisibility: Visibility = Visibility.GONE,
    private val firstFlagAbsentVisibility: Visibility = Visibility.GONE,
    private val secondFlagAbsentVisibility: Visibility = Visibility.GONE,
) {
    val visibility: Visibility get() = badgeAbsentVisibility
    val firstFlag: Visibility get() = firstFlagAbsentVisibility
    val secondFlag: Visibility get() = secondFlagAbsentVisibility

    /**
     * A highlighted or SuperSparTipp item shows a label; an item with legal properties shows the
     * first flag, a biocide item both flags.
     */
    fun addItem(item: ProductListItem): ProductFlagsAbsentVisibilities {
        val legalProperties = (item as? HasLegalProperties)?.legalProperties.orEmpty()
        val isBiocide = legalProperties.any { it.type == de.ralmetra.app.android.models.product.Product.LegalProperty.Type.BIOCIDE }
        return copy(
            badgeAbsentVisibility = if (item.isHighlighted || item.isSuperSparTipp) Visibility.INVISIBLE else badgeAbsentVisibility,
            firstFlagAbsentVisibility = if (legalProperties.isNotEmpty()) Visibility.INVISIBLE else firstFlagAbsentVisibility,
            secondFlagAbsentVisibility = if (isBiocide) Visibility.INVISIBLE else secondFlagAbsentVisibility,
        )
    }

    /** The visibilities of each row, rows of `columns` items. */
    data class Grid(
        private val rows: Map<Int, ProductFlagsAbsentVisibilities>,
        private val columns: Int,
    ) {
        fun get(position: Int): ProductFlagsAbsentVisibilities? = rows[position / columns]

        companion object
    }

    companion object {
        fun empty() = ProductFlagsAbsentVisibilities()

        fun initial() = empty()
    }
}
