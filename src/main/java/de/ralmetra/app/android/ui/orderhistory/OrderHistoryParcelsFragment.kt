/*
 * Shows the parcels of one order from the order history. A fragment hosts a Compose view whose
 * content switches between a loading indicator, an error fallback with retry, and the order
 * details. The details screen lists positions still in processing, one section per parcel, returns
 * and cancellations, then a card with the order's amounts. Product and legal-note taps travel up
 * as callbacks to small handler classes, which navigate from the fragment. The toolbar is set up
 * in onViewCreated, which relies on the view binding that onCreateView stored.
 */
package de.ralmetra.app.android.ui.orderhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentGenericToolbarComposeBinding
import de.ralmetra.app.android.ui.shared.DefaultMenuConfigurator
import de.ralmetra.app.android.ui.shared.configureToolbar
import de.ralmetra.app.android.ui.view.applyRespectWithDefaults
import de.ralmetra.toolbox.datetime.SystemTimeProvider
import javax.inject.Inject
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.ralmetra.android.ui.designsystem.RsmCard
import de.ralmetra.app.android.models.orderhistory.OrderParcelDetails
import de.ralmetra.app.android.models.orderhistory.OrderPosition
import de.ralmetra.app.android.models.orderhistory.LegalNote
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.shared.MonetaryAmountFormatter
import de.ralmetra.designsystem.orderhistory.CancelledProductCard
import de.ralmetra.designsystem.orderhistory.OrderedProductCard
import de.ralmetra.designsystem.orderhistory.ReturnedProductCard
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement.SpaceBetween
import de.ralmetra.app.android.models.shared.MonetaryAmount
import de.ralmetra.app.android.models.orderhistory.OrderStatus
import de.ralmetra.designsystem.core.atom.VerticalSpacer
import de.ralmetra.android.ui.designsystem.FailureFallback
import de.ralmetra.designsystem.core.molecule.Loading
import de.ralmetra.designsystem.orderhistory.getDeliveryText
import de.ralmetra.designsystem.util.testTag
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

@AndroidEntryPoint
class OrderHistoryParcelsFragment : Hilt_OrderHistoryParcelsFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views between
     * destruction of its view and the next onCreateView.
     */
    private var binding: FragmentGenericToolbarComposeBinding? = null
    /**
     * Scoped to the fragment, so it survives view re-creation. The content and the retry action
     * share this one instance.
     */
    private val viewModel: OrderHistoryParcelsViewModel by viewModels()

    /**
     * Injected by Hilt when the fragment is attached, so it is ready before onCreateView reads it.
     */
    @Inject
    internal lateinit var timeProvider: SystemTimeProvider

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        val binding = FragmentGenericToolbarComposeBinding.inflate(inflater, container, false).also {
            this.binding = it
        }
        binding.composeView.apply {
            // Ties disposal of the composition to the fragment view's lifecycle rather than to
            // window detachment, so the content lives exactly as long as the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Each callback is an object holding the fragment or the view model. The
                // navigation handlers look up the nav controller from the fragment only at tap
                // time.
                OrderHistoryParcelsContent(
                    timeProvider = timeProvider,
                    viewModel = viewModel,
                    onProductClick = OrderHistoryProductClickHandler(this@OrderHistoryParcelsFragment),
                    onLegalNoteClick = OrderHistoryLegalNoteClickHandler(this@OrderHistoryParcelsFragment),
                    onRetryClick = OrderHistoryRetryAction(viewModel),
                )
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be garbage-collected while the
        // fragment itself stays alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding was set in onCreateView just before this call. The let only skips toolbar
        // setup if the binding has been cleared.
        binding?.let { binding ->
            binding.toolbar.toolbar.apply {
                setTitle(R.string.order_history_detail_toolbar_title)
                configureToolbar(DefaultMenuConfigurator.createNoSearch())
                // its tap goes back: the back arrow, in place of the configurator's cart
                setNavigationIcon(R.drawable.ic_back)
                setNavigationContentDescription(R.string.back)
                setNavigationOnClickListener(OrderHistoryNavigationClickListener(this@OrderHistoryParcelsFragment, 1))
                applyRespectWithDefaults()
            }
        }
    }
}

/**
 * Chooses the screen body from the UI state: a loading indicator, a padded failure fallback whose
 * retry button calls onRetryClick, or the order details with both click callbacks passed through.
 */
