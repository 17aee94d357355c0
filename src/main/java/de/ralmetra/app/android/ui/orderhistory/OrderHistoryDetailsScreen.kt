/*
 * Renders the details of one past order in Compose: a stateless entry point picks a loading view,
 * an error fallback or the order content from a UI state, and hands every user action back through
 * callbacks. The content is a scrolling column of parcel status, an optional collection ticket,
 * the order card, delivery or pickup details, payment info, a rebuy list and a returns card, each
 * shown or hidden by order status and data. The rebuy section reports its vertical position so the
 * content can scroll to it when the initial scroll target asks for it. A biocide confirmation
 * dialog is drawn over the content while a dialog event is present.
 */
package de.ralmetra.app.android.ui.orderhistory

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.coupon.CouponDisruptorState
import de.ralmetra.app.android.models.orderhistory.OrderDetails
import de.ralmetra.app.android.models.orderhistory.OrderStatus
import de.ralmetra.app.android.models.orderhistory.ParcelStatus
import de.ralmetra.app.android.models.orderhistory.RebuyProduct
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.designsystem.RsmTheme
import de.ralmetra.designsystem.core.atom.defaultPaddingValues
import de.ralmetra.designsystem.orderhistory.CollectionTicket
import de.ralmetra.designsystem.orderhistory.DeliveryDetails
import de.ralmetra.designsystem.orderhistory.OrderDetailsCard
import de.ralmetra.designsystem.orderhistory.ParcelStatusCards
import de.ralmetra.designsystem.orderhistory.PaymentInfo
import de.ralmetra.designsystem.orderhistory.CouponRebuyProductCard
import de.ralmetra.designsystem.orderhistory.ReturnProductsCard
import de.ralmetra.designsystem.orderhistory.StorePickupCard
import de.ralmetra.designsystem.product.BiocideConfirmDialog
import de.ralmetra.android.ui.designsystem.FailureFallback
import de.ralmetra.app.android.models.orderhistory.LegalNote
import de.ralmetra.designsystem.core.molecule.Loading
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet
import androidx.compose.foundation.layout.PaddingValues
import de.ralmetra.toolbox.datetime.TimeProvider
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.ImmutableSet

/**
 * Builds the full order view from already loaded data; its only local state is the pending scroll
 * target and the measured offset of the rebuy section.
 */
