/*
 * Shows one legal text, picked by the path of the launching intent's data URI, as an HTML headline
 * above a WebView. The activity writes the lowercased path into the view model's saved state, then
 * collects the view model's state flow while started and switches between the loading view, an
 * error placeholder and the content. Retry on the placeholder increments the view model's reload
 * trigger, which makes the view model load the note again. Exceptions thrown during collection are
 * logged rather than rethrown.
 */
package de.ralmetra.app.android.ui.legals

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.databinding.ActivityLegalNotesBinding
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import de.ralmetra.app.android.ui.shared.view.PlaceholderConfigs
import de.ralmetra.app.android.ui.view.RalmetraToolbar
import de.ralmetra.app.android.ui.view.setInsetsListener
import de.ralmetra.toolbox.android.text.HtmlCompat
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class LegalNoteActivity : Hilt_LegalNoteActivity() {

    /**
     * Scoped to this activity by viewModels(), so the loaded state survives configuration changes.
     */
    private val viewModel: LegalNoteActivityViewModel by viewModels()

    private lateinit var mBinding: ActivityLegalNotesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ActivityLegalNotesBinding.inflate(layoutInflater)
        mBinding.apply {
            toolbar.setButtonVisibility(RalmetraToolbar.Button.LEFT, View.VISIBLE)
            toolbar.getButtonView(RalmetraToolbar.Button.LEFT).setOnClickListener { finish() }
            // Pads the toolbar by the top inset so its buttons are not drawn under the status bar.
            root.setInsetsListener(false) { insets ->
                toolbar.updatePadding(top = insets.top)
            }
        }
        setContentView(mBinding.root)

        // For example, a data URI with path "/Imprint" becomes "/imprint"; a missing intent, URI
        // or path gives null.
        val path = intent?.data?.path?.lowercase()
        // Writing to the handle updates the view model's "path" flow and starts a load; null is
        // stored as empty text, so the view model does not stay in its null-path loading state.
        viewModel.ssh["path"] = path ?: ""

        // With this handler, an exception from collecting is logged together with the path, and
        // collection then ends.
        lifecycleScope.launch(CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable, "Error while handling legal note UI for path '%s'", path)
        }) {
            // Collection is cancelled below STARTED and restarted on return; because state is a
            // StateFlow, each restart delivers the latest state at once.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {
                    when (it) {
                        is UiState.Loading -> {
                            mBinding.webView.isVisible = false
                            mBinding.placeholder.isVisible = false
                            mBinding.loadingView.setLoading(true)
                        }
                        is UiState.Error -> {
                            mBinding.webView.isVisible = false
                            mBinding.placeholder.isVisible = true
                            val reason = it.reason
                            val context = mBinding.root.context
                            // Without a known error reason only the generic retry placeholder is shown
                            val config = if (reason != null) {
                                // Retry increments the counter, which makes the view model's
                                // combine emit again and rerun the load even though the path has
                                // not changed.
                                PlaceholderConfigs.Retry(
                                    context,
                                    { ctx -> ctx.getString(reason.title) },
                                    { ctx -> ctx.getString(reason.messageId) },
                                ) { viewModel.reloadTrigger.value++ }
                            } else {
                                PlaceholderConfigs.Retry(context) { viewModel.reloadTrigger.value++ }
                            }
                            mBinding.placeholder.applyConfig(config)
                            mBinding.loadingView.setLoading(false)
                        }
                        is UiState.Success -> {
                            val note = it.data
                            mBinding.webView.isVisible = true
                            mBinding.placeholder.isVisible = false
                            mBinding.loadingView.setLoading(false)
                            // The headline is converted from HTML to styled text, while the
                            // description goes to the WebView as raw HTML.
                            mBinding.headline.text = HtmlCompat.fromHtml(note.headline)
                            // Loaded with a base URL so that '#' and '%' in the HTML are not read
                            // as URL syntax.
                            mBinding.webView.loadDataWithBaseURL(null, note.description, "text/html", "utf-8", null)
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
