package de.ralmetra.app.android.ui.lottery.status.items

import de.ralmetra.app.android.ui.shared.view.ListItem

/**
 * One product tier of the status screen's product carousel, from the status answer's product
 * tiers: header and title lines, the tier's image (a Lego lottery falls back to its own
 * placeholder) and the price or hint text.
 */
class LotteryStatusProductTierItemDisplayModel(
    @JvmField val headerText: String?,
    @JvmField val title: String?,
    @JvmField val image: String?,
    @JvmField val isLego: Boolean,
    @JvmField val text: String?,
) : ListItem {
    // The carousel has a single row type.
    override val viewType: Int = 0
}
