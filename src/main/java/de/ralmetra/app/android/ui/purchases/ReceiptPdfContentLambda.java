/*
 * Builds the receipt PDF screen for a ReceiptPdfFragment. On each pass it reads the current
 * ReceiptPdfUiState, prepares five callbacks and hands them with that state to ReceiptPdfScaffold.
 * Four callbacks are bound to the fragment and one, retry, to the fragment's view model. For each
 * callback, the object returned by the composer's y() is kept. A new one is built and passed to
 * q() only when A() on its owner returns true or that object is the Companion's a.
 */
package de.ralmetra.app.android.ui.purchases;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import de.ralmetra.melvafen.ui.ReceiptPdfScreenKt;
import de.ralmetra.melvafen.ui.ReceiptPdfUiState;
import de.ralmetra.melvafen.ui.ReceiptPdfViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class ReceiptPdfContentLambda implements Function2 {
    public final ReceiptPdfFragment fragment;
    /**
     * Read with getValue on every executed pass, so the scaffold always gets the state current at
     * that pass; reading is all this class does with it.
     */
    public final State uiState;

    public ReceiptPdfContentLambda(ReceiptPdfFragment receiptPdfFragment, MutableState mutableState) {
        this.fragment = receiptPdfFragment;
        this.uiState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // The first argument is false only when the two low bits of the changed value are exactly
        // 2. A changed value of 2 gives false, while 0, 1 and 3 give true; the second argument is
        // its lowest bit. If shouldExecute returns false, nothing is built and skipToGroupEnd runs
        // instead.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            ReceiptPdfUiState receiptPdfUiState = (ReceiptPdfUiState) this.uiState.getValue();
            ReceiptPdfFragment receiptPdfFragment = this.fragment;
            boolean shareChanged = composer.A(receiptPdfFragment);
            Object shareAction = composer.y();
            Object empty = Composer.Companion.a;
            if (shareChanged || shareAction == empty) {
                // A reference to the fragment's sharePdf, named by the name and signature strings.
                // The download, retry and delete blocks below have the same shape with their own
                // targets.
                shareAction = new ReceiptPdfFragment$onCreateView$1$1$1$1$1(0, receiptPdfFragment, ReceiptPdfFragment.class, "sharePdf", "sharePdf()V", 0);
                composer.q(shareAction);
            }
            Function0 onShare = (Function0) (KFunction) shareAction;
            boolean downloadChanged = composer.A(receiptPdfFragment);
            Object downloadAction = composer.y();
            if (downloadChanged || downloadAction == empty) {
                downloadAction = new ReceiptPdfFragment$onCreateView$1$1$1$2$1(0, receiptPdfFragment, ReceiptPdfFragment.class, "downloadReceipt", "downloadReceipt()V", 0);
                composer.q(downloadAction);
            }
            Function0 onDownload = (Function0) (KFunction) downloadAction;
            boolean thirdChanged = composer.A(receiptPdfFragment);
            Object thirdAction = composer.y();
            if (thirdChanged || thirdAction == empty) {
                thirdAction = new com.urbanairship.audience.a_2(receiptPdfFragment, 23);
                composer.q(thirdAction);
            }
            Function0 onThirdAction = (Function0) thirdAction;
            // Retry targets the view model, not the fragment, so A() is called on the object
            // returned here and not on the fragment.
            ReceiptPdfViewModel viewModel = receiptPdfFragment.getViewModel();
            boolean retryChanged = composer.A(viewModel);
            Object retryAction = composer.y();
            if (retryChanged || retryAction == empty) {
                retryAction = new ReceiptPdfFragment$onCreateView$1$1$1$4$1(0, viewModel, ReceiptPdfViewModel.class, "retry", "retry()V", 0);
                composer.q(retryAction);
            }
            Function0 onRetry = (Function0) (KFunction) retryAction;
            boolean deleteChanged = composer.A(receiptPdfFragment);
            Object deleteAction = composer.y();
            if (deleteChanged || deleteAction == empty) {
                deleteAction = new ReceiptPdfFragment$onCreateView$1$1$1$5$1(0, receiptPdfFragment, ReceiptPdfFragment.class, "deleteReceipt", "deleteReceipt()V", 0);
                composer.q(deleteAction);
            }
            ReceiptPdfScreenKt.ReceiptPdfScaffold(receiptPdfUiState, onShare, onDownload, onThirdAction, onRetry, (Function0) (KFunction) deleteAction, SizeKt.c, composer, 1572864);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
