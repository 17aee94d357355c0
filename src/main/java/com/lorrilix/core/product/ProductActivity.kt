/*
 * Shows one product's details, with cart quantity controls, from the extras that createIntent puts
 * on the intent. Those extras build a ProductViewModel lazily on first use in onCreate, and its
 * product LiveData drives setProductDetails, which rebinds the whole screen on each emission.
 * Quantity taps go to the view model and are reported to TutorialCoordinator. Products carrying an
 * add-to-cart action open an AddToCartActionView overlay instead, and its callbacks route input
 * and results back through the view model. A CartQuantityObserver follows the activity lifecycle
 * and is rebound to the quantity layout on every product update.
 */
package com.lorrilix.core.product

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import at.quaratro.common.R
import at.quaratro.common.databinding.ScActivityProductDetailsBinding

import com.lorrilix.core.LorrilixBaseActivity
import com.lorrilix.core.cart.CartItem
import com.lorrilix.core.cart.CartQuantityObserver
import com.lorrilix.core.networking.image.CommonImageLoader
import com.lorrilix.core.product.detail.image.FullScreenImageView
import com.lorrilix.core.search.no_barcode.special_input.AddToCartActionView
import com.lorrilix.core.support.ui.helper.DpConverter
import com.lorrilix.core.tracking.Track
import com.lorrilix.core.tracking.TrackingEvent
import com.lorrilix.core.tutorial.TutorialCoordinator
import com.lorrilix.core.tutorial.TutorialEvent
import com.lorrilix.core.tutorial.TutorialEventInfoKey
import com.lorrilix.core.tutorial.TutorialSource
import com.lorrilix.core.ui_datamodel.ResolutionState
import com.lorrilix.core.ui_datamodel.UIProductWithQuantity
import com.lorrilix.core.views.quantity.QuantityButton
import com.lorrilix.util.animation.CommonAnimator
import com.lorrilix.util.scanner.ScannedCode
import com.lorrilix.util.util.TextUtils
import com.lorrilix.util.util.ViewUtils

import java.util.HashMap

import kotlin.math.max

class ProductActivity : LorrilixBaseActivity(), TutorialSource {

    /**
     * Built on first access from the intent extras. A missing product id becomes an empty string,
     * and a missing scan code becomes null through the safe cast. The source cast is not safe, so
     * the intent must carry a CartItem.Source, as createIntent does.
     */
    private val viewModel by lazy {
        val productId = intent.getStringExtra(PRODUCT_ID_EXTRA) ?: ""
        val sourceId = intent.getSerializableExtra(SOURCE_ID_EXTRA) as CartItem.Source
        val scanCode = intent.getSerializableExtra(SCAN_CODE_EXTRA) as? ScannedCode

        val viewModelFactory = ProductViewModelFactory(productId, sourceId, scanCode)
        ViewModelProvider(this, viewModelFactory)[ProductViewModel::class.java]
    }

    /**
     * Resource flag that picks dark or light status bar icons in onCreate.
     */
    private val lightStatusBar by lazy { resources.getBoolean(R.bool.lorrilix_is_light_status_bar) }

    /**
     * Extra end padding, on top of the widest right-hand control, that updateLeftViewsEndPadding
     * gives the name and unit text.
     */
    private val mDoubleDefaultPadding: Int by lazy {
        resources.getDimensionPixelSize(
            R.dimen.lorrilix_default_padding_double
        )
    }

    private val quantityObserver = CartQuantityObserver()

    /**
     * Holds the overlay only while it is shown. Cancel, success and a back-press hide all set it
     * back to null.
     */
    private var addToCartActionView: AddToCartActionView? = null

    private lateinit var binding: ScActivityProductDetailsBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScActivityProductDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()

