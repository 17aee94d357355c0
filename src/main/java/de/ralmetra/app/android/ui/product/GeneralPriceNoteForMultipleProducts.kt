/*
 * Renders the multi-product price note as text in which five link strings are clickable. Each link
 * string is read from resources during composition. The same values go into the link set and,
 * positionally, into a ProductLinkHandler along with the URI handler and onNavigate. That handler
 * is remembered, keyed on every input, so it is rebuilt only when a link text, the URI handler or
 * the navigation callback changes.
 */
package de.ralmetra.app.android.ui.product

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavDirections

import de.ralmetra.app.android.R
import de.ralmetra.designsystem.core.atom.TextWithClickableLinks

import kotlinx.collections.immutable.persistentSetOf

@Composable
internal fun GeneralPriceNoteForMultipleProducts(
    onNavigate: (directions: NavDirections) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The current URI handler is captured here and passed to the link handler, so a changed
    // handler changes the remember key.
    val uriHandler = LocalUriHandler.current
    // Each link value is passed both to links and to the handler, so the same text identifies a
    // link in both places.
    val linkGeneralPriceNoteForMultipleProducts = stringResource(
        id = R.string.product_price_note_link
    )
    val linkMoreInfo = stringResource(id = R.string.more_info_link)
    val linkPriceBattle = stringResource(id = R.string.price_battle_link)
    val linkReturns = stringResource(id = R.string.returns_link)
    val linkDeliveryInformation = stringResource(id = R.string.delivery_information_link)

    // The links go into a persistent set, so two link resources that resolve to identical text
    // would collapse into a single entry.
    TextWithClickableLinks(
        text = stringResource(id = R.string.product_price_note_for_multiple_products),
        links = persistentSetOf(
            linkGeneralPriceNoteForMultipleProducts,
            linkMoreInfo,
            linkPriceBattle,
            linkReturns,
            linkDeliveryInformation
        ),
        modifier = modifier,
        // bodySmall: the shrunk typography getter `l` (12th of the type scale).
        textStyle = MaterialTheme.typography.bodySmall,
        onClick = remember(
            linkGeneralPriceNoteForMultipleProducts,
            uriHandler,
            linkMoreInfo,
            linkPriceBattle,
            linkReturns,
            onNavigate,
            linkDeliveryInformation
        ) {
            // The remember keys must list every argument passed here. Otherwise a changed link
            // text, uri handler or onNavigate leaves a stale handler. The arguments are positional, so
            // their order must match ProductLinkHandler's parameters.
            ProductLinkHandler(
                linkGeneralPriceNoteForMultipleProducts,
                uriHandler,
                linkMoreInfo,
                linkPriceBattle,
                linkReturns,
                onNavigate,
                linkDeliveryInformation
            )
        },
    )
}
