/*
 * Builds one annotated text describing the parcels and the delivery address, and shows it inside
 * an expandable card. The sections come in order: one line per parcel, the distinct shipping
 * providers, the parcel count, then the address. Each section adds its own separator only when
 * text already comes before it, so an empty list or a null address leaves no stray leading line
 * breaks.
 */
package de.ralmetra.designsystem.orderhistory

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import de.ralmetra.android.ui.datetime.RsmDateFormat
import de.ralmetra.android.ui.designsystem.datetime.formatDate
import de.ralmetra.android.ui.designsystem.util.formatInteger
import de.ralmetra.app.android.models.orderhistory.Address
import de.ralmetra.app.android.models.orderhistory.Parcel
import de.ralmetra.designsystem.R
import de.ralmetra.designsystem.core.molecule.ExpandableCard
import de.ralmetra.designsystem.util.formatAddress
import de.ralmetra.designsystem.util.testTag
import kotlinx.collections.immutable.ImmutableList
import kotlinx.datetime.toKotlinLocalDate

@Composable
fun DeliveryDetails(
    parcels: ImmutableList<Parcel>,
    address: Address?,
    modifier: Modifier = Modifier,
    expanded: Boolean = false,
) {
    val dummyDate = stringResource(R.string.orderhistory_delivery_date_dummy)
    // Labels use the current text style in bold, so they follow whatever style surrounds the card.
    val spanStyle = LocalTextStyle.current.copy(fontWeight = FontWeight.Bold).toSpanStyle()
    val label =
        buildAnnotatedString {
            // Labels are numbered from 1. Two parcels, the second without a shipping date, give
            // label 1 with the formatted date, a line break, then label 2 with the placeholder
            // text.
            parcels.forEachIndexed { index, parcel ->
                withStyle(spanStyle) {
                    append(stringResource(R.string.orderhistory_delivery_parcel, index + 1))
                }
                append(parcel.shippingDate?.let { formatDate(it.toKotlinLocalDate(), RsmDateFormat.NUMERIC_WITH_WEEKDAY) } ?: dummyDate)
                // No break is added after the last parcel, because the next section adds its own
                // separator.
                if (index != parcels.lastIndex) {
                    append('\n')
                }
            }
            // Parcels without a provider are skipped and repeated providers are merged. Providers
            // A, A and null give just "A".
            val shippingProviders =
                parcels
                    .mapNotNull { it.shippingProvider }
                    .distinct()
            if (shippingProviders.isNotEmpty()) {
                if (length > 0) append('\n')
                withStyle(spanStyle) {
                    append(stringResource(R.string.orderhistory_delivery_shipping_provider))
                }
                append(shippingProviders.joinToString(", "))
            }
            // An empty parcel list shows no count line at all, rather than a zero.
            if (parcels.isNotEmpty()) {
                if (length > 0) append('\n')
                withStyle(spanStyle) {
                    append(stringResource(R.string.orderhistory_delivery_count))
                }
                append(formatInteger(parcels.size))
            }
            if (address != null) {
                // Two line breaks leave a blank line between the parcel details and the address.
                if (length > 0) append("\n\n")
                append(
                    formatAddress(address, title = null),
                )
            }
        }
    ExpandableCard(
        headerText = stringResource(R.string.orderhistory_delivery_details),
        modifier =
            modifier
                .testTag("delivery_info"),
        icon = {
            Icon(painter = painterResource(R.drawable.ic_delivery), contentDescription = null)
        },
        expanded = expanded,
        testTag = "delivery_info_header",
    ) {
        CollectionComposables.TextComponent(text = label)
    }
}
