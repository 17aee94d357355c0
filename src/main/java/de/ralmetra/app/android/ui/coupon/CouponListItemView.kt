/*
 * Shows one coupon as a list row, in one of two layouts picked by a styled attribute when the view
 * is built. The constructor gathers the child views of either layout into one
 * CouponListItemViewBindings. bindCoupon then fills those views from a CouponDisplayModel, stores
 * the model and installs the click listeners. A CouponPresenter assigned to presenter gets this
 * view as its display and calls back into isInWallet, showContent and onHidden, which work on the
 * stored model. applyBadge and setBadgeVisibility keep the badge hidden whenever badgeHidden is
 * set.
 */
package de.ralmetra.app.android.ui.coupon

import android.app.Activity
import android.content.Context
import android.graphics.Outline
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.viewbinding.ViewBindings
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.CouponViewCompactBinding
import de.ralmetra.app.android.databinding.HeartButtonBinding
import de.ralmetra.app.android.ui.shared.ViewUtils
import de.ralmetra.app.android.ui.shared.animateAsSnapshotTo
import de.ralmetra.app.android.ui.shared.forView
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.app.android.ui.system.World
import de.ralmetra.app.android.ui.view.CouponBadgeView
import de.ralmetra.app.android.ui.view.DiscountViewNew
import de.ralmetra.app.android.ui.view.HeartButton
import de.ralmetra.app.feature.coupon.compat.CouponModelCompatUtil
import de.ralmetra.app.feature.coupon.ui.CouponTrackingBehavior
import de.ralmetra.toolbox.android.view.Spacings
import de.ralmetra.toolbox.android.view.applyMargins
import de.ralmetra.toolbox.android.view.setThrottledClickListener
import de.ralmetra.toolbox.datetime.SystemTimeProvider
import javax.inject.Inject
import me.grantland.widget.AutofitTextView

@AndroidEntryPoint
open class CouponListItemView : Hilt_CouponListItemView {

    @Inject
    lateinit var world: World

    @Inject
    internal lateinit var systemTimeProvider: SystemTimeProvider

    /**
     * Setting it re-applies the badge at once. Before any coupon is bound, this still leaves the
     * badge hidden, because applyBadge checks that displayModel is initialized.
     */
    var badgeHidden = false
        set(value) {
            field = value
            applyBadge()
        }

    /**
     * Set by bindCoupon or bindModel. showContent and onHidden read it, so calling either of them
     * first throws UninitializedPropertyAccessException.
     */
    private lateinit var displayModel: CouponDisplayModel

    val bindings: CouponListItemViewBindings

    /**
     * Read once from the first attribute of the CouponListItemView styleable, and false when no
     * attributes are given. True selects the compact binding and allows the in-wallet badge.
     */
    val alternateLayout: Boolean

    /**
     * True from the start of the showError animation until its completion callback runs.
     */
    protected var isAnimating = false

    /**
     * Only read inside bindCoupon, so it must be set before binding to change the title lines, the
     * note height and the hint.
     */
    var compact = false

    var presenter: CouponPresenter? = null
        set(value) {
            field = value
            // Assigning null throws at the !!. Each assigned presenter gets this view as its
            // display, so its later callbacks act on this row.
            value!!.display = this
        }

    var trackingBehaviour: CouponTrackingBehavior? = null

    @Inject
    lateinit var imageLoader: ImageLoaderWithCoil

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        alternateLayout = if (attrs != null) {
            val typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.CouponListItemView, 0, 0)

