package animation2

import androidx.recyclerview.widget.RecyclerView

import com.fentavio.peltedor.util.recyclerview.a_2
import com.fentavio.peltedor.util.recyclerview.b_2
import com.fentavio.peltedor.util.recyclerview.c
import com.fentavio.peltedor.util.recyclerview.d
import com.fentavio.peltedor.util.recyclerview.e

/**
 * kind picks how items is read: 0 as a_2.b_2, 1 as a_2.a_3, and any other value as view holders.
 * The cast is unchecked, so a wrong list only fails when an element is first used.
 */
internal class RecyclerAnimationRunnable(
    private val items: ArrayList<*>,
    private val itemAnimator: a_2,
    private val kind: Int,
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val moves = items as ArrayList<a_2.b_2>
                for (move in moves) {
                    val holder = move.a
                    // Each delta is end minus start. For example, d = 30 and b = 10 gives deltaX =
                    // 20. Only an axis with a nonzero delta is animated back to zero translation.
                    val deltaX = move.d - move.b
                    val deltaY = move.e - move.c
                    val view = holder.itemView
                    val animation = view.animate()
                    if (deltaX != 0) animation.translationX(0f)
                    if (deltaY != 0) animation.translationY(0f)
                    // The holder is added to q before start(), so it is already listed when the
                    // listener built below can run.
                    itemAnimator.q.add(holder)
                    animation.setDuration(itemAnimator.e)
                        .setListener(e(itemAnimator, holder, deltaX, view, deltaY, animation))
                        .start()
                }
                // The batch is emptied only after every animation has started, and then the list
                // is dropped from n.
                moves.clear()
                itemAnimator.n.remove(moves)
            }

            1 -> {
                val changes = items as ArrayList<a_2.a_3>
                val animatingHolders = itemAnimator.s
                for (change in changes) {
                    // Either holder of a change may be null. Each holder that is present gets its
                    // own animation, and both use duration f.
                    change.a_4?.run {
                        val oldView = itemView
                        val moveAnimation = oldView.animate().setDuration(itemAnimator.f)
                        animatingHolders.add(this)
                        // The old view slides by end minus start while fading to alpha 0. For
                        // example, e = 50 and c = 20 gives translationX 30.
                        moveAnimation.translationX((change.e - change.c).toFloat())
                        moveAnimation.translationY((change.f - change.d).toFloat())
                        moveAnimation.alpha(0f)
                            .setListener(c(itemAnimator, change, moveAnimation, oldView))
                            .start()
                    }
                    change.b?.run {
                        val newView = itemView
                        val inAnimation = newView.animate()
                        animatingHolders.add(this)
                        inAnimation.translationX(0f).translationY(0f)
                            .setDuration(itemAnimator.f)
                            .alpha(1f)
                            .setListener(d(itemAnimator, change, inAnimation, newView))
                            .start()
                    }
                }
                changes.clear()
                itemAnimator.o.remove(changes)
            }

            else -> {
                val holders = items as ArrayList<RecyclerView.ViewHolder>
                for (holder in holders) {
                    val view = holder.itemView
                    val animation = view.animate()
                    itemAnimator.p.add(holder)
                    animation.alpha(1f).setDuration(itemAnimator.c)
                        .setListener(b_2(view, animation, holder, itemAnimator))
                        .start()
                }
                holders.clear()
                itemAnimator.m.remove(holders)
            }
        }
    }
}
