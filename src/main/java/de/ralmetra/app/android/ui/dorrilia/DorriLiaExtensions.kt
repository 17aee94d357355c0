package de.ralmetra.app.android.ui.dorrilia

import android.view.View
import androidx.navigation.findNavController
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.DorriliaToolbarContentBinding
import de.ralmetra.app.android.ui.dorrilia.tiers.DorriLiaTiersInfoModel

/**
 * Sets the content values and navigation actions of the toolbar content.
 */
fun bindToolbarContent(
    binding: DorriliaToolbarContentBinding,
    dorriLiaId: String,
    tiersCount: Int,
    couponCountText: Int,
    infoModel: DorriLiaTiersInfoModel?
) {
    // tiersCount picks the plural form and also fills the format argument.
    binding.root.context.resources.getQuantityString(
        R.plurals.bon_chance_explanation,
        tiersCount,
        tiersCount
    ).also(binding.subtitleText::setText)

    // The counter shows at most 99
    val capCount = couponCountText.coerceAtMost(99)

    // For example, a count of 150 displays as "99".
    binding.titleText.text = capCount.toString()

    // The counter opens the details on click and is hidden while empty.
    binding.layout.apply {
        setOnClickListener {
            // The loyalty game's screen (its action carries only the id; the screen loads the
            // tiers itself).
            findNavController().navigate(MainNavDirections.toDorrilia().setDorriLiaId(dorriLiaId))
        }

        // This check uses the uncapped count, so zero or a negative count hides the counter.
        visibility = if (couponCountText > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
