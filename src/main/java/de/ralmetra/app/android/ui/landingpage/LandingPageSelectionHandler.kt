/*
 * Serves two landing page callbacks chosen by kind. Kind 0 updates the fragment's product error
 * banner for a selected variant and returns Unit, and any other kind returns a string. The owner
 * must be a LandingPageFragment for kind 0 and a ComposeView otherwise, or the cast throws.
 */
package de.ralmetra.app.android.ui.landingpage

import androidx.compose.ui.platform.ComposeView
import de.ralmetra.app.android.models.product.VariantModel
import de.ralmetra.app.android.ui.shared.runOnMainThread

class LandingPageSelectionHandler(
    private val owner: Any,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(input: Any?): Any =
        when (kind) {
            0 -> {
                val fragment = owner as LandingPageFragment
                val selectedVariant = input as VariantModel
                runOnMainThread { fragment.updateProductErrorBanner(selectedVariant) }
                Unit
            }

            // Any other kind resolves a string resource from the compose view's context.
            else -> {
                (owner as ComposeView).context?.getString(2132017629) ?: ""
            }
        }
}
