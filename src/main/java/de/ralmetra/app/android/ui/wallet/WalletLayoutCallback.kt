package de.ralmetra.app.android.ui.wallet

import android.view.View
import androidx.core.graphics.Insets
import com.google.android.material.snackbar.a_2
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentWalletBinding
import de.ralmetra.app.android.ui.main.appLockedInsets
import de.ralmetra.app.android.ui.view.RespectSafeSpaceStrategy
import de.ralmetra.app.android.ui.view.applyRespectWithOffset
import de.ralmetra.app.android.ui.view.context
import de.ralmetra.app.android.ui.view.createRespect
import de.ralmetra.app.android.ui.view.setInsetsListener
import de.ralmetra.toolbox.android.view.setThrottledClickListener

/**
 * Layout callback of the wallet screen: [kind] 0 sets up the views of a [FragmentWalletBinding]
 * for the [WalletFragment] in [target], any other value applies the received insets to the root
 * of the [FragmentWalletBinding] in [target].
 */
class WalletLayoutCallback(
    val target: Any,
    val kind: Int
) : Function1<Any?, Unit> {

    /**
     * The kind 1 callback stores the respect it builds in safeSpaceRespect, so a later kind 0
     * setup reapplies that stored value at once instead of waiting for new insets.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as WalletFragment
                val binding = value as FragmentWalletBinding
                val toolbar = binding.toolbar
                val respect = safeSpaceRespect
                if (respect != null) {
                    binding.root.applyRespectWithOffset(respect, 0)
                } else {
                    // No respect is stored yet, so a kind 1 callback wrapping this binding is
                    // registered; it receives the Insets as its value.
                    binding.root.setInsetsListener(false, WalletLayoutCallback(binding, 1))
                }
                // The bottom bar is shown only outside the modal presentation.
                binding.bottomBar.visibility = if (!fragment.isModal) View.VISIBLE else View.GONE
                if (fragment.isModal) {
                    // appLockedInsets may be null; the app bar then gets no top padding from it.
                    val insets = appLockedInsets
                    if (insets != null) {
                        binding.appBarLayout.applyRespectWithOffset(
                            createRespect(RespectSafeSpaceStrategy.PaddingTop, insets),
                            0
                        )
                    }
                    toolbar.setNavigationIcon(2131231217)
                    toolbar.setNavigationOnClickListener(WalletClickListener(binding, 0))
                } else {
                    // Outside the modal, the toolbar is kept at least appbar_default_height tall.
                    toolbar.setMinimumHeight(binding.context.resources.getDimensionPixelSize(R.dimen.appbar_default_height))
                }
                binding.walletList.adapter = fragment.walletAdapter
                binding.activateCoupon.setThrottledClickListener(WalletClickListener(binding, 1))
                binding.deleteCoupon.setThrottledClickListener(a_2(26, fragment, binding))
            }
            else -> {
                val binding = target as FragmentWalletBinding
                val insets = value as Insets
                val respect = createRespect(RespectSafeSpaceStrategy.PaddingBottom, insets)
                // Stored before applying, so later kind 0 setups reuse this bottom padding.
                safeSpaceRespect = respect
                binding.root.applyRespectWithOffset(respect, 0)
            }
        }
    }
}
