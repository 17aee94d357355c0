/*
 * One-argument callback with three kinds chosen by a_4, sharing the float b and the object fields
 * c and d. Kind 0 steps an UpdatableAnimationState for each frame time and hands d the change in
 * its value. Kind 1 scrolls toward an animated value bounded by b. The last kind draws content and
 * then a rotated bitmap. Every call returns Unit.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.compose.ComposeHelpers
import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong

class n : (Any?) -> Any? {
    @JvmField val a_4: Int
    @JvmField val b: Float
    @JvmField val c: Any?
    @JvmField val d: Any?

    constructor(f: Float, o: Any?, o1: Any?, i: Int) {
        a_4 = i
        b = f
        c = o
        d = o1
    }

    constructor(c: UpdatableAnimationState, b: Float, d: Function1<*, *>) {
        // Fixes kind 0, where b scales elapsed frame time and d receives each step's change.
        a_4 = 0
        this.c = c
        this.b = b
        this.d = d
    }

    override fun invoke(p1: Any?): Any? {
        when (a_4) {
            0 -> {
                val state = c as UpdatableAnimationState
                val function = d as Function1<Float, *>
                val frameTime = p1 as Long
                // Long.MIN_VALUE marks that no frame has been seen, so the first frame gives zero
                // elapsed time.
                if (state.b == Long.MIN_VALUE) {
                    state.b = frameTime
                }
                val value = state.e
                val initial = AnimationVector1D(value)
                val target = UpdatableAnimationState.f
                // A zero scale jumps straight to the end of the animation.
                val playTime = if (b == 0.0f) {
                    state.a.c(AnimationVector1D(value), target, state.c)
                } else {
                    ((frameTime - state.b) / b).roundToLong()
                }
                val newValue = (state.a.g(playTime, initial, target, state.c) as AnimationVector1D).a
                state.c = state.a.f(playTime, initial, target, state.c) as AnimationVector1D
                state.b = frameTime
                // The change is old minus new, so if e goes from 100 to 60, d receives 40.
                val delta = state.e - newValue
                state.e = newValue
                function.invoke(delta)
            }

            1 -> {
                val ref = c as Ref.FloatRef
                val scope: ScrollScope = d as LazyLayoutScrollScope
                val animation = p1 as AnimationScope<*, *>
                // Clamps the animated value to the target before scrolling by the difference.
                var target = 0.0f
                // With b of 100 and an animated value of 120, the target is 100, and if ref holds
                // 80 the scroll asks for 20.
                if (b > 0.0f) {
                    target = ((animation.e as SnapshotMutableStateImpl<*>).value as Number).toFloat()
                    if (target > b) {
                        target = b
                    }
                } else if (b < 0.0f) {
                    target = ((animation.e as SnapshotMutableStateImpl<*>).value as Number).toFloat()
                    if (target < b) {
                        target = b
                    }
                }
                val delta = target - ref.element
                // animation.a() runs when the scope consumes less than was asked or when the
                // target was clamped to b.
                if (delta != scope.c(delta) ||
                    target != ((animation.e as SnapshotMutableStateImpl<*>).value as Number).toFloat()
                ) {
                    animation.a()
                }
                // ref advances by the full requested delta even when less was consumed.
                ref.element += delta
            }

            else -> {
                val bitmap = c as ImageBitmap
                val filter = d as BlendModeColorFilter
                val scope = p1 as ContentDrawScope
                scope.i2()
                val drawContext = scope.P1()
                val previousSize = drawContext.d()
                drawContext.a().m()
                // Draws the bitmap moved by [b] and rotated by 45 degrees.
                try {
                    val transform = drawContext.a
                    transform.h(b, 0.0f)
                    transform.f(45.0f, 0L)
                    DrawScope.c0(scope, bitmap, 0L, 0.0f, filter, 0, 46)
                } finally {
                    // finally restores with the value read before the transform changed, so the
                    // translation and rotation are undone even if drawing throws.
                    ComposeHelpers.restoreDrawTransform(drawContext, previousSize)
                }
            }
        }
        return Unit
    }
}
