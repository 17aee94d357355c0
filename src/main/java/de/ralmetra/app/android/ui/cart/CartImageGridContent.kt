/*
 * Draws one grid image inside a box. The image's source URL is normalized, given resize parameters
 * for the size fixed at construction, and passed with the image title to the coil3.compose call.
 * When the check on the changed flags fails, the group is skipped.
 */
package de.ralmetra.app.android.ui.cart

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import de.ralmetra.android.toolbox.models.graphics.Image
import de.ralmetra.designsystem.core.atom.withResizeParameters
import de.ralmetra.toolbox.android.text.normalizeUrl

class CartImageGridContent(val size: Int) : Function4<BoxScope, Image, Composer, Int, Unit> {
    override fun invoke(p1:BoxScope, p2:Image, p3:Composer, p4:Int) {
        var changed = p4
        // the image only counts as changed when the caller did not already say so
        if((changed and 0x30) == 0) {
            // With p4 = 0 this sets changed to 32 or 16, and masking either value with 0x91 gives
            // 0 or 16, never 144.
            changed = changed or (if(p3.M(p2)) 32 else 16)
        }
        if(p3.p(changed and 1, (changed and 0x91) != 144)) {
            coil3.compose.a(withResizeParameters(normalizeUrl(p2.source.url), size),
                p2.title,
                androidx.compose.foundation.layout.c,
                null,
                null,
                p3,
                384,
                2040)
        } else {
            p3.skipToGroupEnd()
        }
    }
}
