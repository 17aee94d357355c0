/*
 * Bundles several callback roles into one class, so RxJava, a Play Services task continuation and
 * an in-app message action can each receive the same kind of object. The integer kind picks a
 * branch inside each entry point, and the captured target is cast to whatever that branch needs,
 * so a mismatched pair throws ClassCastException. The URL action, the two-argument apply and the
 * continuation ignore the kind and use the target directly.
 */
package androidx.constraintlayout.compose

import android.content.Context
import android.widget.Toast
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager
import de.ralmetra.app.android.domain.coupons.CouponResultMapper
import de.ralmetra.app.android.ui.babywelt.children.ChildListMapper
import de.ralmetra.app.android.ui.babywelt.children.SaveChildDisplay
import de.ralmetra.app.android.ui.babywelt.children.SaveChildPresenter
import de.ralmetra.app.android.ui.dorrilia.DorriLiaConsumer
import de.ralmetra.app.android.ui.shared.deeplink.DeeplinkHandler
import de.ralmetra.app.browser.RsmUriHandler
import de.ralmetra.app.browser.openUri
import de.ralmetra.app.integration.dorsalin.HandleDorsalinInAppMessageAction
import de.ralmetra.app.web.lottery.model.LotteryClaimDto
import de.ralmetra.toolbox.android.text.toUri
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.internal.functions.Functions
import java.util.concurrent.Callable
import timber.log.Timber

// Shared callback implementation; [a] selects the behaviour and [b] holds the captured target.
// The kinds that were callbacks of the libraries (Airship layout views and web client, ExoPlayer,
// Datadog tracing headers, datatransport, the bottom-sheet drag handle, the date picker) are left
// to those libraries, which build their own.
class a_2 private constructor(
    @JvmField val a: Int,
    @JvmField val b: Any?
) : Function<Any?, Any?>,
    Continuation<Any?, Any?>,
    HandleDorsalinInAppMessageAction,
    Consumer<Any?>,
    BiFunction<Any?, Any?, Any?> {

    /**
     * Kind 28 forwards to a consumer, and kind 27 reports a failed child save; any other kind
     * treats the target as a one-argument Kotlin lambda.
     */
    override fun accept(o: Any?) {
        when (a) {
            28 -> {
                (b as DorriLiaConsumer).invoke(o)
            }
            // The display hides its loading state first, then shows a message chosen from the throwable.
            27 -> {
                // This branch requires a presenter target, a Throwable as input and a presenter
                // display that is a SaveChildDisplay.
                val presenter = b as SaveChildPresenter<*, *>
                val throwable = o as Throwable
                val display = presenter.display as SaveChildDisplay
                display.showLoading(false)
                // This one resource id serves both as the shown title and as the key for looking
                // up its format arguments.
                val title = presenter.getErrorMessageRes(throwable)
                // One specific id goes to showMessage and every other id goes to showError; both
                // get the arguments for that same id.
                if (title == 2132018662) {
                    display.showMessage(title, *presenter.getErrorMessageArgs(title))
                } else {
                    display.showError(title, *presenter.getErrorMessageArgs(title))
                }
            }
            else -> {
                (b as (Any?) -> Unit).invoke(o)
            }
        }
    }

    /**
     * Kind 23 maps coupons, 21 runs a lambda, 1 loads a legal note by its string key, 2 rebuilds a
     * lottery claim, and any other kind maps a child list.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any): Any? {
        val value = b
        when (a) {
            23 -> {
                return (value as CouponResultMapper<*>).invoke(o)
            }
            21 -> {
                return (value as (Any?) -> Any?).invoke(o)
            }
            1 -> {
                val response = (value as LegalNoteManager).rxLoadLegalNote(o as String)
                return response
            }
            2 -> {
                val dto = value as LotteryClaimDto
                // The claim keeps the captured points and takes the input list as its second
                // field. For example, captured points 50 with a three-item input give a new claim
                // with points 50 and those three items.
                val result = LotteryClaimDto(dto.points, o as List<Nothing>, null)
                return result
            }
            else -> {
                return (value as ChildListMapper).invoke(o)
            }
        }
    }

    /**
     * A null URL or a failed parse shows a toast. A ralmetra scheme goes to the deeplink handler,
     * and any other scheme opens through RsmUriHandler.
     */
    override fun handleInAppMessage(context: Context, url: String?) {
        val uriString = url
        val handler = b as DeeplinkHandler
        try {
            val parsedUri = uriString?.toUri()
            if (parsedUri != null) {
                if (parsedUri.scheme == "ralmetra") {
                    val uri = parsedUri
                    // The result is discarded and the disposable is not kept. Errors emitted later
                    // reach RxJava's error consumer, not the catch below.
                    handler.resolveUri(context, uri).subscribe(Functions.emptyConsumer(), Functions.ERROR_CONSUMER)
                } else {
                    val uri = parsedUri
                    val uriHandler = RsmUriHandler(context)
                    uriHandler.openUri(uri)
                }
            } else {
                Toast.makeText(context, 2132018409, 1).show()
            }
        } catch (exception: Exception) {
            Timber.e(exception, "Failed to handle in-app message action URI: %s", uriString)
            Toast.makeText(context, 2132018409, 1).show()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any, u: Any): Any {
        return (b as Function2<Any, Any, Any>).invoke(t, u)
    }

    /**
     * The task's own result is never read. The callable's value is returned, and its exceptions
     * propagate.
     */
    override fun then(task: Task<Any?>): Any? {
        return (b as Callable<*>).call()
    }

    /**
     * The target comes first and the kind second, the reverse of the primary constructor.
     */
    constructor(target: Any?, i: Int) : this(i, target)
}
