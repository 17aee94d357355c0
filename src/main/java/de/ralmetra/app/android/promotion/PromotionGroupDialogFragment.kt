/*
 * Shows a promotion group's products in a ProductSlider inside a fully expanded bottom sheet and
 * turns the slider's event-bus traffic into view-model calls. The fragment listens on the bus only
 * between onResume and onPause. A resume that follows a pause asks the view model to refresh the
 * group, so changes made on another screen show up. Shopping-list toggle events update the slider
 * in place by EAN, and every dismissal ends in the optional callback.
 */
package de.ralmetra.app.android.promotion

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import de.ralmetra.app.android.R
import de.ralmetra.app.android.bottomnavigation.OpenFragmentEvent
import de.ralmetra.app.android.util.EventBusHelper
import timber.log.Timber

/**
 * Bottom sheet listing one promotion group. Product opens and "show more" clicks are routed to
 * blaetterkatalogViewModel. The arguments are null only in a sheet that the fragment manager
 * recreated (rotation, process restore): its group and the caller that listened are gone, so
 * onCreate closes such a sheet.
 */
class PromotionGroupDialogFragment(
    private val displayModel: ProductSliderDisplayModel? = null,
    private val blaetterkatalogViewModel: BlaetterkatalogViewModel? = null,
    private val dismissCallback: (() -> Unit)? = null
) : BottomSheetDialogFragment() {

    @BindView(R.id.productSlider)
    lateinit var productSlider: ProductSlider

    /**
     * Stays false until the first onPause, so the first resume after creation skips the refresh
     * and each later resume triggers one.
     */
    private var wasPaused = false

    @OnClick
    fun close() {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (displayModel == null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
            = inflater.inflate(R.layout.fragment_promotion_group, container, false)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The callback runs on each dismissal that passes through here, whether from close() or
        // from the user dismissing the sheet.
        dismissCallback?.invoke()
    }

    @Subscribe
    fun onEvent(event: TogglePromotionOnShoppingListEvent) {
        // Flips the matching item in the slider, so the open sheet mirrors a shopping-list change
        // without a full reload.
        productSlider.toggleItemByEan(event.productInfos.ean)
    }

    override fun onPause() {
        super.onPause()
        EventBusHelper.unregister(this)
        wasPaused = true
    }

    override fun onResume() {
        super.onResume()
        EventBusHelper.register(this)
        if (wasPaused) {
            blaetterkatalogViewModel?.refreshPromotionGroup()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ButterKnife.bind(this, view)
        productSlider.setAdapter(ProductSliderAdapter(context!!, true))
        // displayModel is null only in the recreated sheet that onCreate already dismissed;
        // binding is skipped there.
        displayModel?.let { productSlider.bind(it) }
        // The bottom-sheet container is looked up when the dialog shows, at which point the sheet
        // is forced to STATE_EXPANDED.
        dialog?.setOnShowListener { dialogInterface ->
            // show the bottom sheet fully expanded
            val bottomSheet = (dialogInterface as BottomSheetDialog)
                    .findViewById<View>(de.ralmetra.app.android.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    @OnClick
    fun showMore() {
        // While resumed, this fragment receives its own event in onEvent(ShowAllProductsEvent),
        // which forwards it to openPromotionGroup.
        EventBus.getDefault().post(ShowAllProductsEvent())
    }

    @Subscribe
    fun onEvent(event: OpenFragmentEvent) {
        // Only requests to open a detail fragment are handled here; they become openProductByEan
        // with the "ean" argument, and any other fragment class is only logged.
        if (event.fragmentClass == PromotionDetailFragment::class.java) {
            val ean = event.arguments.getString("ean")
            blaetterkatalogViewModel?.openProductByEan(ean)
        } else {
            Timber.d("Unknown OpenFragmentEvent, only PromotionDetailFragment events handled")
        }
    }

    @Subscribe
    fun onEvent(event: ShowAllProductsEvent) {
        blaetterkatalogViewModel?.openPromotionGroup()
    }

    companion object {
        const val initialPosition = 0
    }
}
