/*
 * Renders an order's parcel status as Compose cards. ParcelStatusCards chooses one of three
 * outputs: a cancelled-order card, a single placeholder PROCESSING card, or a column with one card
 * per parcel group. Externally shipped parcels get a card each, and the remaining parcels are
 * grouped by status and ordered by status chronology. ParcelStatusGroupCard takes its branch and
 * status from the group's first parcel and passes the group to ParcelStatusCardContent, which
 * stacks StatusIcon, the status label, ParcelSummaryText and the provider list. Groupings,
 * statuses and provider lists are remembered with their input list as the key, so they are
 * recomputed only when that list changes.
 */
package de.ralmetra.designsystem.orderhistory

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import de.ralmetra.android.ui.designsystem.RsmCard
import de.ralmetra.android.ui.designsystem.RsmCardDefaults
import de.ralmetra.app.android.models.orderhistory.Parcel
import de.ralmetra.app.android.models.orderhistory.ParcelStatus
import de.ralmetra.designsystem.R
import de.ralmetra.designsystem.RsmColor
import de.ralmetra.designsystem.util.imageBitmapResource
import de.ralmetra.designsystem.util.testTag

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Card for a cancelled order that holds only the cancelled header; the caller's modifier gets the
 * "cancelled_order_card" test tag.
 */
@Composable
fun CancelledOrderCard(
    modifier: Modifier,
) {
    val elevation =
        RsmCardDefaults.cardElevation(
            defaultElevation = 4.dp,
        )

    RsmCard(
        modifier = modifier.testTag("cancelled_order_card"),
        elevation = elevation,
    ) {
        ParcelStatusCardHeaderAlternate()
    }
}

@Composable
fun ParcelStatusGroupCard(group: ImmutableList<Parcel>) {

    // group.first() throws NoSuchElementException on an empty list, so callers must pass at least
    // one parcel. Groups built by ParcelStatusCards are never empty, because each external parcel
    // becomes its own list and groupBy only creates non-empty lists.
    val isShippedExternally = group.first().isShippedExternally

    val elevation = RsmCardDefaults.cardElevation(
        defaultElevation = 4.dp,
    )


    // Only the first parcel decides this branch; ParcelStatusCards puts each externally shipped
    // parcel in a single-parcel group, so it never builds a group that mixes external and internal
    // parcels.
    if (isShippedExternally)
        RsmCard(
            modifier = Modifier.testTag("parcel_status_card_fremdversand"),
            elevation = elevation,
        ) {
            ExternallyShippedParcelCardContent(group)
        }
    else {
        // The first parcel's status stands for the whole group and also goes into the test tag
        // through its string form.
        val status = remember(group) { group.first().status }
        // Null providers are dropped and toSet removes duplicates while keeping first-seen order,
        // e.g. providers [X, null, Y, X] give [X, Y].
        val shippingProviders = remember(group) {
            group.mapNotNull { it.shippingProvider }.toSet().toImmutableList()
        }
        RsmCard(
            modifier = Modifier.testTag("parcel_status_card_$status"),
            elevation = elevation,
        ) {
            ParcelStatusCardContent(
                parcels = group,
                status = status,
                shippingProviders = shippingProviders
            )
        }
    }

}

@Composable
fun ParcelStatusCards(
    isCancelled: Boolean,
    showIfEmpty: Boolean,
    allParcelsOfOrder: ImmutableList<Parcel>,
    modifier: Modifier = Modifier,
) {

    // Cancellation takes precedence, so the parcels are not shown at all for a cancelled order.
    if (isCancelled) {
        CancelledOrderCard(modifier = modifier)
    } else if (showIfEmpty && allParcelsOfOrder.isEmpty()) {
        RsmCard(
            modifier = modifier.testTag("parcel_status_card_${ParcelStatus.PROCESSING}"),
            elevation = RsmCardDefaults.cardElevation(defaultElevation = 4.dp),
        ) {
            ParcelStatusCardContent(
                parcels = allParcelsOfOrder,
                status = ParcelStatus.PROCESSING,
                shippingProviders = persistentListOf(),
            )
        }
    } else {
        // Each externally shipped parcel gets its own card first; the remaining parcels
        // are grouped by status in chronological order.
        val groupsOfParcels = remember(allParcelsOfOrder) {
            val (externallyShippedParcels, internallyShippedParcels) = allParcelsOfOrder
                .partition {
                    it.isShippedExternally
                }

            val groupsOfExternallyShippedParcels = externallyShippedParcels
                .map { persistentListOf(it) }
            // Groups are ordered by chronology and groupBy keeps the original parcel order inside
            // each group, e.g. statuses [B, A, B], where A has the lower chronology, give the
            // groups [A] and then [B, B].
            val groupsOfInternallyShippedParcels = internallyShippedParcels
                .groupBy { it.status }
                .entries
                .sortedBy { it.key.chronology }
                .map { it.value.toImmutableList() }

            (groupsOfExternallyShippedParcels + groupsOfInternallyShippedParcels)
                .toImmutableList()
        }

        Column(
            modifier = modifier
                .fillMaxWidth()
                .testTag("parcel_status_cards"),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            groupsOfParcels.forEach { group ->
                ParcelStatusGroupCard(group = group)
            }
        }
    }
}

