package com.lorrilix.core.main

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentManager
import com.lorrilix.core.cart.CartResult
import com.lorrilix.core.home.HomeFragment
import com.lorrilix.core.tutorial.TutorialCoordinator
import com.lorrilix.core.tutorial.TutorialEvent
import com.lorrilix.core.tutorial.TutorialEventInfoKey
import com.lorrilix.util.thread.ThreadUtils

/**
 * Handles the cart screen's result: a scan request reopens the scanner, and a completed payment
 * ends or resets this activity.
 */
internal class CartResultCallback(private val mainActivity: LorrilixMainActivity) :
    ActivityResultCallback<CartResult> {
    override fun onActivityResult(result: CartResult) {
        if (result is CartResult.ScanOpenResult) {
            // show the scanner after a short delay
            ThreadUtils.delayedOnUiThread(500L) {
                mainActivity.showScanner(true)
            }

        } else if (result is CartResult.SuccessResult) {
            val isEmbedded = mainActivity.mode == LorrilixMainActivity.Mode.EMBEDDED
            if (isEmbedded) {
                val intent = Intent()
                // These extra keys must match the ones
                // LorrilixMainActivityResultContract.parseResult reads, or the caller gets an
                // empty id and false.
                intent.putExtra("transaction_id_extra", result.transactionId)
                intent.putExtra("order_downloaded_extra", result.orderDownloaded)
                mainActivity.setResult(Activity.RESULT_OK, intent)
                // finish() does not leave this method, so the back stack is still cleared and the
                // branch below still runs.
                mainActivity.finish()
            }
            // clear the back stack after a completed payment
            mainActivity.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            if (result.orderDownloaded) {
                mainActivity.doNotTrackNextAppearance = true
                // Payment is completed and the order is downloaded, the next appearance is not tracked
                mainActivity.viewModel.successfulPurchase(result.transactionId)
            } else {
                // Handle any UI work after a completed payment here
                mainActivity.onPaymentDone()
                // The lookup may return null; the type check below skips null and any other
                // fragment under this tag.
                mainActivity.supportFragmentManager.findFragmentByTag("HomeFragment").let { fragment ->
                    if (fragment is HomeFragment) {
                        val userProfileSlot = fragment.receiptsPlaceHolder
                        val viewMap: MutableMap<TutorialEventInfoKey, View> = hashMapOf()
                        viewMap[TutorialEventInfoKey.USER_PROFILE_BUTTON] = userProfileSlot
                        TutorialCoordinator.instance.handleEvent(
                            mainActivity,
                            TutorialEvent.RECEIPT_DOWNLOAD_FAILED,
                            viewMap
                        )
                    }
                }
            }
        }

        // Runs for every result, including those matching neither branch.
        mainActivity.noBarcodeSearchController?.reloadQuantityOfSearchItems()
    }
}
