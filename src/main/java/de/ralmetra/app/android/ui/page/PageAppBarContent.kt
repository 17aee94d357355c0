package de.ralmetra.app.android.ui.page

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView

import de.ralmetra.designsystem.core.molecule.ShopTopAppBar

import kotlin.jvm.functions.Function5

/**
 * Function adapter for page app bar content
 *
 * Provides the ShopTopAppBar with the title, the search hint and four callbacks bound to the ComposeView.
 */
@Suppress("UNCHECKED_CAST")
class PageAppBarContent(val composeView: ComposeView) :
    Function5<ColumnScope, String?, Int?, Composer, Int, Unit> {
    override fun invoke(
        columnScope: ColumnScope,
        title: String?,
        searchHint: Int?,
        composer: Composer,
        intValue: Int
    ): Unit {
        // If bits 0x30 are clear, title adds 32 when composer.changed(title) is true and 16 otherwise.
        // Bits the caller already set are kept.
        var changed = if ((intValue and 0x30) == 0) {
            (if (composer.changed(title)) 32 else 16) or intValue
        } else {
            intValue
        }
        // searchHint works the same way in bits 0x180: it adds 256 when composer.changed(searchHint) is
        // true and 128 otherwise.
        if ((intValue and 0x180) == 0) {
            changed = changed or (if (composer.changed(searchHint)) 256 else 128)
        }
        // 0x491 is 1169 and 1168 is 0x490. The second argument is false only when bit 0 is clear
        // and bits 0x10, 0x80 and 0x400 are all set.
        if (composer.shouldExecute((changed and 0x491) != 1168, changed and 1)) {
            // Remembered callbacks, recreated only when the ComposeView changes
            val logoChanged = composer.changedInstance(composeView)
            var onLogoClick = composer.rememberedValue()
            if (logoChanged || onLogoClick === Composer.Empty) {
                onLogoClick = ComposeViewNavLambda(composeView, 1)
                composer.updateRememberedValue(onLogoClick)
            }
            val searchChanged = composer.changedInstance(composeView)
            var onSearchClick = composer.rememberedValue()
            if (searchChanged || onSearchClick === Composer.Empty) {
                onSearchClick = ComposeViewNavLambda(composeView, 2)
                composer.updateRememberedValue(onSearchClick)
            }
            val cartChanged = composer.changedInstance(composeView)
            var onCartClick = composer.rememberedValue()
            if (cartChanged || onCartClick === Composer.Empty) {
                onCartClick = ComposeViewNavLambda(composeView, 3)
                composer.updateRememberedValue(onCartClick)
            }
            val accountChanged = composer.changedInstance(composeView)
            var onAccountClick = composer.rememberedValue()
            if (accountChanged || onAccountClick === Composer.Empty) {
                onAccountClick = ComposeViewNavLambda(composeView, 4)
                composer.updateRememberedValue(onAccountClick)
            }
            // The first Int moves title's bits from 0x30 to 0x6 and searchHint's from 0x180 to
            // 0x30000. For changed = 288 it becomes 4 or 0x20000 = 131076.
            ShopTopAppBar(
                title,
                onLogoClick as () -> Unit,
                onSearchClick as () -> Unit,
                onCartClick as () -> Unit,
                onAccountClick as () -> Unit,
                searchHint,
                null,
                null,
                null,
                composer,
                (changed shr 3 and 0xe) or (changed shl 9 and 0x70000),
                448
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
