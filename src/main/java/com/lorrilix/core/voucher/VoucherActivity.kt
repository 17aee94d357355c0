/*
 * Shows the user's vouchers in a list that follows the view model's voucherItems LiveData, moving
 * between loading, content, empty and error states by animating which views are visible. Tapping a
 * voucher's action button toggles it through the view model, records a tracking action and sets
 * the activity result to OK. Tapping the voucher itself opens its details screen. The scanner
 * button has a lazily built controller insert a scanner fragment into a container, and the retry
 * button reloads promotions. binding is assigned in onCreate, and the toolbar, the layout getters
 * and the scanner inserter all read it, so none of them work before that.
 */
package com.lorrilix.core.voucher

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.commit
import at.quaratro.common.R
import at.quaratro.common.databinding.ScActivityVouchersBinding
import com.lorrilix.core.IntentProvider
import com.lorrilix.core.main.ControllerCompatActivity
import com.lorrilix.core.support.ui.recyclerview_decorations.ItemSpacingDecoration
import com.lorrilix.core.tracking.Track
import com.lorrilix.core.tracking.TrackingEvent
import com.lorrilix.core.voucher.scanner.VoucherScannerFragmentController
import com.lorrilix.util.animation.CommonAnimator
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImage
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.resource.ResourceStatus

/**
 * Open so subclasses can supply their own adapter through createVoucherAdapter.
 */
open class VoucherActivity : ControllerCompatActivity() {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ScActivityVouchersBinding
    val viewModel: VoucherViewModel by viewModels()
    /**
     * Built on first access, which happens when onCreate sets the RecyclerView adapter.
     */
    val adapter: VoucherAdapter by lazy { createVoucherAdapter() }

    /**
     * The adapter captures this listener when it is created, so assigning a new listener after
     * onCreate does not reach existing rows.
     */
    var voucherLayoutListener: VoucherLayoutListener = object : VoucherLayoutListener {
        override fun onActionButtonClick(voucher: Voucher) {
            viewModel.toggleState(voucher)

            // The event is chosen from isRedeemed() as read after toggleState has run.
            if (voucher.isRedeemed()) {
                Track.action(TrackingEvent.Action.TapRedeemVoucher(voucher))
            } else {
                Track.action(TrackingEvent.Action.TapRemoveVoucher(voucher))
            }

            // Every action tap sets RESULT_OK, which VoucherActivityResultContract turns into true
            // for the caller.
            setResult(RESULT_OK)
        }

        override fun onVoucherViewClick(voucher: Voucher) {
            startActivity(
                IntentProvider.voucherDetailsIntentFactory.createIntent(
                    context = this@VoucherActivity,
                    voucher = voucher
                )
            )
        }

    }

    // Adds the scanner fragment on top of the voucher list
    private val scannerController by lazy {
        // onResume reads isShowingScanner, so the controller is created at the first resume even
        // if the scanner is never opened.
        VoucherScannerFragmentController(
            manager = this,
            screenViewTracker = null,
            inserter = {
                supportFragmentManager.commit {
                    // Zero for all four resources means the scanner appears and leaves without any
                    // transition animation.
                    setCustomAnimations(0, 0, 0, 0)
                    add(binding.avVoucherScannerContainer.id, it)
                    // With the back-stack entry, Back removes the scanner and returns to the list.
                    addToBackStack(null)
                }
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScActivityVouchersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.avLogoImg.setLorrilixImage(LorrilixImage.VOUCHER_LIST_EMPTY)
        binding.avScannerBtn.setIcon(LorrilixImage.OPEN_SCANNER)

        setupToolbar()
        binding.avVouchersRv.addItemDecoration(ItemSpacingDecoration(this, 1, ItemSpacingDecoration.Spacing.SMALL))
        binding.avVouchersRv.adapter = adapter

        viewModel.voucherItems.observe(this) { onVoucherItemsChanged(it) }

        binding.avScannerBtn.setOnClickListener(::onOpenScannerClick)
        binding.avTryAgainBtn.setOnClickListener(::onReloadClick)
    }

    private fun onVoucherItemsChanged(resource: Resource<List<Voucher>>?) {
        // A null resource has a null status and falls through to the else branch, which shows the
        // empty state.
        when (resource?.status) {
            ResourceStatus.SUCCESS -> {
                // On success with a null or empty list, the adapter is not updated and keeps its
                // previous vouchers behind the hidden list.
                val vouchers = resource?.value ?: emptyList()
                if (vouchers.isEmpty()) {
                    showEmpty()
                } else {
                    adapter.vouchers = vouchers
                    showContent()
                }
            }
            ResourceStatus.LOADING -> {
                showLoading()
            }
            ResourceStatus.ERROR -> {
                // Falls back to the generic unknown-error string when the error or its message is
                // missing.
                showError(resource?.error?.getMessage() ?: getString(R.string.sc_error_unknown_message))
            }
            else -> {
                showEmpty()
            }
        }
    }

    private fun onOpenScannerClick(@Suppress("UNUSED_PARAMETER") view: View) {
            scannerController.showScanner()
    }

    private fun onReloadClick(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.reloadPromotions()
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up behaves like Back, so it also pops the scanner fragment when that is on the back
        // stack.
        onBackPressed()
        return true
    }

    override fun onResume() {
        super.onResume()
        // The Vouchers screen view is only tracked when the list is visible and the scanner is not
        // on top.
        if (!scannerController.isShowingScanner) {
            Track.screenView(TrackingEvent.ScreenView.Vouchers)
        }
    }

    private fun showContent() {
        CommonAnimator().hideViews(binding.avEmptyLyt, binding.avLoadingPb)
            .showViews(binding.avVouchersRv)
            .start()
    }

    private fun showEmpty() {
        // Resets the image and message because showError may have replaced them earlier.
        binding.avLogoImg.setLorrilixImage(LorrilixImage.VOUCHER_LIST_EMPTY)
        binding.avMessageTxt.setText(R.string.sc_noVouchersFound)
        binding.avTryAgainBtn.visibility = View.GONE
        CommonAnimator().hideViews(binding.avVouchersRv, binding.avLoadingPb)
            .showViews(binding.avEmptyLyt)
            .start()
    }

    private fun showError(message: String) {
        binding.avLogoImg.setLorrilixImage(LorrilixImage.GENERIC_ERROR)
        binding.avMessageTxt.text = message
        binding.avTryAgainBtn.visibility = View.VISIBLE
        CommonAnimator().hideViews(binding.avVouchersRv, binding.avLoadingPb)
            .showViews(binding.avEmptyLyt)
            .start()
    }

    /**
     * The list stays visible under the progress bar, so vouchers that were already shown remain on
     * screen while a reload runs.
     */
    private fun showLoading() {
        CommonAnimator().hideViews(binding.avEmptyLyt)
            .showViews(binding.avVouchersRv, binding.avLoadingPb)
            .start()
    }

    /**
     * Called once by the lazy adapter property.
     */
    open fun createVoucherAdapter(): VoucherAdapter {
        return VoucherAdapter(voucherLayoutListener)
    }

    /**
     * These getters read binding, so they are only valid after onCreate.
     */
    val contentLyt: ConstraintLayout
        get() = binding.avContentLyt
    val rootLyt: ConstraintLayout
        get() = binding.avRootLyt
    val toolbar: Toolbar
        get() = binding.avToolbar
}
