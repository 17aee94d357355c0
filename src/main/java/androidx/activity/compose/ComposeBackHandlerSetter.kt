/*
 * Runs one deferred action chosen by a: kind 0 stores b as the ComposeBackHandler's callback, and
 * any other kind calls b and writes its Boolean result into a BooleanRef.
 */
package androidx.activity.compose

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

public class a_2(
    @JvmField public val c: Any?,
    @JvmField public val b: Function0<*>,
    @JvmField public val a: Int,
) : Function0<Unit> {
    /**
     * If c or b has the wrong type for the chosen kind, invoke fails with a ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (a) {
            0 -> (c as ComposeBackHandler).c = b as Function0<Boolean>
            else -> (c as Ref.BooleanRef).element = b() as Boolean
        }
    }
}
