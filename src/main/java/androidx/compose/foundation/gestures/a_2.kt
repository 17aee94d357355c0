/*
 * Two-argument callback whose field a picks one of four behaviours. Each behaviour updates a
 * reference cell from the first argument (kind 0 also uses the second) through the scope held in
 * the other field. Kinds 0 and 1 use a float cell, kinds 2 and 3 a long cell holding an Offset,
 * and every call returns Unit.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref

class a_2 : (Any?, Any?) -> Any? {
    @JvmField val a: Int
    @JvmField val c: Any?
    @JvmField val b: Any?

    constructor(i: Int, o: Any?, o1: Any?) {
        // The second argument lands in c and the third in b, so kind 0 expects c as the drag scope
        // and b as the float cell, while kinds 2 and 3 expect c as the long cell.
        a = i
        c = o
        b = o1
    }

    constructor(b: Ref.FloatRef, c: ScrollScope) {
        a = 1
        this.b = b
        this.c = c
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (a) {
            0 -> {
                val scope = c as AnchoredDragScope
                val ref = b as Ref.FloatRef
                val floatValue = p1 as Float
                val floatValue1 = p2 as Float
                scope.a(floatValue, floatValue1)
                ref.element = floatValue
            }

            1 -> {
                val ref = b as Ref.FloatRef
                val scope = c as ScrollScope
                val floatValue = p1 as Float
                // Scrolls by the change since the previous value and keeps what was consumed.
                val previous = ref.element
                ref.element = scope.c(floatValue - previous) + previous
            }

            2 -> {
                val ref = c as Ref.LongRef
                val scope = b as Scroll2DScope
                val offset = p1 as Offset
                val previous = ref.element
                // The cell's previous value and the offset are combined by Offset.g for scope.a,
                // and the result is folded back into the cell with Offset.h.
                ref.element = Offset.h(previous, scope.a(Offset.g(offset.a, previous)))
            }

            else -> {
                val ref = c as Ref.LongRef
                val scope = b as NestedScrollScope
                val offset = p1 as Offset
                val consumed = scope.a(Offset.g(offset.a, ref.element))
                ref.element = Offset.h(ref.element, consumed)
            }
        }
        return Unit
    }
}
