/*
 * Renders the cart screen as a list of mixed rows. createViewHolder maps view types 1 to 7 to
 * holders for shipping information, a cart entry, the summary, vouchers, an invalid-coupon notice,
 * a server message and payment methods, the last drawn with Compose. Each holder casts the
 * ListItem it receives to its own model type, so an item whose viewType points at the wrong holder
 * fails with a ClassCastException. User actions are not handled in the holders: they go to the
 * constructor callbacks, either directly (onUpdateEntry, openCheckout) or through helper objects
 * such as CartEntryClickListener and CartVoucherCallback that receive this adapter and a small
 * integer kind. Quantity changes are also reported to tracking as product events.
 */
package de.ralmetra.app.android.ui.cart

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.CartShippingInformationViewHolderBinding
import de.ralmetra.app.android.databinding.CartSummaryViewHolderBinding
import de.ralmetra.app.android.databinding.ViewHolderCartCouponInvalidInformationBinding
import de.ralmetra.app.android.databinding.ViewHolderCartEntryBinding
import de.ralmetra.app.android.databinding.ViewHolderCartServerMessageBinding
import de.ralmetra.app.android.databinding.ViewHolderCartVouchersBinding
import de.ralmetra.app.android.models.cart.Cart
import de.ralmetra.app.android.models.shared.HumanReadableMessage
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.product.ProductDisruptorsView
import de.ralmetra.app.android.ui.product.ProductFlagsView
import de.ralmetra.app.android.ui.shared.Colors
import de.ralmetra.app.android.ui.shared.bindText
import de.ralmetra.app.android.ui.shared.forBinding
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.app.android.ui.shared.view.AmountPicker
import de.ralmetra.app.android.ui.shared.view.GenericAdapter
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder
import de.ralmetra.app.android.ui.shared.view.ListItem
import de.ralmetra.app.android.ui.view.context
import de.ralmetra.designsystem.core.atom.styleFor
import de.ralmetra.toolbox.android.content.getDrawableCompat
import de.ralmetra.toolbox.android.view.DataDiffCallback
import de.ralmetra.toolbox.android.view.setThrottledClickListener
import de.ralmetra.toolbox.datetime.TimeProvider
import de.ralmetra.tracking.Tracking
import de.ralmetra.tracking.event.buildProductEvent

/**
 * The callbacks, navigation controller and image loader are public or internal properties, so the
 * helper objects this adapter passes itself to can read them; only timeProvider is private, and
 * only the shipping holder uses it.
 */
