/*
 * Builds the wallet screen state and publishes it through viewState. loadWallet first posts
 * LOADING with slider items that have no bitmap, then subscribes to the QR code bitmap on the io
 * scheduler. Each emitted bitmap posts LOADED with fresh items, and an error posts FAILURE. A
 * non-empty scan-and-go cart swaps the QR item for the card item. Subscriptions are kept in
 * disposables until onCleared.
 */
package de.ralmetra.app.android.wallet

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.ralmetra.app.android.account.AccountInfo
import de.ralmetra.app.android.core.Optional
import de.ralmetra.app.android.scanandgo.SGController
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class WalletViewModel(private val qrCodeManager: QrCodeManager,
                      private val accountInfo: AccountInfo,
                      private val sgController: SGController)
    : ViewModel() {

    val viewState: MutableLiveData<WalletViewState> = MutableLiveData()

    /**
     * Holds the bitmap subscription; each loadWallet call adds one more, and all are disposed in
     * onCleared.
     */
    private val disposables = CompositeDisposable()

    /**
     * For example, "123456789012" becomes "1234 56789 012".
     */
    private fun createSliderItems(accountId: String, bitmap: Bitmap?): List<WalletSliderItem> =
            if (sgController.hasItemsInCart()) {
                listOf(WalletSliderSgCardItem)
            } else {
                // Short ids still get both spaces: "12345" becomes "1234 5 ", since take and drop
                // never throw on short strings.
                val prettifiedAccountId = (accountId.take(4)
                        + " "
                        + accountId.drop(4).take(5)
                        + " "
                        + accountId.drop(9))

                listOf(WalletSliderQrCodeItem(bitmap, prettifiedAccountId))
            }

    private fun onBitmapError(throwable: Throwable) {
        Timber.e(throwable, "something went wrong for bitmap:  %s", throwable.message)
        // Items are null here, so a failure drops the items that were shown during LOADING.
        viewState.value = WalletViewState(WalletViewState.Status.FAILURE, null)
    }

    private fun onBitmapLoaded(bitmap: Optional<Bitmap>) {
        val accountId: String = accountInfo.accountId

        viewState.value = WalletViewState(WalletViewState.Status.LOADED,
                createSliderItems(accountId, bitmap.orElse(null)))
    }

    fun loadWallet() {
        // Without an account nothing is posted and no subscription starts.
        if (!accountInfo.hasAccount()) {
            return
        }

        val accountId: String = accountInfo.accountId

        viewState.value = WalletViewState(WalletViewState.Status.LOADING,
                createSliderItems(accountId, null))

        // observeOn delivers both callbacks on the main thread, where setting LiveData.value is
        // allowed; completion is ignored.
        disposables.add(qrCodeManager
                .bitmapObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBitmapLoaded, this::onBitmapError, Functions.EMPTY_ACTION, Functions.emptyConsumer()))
    }

    override fun onCleared() {
        disposables.clear()
    }

    class WalletViewState(val status: Status,
                          val items: List<WalletSliderItem?>?) {

        companion object {

        }

        enum class Status {
            LOADING, LOADED, FAILURE
        }
    }
}
