/*
 * Shows the voucher scanner fragment and tracks whether it is on screen. showScanner builds the
 * fragment through the provider's factory and registers this controller as its listener. A close
 * request from the fragment therefore takes the same onBackPressed path that updates the flag.
 */
package com.lorrilix.core.voucher.scanner

import androidx.fragment.app.Fragment

import com.lorrilix.core.main.ScreenViewTracker
import com.lorrilix.core.support.BaseFragment
import com.lorrilix.core.support.BaseFragmentController
import com.lorrilix.core.support.FragmentBackStackManager
import com.lorrilix.core.support.transitions.BaseFragmentTransitionManager

class VoucherScannerFragmentController(
        manager: FragmentBackStackManager,
        inserter: BaseFragmentController.BaseFragmentInserter,
        screenViewTracker: ScreenViewTracker?
) : BaseFragmentController(manager, inserter, screenViewTracker), VoucherScannerFragment.VoucherScannerFragmentListener {

    private var _scannerFragment: VoucherScannerFragment? = null

    var isShowingScanner: Boolean = false

    override fun getFragment(): BaseFragment? = _scannerFragment

    override fun createTransitionManager(from: Fragment?, to: BaseFragment): BaseFragmentTransitionManager<*, *> {
        return VoucherScannerFragmentTransitionManager(from, to as VoucherScannerFragment)
    }

    override fun onBackPressed(): Boolean {
        val handled = super.onBackPressed()
        // A handled back press clears the flag, so a later showScanner can add the fragment again.
        isShowingScanner = !handled
        return handled
    }

    override fun onCloseVoucherScanner() {
        onBackPressed()
    }

    fun showScanner() {
        if (isShowingScanner) {
            return
        }

        // A null result leaves the flag false, so a later call can try again.
        _scannerFragment = addFragmentIfNoAnimationInProgress { VoucherScannerFragmentFactoryProvider.factory.fragment } as VoucherScannerFragment?

        _scannerFragment?.listener = this

        isShowingScanner = _scannerFragment != null
    }

}