@Composable
fun StatusIcon(status: ParcelStatus) {
    val icon = imageBitmapResource(id = R.drawable.ic_status_indicator)

    // The tint depends on no input, so it is remembered once and not listed among the draw
    // lambda's keys.
    val colorFilter = remember { ColorFilter.tint(RsmColor.Sky) }
    val isCompleted = status == ParcelStatus.DELIVERED
    // isActive holds for any status whose chronology is at least SHIPPED's, and isCompleted only
    // for DELIVERED; these and the icon key the remembered draw lambda, so it is rebuilt only when
    // one of them changes.
    val isActive = status.chronology >= ParcelStatus.SHIPPED.chronology
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .size(24.dp),
        onDraw = remember(isActive, icon, isCompleted) {
            StatusIconDrawer(isActive, icon, colorFilter, isCompleted)
        },
    )
}

/**
 * Builds the same card and test tag as CancelledOrderCard.
 */
@Composable
fun CancelledOrderCardAlternate(
    modifier: Modifier,
) {
    val elevation =
        RsmCardDefaults.cardElevation(
            defaultElevation = 4.dp,
        )

    RsmCard(
        modifier = modifier.testTag("cancelled_order_card"),
        elevation = elevation,
    ) {
        ParcelStatusCardHeaderAlternate()
    }
}

@Composable
fun ParcelSummaryText(
    parcelsCount: Int,
    parcelIdsExternal: ImmutableList<String>,
    tag: String,
) {
    // The branch follows the number of tracking ids, while the plural form always follows
    // parcelsCount, so three parcels with one tracking id use the plural text with that single id.
    val text = when (parcelIdsExternal.size) {
        // With no tracking ids, the unknown-number plural is read directly from Resources, with no
        // format arguments.
        0 -> LocalResources.current.getQuantityString(
            R.plurals.order_state_card_content_parcel_number_unknown,
            parcelsCount,
        )
        1 -> pluralStringResource(
            id = R.plurals.order_state_card_content_parcel_number,
            count = parcelsCount,
            parcelIdsExternal.single(),
        )

        // For two ids, the first and last fill the two slots of order_state_card_parcel_ids; for
        // more ids, the first slot gets all but the last joined by ", ", e.g. [A, B, C] becomes
        // "A, B" and "C".
        2 -> pluralStringResource(
            id = R.plurals.order_state_card_content_parcel_number,
            count = parcelsCount,
            stringResource(R.string.order_state_card_parcel_ids, parcelIdsExternal.first(), parcelIdsExternal.last()),
        )

        else -> pluralStringResource(
            id = R.plurals.order_state_card_content_parcel_number,
            count = parcelsCount,
            stringResource(
                R.string.order_state_card_parcel_ids,
                parcelIdsExternal.dropLast(1).joinToString(", "),
                parcelIdsExternal.last(),
            ),
        )
    }
    Text(
        text = text,
        modifier = Modifier.testTag(tag),
    )
}

/**
 * The header of a cancelled order's card.
 */
@Composable
fun ParcelStatusCardHeaderAlternate() {
    Text(
        text = stringResource(R.string.orders_history_order_cancelled),
        modifier = Modifier.padding(16.dp).testTag("cancelled_order_header"),
        fontWeight = FontWeight.Bold,
    )
}

/**
 * A group of parcels that share one status: the status step indicator, the status, how many
 * parcels (with their tracking ids) and the shipping providers.
 */
@Composable
fun ParcelStatusCardContent(
    parcels: ImmutableList<Parcel>,
    status: ParcelStatus,
    shippingProviders: ImmutableList<String>,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        StatusIcon(status)
        Text(
            text = stringResource(
                when (status) {
                    ParcelStatus.PROCESSING -> R.string.order_parcel_status_processing
                    ParcelStatus.SHIPPED -> R.string.order_parcel_status_shipped
                    ParcelStatus.DELIVERED -> R.string.order_parcel_status_delivered
                }
            ),
            fontWeight = FontWeight.Bold,
        )
        ParcelSummaryText(
            parcelsCount = parcels.size,
            parcelIdsExternal = parcels.mapNotNull { it.trackingId }.toImmutableList(),
            tag = "parcel_summary_$status",
        )
        // The provider line is left out entirely when the list is empty, as on the placeholder
        // PROCESSING card.
        if (shippingProviders.isNotEmpty()) {
            Text(text = stringResource(R.string.order_parcel_shipping_providers, shippingProviders.joinToString(", ")))
        }
    }
}
