/*
 * Runs one step of mouse wheel scrolling as a float callback that returns a Boolean. Results go
 * out through shared reference cells: the merged delta in b, the value from scrolling logic d in
 * c, and a flag in e.
 */
package androidx.compose.foundation.gestures

import kotlin.jvm.internal.Ref

/**
 * Applies the next pending mouse wheel delta, if any; returns whether one was pending.
 */
class j(
    @JvmField val a: MouseWheelScrollingLogic,
    @JvmField val b: Ref.ObjectRef<MouseWheelScrollingLogic.MouseWheelScrollDelta>,
    @JvmField val c: Ref.FloatRef,
    @JvmField val d: ScrollingLogic,
    @JvmField val e: Ref.BooleanRef,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val floatValue = p1 as Float
        val logic = a
        val delta = MouseWheelScrollingLogic.e(logic.e)
        if (delta != null) {
            logic.f(delta)
            val merged = b.element.a(delta)
            b.element = merged
            val scrollingLogic = d
            val consumed = scrollingLogic.k(scrollingLogic.g(merged.a_4))
            c.element = consumed
            e.element = !MouseWheelScrollableKt.a(consumed - floatValue)
        }
        // Returns true only if a delta was found; otherwise none of the cells change.
        return delta != null
    }
}
