/*
 * In mode 0 it sets up a particle burst centered on the visible part of target.m. It builds a
 * manager on target.t and fills in five parsed colors, two angles, two shape entries, two sizes,
 * the center point and an emitter. It then registers the manager with its view, asks for a redraw
 * and stores it in target.u. Any other mode fades target.z out instead.
 */
package app.callbacks

import android.graphics.Color
import android.graphics.Rect
import android.view.animation.DecelerateInterpolator
import com.fentavio.peltedor.config.styling.a_2
import com.fentavio.peltedor.storylypresenter.storylylayer.n

class ParticleBurstRunnable(val target: n, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val rect = Rect()
                // Fills rect with the part of target.m that is visible on screen, in global
                // coordinates.
                target.m.getGlobalVisibleRect(rect)
                // Center example: left 40 and width 200 give x = 200 / 2 + 40 = 140; y is found
                // the same way from top and height.
                val x = rect.width() / 2 + rect.left
                val y = rect.height() / 2 + rect.top
                target.t.apply {
                    val confettiManager = com.fentavio.peltedor.util.animation.c(this).also { manager ->
                        val colorsSource = listOf(
                            a_2.COLOR_F26645,
                            a_2.COLOR_FFC75C,
                            a_2.COLOR_7AC7A3,
                            a_2.COLOR_4DC2D9,
                            a_2.COLOR_94638C
                        )
                        // Each entry's a string goes through Color.parseColor, which throws
                        // IllegalArgumentException for a format it does not recognise; list order
                        // is kept in the IntArray.
                        manager.d = colorsSource.map { Color.parseColor(it.a) }.toIntArray()
                        manager.c.apply {
                            // Both angles are stored in radians: 0 and 359 degrees become 0.0 and
                            // about 6.266.
                            b = Math.toRadians(0.0)
                            c = Math.toRadians(359.0)
                            d = 4f
                            e = 7f
                        }
                        manager.f.apply {
                            a_4 = true
                            b = 2000L
                        }
                        manager.e = arrayOf<com.fentavio.peltedor.util.animation.models.b_2>(
                            com.fentavio.peltedor.util.animation.models.b_2.b_3.a,
                            com.fentavio.peltedor.util.animation.models.b_2.a_2.a
                        )
                        val sizes = arrayOf(
                            com.fentavio.peltedor.util.animation.models.c(10, 5f),
                            com.fentavio.peltedor.util.animation.models.c(12, 6f)
                        )
                        // x and y are the global center coordinates computed above.
                        manager.b.apply {
                            a = x
                            b = y
                        }
                        val emitter = com.fentavio.peltedor.util.animation.emitters.a_2().apply {
                            b = 120
                            c = false
                        }
                        // This is built last because it reads manager.b, c, e, d and f, so all of
                        // those must be set before this line.
                        manager.g = com.fentavio.peltedor.util.animation.emitters.c(
                            manager.b,
                            manager.c,
                            sizes,
                            manager.e,
                            manager.d,
                            manager.f,
                            emitter
                        )
                    }
                    // Register the particle system on its view and redraw
                    val view = confettiManager.a
                    // The manager is added to view.a, the listener in view.c is called only when
                    // it is non-null, and invalidate then schedules a redraw.
                    view.a.add(confettiManager)
                    view.c?.let { listener ->
                        view.a.size
                        listener.a()
                    }
                    view.invalidate()
                    // Storing the manager in target.u keeps a reference to it after this runnable
                    // finishes.
                    target.u = confettiManager
                }
            }

            else -> {
                // The fade lasts half of target.y in milliseconds; for example, 600 gives 300. The
                // decelerate interpolator slows the fade as alpha nears 0.
                target.z.animate()
                    .setInterpolator(DecelerateInterpolator())
                    .setDuration((target.y / 2).toLong())
                    .alpha(0f)
                    .start()
            }
        }
    }
}
