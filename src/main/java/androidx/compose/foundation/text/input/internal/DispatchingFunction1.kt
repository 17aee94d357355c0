/*
 * Dispatches one-argument callbacks for a CoreTextFieldSemanticsModifierNode by kind. The autofill
 * branch and the plain text branch both pass a string to E2 along with the node's s, t and u, and
 * every branch returns a Boolean.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.ui.autofill.FillableData
import androidx.compose.ui.text.AnnotatedString

class DispatchingFunction1(
    val node: CoreTextFieldSemanticsModifierNode,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val request = p1 as FillableData
                // Both flags on s are set before the autofilled text is applied.
                node.s.t.value = true
                node.s.s.value = true
                CoreTextFieldSemanticsModifierNode.E2(
                    node.s,
                    request.a() as String,
                    node.t,
                    node.u,
                )
                true
            }

            1 -> {
                val positions = p1 as MutableList<Any?>
                // Appends the current layout result and returns true; when there is none, it
                // returns false and leaves the list unchanged.
                if (node.s.d() != null) {
                    val layoutResult = node.s.d()!!
                    positions.add(layoutResult.a)
                    true
                } else {
                    false
                }
            }

            else -> {
                val text = p1 as AnnotatedString
                CoreTextFieldSemanticsModifierNode.E2(node.s, text.b, node.t, node.u)
                true
            }
        }
}