@Composable
internal fun OrderHistoryDetailsContent(
    orderDetails: OrderDetails,
    scrollTarget: ScrollTo,
    isEditable: Boolean,
    quantities: ImmutableMap<ProductEan, CouponDisruptorState>,
    products: ImmutableList<ProductEan>,
    selectedIds: ImmutableSet<ProductEan>,
    imageUri: Uri?,
    dialogEvent: AddToCartEvent.ShowDialog?,
    onDismissDialog: () -> Unit,
    onConfirmDialog: (RebuyProduct) -> Unit,
    onConfirmAllDialog: (RebuyProduct, List<RebuyProduct>) -> Unit,
    onDeliveryClick: (String) -> Unit,
    onInvoiceClick: (String) -> Unit,
    isCompact: Boolean,
    addToCartEnabled: Boolean,
    onItemAction: (ProductEan) -> Unit,
    onSupportAction: (CouponDisruptorState) -> Unit,
    onHelpClick: (LegalNote.Type, ProductEan) -> Unit,
    onCopyOrderId: (RebuyProduct) -> Unit,
    onShareClick: (RebuyProduct) -> Unit,
    onAddToCart: (RebuyProduct) -> Unit,
    onAddAllToCart: (List<RebuyProduct>) -> Unit,
) {
    val orderStatus = orderDetails.status
    val storeDelivery = orderDetails.storeDelivery

    val scrollState = rememberScrollState()
    // Seeded from scrollTarget only on first composition and kept across recreation by
    // rememberSaveable, so a later scrollTarget from the state is ignored; once reset to NONE it
    // stays NONE.
    var scrollToState by rememberSaveable { mutableStateOf(scrollTarget) }
    // Holds the rebuy section's y offset in pixels as reported by onPositioned; it starts at 0f
    // and is not saved, so it is measured again after recreation.
    val boxScrollY = remember { mutableFloatStateOf(0f) }
    // Scrolls to the rebuy section once its position is known, then resets the target.
    LaunchedEffect(boxScrollY.floatValue) {
        // The effect restarts each time the reported offset changes; after the reset
        // RebuyProductsSection stops reporting, because it gates onPositioned on the target, so no
        // further scrolls follow.
        if (scrollToState != ScrollTo.NONE) {
            // animateScrollTo takes whole pixels, so the float offset is truncated, e.g. 812.6f
            // scrolls to 812.
            scrollState.animateScrollTo(boxScrollY.floatValue.toInt())
            scrollToState = ScrollTo.NONE
        }
    }

    // The dialog is composed only while dialogEvent is non-null and stays up until the caller
    // passes null; dismiss and confirm only report through the callbacks.
    dialogEvent?.run {
        BiocideConfirmDialog(
            text = dialogEvent.popupText,
            onDismissRequest = onDismissDialog,
            onConfirm = {
                // The add-all flow confirms the product and goes on with the order's other
                // rebuy products; a single product is confirmed alone.
                if (!dialogEvent.isForAddAllToCart) {
                    onConfirmDialog(dialogEvent.product)
                } else {
                    // The full rebuy list is recomputed from orderDetails at click time and passed
                    // alongside the confirmed product.
                    onConfirmAllDialog(dialogEvent.product, orderDetails.rebuyProducts())
                }
            },
        )
    }


    // Padding comes after verticalScroll, so it sits inside the scrolled content and moves with
    // it; children are spaced 24dp apart.
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .padding(defaultPaddingValues(top = 24.dp)),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        // The two flags are positional: first whether the order is cancelled, then whether it is
        // still processing; both are false for any other status.
        ParcelStatusCards(
            orderStatus == OrderStatus.CANCELLED,
            orderStatus == OrderStatus.PROCESSING,
            orderDetails.parcels,
            modifier = Modifier.padding(horizontal = 16.dp),
        )

        // A collection ticket appears only for orders with a store delivery.
        storeDelivery?.let { storeDelivery ->
            CollectionTicket(
                storeDelivery = storeDelivery,
                modifier = Modifier.padding(horizontal = 16.dp),
            )
        }

        // isInvoiceEnabled receives isCompact as it stands.
        OrderDetailsCard(
            details = orderDetails,
            onViewOrder = onDeliveryClick,
            onRequestInvoice = onInvoiceClick,
            isInvoiceEnabled = isCompact,
            modifier = Modifier.padding(horizontal = 16.dp),
        )

        // Home delivery and store pickup exclude each other: without a store delivery the parcels
        // and delivery address are shown, otherwise the pickup card shows the store address
        // together with the billing address.
        if (storeDelivery == null) {
            DeliveryDetails(
                parcels = orderDetails.parcels,
                address = orderDetails.deliveryAddress,
                modifier = Modifier.padding(horizontal = 16.dp),
            )
        } else {
            StorePickupCard(
                status = storeDelivery.status,
                storeDeliveryAddress = storeDelivery.deliveryAddress,
                billingAddress = orderDetails.billingAddress,
                modifier = Modifier.padding(horizontal = 16.dp),
            )
        }

        // Payment info is hidden for cancelled orders even when bank transfer details exist; for
        // any other status it appears whenever details are present.
        val bankTransferDetails = orderDetails.bankTransferDetails?.takeIf {
            orderStatus != OrderStatus.CANCELLED
        }
        bankTransferDetails?.let { bankTransferDetails ->
            PaymentInfo(
                invoiceAmount = orderDetails.total,
                bankTransferDetails = bankTransferDetails,
                modifier = Modifier.padding(horizontal = 16.dp),
            )
        }

        // editable gets the state's add-all flag and addAllEnabled gets isEditable, and the
        // add-all button needs both; the callbacks go down under the section's own names, with
        // onCopyOrderId becoming onSave and onShareClick becoming onRemove.
        RebuyProductsSection(
            products = orderDetails.rebuyProducts(),
            quantities = quantities,
            productsInCart = products,
            selectedIds = selectedIds,
            editable = addToCartEnabled,
            target = scrollToState,
            addAllEnabled = isEditable,
            onClick = onItemAction,
            onCouponDisruptorClick = onSupportAction,
            onLegalNoteClick = onHelpClick,
            onSave = onCopyOrderId,
            onRemove = onShareClick,
            onAddToCart = onAddToCart,
            onAddAllToCart = onAddAllToCart,
            onPositioned = { boxScrollY.floatValue = it },
        )

        // The returns card is considered only for orders that are neither returned nor cancelled.
        if (orderStatus != OrderStatus.RETURNED && orderStatus != OrderStatus.CANCELLED) {
            // Comparing with true turns a null parcel list into false, so an order without
            // parcels, or with none delivered, shows no returns card.
            val hasDelivered = orderDetails.parcels?.any { parcel ->
                parcel.status == ParcelStatus.DELIVERED
            } == true

            if (hasDelivered) {
                ReturnProductsCard(
                    uri = imageUri,
                    modifier = Modifier.padding(horizontal = 16.dp),
                )
            }
        }
    }
}

