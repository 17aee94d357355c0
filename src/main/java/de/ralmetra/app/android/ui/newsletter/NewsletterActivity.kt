/*
 * Hosts the newsletter settings screen: a view layout with a toolbar and a ComposeView whose
 * content reads the view model's state flow and its two one-off outcome flows. NewsletterScreen
 * draws the collected state and passes Babywelt switch changes to the view model.
 * HandleReceiverEffect collects each outcome flow, showing a snackbar on failure and storing a
 * confirmation text that the screen shows below the content. The confirmation text lives in
 * remembered state inside the composition, so it is lost when the composition is disposed.
 */
package de.ralmetra.app.android.ui.newsletter

import androidx.core.app.ActivityCompat
import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import com.google.android.material.appbar.MaterialToolbar
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.newsletter.NewsletterSubscription
import de.ralmetra.app.android.ui.shared.BinaryOutcome
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.createIntent
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.android.ui.view.applyRespectWithDefaults
import de.ralmetra.toolbox.datetime.TimeProvider
import javax.inject.Inject
import de.ralmetra.designsystem.RsmTheme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

@AndroidEntryPoint
class NewsletterActivity : Hilt_NewsletterActivity() {

    /**
     * Hilt fills this in during super.onCreate, so it must not be read before that call; it is
     * handed to the theme below.
     */
    @Inject
    lateinit var systemTimeProvider: TimeProvider

    /**
     * Scoped to this activity through viewModels, so the same instance and its flows survive
     * configuration changes while the activity is recreated.
     */
    val viewModel: NewsletterViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must contain both toolbar_default and contentView, because requireViewById
        // throws if either id is missing.
        setContentView(R.layout.activity_newsletter)
        ActivityCompat.requireViewById<MaterialToolbar>(this, R.id.toolbar_default).apply {
            title = getString(R.string.newsletter)
            setNavigationOnClickListener { finish() }
            applyRespectWithDefaults()
        }
        ActivityCompat.requireViewById<ComposeView>(this, R.id.contentView).apply {
            // Disposing when the view tree's lifecycle is destroyed keeps the composition alive
            // until the activity's lifecycle ends, rather than when the view detaches. That also
            // keeps successMessage and the LaunchedEffect collectors alive for that span.
            setViewCompositionStrategy(
                strategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                // Confirmation text shown after a successful subscription change
                val successMessage = remember { mutableStateOf<String?>(null) }
                RsmTheme(timeProvider = systemTimeProvider) {
                    NewsletterScreen(
                        viewState = viewModel.state,
                        message = successMessage.value,
                        onNewsletterToggle = viewModel::onBabyweltChanged,
                    )
                    HandleReceiverEffect(
                        receiver = viewModel.outcome,
                        collector = { outcome: BinaryOutcome ->
                            when (outcome) {
                                // A plain success needs no feedback here, because confirmations
                                // come from the change flow instead.
                                BinaryOutcome.SUCCESS -> {
                                    // do nothing
                                }

                                BinaryOutcome.FAILURE -> ErrorHandler.showSnackbar(rootView, AnchorView.None)
                            }
                        },
                    )
                    HandleReceiverEffect(
                        receiver = viewModel.change,
                        collector = { outcome: NewsletterViewModel.ChangeOutcome ->
                            when (outcome) {
                                NewsletterViewModel.ChangeOutcome.Failure ->
                                    ErrorHandler.showSnackbar(rootView, AnchorView.None)

                                is NewsletterViewModel.ChangeOutcome.Success -> {
                                    // PENDING maps to the first success text, NOT_SUBSCRIBED to
                                    // the second, and SUBSCRIBED clears the message. For example,
                                    // a change ending in SUBSCRIBED after a PENDING one removes
                                    // the earlier text.
                                    successMessage.value = when (outcome.subscription) {
                                        NewsletterSubscription.PENDING ->
                                            this@NewsletterActivity.getString(R.string.msg_update_success_1)

                                        NewsletterSubscription.SUBSCRIBED -> null

                                        NewsletterSubscription.NOT_SUBSCRIBED ->
                                            this@NewsletterActivity.getString(R.string.msg_update_success_2)
                                    }
                                }
                            }
                        },
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Opens this screen from any context through the shared createIntent helper.
         */
        fun createIntent(context: Context) = context.createIntent(NewsletterActivity::class.java, null)
    }
}

/**
 * The newsletter screen: the collected view state drawn by NewsletterContent (the body the
 * compiled NewsletterRecomposeLambda 0 recomposes), the Ralmetra switch through its compiled
 * handler SubscriptionToggleHandler (policy acceptance, tracking), the privacy note through
 * NewsletterActionLambda 2 (opens the loaded policy), the Babywelt switch through
 * [onNewsletterToggle], and the last change's confirmation [message] below them.
 */
@Composable
private fun NewsletterActivity.NewsletterScreen(
    viewState: StateFlow<NewsletterViewModel.ViewState>,
    message: String?,
    onNewsletterToggle: (Boolean) -> Unit,
) {
    // collectAsState subscribes while composed and recomposes the readers below whenever the view
    // model emits a new ViewState.
    val state = viewState.collectAsState()
    Column {
        NewsletterContent(
            isPending = state.value.isPending,
            ralmetra = state.value.ralmetra,
            babywelt = state.value.babywelt,
            onClickPrivacyStatement = { NewsletterActionLambda(2, this@NewsletterScreen, state).invoke() },
            onRalmetraCheckedChange = { SubscriptionToggleHandler(this@NewsletterScreen, state).invoke(it) },
            onBabyweltCheckedChange = onNewsletterToggle,
        )
        // Without a message, for example after a change to SUBSCRIBED, no text is added below the
        // content.
        if (message != null) {
            Text(text = message, modifier = Modifier.padding(24.dp))
        }
    }
}

/**
 * Hands every value the view model sends on [receiver] to [collector] while this composition is
 * active (one-off outcomes, not state).
 */
@Composable
private fun <T> HandleReceiverEffect(receiver: Flow<T>, collector: (T) -> Unit) {
    // Keying on receiver restarts collection only if a different flow object is passed, so
    // recompositions with the same flow keep the running collector.
    LaunchedEffect(receiver) {
        receiver.collect { collector(it) }
    }
}