@Composable
internal fun OrderHistoryParcelsContent(
    state: OrderHistoryParcelsUiState,
    onRetryClick: () -> Unit,
    onProductClick: (ProductEan) -> Unit,
    onLegalNoteClick: (LegalNote.Type, ProductEan) -> Unit,
) {
    when (state) {
        OrderHistoryParcelsUiState.Loading -> Loading()

        OrderHistoryParcelsUiState.Error -> FailureFallback(
            modifier = Modifier.padding(PaddingValues(horizontal = 58.dp, vertical = 80.dp)),
            onRetryClick = onRetryClick,
        )

        is OrderHistoryParcelsUiState.Success -> OrderParcelDetailsContent(
            details = state.orderParcelDetails,
            onProductClick = onProductClick,
            onLegalNoteClick = onLegalNoteClick,
        )
    }
}

/**
 * Lays out the order as one scrolling column: an inner column of sections spaced 32 dp apart, then
 * the summary card and a trailing spacer. Empty under-processing, returns and cancellation lists
 * produce no section, while every parcel gets one.
 */
@Composable
internal fun OrderParcelDetailsContent(
    details: OrderParcelDetails,
    onProductClick: (ProductEan) -> Unit,
    onLegalNoteClick: (LegalNote.Type, ProductEan) -> Unit,
) {
    // Keyed on details, so the flag is recomputed only when a different details object arrives. It
    // picks both the cancellation title and the card variant below.
    val isCancelled = remember(details) { details.orderStatus == OrderStatus.CANCELLED }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column (
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Positions not yet in a parcel get a fixed explanatory body text as their subtitle.
            if (details.underProcessing.isNotEmpty()) {
                OrderParcelSection(
                    title = stringResource(R.string.order_history_underprocessing_title),
                    subtitle = stringResource(R.string.order_history_howdoesitwork_body),
                    list = details.underProcessing,
                    testTagPrefix = "under_processing",
                ) { orderPosition ->
                    OrderProductCard(orderPosition, onProductClick, onLegalNoteClick)
                }
            }

            // The title is formatted only when there are two or more parcels. With three parcels
            // the titles use 1, 2 and 3 (index + 1), and the tag prefixes run from parcel_0 to
            // parcel_2. A single parcel shows only its delivery text.
            details.parcels.forEachIndexed { index, parcel ->
                OrderParcelSection(
                    title = if (details.parcels.size == 1) null else stringResource(R.string.order_history_parcel_number, index + 1),
                    subtitle = getDeliveryText(parcel.status, parcel.deliveryDate, parcel.estimatedDelivery),
                    list = parcel.content.toImmutableList(),
                    testTagPrefix = "parcel_$index",
                ) { orderPosition ->
                    OrderProductCard(orderPosition, onProductClick, onLegalNoteClick)
                }
            }

            // No legal-note callback is passed here, which makes OrderProductCard draw these
            // positions as returned cards.
            if (details.returns.isNotEmpty()) {
                OrderParcelSection(
                    title = stringResource(R.string.order_history_returns_title),
                    subtitle = null,
                    list = details.returns,
                    testTagPrefix = "returns",
                ) { orderPosition ->
                    OrderProductCard(orderPosition, onProductClick)
                }
            }

            // If the whole order is cancelled, the section gets the cancellations title and cards
            // shown as fully cancelled. Otherwise the section is titled as adjustments and each
            // card is marked as partial.
            if (details.cancellations.isNotEmpty()) {
                OrderParcelSection(
                    title = when (isCancelled) {
                        true -> stringResource(R.string.order_history_cancellations_title)
                        false -> stringResource(R.string.order_history_adjustments_title)
                    },
                    subtitle = null,
                    list = details.cancellations,
                    testTagPrefix = "cancellations",
                ) { orderPosition ->
                    OrderProductCard(orderPosition, onProductClick, onLegalNoteClick, isCancelled)
                }
            }
        }

        // The amounts sit in a card with square corners below all the sections, so they scroll
        // together with the sections.
        RsmCard(
            shape = RectangleShape
        ) {
            OrderSummary(details)
        }

        VerticalSpacer()
    }
}

/**
 * Draws one block of positions on the surface colour. Title and subtitle are each left out when
 * null. Their test tags are built from the prefix, e.g. "parcel_1_title". After the header,
 * content is called once per position, in list order.
 */