            // Index 0 is the first attribute of the styleable. The value is read before the array
            // is recycled on the next line.
            val alternateLayout = typedArray.getBoolean(0, false)
            typedArray.recycle()
            alternateLayout
        } else false
        val inflater = LayoutInflater.from(context)
        // Standard layout: the layout is inflated into this view, and every needed child is looked
        // up by ID.
        bindings = if (!alternateLayout) {
            inflater.inflate(R.layout.coupon_list_item_view, this)

            // Fails at construction with the resource name of the missing ID, instead of leaving a
            // binding empty.
            fun <T : View> requireChildView(id: Int): T =
                ViewBindings.findChildViewById<T>(this, id)
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

            val badge: CouponBadgeView = requireChildView(R.id.coupon_view_compact_badge)
            val biocideHint: TextView = requireChildView(R.id.coupon_view_biocide_hint)
            val buttonContainer: RelativeLayout = requireChildView(R.id.coupon_view_button_container)
            val heartButton: HeartButton = requireChildView(R.id.coupon_view_heart_button)
            val buttonLayout: LinearLayout = requireChildView(R.id.coupon_view_compact_container)
            val couponNote: TextView = requireChildView(R.id.coupon_view_note)
            val infoBar: TextView = requireChildView(R.id.coupon_view_compact_title_text)
            val couponDescription: ConstraintLayout = requireChildView(R.id.coupon_view_compact_info_layout)
            val infoIcon: ImageView = requireChildView(R.id.coupon_view_compact_image)
            val inWalletBadge: TextView = requireChildView(R.id.activity_edit_address_content_layout)
            val content: ConstraintLayout = requireChildView(R.id.coupon_view_content)
            val couponImage: ImageView = requireChildView(R.id.coupon_view_compact_icon)
            val couponTitle: TextView = requireChildView(R.id.coupon_view_compact_subtitle_text)
            val discountView: DiscountViewNew = requireChildView(R.id.coupon_discount_view_new)
            val validity: AutofitTextView = requireChildView(R.id.coupon_view_compact_name_text)
            // The heart button's own binding supplies both the button and its icon passed below.
            val heartButtonBinding = HeartButtonBinding.bind(heartButton)
            CouponListItemViewBindings(
                content,
                inWalletBadge,
                badge,
                buttonLayout,
                couponImage,
                couponDescription,
                infoBar,
                infoIcon,
                discountView,
                couponTitle,
                validity,
                heartButtonBinding,
                heartButtonBinding.button,
                heartButtonBinding.icon,
                buttonContainer,
                couponNote,
                biocideHint
            )
        } else {
            // Alternate layout. The slots that the standard branch fills with the heart button
            // binding, its button and icon, the button container, the note and the biocide hint
            // are null here. Code that reaches those bindings through ?. skips them for this
            // layout.
            val binding = CouponViewCompactBinding.inflate(inflater, this)
            CouponListItemViewBindings(
                binding.root,
                binding.priceText,
                binding.badge,
                binding.container,
                binding.icon,
                binding.infoLayout,
                binding.titleText,
                binding.image,
                binding.couponDiscountViewNew,
                binding.subtitleText,
                binding.nameText,
                null,
                null,
                null,
                null,
                null,
                null
            )
        }

        // Children may draw into the padding. The bottom padding set below makes the gap between
        // rows, and the top padding is zero.
        clipToPadding = false
        val horizontalPadding = context.resources.getDimensionPixelSize(R.dimen.content_padding_horizontal)
        val verticalPadding = context.resources.getDimensionPixelSize(R.dimen.list_item_universal_space)
        setPadding(
            horizontalPadding, 0,
            horizontalPadding, verticalPadding
        )

        bindings.couponImage.outlineProvider = object : ViewOutlineProvider() {
            // Runs on each outline query, so the rounded rect follows the current view size. A
            // null outline is left untouched.
            override fun getOutline(view: View, outline: Outline?) {
                if (outline != null) {
                    val radius = view.context.resources.getDimension(R.dimen.coupon_list_item_image_corner_radius)
                    // The outline reaches below the view so only the top corners get rounded
                    outline.setRoundRect(
                        0,
                        0,
                        view.width,
                        (view.height + radius).toInt(),
                        radius
                    )
                }
            }
        }
        // Without this, the outline would only shape the shadow and would not clip the image.
        bindings.couponImage.clipToOutline = true
    }

    private fun setOpenCouponDetailsClickListener(displayModel: CouponDisplayModel) {
        // The whole row opens the coupon through CouponClickListener. Each bind replaces the row
        // listener set by the previous one.
        setThrottledClickListener(
            CouponClickListener(
                this,
                displayModel,
                // Variant 1 opens the coupon (row tap), variant 0 toggles it in the wallet.
                1
            )
        )
    }

    /**
     * Installs the wallet-toggle listener only when the toggle exists, the context is non-null and
     * a model is given. Otherwise any earlier listener stays.
     */
    private fun setWalletButtonClickListener(displayModel: CouponDisplayModel?) {
        val context = context
        val toggle = bindings.babyworldCouponToggle
        if (toggle != null && context != null && displayModel != null) {
            toggle.setOnClickListener(
                CouponClickListener(
                    this,
                    displayModel,
                    0
                )
            )
        }
    }

    /**
     * Every call rebinds all views, so a reused row shows only the new model's data. The listeners
     * are installed last, which replaces a toggle listener set earlier with
     * setOnButtonClickListener.
     */
    fun bindCoupon(couponDisplayModel: CouponDisplayModel) {
        displayModel = couponDisplayModel
        bindings.couponTitle.apply {
            // Compact rows allow one title line, all others two.
            maxLines = if (compact) 1 else 2
            text = CouponModelCompatUtil.joinNonEmpty(couponDisplayModel.brandName, couponDisplayModel.title)
        }
        CouponsDisplayController.updateValidityText(
            context,
            bindings.validity,
            couponDisplayModel,
            false,
            true,
            systemTimeProvider
        )
        updateBabyworldLayout(couponDisplayModel)
        CouponsDisplayController.applyHint(
            couponDisplayModel,
            bindings.couponDescription,
            bindings.infoBar,
            bindings.infoIcon,
            context,
            compact,
            true
        )
        bindings.couponNote?.let { couponNote ->
            couponNote.updateLayoutParams {
                // Compact rows give the note a fixed 35 dp height; others size it to its text.
                if (compact) {
                    height = this@CouponListItemView.forView().dpToPx(35)
                } else {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
            val couponNoteText = couponDisplayModel.couponNote
            // TextUtils.isEmpty is true for null or empty text. In that case the model's
            // noteAbsentVisibility decides the visibility instead of VISIBLE.
            couponNote.visibility = if (TextUtils.isEmpty(couponNoteText)) {
                couponDisplayModel.noteAbsentVisibility.intValue
            } else {
                View.VISIBLE
            }
            couponNote.text = couponNoteText
        }
        // Visible for biocide coupons; otherwise the model picks the visibility through
        // biocideAbsentVisibility.
        bindings.biocideIcon?.visibility = if (couponDisplayModel.isBiocide) {
            View.VISIBLE
        } else {
            couponDisplayModel.biocideAbsentVisibility.intValue
        }

        val context = context
        // The image is requested at full screen width only when the context is an Activity.
        // Otherwise width 0 is passed, and the height passed is always 0.
        val requiredWidth = if (context is Activity) {
            ViewUtils.getScreenSize(context).widthPixels
        } else {
            0
        }
        val builder = imageLoader.builderForUrlSized(
            width = requiredWidth,
            height = 0,
            url = couponDisplayModel.productImageUrl
        )
        // Caching is turned off for these images, and the same placeholder drawable shows while
        // loading and on error.
        builder.disableCache()
        builder.placeholderRes = R.drawable.coupon_image_placeholder
        builder.errorRes = R.drawable.coupon_image_placeholder
        builder.into(bindings.couponImage)

        bindings.discountView.bind(couponDisplayModel)
        applyBadge()
        // Example: a standard-layout row whose coupon is in the wallet still gets GONE, since the
        // badge shows only when alternateLayout and isInWallet are both true.
        if (alternateLayout && couponDisplayModel.isInWallet) {
            bindings.babyworldInWalletBadge.apply {
                visibility = View.VISIBLE
                setText(R.string.coupon_in_wallet_badge)
            }
        } else {
            bindings.babyworldInWalletBadge.visibility = View.GONE
        }
        setOpenCouponDetailsClickListener(couponDisplayModel)
        setWalletButtonClickListener(couponDisplayModel)
    }

    /**
     * Replaces the toggle's click listener and does nothing when the toggle is null. A later
     * bindCoupon with a non-null toggle and model replaces it again.
     */
    fun setOnButtonClickListener(listener: View.OnClickListener?) {
        bindings.babyworldCouponToggle?.setOnClickListener(listener)
    }

    /**
     * Without animation, shows the badge only for a bound model that is new and not yet seen, and
     * never while badgeHidden is set.
     */
    private fun applyBadge() {
        setBadgeVisibility(
            visible = ::displayModel.isInitialized && displayModel.isNew && !displayModel.isHasBeenSeen,
            animate = false
        )
    }

    /**
     * badgeHidden wins over visible. With badgeHidden true, the badge is hidden even for visible =
     * true; animate is passed through unchanged.
     */
    fun setBadgeVisibility(visible: Boolean, animate: Boolean) {
        bindings.badge.updateVisibility(!badgeHidden && visible, animate)
    }

    /**
     * The toggle is bound first. The method then returns early when there is no button binding,
     * leaving the button sizes and the validity padding untouched.
     */
    fun updateBabyworldLayout(couponDisplayModel: CouponDisplayModel) {
        bindings.babyworldCouponToggle?.bindCouponToButton(
            couponDisplayModel,
            bindings.babyworldCouponToggleIcon,
            systemTimeProvider
        )
        val isBabyworldCoupon = couponDisplayModel.isBabyworldCoupon
        val buttonBinding = bindings.babyworldButtonBinding ?: return
        val converter = forView()
        val topMargin = converter.dimenToPixels(R.dimen.coupon_list_item_button_margin_top)
        val bottomMargin = converter.dimenToPixels(R.dimen.coupon_list_item_button_margin_bottom)

        // Babyworld coupons keep the full button height and put the margins on the loading layout.
        // Others shrink by both margins and get zero vertical margins. Example: a height of 48 px
        // with margins of 8 and 8 gives 48 px with 8/8 margins, or 32 px with 0/0.
        buttonBinding.root.updateLayoutParams {
            height = if (isBabyworldCoupon)
                converter.dimenToPixels(R.dimen.coupon_list_item_button_height)
            else
                converter.dimenToPixels(R.dimen.coupon_list_item_button_height) - topMargin - bottomMargin
        }
        buttonBinding.loadingLayout.applyMargins(
            Spacings(
                converter.dimenToPixels(R.dimen.coupon_list_item_button_margin_start),
                if (isBabyworldCoupon) topMargin else 0,
                converter.dimenToPixels(R.dimen.coupon_list_item_button_margin_end),
                if (isBabyworldCoupon) bottomMargin else 0
            )
        )
        // Babyworld coupons get 18 dp of top padding on the validity text and others get none. The
        // other three paddings keep their current values.
        bindings.validity.apply {
            setPadding(
                paddingLeft,
                if (isBabyworldCoupon) converter.dpToPx(18) else 0,
                paddingRight,
                paddingBottom
            )
        }
    }

    /**
     * Only redoes the button layout from the stored model. The presenter calls this right after
     * starting its wallet request.
     */
    override fun showContent() {
        updateBabyworldLayout(displayModel)
    }

    /**
     * Stores the model without touching any view; a later showContent or onHidden uses it.
     */
    override fun bindModel(model: CouponDisplayModel) {
        displayModel = model
    }

    /**
     * Always false, so toggleCouponInWallet never stops at its isInWallet check for this view.
     */
    override fun isInWallet() = false

    override fun onHidden() {
        // Rebinds every view from the stored model. The presenter calls this after setting
        // isInWallet to false on its model.
        bindCoupon(displayModel)
    }

    override fun showError() {
        // Animates a snapshot of this view towards the view with ID customer_card_fab.
        isAnimating = true
        animateAsSnapshotTo(R.id.customer_card_fab) {
            isAnimating = false
        }
    }
}
