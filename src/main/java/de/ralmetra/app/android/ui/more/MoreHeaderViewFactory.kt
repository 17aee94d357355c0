/*
 * Builds the more screen's header as a Context-to-View function that inflates the more_header
 * layout. Each call inflates a new binding, so callers never share one view instance. It sets up
 * safe-space handling on the header image and wires each of the six shortcut views to its own
 * constructor callback. The callbacks run only on later clicks, after invoke has returned the
 * root.
 */
package de.ralmetra.app.android.ui.more

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.MoreHeaderBinding
import de.ralmetra.app.android.ui.view.RespectSafeSpaceStrategy
import de.ralmetra.app.android.ui.view.SafeSpaceRespect
import de.ralmetra.app.android.ui.view.applyRespect
import de.ralmetra.app.android.ui.view.applyRespectWithOffset
import de.ralmetra.app.android.ui.view.createRespect
import de.ralmetra.app.android.ui.view.setInsetsListener
import de.ralmetra.toolbox.android.view.setThrottledClickListener

internal class MoreHeaderViewFactory(
    private val safeSpaceRespect: SafeSpaceRespect?,
    private val onSafeSpaceRespect: (Int) -> Unit,
    private val onSettingsClick: () -> Unit,
    private val onCustomerServiceClick: () -> Unit,
    private val onNewsletterClick: () -> Unit,
    private val onFacebookClick: () -> Unit,
    private val onTikTokClick: () -> Unit,
    private val onInstagramClick: () -> Unit,
) : (Context) -> View {
    override fun invoke(context: Context): View {
        // The layout is inflated with a null parent, so the root's layout attributes have no
        // parent to apply to until the caller attaches the view.
        val binding = MoreHeaderBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.more_header, null),
        )
        // A given SafeSpaceRespect is applied directly. Without one, an insets listener keeps the
        // header image below the status bar (offset 8) and hands the top inset to
        // onSafeSpaceRespect (GUESS at the strategy: the image heads the screen).
        if (safeSpaceRespect != null) {
            binding.headerImage.applyRespect(safeSpaceRespect)
        } else {
            binding.headerImage.setInsetsListener(false) { insets ->
                binding.headerImage.applyRespectWithOffset(createRespect(RespectSafeSpaceStrategy.MarginTop, insets), 8)
                // This runs each time the listener receives insets, so onSafeSpaceRespect can be
                // called several times with the current top inset.
                onSafeSpaceRespect(insets.top)
            }
        }
        binding.shortcuts.apply {
            // The shortcut views are reached through the nested shortcuts binding. Each view
            // forwards only to its matching callback and passes no view or argument along.
            settings.setThrottledClickListener { onSettingsClick() }
            customerService.setThrottledClickListener { onCustomerServiceClick() }
            newsletter.setThrottledClickListener { onNewsletterClick() }
            facebook.setThrottledClickListener { onFacebookClick() }
            tiktok.setThrottledClickListener { onTikTokClick() }
            instagram.setThrottledClickListener { onInstagramClick() }
        }
        return binding.root
    }
}