/**
 * Wraps the content in RsmTheme with the given time provider and maps the UI state to one of three
 * views; it keeps no state itself, so every action goes to the caller's callbacks.
 */
@Composable
internal fun OrderHistoryDetailsScreen(
    timeProvider: TimeProvider,
    orderHistoryDetailsUiState: OrderHistoryDetailsUiState,
    eansInCart: ImmutableSet<ProductEan>,
    isEditable: Boolean,
    dialogEvent: AddToCartEvent.ShowDialog?,
    isCompact: Boolean,
    onDismissBiocideDialog: () -> Unit,
    onConfirmBiocideDialog: (RebuyProduct) -> Unit,
    onConfirmAllBiocideDialog: (RebuyProduct, List<RebuyProduct>) -> Unit,
    onViewOrder: (String) -> Unit,
    onRequestInvoice: (String) -> Unit,
    onRetry: () -> Unit,
    onProductClick: (ProductEan) -> Unit,
    onCouponDisruptorClick: (CouponDisruptorState) -> Unit,
    onLegalNoteClick: (LegalNote.Type, ProductEan) -> Unit,
    onAddToShoppingList: (RebuyProduct) -> Unit,
    onRemoveFromShoppingList: (RebuyProduct) -> Unit,
    onAddToCart: (RebuyProduct) -> Unit,
    onAddAllToCart: (List<RebuyProduct>) -> Unit,
) {
    RsmTheme(timeProvider = timeProvider) {
        // Loading and Error show the shared loader and retry fallback; only Success carries the
        // order.
        when (val state = orderHistoryDetailsUiState) {
            is OrderHistoryDetailsUiState.Success -> {
                // couponDisruptorStates and eansOnShoppingList are cast to immutable types without
                // a check, and the shopping-list EANs are turned into a set so each card can test
                // membership.
                @Suppress("UNCHECKED_CAST")
                OrderHistoryDetailsContent(
                    orderDetails = state.orderDetails,
                    scrollTarget = state.scrollTo,
                    isEditable = isEditable,
                    quantities = state.couponDisruptorStates as ImmutableMap<ProductEan, CouponDisruptorState>,
                    // the cards read "in cart" from the cart's products, the list button from the shopping list's
                    products = eansInCart.toImmutableList(),
                    selectedIds = (state.eansOnShoppingList as ImmutableList<ProductEan>).toImmutableSet(),
                    imageUri = state.dhlReturnStampUrl,
                    dialogEvent = dialogEvent,
                    onDismissDialog = onDismissBiocideDialog,
                    onConfirmDialog = onConfirmBiocideDialog,
                    onConfirmAllDialog = onConfirmAllBiocideDialog,
                    onDeliveryClick = onViewOrder,
                    onInvoiceClick = onRequestInvoice,
                    isCompact = isCompact,
                    addToCartEnabled = state.isAddAllToCartEnabled,
                    onItemAction = onProductClick,
                    onSupportAction = onCouponDisruptorClick,
                    onHelpClick = onLegalNoteClick,
                    onCopyOrderId = onAddToShoppingList,
                    onShareClick = onRemoveFromShoppingList,
                    onAddToCart = onAddToCart,
                    onAddAllToCart = onAddAllToCart,
                )
            }

            // Error is matched as an object rather than with is; any state other than Success and
            // Error falls through to the Loading indicator.
            OrderHistoryDetailsUiState.Error -> FailureFallback(
                modifier = Modifier.padding(PaddingValues(horizontal = 58.dp, vertical = 80.dp)),
                onRetryClick = onRetry,
            )

            else -> Loading()
        }
    }
}