        // Lets content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        if (lightStatusBar) {
            ViewUtils.setLightStatusBar(binding.apdRootLyt)
        } else {
            ViewUtils.clearLightStatusBar(binding.apdRootLyt)
        }

        // Resolution results requested by getAddToCartActionProduct arrive here. They are dropped
        // when no overlay is open.
        viewModel.addToCartActionProduct.observe(this) { product ->
            addToCartActionView?.showResolution(product)
        }

        viewModel.product.observe(this) { product ->
            product?.let { setProductDetails(it) }
        }

        // Removed again in onDestroy before super, so the observer never outlives this activity.
        lifecycle.addObserver(quantityObserver)
    }

    override fun onDestroy() {
        lifecycle.removeObserver(quantityObserver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // If the product has not arrived yet, no screen view is sent on this resume.
        viewModel.product.value?.let {
            Track.screenView(TrackingEvent.ScreenView.ProductDetails(it))
        }
    }

    /**
     * Runs on every product emission, so it resets listeners, visibility and padding rather than
     * assuming a fresh layout.
     */
    private fun setProductDetails(product: UIProductWithQuantity) {
        CommonImageLoader.loadProductImage(
            binding.apdProductImg,
            product.mainImage?.detail,
            product.mainImage?.thumbnail
        )
        binding.apdProductImg.setOnClickListener { showLargeImage() }

        binding.badges.setBadgeHashes(product.ageRestricted, product.badges)

        binding.productName.text = product.productName
        binding.textProductUnit.text = product.unit

        binding.apdCartQuantityLyt.setup(
            product,
            false,
            QuantityButton.RemoveLastPieceMode.REMOVE
        )
        // Replaced on every call, so the callbacks always act on the product from the latest
        // emission.
        binding.apdCartQuantityLyt.quantityButtonListener = (object : QuantityButton.QuantityButtonListener {
            override fun onDecreaseClick() {
                viewModel.onDecreaseClick()
                TutorialCoordinator.instance
                    .handleEvent(this@ProductActivity, TutorialEvent.DECREASED_QUANTITY)
            }

            override fun onIncreaseClick() {
                val addToCartAction = product.addToCartAction
                // Products with an add-to-cart action collect input in the overlay instead of
                // incrementing directly, and they send no tutorial event.
                if (addToCartAction != null) {
                    onAddActionInputProductToCart(product)
                } else {
                    viewModel.onIncreaseClick()

                    // Passes views to the tutorial so it can point at them.
                    val map: HashMap<TutorialEventInfoKey, Any> = hashMapOf()
                    map[TutorialEventInfoKey.QUANTITY_BUTTON] = binding.apdCartQuantityLyt

                    // The badge view is added only for age-restricted products, and only when the
                    // badge layout returns one.
                    if (product.ageRestricted) {
                        binding.badges.getAgeVerificationBadge()?.let {
                            map[TutorialEventInfoKey.AGE_VERIFICATION_BADGE] = it
                        }
                    }
                    TutorialCoordinator.instance.handleEvent(
                        this@ProductActivity,
                        TutorialEvent.INCREASED_QUANTITY,
                        map
                    )
                }
            }
        })

        // Stopping first keeps repeated emissions from stacking observations on the same layout.
        quantityObserver.stopObservingQuantity(binding.apdCartQuantityLyt)
        quantityObserver.observeQuantity(product.productId, binding.apdCartQuantityLyt)
        binding.productContentLoadingError.setOnClickListener { viewModel.onRemoveClick() }

        // reset layout initial state (reset visibility)
        binding.priceLayout.isVisible = false
        binding.apdCartQuantityLyt.isVisible = false
        binding.productContentLoadingError.isVisible = false

        // For example, ERROR shows only the error view; RESOLVED shows quantity and price;
        // NOT_RESOLVED and LOADING show only the quantity control.
        when (product.resolutionState) {
            ResolutionState.RESOLVED -> {
                binding.apdCartQuantityLyt.isVisible = true
                binding.priceLayout.isVisible = true

                binding.priceLayout.updateUI(
                    product.price,
                    product.basePrice,
                    product.priceDescription,
                    product.pricePerUnit,
                    true
                )
            }
            ResolutionState.ERROR -> binding.productContentLoadingError.isVisible = true
            ResolutionState.NOT_RESOLVED -> binding.apdCartQuantityLyt.isVisible = true
            ResolutionState.LOADING -> binding.apdCartQuantityLyt.isVisible = true
        }

        // Runs after visibility is set because the padding depends on the widths of the right-hand
        // controls.
        updateLeftViewsEndPadding()
        val description = TextUtils.extractHTMLText(product.description)
        // Both null and empty-after-extraction descriptions hide the title and the content
        // together.
        if (description.isNullOrEmpty()) {
            CommonAnimator().hideViews(true, binding.apdDescriptionTitleTxt, binding.apdDescriptionContentTxt).start()
        } else {
            CommonAnimator().showViews(binding.apdDescriptionTitleTxt, binding.apdDescriptionContentTxt).start()
            binding.apdDescriptionContentTxt.text = description
        }
    }

    /**
     * Each call creates a new overlay, stores it in addToCartActionView, adds it over the full
     * root layout and animates it in.
     */
    private fun onAddActionInputProductToCart(product: UIProductWithQuantity) {
        addToCartActionView = AddToCartActionView(this).apply {
            setProductDetails(product)
            addToCartActionListener = (object : AddToCartActionView.AddToCartActionListener {
                override fun onConfirmInput(scannedValue: Int) {
                    viewModel.getAddToCartActionProduct(product, scannedValue)
                }

                override fun onCancel() {
                    addToCartActionView = null
                }

                // Re-reads the source and scan code extras so the added item keeps the same origin
                // as the screen.
                override fun onSuccessShown(id: String) {
                    viewModel.addActionProductToCart(
                        id,
                        intent.getSerializableExtra(SOURCE_ID_EXTRA) as CartItem.Source,
                        intent.getSerializableExtra(SCAN_CODE_EXTRA) as? ScannedCode
                    )
                    addToCartActionView = null
                }
            })
        }
        binding.apdRootLyt.addView(
            addToCartActionView,
            FrameLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        )
        addToCartActionView?.show()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
    }

    override fun onBackPressed() {
        // While an overlay is held, back hides it and clears the field once hidden. The elvis runs
        // the default back handling when no overlay is held or when hide returns null.
        addToCartActionView?.hide { addToCartActionView = null } ?: super.onBackPressed()
    }

    /**
     * The full-screen copy animates from the small image. post delays hiding the original and
     * starting the transition until the new view has been attached and laid out. The disappearance
     * listener removes the copy and shows the original again.
     */
    private fun showLargeImage() {
        val largeImageView = FullScreenImageView(this).apply {
            setImage(binding.apdProductImg)
            elevation = DpConverter.convertDpToPx(ELEVATION_DP, this@ProductActivity).toFloat()
            setOnDisappearanceAnimationEndListener { _ ->
                binding.apdRootLyt.removeView(this@apply)
                binding.apdProductImg.visibility = View.VISIBLE
            }
        }
        binding.apdRootLyt.addView(largeImageView)
        largeImageView.post {
            binding.apdProductImg.visibility = View.INVISIBLE
            largeImageView.doAppearanceTransition()
        }
    }

    /**
     * Routing up through onBackPressed lets the toolbar arrow close an open overlay before leaving
     * the screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Keeps the name and unit text clear of the controls on the right. For example, a double
     * padding of 32 px, a quantity width of 120 px and an error view width of 0 give an end
     * padding of 32 + max(120, 0) = 152 px.
     */
    private fun updateLeftViewsEndPadding() {
        val addRightPadding = binding.apdCartQuantityLyt.currentWidth.toInt()
        val paddingRight = mDoubleDefaultPadding +
                max(addRightPadding, binding.productContentLoadingError.width)
        binding.productName.setPadding(
            binding.productName.paddingLeft,
            binding.productName.paddingTop,
            paddingRight,
            binding.productName.paddingBottom
        )
        binding.textProductUnit.setPadding(
            binding.textProductUnit.paddingLeft,
            binding.textProductUnit.paddingTop,
            paddingRight,
            binding.textProductUnit.paddingBottom
        )
    }

    companion object {
        private const val ELEVATION_DP = 10f
        private const val PRODUCT_ID_EXTRA = "product_id_extra"
        private const val SOURCE_ID_EXTRA = "source_id_extra"
        private const val SCAN_CODE_EXTRA = "scan_code_extra"

        /**
         * Static for Java callers. It is the only place the extras are written, matching the keys
         * that viewModel and onSuccessShown read.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            productId: String,
            source: CartItem.Source,
            scannedCode: ScannedCode?
        ): Intent {
            return Intent(context, ProductActivity::class.java).apply {
                putExtra(PRODUCT_ID_EXTRA, productId)
                putExtra(SOURCE_ID_EXTRA, source)
                putExtra(SCAN_CODE_EXTRA, scannedCode)
            }
        }
    }
}