@Composable
internal fun OrderParcelSection(
    title: String?,
    subtitle: String?,
    list: ImmutableList<OrderPosition>,
    testTagPrefix: String,
    content: @Composable (OrderPosition) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            title?.let { title ->
                Text(
                    text = title,
                    modifier = Modifier.testTag("${testTagPrefix}_title"),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.titleMedium,
                )
            }

            subtitle?.let { subtitle ->
                Text(
                    text = subtitle,
                    modifier = Modifier.testTag("${testTagPrefix}_subtitle"),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }

        // Each position is drawn by the caller's lambda, so the section itself does not decide
        // which card variant is used.
        list.forEach { orderPosition ->
            content(orderPosition)
        }
    }
}

/**
 * One position card. With isCancelled set the position is shown as cancelled (a partial
 * cancellation unless the whole order is cancelled); without a legal-note handler it is shown as
 * returned, as the returns section passes none; otherwise as ordered, with its legal notes.
 */
@Composable
internal fun OrderProductCard(
    position: OrderPosition,
    onProductClick: (ProductEan) -> Unit,
    onLegalNoteClick: ((LegalNote.Type, ProductEan) -> Unit)? = null,
    isCancelled: Boolean? = null,
) {
    // Branch order matters: cancellation sections pass both a legal-note callback and isCancelled,
    // and the isCancelled check must come first for them to render as cancelled. For ordered
    // cards, if no legal note has the clicked name, the type falls back to UNKNOWN, which the
    // legal-note handler treats like a warning note.
    when {
        isCancelled != null -> CancelledProductCard(
            product = position,
            isPartial = !isCancelled,
            onClick = { onProductClick(it.ean) },
        )

        // For returned cards, isPartial comes from the position's refund flag, not from the order
        // status.
        onLegalNoteClick == null -> ReturnedProductCard(
            product = position,
            isPartial = position.isRefunded,
            onClick = { onProductClick(it.ean) },
        )

        else -> OrderedProductCard(
            position = position,
            onClick = { onProductClick(it.ean) },
            // The card hands the clicked note's name; its type picks the product text to open.
            onLegalNoteClick = { clicked, noteName ->
                val type = clicked.legalNotes.firstOrNull { it.name == noteName }?.type ?: LegalNote.Type.UNKNOWN
                onLegalNoteClick(type, clicked.ean)
            },
        )
    }
}

/**
 * The order's amounts: subtotal, each promotion, delivery and freight costs, savings and the
 * total. Rows without an amount are left out.
 */
@Composable
internal fun OrderSummary(details: OrderParcelDetails) {
    // Created once for the composition and reused by every row.
    val formatter = remember { MonetaryAmountFormatter() }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The subtotal and total rows are always shown. The other rows depend on list contents or
        // nullable amounts.
        OrderSummaryRow(stringResource(R.string.subtotal_cost), details.subtotal, formatter, "summary_subtotal")
        // Each product promotion gets its own row, in list order. All of these rows share one test
        // tag, and the order promotions below do the same with theirs.
        details.productPromotions.forEach { promotion ->
            OrderSummaryRow(promotion.description, promotion.priceAdjustment, formatter, "summary_product_promotion")
        }
        details.orderPromotions.forEach { promotion ->
            OrderSummaryRow(promotion.description, promotion.priceAdjustment, formatter, "summary_order_promotion")
        }
        details.deliveryCost?.let {
            OrderSummaryRow(stringResource(R.string.cart_item_shipping_cost_info), it, formatter, "summary_delivery_cost")
        }
        details.freightCost?.let {
            OrderSummaryRow(stringResource(R.string.cart_item_shipping_cost_info), it, formatter, "summary_freight_cost")
        }
        details.totalSavings?.let {
            OrderSummaryRow(stringResource(R.string.order_details_total_savings_label), it, formatter, "summary_savings")
        }
        // The label joins the total string and the including-VAT string with a single space.
        OrderSummaryRow(stringResource(R.string.total_cost) + " " + stringResource(R.string.total_incl_vat), details.total, formatter, "summary_total")
    }
}

/**
 * Puts the label at the start and the amount, formatted with its currency symbol, at the end of a
 * full-width row carrying the given test tag.
 */
@Composable
private fun OrderSummaryRow(label: String, amount: MonetaryAmount, formatter: MonetaryAmountFormatter, tag: String) {
    Row(
        modifier = Modifier.fillMaxWidth().testTag(tag),
        horizontalArrangement = SpaceBetween,
    ) {
        Text(text = label, style = MaterialTheme.typography.bodyMedium)
        Text(text = formatter.formatWithSymbol(amount), style = MaterialTheme.typography.bodyMedium)
    }
}
