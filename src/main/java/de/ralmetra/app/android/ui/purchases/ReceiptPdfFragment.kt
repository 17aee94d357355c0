/*
 * Hosts a Compose screen that shows a receipt PDF and lets the user share, save or delete it. The
 * screen's state comes from the view model's uiState flow, and its button callbacks route to
 * fragment methods. Those methods hand the work to ReceiptPdfScreen helpers or the view model,
 * using the fragment lifecycle's coroutine scope. Saving takes two steps: a file name from the
 * view model opens the system create-document picker, and the chosen Uri returns through
 * onDownloadDestinationSelected. A successful delete sends a result to the caller through Result
 * before navigating up.
 */
package de.ralmetra.app.android.ui.purchases

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.melvafen.ui.ReceiptPdfScreen
import de.ralmetra.melvafen.ui.ReceiptPdfViewModel
import de.ralmetra.melvafen.ui.ReceiptPdfScaffold
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.internal.managers.ViewComponentManager
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.android.ui.shared.view.showFragmentSnackbar
import de.ralmetra.designsystem.core.atom.errorStyle
import de.ralmetra.designsystem.core.atom.successStyle
import de.ralmetra.toolbox.android.fragment.FragmentResultMediator
import de.ralmetra.toolbox.datetime.SystemTimeProvider
import de.ralmetra.toolbox.di.IoDispatcher
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class ReceiptPdfFragment : Hilt_ReceiptPdfFragment() {

    private val viewModel: ReceiptPdfViewModel by viewModels()

    @Inject
    internal lateinit var timeProvider: SystemTimeProvider

    @Inject
    @IoDispatcher lateinit var ioDispatcher: CoroutineDispatcher

    /**
     * Registered as a property initializer so it exists before the fragment is created, as the
     * Activity Result API requires. The callback gets a null Uri when the user cancels the picker.
     */
    private val downloadLauncher = registerForActivityResult(
        ActivityResultContracts.CreateDocument(),
        ::onDownloadDestinationSelected,
    )

    private fun onDownloadDestinationSelected(uri: Uri?) {
        // The Uri, null or not, is passed on unchanged. The two ReceiptPdfResultHandler instances
        // differ only in their integer argument: one is wired to success and the other to error.
        ReceiptPdfScreen.onDownloadDestinationSelected(
            uri = uri,
            viewModel = viewModel,
            context = requireContext(),
            scope = lifecycle.coroutineScope,
            ioDispatcher = ioDispatcher,
            onDownloaded = ReceiptPdfResultHandler(this, 0),
            onError = ReceiptPdfResultHandler(this, 1),
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the view tree's lifecycle, so it follows the
            // fragment's view, which can be destroyed while the fragment stays on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collection pauses while the lifecycle is below STARTED.
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                ReceiptPdfScaffold(
                    uiState = uiState,
                    onSharePdf = ::sharePdf,
                    onDownloadReceipt = ::downloadReceipt,
                    onNavigationIconClick = { NavHostFragment.findNavController(this@ReceiptPdfFragment).navigateUp() },
                    onRetry = viewModel::retry,
                    onDeleteReceipt = ::deleteReceipt,
                )
            }
        }
    }

    private fun sharePdf() {
        // The context is null when the fragment is detached, and then nothing happens. The cast
        // throws for any context that is not Hilt's fragment wrapper.
        context?.let { context ->
            ReceiptPdfScreen.sharePdf(
                viewModel = viewModel,
                scope = lifecycle.coroutineScope,
                context = context as ViewComponentManager.FragmentContextWrapper,
                onIntentReady = { startActivity(it) },
            )
        }
    }

    private fun downloadReceipt() {
        // Failures from getFileNameOrThrow are only logged, so the picker is not opened.
        // Cancellation never reaches this handler.
        val handler = CoroutineExceptionHandler { _, exception ->
            Timber.e(exception, "Error while downloading PDF.")
        }

        lifecycle.coroutineScope.launch(handler) {
            downloadLauncher.launch(viewModel.getFileNameOrThrow())
        }
    }

    private fun deleteReceipt() {
        lifecycle.coroutineScope.launch {
            try {
                viewModel.deleteOrThrow()
            } catch (exception: Exception) {
                // Coroutine cancellation on the JVM uses this same exception type, so it is
                // rethrown rather than reported as a delete error.
                if (exception is CancellationException) {
                    throw exception
                }
                val anchor = AnchorView.WalletFab
                showFragmentSnackbar(errorStyle, anchor) { getString(R.string.error_general) }
                // Skips sending the result and navigating, so the user stays on the screen and
                // sees the snackbar.
                return@launch
            }
            // Sent before navigateUp, while the fragment is still the active destination.
            ReceiptPdfFragment.Result.DELETED.sendResult(this@ReceiptPdfFragment, true)
            NavHostFragment.findNavController(this@ReceiptPdfFragment).navigateUp()
        }
    }

    /** Reports to the caller whether the shown receipt was deleted. */
    class Result(key: String) : FragmentResultMediator<Boolean>(key) {

        override fun toBundle(value: Boolean) = bundleOf("result" to value)
        /**
         * Returns false when the "result" key is absent, because that is Bundle.getBoolean's
         * default.
         */
        override fun fromBundle(bundle: Bundle): Boolean = bundle.getBoolean("result")

        companion object {
            // The key that the sender and the listener must both use to match this result.
            val DELETED = Result("RECEIPT_PDF_DELETED")
        }
    }
}