/**
 * Lists one card per rebuy product in the given order, then a shadowed add-all button below; each
 * card's cart, shopping-list and coupon state comes from lookups by the product's EAN.
 */
@Composable
internal fun RebuyProductsSection(
    products: ImmutableList<RebuyProduct>,
    quantities: ImmutableMap<ProductEan, CouponDisruptorState>,
    productsInCart: ImmutableList<ProductEan>,
    selectedIds: ImmutableSet<ProductEan>,
    editable: Boolean,
    target: ScrollTo,
    addAllEnabled: Boolean,
    onClick: (ProductEan) -> Unit,
    onCouponDisruptorClick: (CouponDisruptorState) -> Unit,
    onLegalNoteClick: (LegalNote.Type, ProductEan) -> Unit,
    onSave: (RebuyProduct) -> Unit,
    onRemove: (RebuyProduct) -> Unit,
    onAddToCart: (RebuyProduct) -> Unit,
    onAddAllToCart: (List<RebuyProduct>) -> Unit,
    onPositioned: (Float) -> Unit,
) {
    Column(
        modifier = Modifier.onGloballyPositioned { coordinates ->
            if (target != ScrollTo.NONE) {
                // Runs on every layout pass but reports the section's y offset within the
                // scrolling column only while a scroll target is pending, so the parent sees each
                // new position until it resets the target.
                onPositioned(coordinates.positionInParent().y)
            }
        },
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface, RectangleShape)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(
                text = stringResource(R.string.order_history_rebuy),
                style = MaterialTheme.typography.headlineLarge,
            )

            products.forEach { rebuyProduct ->
                val ean = rebuyProduct.ean
                // contains on a list scans it for each product, so the cost grows with cart size
                // times product count.
                val isInCart = productsInCart.contains(ean)

                // A product without an entry gets an Absent state built from its own EAN, so every
                // card receives a coupon state.
                val couponState =
                    quantities.getOrDefault(
                        ean,
                        CouponDisruptorState.Absent(ean),
                    )
                val isSelected = selectedIds.contains(ean)

                // Arguments are positional and must follow the card's parameter order; the final
                // argument passes null for its last parameter.
                CouponRebuyProductCard(
                    rebuyProduct,
                    couponState,
                    isInCart,
                    isSelected,
                    onClick,
                    onCouponDisruptorClick,
                    onLegalNoteClick,
                    onSave,
                    onRemove,
                    onAddToCart,
                    null,
                )
            }
        }

        Surface(shadowElevation = 4.dp) {
            // Sends the whole product list as shown, without removing EANs already in the cart;
            // the button is enabled only when editable and addAllEnabled are both true.
            Button(
                onClick = { onAddAllToCart(products) },
                enabled = editable && addAllEnabled,
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
            ) {
                Text(text = stringResource(R.string.order_history_rebuy_add_all))
            }
        }
    }
}

// The order's rebuy products; productsForRebuy holds them as their ProductInfo.
private fun OrderDetails.rebuyProducts(): ImmutableList<RebuyProduct> =
    productsForRebuy.filterIsInstance<RebuyProduct>().toImmutableList()
