/*
 * Builds the Compose content of NewsletterActivity as one function object that branches on kind.
 * With kind 0, captured is the ComposeView: the code reads the view model's view state, keeps a
 * remembered error message, collects view events and activity events with handlers rebuilt only
 * when the view or activity instance changes, shows an RsmDialog while a message is set, and wraps
 * a kind-1 instance of this class in RsmTheme. With kind 1, captured is that view state: the code
 * reads isPending and both newsletter states and passes them, with remembered callbacks, to
 * NewsletterContent. Remembered values are read by position, so the rememberedValue calls must
 * keep their order on every composition.
 */
package de.ralmetra.app.android.ui.newsletter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.FlowExtKt
import de.ralmetra.app.android.ui.compose.collectAsEvents
import de.ralmetra.designsystem.RsmTheme
import de.ralmetra.designsystem.core.molecule.RsmDialog

/**
 * Content of [NewsletterActivity]: kind 0 sets up the screen hosted in a [ComposeView],
 * any other kind renders the newsletter content for the captured view state.
 */
class NewsletterComposeLambda(
    val activity: NewsletterActivity,
    val captured: Any,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * p1 must be the Composer and p2 the changed-flags Int; any other types fail the casts below
     * with a ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val view = captured as ComposeView
                val composer = p1 as Composer
                val changed = p2 as Int
                // When shouldExecute declines, skipToGroupEnd keeps the output of the last
                // composition and nothing below runs.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    // The result is later captured by the kind-1 instance, which treats it as a
                    // State holding a ViewState.
                    val state = FlowExtKt.a(activity.viewModel.viewState, composer)
                    // On first composition the slot is Composer.Empty, so a new MutableState
                    // starting at null is stored; later passes reuse it, and the message survives
                    // recomposition.
                    var rememberedMessage = composer.rememberedValue()
                    if (rememberedMessage === Composer.Empty) {
                        rememberedMessage = mutableStateOf<String?>(null)
                        composer.updateRememberedValue(rememberedMessage)
                    }
                    val errorMessageState = rememberedMessage as MutableState<String?>

                    val viewEvents = activity.viewModel.viewEvents
                    // Rebuilding the handler only when the view instance changes gives
                    // collectAsEvents the same handler object across recompositions.
                    val viewChanged = composer.changedInstance(view)
                    var onViewEvent = composer.rememberedValue()
                    if (viewChanged || onViewEvent === Composer.Empty) {
                        onViewEvent = `NewsletterActivity$onCreate$2$1$1$1`(view, null)
                        composer.updateRememberedValue(onViewEvent)
                    }
                    collectAsEvents(viewEvents, null, onViewEvent as Function2<Any?, Any?, Any?>, composer, 0)

                    val activityEvents = activity.viewModel.activityEvents
                    // This handler also receives errorMessageState, the state the dialog below
                    // reads, and is rebuilt if either the view or the activity instance changes.
                    val activityChanged = composer.changedInstance(view) or composer.changedInstance(activity)
                    var onActivityEvent = composer.rememberedValue()
                    if (activityChanged || onActivityEvent === Composer.Empty) {
                        onActivityEvent = `NewsletterActivity$onCreate$2$1$2$1`(view, activity, errorMessageState, null)
                        composer.updateRememberedValue(onActivityEvent)
                    }
                    collectAsEvents(activityEvents, null, onActivityEvent as Function2<Any?, Any?, Any?>, composer, 0)

                    // The two branches use different replace-group keys, so the dialog gets its
                    // own group and is removed cleanly when the message returns to null.
                    val message = errorMessageState.value
                    if (message == null) {
                        composer.startReplaceGroup(-1373056136)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1373056135)
                        var onDismissRequest = composer.rememberedValue()
                        if (onDismissRequest === Composer.Empty) {
                            // Dismissing sets the message to null, so the next recomposition takes
                            // the empty branch and the dialog goes away; remembered once because
                            // errorMessageState itself never changes.
                            onDismissRequest = { errorMessageState.value = null }
                            composer.updateRememberedValue(onDismissRequest)
                        }
                        RsmDialog(
                            null,
                            message,
                            onDismissRequest as () -> Unit,
                            null,
                            null,
                            ComposableLambdaKt.b(1167851985, object : Function3<Any?, Any?, Any?, Any?> {
                                override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
                                    val contentComposer = p2 as Composer
                                    val contentChanged = p3 as Int
                                    // The content reads errorMessageState at the time it composes,
                                    // and orEmpty covers a message that has been cleared
                                    // meanwhile.
                                    if (contentComposer.shouldExecute(contentChanged and 17 != 16, contentChanged and 1)) {
                                        SpannableTextAtom(
                                            text = errorMessageState.value.orEmpty(),
                                            modifier = Modifier.fillMaxWidth(),
                                        )
                                    } else {
                                        contentComposer.skipToGroupEnd()
                                    }
                                    return Unit
                                }
                            }, composer),
                            composer,
                            196998,
                            24,
                        )
                        composer.endReplaceGroup()
                    }
                    // Runs whether or not the dialog is shown; the screen body is a new kind-1
                    // instance capturing the state obtained above.
                    RsmTheme(
                        activity.timeProvider,
                        null,
                        ComposableLambdaKt.b(1665723109, NewsletterComposeLambda(activity, state, 1), composer),
                        composer,
                        384,
                        2,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Any kind other than 0 lands here and expects captured to be a State whose value
                // is a ViewState.
                val state = captured as State<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    // Reading state.value during composition makes this branch recompose whenever
                    // a new ViewState is published.
                    val isPending = (state.value as NewsletterViewModel.ViewState).isPending
                    val ralmetra = (state.value as NewsletterViewModel.ViewState).ralmetra
                    val babywelt = (state.value as NewsletterViewModel.ViewState).babywelt

                    // Rebuilt when the activity or the state holder changes, although the callback
                    // itself only uses the activity's view model.
                    val privacyChanged = composer.changedInstance(activity) or composer.changed(state)
                    var onClickPrivacyStatement = composer.rememberedValue()
                    if (privacyChanged || onClickPrivacyStatement === Composer.Empty) {
                        onClickPrivacyStatement = { activity.viewModel.onClickPrivacyStatement() }
                        composer.updateRememberedValue(onClickPrivacyStatement)
                    }

                    // The Ralmetra toggle goes through the activity together with the whole state.
                    // The Babywelt toggle further down calls the view model directly.
                    val ralmetraChanged = composer.changedInstance(activity) or composer.changed(state)
                    // Passes the State holder itself, not a snapshot of its value, to
                    // handleSubscriptionToggle.
                    var onRalmetraCheckedChange = composer.rememberedValue()
                    if (ralmetraChanged || onRalmetraCheckedChange === Composer.Empty) {
                        onRalmetraCheckedChange = { checked: Boolean ->
                            activity.handleSubscriptionToggle(state, checked)
                        }
                        composer.updateRememberedValue(onRalmetraCheckedChange)
                    }

                    // The bound method reference is tied to this model instance, so it is rebuilt
                    // when the view model instance changes and never calls an old model.
                    val model = activity.viewModel
                    val modelChanged = composer.changedInstance(model)
                    var onBabyweltCheckedChange = composer.rememberedValue()
                    if (modelChanged || onBabyweltCheckedChange === Composer.Empty) {
                        onBabyweltCheckedChange = model::onBabyweltChanged
                        composer.updateRememberedValue(onBabyweltCheckedChange)
                    }

                    NewsletterContent(
                        isPending,
                        ralmetra,
                        babywelt,
                        onClickPrivacyStatement as () -> Unit,
                        onRalmetraCheckedChange as (Boolean) -> Unit,
                        onBabyweltCheckedChange as (Boolean) -> Unit,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