class CartAdapter(
    internal val mainNavigationController: MainNavigationController,
    val tracking: Tracking,
    private val timeProvider: TimeProvider,
    val onRedeemVoucher: (String) -> Unit,
    val onRemoveVoucher: (Cart.Voucher) -> Unit,
    val onRemoveVoucherInput: () -> Unit,
    val onDeleteEntry: (CartUiModel.CartListItem.CartEntryModel) -> Unit,
    val onUpdateEntry: (Int, CartUiModel.CartListItem.CartEntryModel) -> Unit,
    val openCheckout: () -> Unit,
    internal val imageLoaderWithCoil: ImageLoaderWithCoil,
) : GenericAdapter<CartUiModel.CartListItem>(0) {

    /**
     * Because the key is computed as ean ?: viewType, an entry whose ean is null falls back to its
     * view type, just like the non-entry rows.
     */
    init {
        // Rows are matched by key only, so an item keeps its row identity across updates while its
        // key stays the same, even if other fields change: an entry by its EAN, every other row
        // (one of each kind) by its view type.
        itemCallback = DataDiffCallback<ListItem> {
            (it as? CartUiModel.CartListItem.CartEntryModel)?.ean ?: it.viewType
        }
    }

    /**
     * Each number here must match the viewType that the corresponding CartListItem reports; an
     * unknown number throws instead of producing an empty row. Bindings are inflated with the
     * parent so their layout params resolve, but they are not attached, because the list attaches
     * the row itself.
     */
    override fun createViewHolder(
        viewType: Int,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): GenericViewHolder<out CartUiModel.CartListItem> {
        when (viewType) {
            1 -> {
                val binding = CartShippingInformationViewHolderBinding.inflate(
                    inflater,
                    parent,
                    /* attachToParent = */ false
                )
                return ShippingInformationViewHolder(binding)
            }

            2 -> {
                val binding = ViewHolderCartEntryBinding.inflate(
                    inflater,
                    parent,
                    /* attachToParent = */ false
                )
                return CartEntryViewHolder(binding)
            }

            3 -> {
                val binding = CartSummaryViewHolderBinding.inflate(
                    inflater,
                    parent,
                    /* attachToParent = */ false
                )
                return SummaryViewHolder(binding)
            }

            4 -> {
                val binding = ViewHolderCartVouchersBinding.inflate(
                    inflater,
                    parent,
                    /* attachToParent = */ false
                )
                return VouchersViewHolder(binding)
            }

            5 -> {
                val binding = ViewHolderCartCouponInvalidInformationBinding.inflate(
                    inflater,
                    parent,
                    /* attachToParent = */ false
                )
                return CartCouponInvalidInformationViewHolder(binding)
            }

            6 -> {
                val binding = ViewHolderCartServerMessageBinding.inflate(
                    inflater,
                    parent,
                    /* attachToParent = */ false
                )
                return MessageViewHolder(binding)
            }

            // The ComposeView is created in code, with no layout inflated and no parent passed;
            // its composition strategy is set in the holder's init.
            7 -> return CartPaymentMethodsViewHolder(
                ComposeView(inflater.context)
            )

            else -> throw UnsupportedOperationException("Viewtype $viewType not supported")
        }
    }

    /**
     * Every listener and callback is assigned again on each bind, so a recycled row always acts on
     * the entry it currently shows and never on an earlier one.
     */
    inner class CartEntryViewHolder(
        private val binding: ViewHolderCartEntryBinding,
    ) : GenericViewHolder<CartUiModel.CartListItem.CartEntryModel>(binding = binding) {
        override fun bind(item: ListItem) {
            val cartEntry = item as CartUiModel.CartListItem.CartEntryModel

            // The row opens the product; the remove button deletes the entry.
            binding.root.setThrottledClickListener(CartEntryClickListener(this@CartAdapter, cartEntry, 1))

            with(binding.forBinding()) {
                // The image request is sized from the product image dimensions. A null imageUrl
                // becomes an empty string rather than skipping the request, and the same drawable
                // serves as both the placeholder and the error image.
                val builder = imageLoaderWithCoil.builderForUrlSized(
                    width = dimenToPixels(R.dimen.product_image_width),
                    height = dimenToPixels(R.dimen.product_image_height),
                    url = cartEntry.imageUrl.orEmpty(),
                )
                builder.placeholder(R.drawable.placeholder_product_list)
                builder.error(R.drawable.placeholder_product_list)
                builder.into(binding.image)
            }

            binding.brand.bindText(cartEntry.brand)
            binding.name.bindText(cartEntry.name)
            binding.productUrl.bindText(cartEntry.productUrl)

            with(ProductFlagsView) { binding.flags.fromLegalProperties(cartEntry.legalProperties) }
            // A flag opens the product's details at the flag's text (CartSwitchCallback kind 0).
            binding.flags.onFlagClickListener = { flag ->
                CartSwitchCallback(0, this@CartAdapter, cartEntry).invoke(flag)
            }
            // A coupon disruptor opens its coupons through the main navigation host.
            val disruptorsView = ProductDisruptorsView(binding.disruptorsContainer, CartVoucherCallback(this@CartAdapter, 2))
            // The disruptor list is rebuilt on every bind. When couponDisruptorState is null,
            // nothing is collected, and renderDisruptors is still called with the empty list.
            val disruptorList = ArrayList<ProductDisruptorsView.Disruptor>()
            cartEntry.couponDisruptorState?.let { disruptorsView.collectDisruptors(disruptorList, it) }
            disruptorsView.renderDisruptors(disruptorList, false)
            // The tracking behaviour is replaced on each bind so that increase and decrease events
            // carry the currently bound entry as their trackable.
            binding.amountPicker.setTrackingBehaviour(object : AmountPicker.TrackingBehaviour {
                override fun trackIncrease() {
                    tracking.track(event = buildProductEvent(
                        name = "cart_quantityIncreased",
                        trackable = cartEntry
                    ))
                }

                override fun trackDecrease() {
                    tracking.track(event = buildProductEvent(
                        name = "cart_quantityDecreased",
                        trackable = cartEntry
                    ))
                }
            })
            binding.amountPicker.bindHolder(cartEntry)
            // onUpdateEntry receives the new amount first and the entry second; the first argument
            // from the picker is ignored.
            binding.amountPicker.setOnAmountChangedListener { _, amount ->
                onUpdateEntry.invoke(amount, cartEntry)
            }
            // This uses the same helper class as the row click; kind 0 here and kind 1 on the row
            // select the different actions.
            binding.removeButton.setOnClickListener(CartEntryClickListener(this@CartAdapter, cartEntry, 0))

            // The price and promotion views inside the free-gift container are only written when
            // the entry is a free gift. For other entries the container is hidden, and those views
            // keep whatever they held before.
            val isFreeGift = cartEntry.isFreeGift
            binding.freeGiftContainer.isVisible = isFreeGift
            binding.separator.isVisible = isFreeGift

            if (isFreeGift) {
                val context = binding.context
                val editableIcon = binding.editableIcon
                val removableIcon = binding.removableIcon
                val promotionText = binding.promotionText
                val originalPrice = binding.originalPrice
                val unitPrice = binding.unitPrice
                val promotionLabels = mutableListOf<String>()
                val resaleUnitPrice = cartEntry.unitPrice
                val discountedPrice = cartEntry.discountedPrice
                val isEditable = cartEntry.isEditable
                val isRemovable = cartEntry.isRemovable

                if (isRemovable) {
                    promotionLabels += context.getString(R.string.promotion_free_gift)
                }
                if (isEditable) {
                    promotionLabels += context.getString(R.string.promotion_premium_gift)
                }
                // The labels are joined with " + ". For example, a removable, editable first entry
                // gives promotion_free_gift + promotion_premium_gift + promotion_free_shipping. A
                // first entry with neither flag gets only promotion_reward_free, and a non-first
                // entry with neither flag gets an empty hint.
                if (cartEntry.isFirstEntry) {
                    if (promotionLabels.isNotEmpty()) {
                        promotionLabels += context.getString(R.string.promotion_free_shipping)
                    } else {
                        promotionLabels += context.getString(R.string.promotion_reward_free)
                    }
                }
                val promotionHint = promotionLabels.joinToString(" + ")
                // Without a promotion hint or a discounted price only the plain unit price is shown
                if (promotionHint.isEmpty() && discountedPrice == null) {
                    unitPrice.isVisible = false
                    originalPrice.isVisible = false
                    promotionText.text = resaleUnitPrice
                    removableIcon.isVisible = false
                    editableIcon.isVisible = false
                } else {
                    unitPrice.text = resaleUnitPrice
                    unitPrice.isVisible = true
                    originalPrice.paintFlags = originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    originalPrice.text = discountedPrice
                    originalPrice.isVisible = true
                    promotionText.text = promotionHint
                    removableIcon.isVisible = isRemovable
                    editableIcon.isVisible = isEditable
                }
            }
            // The total price is set for every entry, whether it is a free gift or not.
            binding.totalPrice.text = cartEntry.totalFinalPrice
        }
    }

    /**
     * Hosts the payment logos in Compose. The composition is disposed only when the view tree's
     * lifecycle is destroyed, not when the row is detached, so it outlives recycling and
     * scrolling.
     */
    inner class CartPaymentMethodsViewHolder(
        private val composeView: ComposeView
    ) : GenericViewHolder<CartUiModel.CartListItem.PaymentMethods>(composeView) {

        init {
            composeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
        }

        override fun bind(item: ListItem) {
            val payMethods = item as CartUiModel.CartListItem.PaymentMethods
            // setContent replaces the composition on every bind. A tap on a payment method calls
            // openCheckout directly, without going through a helper object.
            composeView.setContent {
                CartPaymentMethods(
                    paymentCardLogos = payMethods.images,
                    onPaymentClickListener = openCheckout,
                )
            }
        }
    }

    inner class VouchersViewHolder(
        private val binding: ViewHolderCartVouchersBinding
    ) : GenericViewHolder<CartUiModel.CartListItem.CartVouchersUiModel>(binding) {

        /**
         * These listeners don't depend on the bound item, so they are set once per holder; the
         * view supplies the typed code or the voucher.
         */
        init {
            // The integer passed to CartAdapterFactory and CartVoucherCallback selects which
            // action the helper performs. Kind 2 of CartVoucherCallback is the one used by the
            // entry disruptors.
            with(binding.root) {
                setOnRemoveVoucherInputListener {
                    CartAdapterFactory(this@CartAdapter, 1).invoke()
                }
                setOnRedeemButtonClickListener(CartVoucherCallback(this@CartAdapter, 0))
                setOnRemoveVoucherClickListener(CartVoucherCallback(this@CartAdapter, 1))
            }
        }

        override fun bind(item: ListItem) {
            val cartVouchersModel = item as CartUiModel.CartListItem.CartVouchersUiModel
            // Binding goes through the view's companion, which receives both the view and the
            // model.
            CartVouchersView.Companion.bind(
                view = binding.root,
                model = cartVouchersModel
            )
        }
    }

    inner class ShippingInformationViewHolder(
        private val binding: CartShippingInformationViewHolderBinding
    ) : GenericViewHolder<CartUiModel.CartListItem.CartShippingInformationModel>(binding) {

        override fun bind(item: ListItem) {
            val shippingInfoModel = item as CartUiModel.CartListItem.CartShippingInformationModel

            // The adapter's timeProvider is handed to the view together with the model on every
            // bind.
            binding.shippingInformationView.bind(
                timeProvider = timeProvider,
                model = shippingInfoModel,
            )
        }
    }

    /**
     * This is a nested class rather than an inner one because it uses no adapter state. The row is
     * visible only when the user is anonymous and has active coupons, so for example
     * hasActiveCoupons true with isAnonymousUser false hides it. When hidden it is also set to
     * height 0, so it takes no space.
     */
    private class CartCouponInvalidInformationViewHolder(
        private val binding: ViewHolderCartCouponInvalidInformationBinding
            ) : GenericViewHolder<CartUiModel.CartListItem.CartCouponInvalidUiModel>(binding) {

        override fun bind(item: ListItem) {
            val cartCouponInvalidInformationModel =
                item as CartUiModel.CartListItem.CartCouponInvalidUiModel
            val isVisible = cartCouponInvalidInformationModel.hasActiveCoupons &&
                cartCouponInvalidInformationModel.isAnonymousUser
            binding.root.isVisible = isVisible
            binding.root.updateLayoutParams<ViewGroup.LayoutParams> {
                height = if (isVisible) WRAP_CONTENT else 0
            }
            // Tapping the message hides the row only in the view. The next bind sets visibility
            // again from the model, so the row can reappear.
            binding.messageText.setThrottledClickListener {
                binding.root.isVisible = false
            }
        }
    }

    inner class SummaryViewHolder(
        private val binding: CartSummaryViewHolderBinding
    ) : GenericViewHolder<CartUiModel.CartListItem.SummaryModel>(binding = binding) {
        /**
         * The checkout click is ignored until the model bound here reports isCalculated. The check
         * uses the model captured at bind time, so the row has to be rebound before a later
         * calculation takes effect.
         */
        override fun bind(item: ListItem) {
            val cartSummaryModel = item as CartUiModel.CartListItem.SummaryModel
            binding.summary.setModel(cartSummaryModel)
            binding.summary.setOnCheckoutButtonClickListener {
                if (!cartSummaryModel.isCalculated) return@setOnCheckoutButtonClickListener
                CartSummaryCheckoutAction(this@CartAdapter, cartSummaryModel, binding).invoke()
            }
        }
    }

    private class MessageViewHolder(
        private val binding: ViewHolderCartServerMessageBinding
    ) : GenericViewHolder<CartUiModel.CartListItem.ServerMessageItem>(binding = binding) {
        override fun bind(item: ListItem) {
            // The destructuring takes the item's first component, which is the message.
            val (message) = item as CartUiModel.CartListItem.ServerMessageItem
            // The background, icon and text colour all come from the style chosen by the message's
            // priority.
            val style = styleFor(message.priority)
            val context = binding.context

            binding.root.background = getDrawableCompat(style.backgroundResId, context)

            binding.icon.setImageDrawable(
                style.iconResId?.let {
                    getDrawableCompat(
                        it,
                        binding.icon.getContext()
                    )
                }
            )
            // The icon is made visible even when the style has no icon resource, in which case the
            // drawable set above is null.
            binding.icon.isVisible = true

            binding.text.setTextColor(Colors.resolveThemeColor(style.textColor, binding.text.getContext()))
            binding.text.text = HumanReadableMessage(message.text)
        }
    }
}
