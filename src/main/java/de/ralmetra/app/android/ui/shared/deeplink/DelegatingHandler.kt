/*
 * Routes several callback interfaces through one object. Each method casts the constructor's
 * delegate to the type it needs, so callers must pair each kind with a matching delegate, or a
 * ClassCastException follows. Shake events go to a DorriLiaClaimFragment. Consumer and Function
 * calls switch on kind. The jsoup NodeVisitor head collects data, comment and CDATA text into a
 * StringBuilder delegate.
 */
package de.ralmetra.app.android.ui.shared.deeplink

import androidx.core.util.Pair
import androidx.lifecycle.MutableLiveData
import com.squareup.seismic.ShakeDetector
import de.ralmetra.app.android.ui.dorrilia.claim.DorriLiaClaimFragment
import de.ralmetra.app.android.ui.shared.controller.lifecycle.AttentiveViewModel
import de.ralmetra.app.android.ui.shared.SharedSwitchFunction
import de.ralmetra.app.business.factory.DorriLiaFactory
import de.ralmetra.app.web.lottery.model.DorriLiaDto
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.util.Optional
import org.jsoup.nodes.CDataNode
import org.jsoup.nodes.Comment
import org.jsoup.nodes.DataNode
import org.jsoup.nodes.Node
import org.jsoup.select.NodeVisitor
import timber.log.Timber

/**
 * Delegates calls to another object; [kind] selects which delegate type and behaviour is used.
 */
internal class DelegatingHandler(val delegate: Any, val kind: Int) : Consumer<Any>, Function<Any, Any>,
    ShakeDetector.Listener, NodeVisitor
{
    // Plays the claim animation, then stops the detector so later shakes do not trigger it again.
    // The safe call skips stopping when the fragment has no detector.
    override fun hearShake() {
        (delegate as DorriLiaClaimFragment).run {
            playClaimAnimation()
            shakeDetector?.stop()
        }
    }

    // Kinds other than 0 and 14 are ignored. Kind 14 requires value to be a Throwable. It logs the
    // error and posts Failure with setValue, which LiveData only allows on the main thread.
    override fun accept(value: Any?) {
        when(kind) {
            0 -> (delegate as com.urbanairship.android.layout.util.ContextBoundCallback<*>).invoke(value)
            14 -> (delegate as MutableLiveData<Any>).run {
                val e = value as Throwable
                Timber.e(e, "Error occurred while refresh campaign data")
                setValue(AttentiveViewModel.RefreshSate.Failure)
            }
        }
    }

    // Kinds not listed below fall through to DorriLiaFactory, so value must then be a
    // DorriLiaDto.
    override fun apply(value: Any): Any? =
        when(kind) {
            1 -> (delegate as SharedSwitchFunction)(value)
            // These kinds call the callback for its effect and return true whatever it yields.
            2, 6, 8, 9 -> {
                (delegate as com.urbanairship.android.layout.util.ContextBoundCallback<*>).invoke(value)
                true
            }
            // These kinds return the callback's own result.
            3, 5, 10 -> (delegate as com.urbanairship.android.layout.util.ContextBoundCallback<*>).invoke(value)
            4 -> (delegate as DeeplinkResolver)(value)
            // Kind 12 only checks that value is an Optional and then returns the delegate pair
            // itself. Either cast throws when the types differ.
            12 -> {
                value as Optional<*>
                delegate as Pair<*, *>
            }
            else -> (delegate as DorriLiaFactory).toEntity(value as DorriLiaDto)
        }

    // Appends text only for data, comment and CDATA nodes; elements and plain text nodes add
    // nothing. Since head runs before a node's children, the collected text follows document
    // order.
    override fun head(node: Node, depth: Int) {
        (delegate as StringBuilder).run {
            when (node) {
                is DataNode -> append(node.wholeData)
                is Comment -> append(node.data)
                is CDataNode -> append(node.wholeText)
                else -> {}
            }
        }
    }
}
