package animation2

import androidx.recyclerview.widget.RecyclerView

import com.fentavio.peltedor.util.recyclerview.ChangeAnimatorListener
import com.fentavio.peltedor.util.recyclerview.FadeInAnimatorListener
import com.fentavio.peltedor.util.recyclerview.RecyclerItemAnimator
import com.fentavio.peltedor.util.recyclerview.TranslateAnimatorListener

/**
 * kind picks how items is read: 0 as moves, 1 as changes, and any other value as added view holders.
 * The cast is unchecked, so a wrong list only fails when an element is first used.
 */
internal class RecyclerAnimationRunnable(
    private val items: ArrayList<*>,
    private val itemAnimator: RecyclerItemAnimator,
    private val kind: Int,
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val moves = items as ArrayList<RecyclerItemAnimator.MoveInfo>
                for (move in moves) {
                    val holder = move.holder
                    // Each delta is end minus start. For example, toX = 30 and fromX = 10 gives
                    // deltaX = 20. Only an axis with a nonzero delta is animated back to zero
                    // translation.
                    val deltaX = move.toX - move.fromX
                    val deltaY = move.toY - move.fromY
                    val view = holder.itemView
                    val animation = view.animate()
                    if (deltaX != 0) animation.translationX(0f)
                    if (deltaY != 0) animation.translationY(0f)
                    // The holder is listed as moving before start(), so it is already listed when
                    // the listener built below can run.
                    itemAnimator.movingHolders.add(holder)
                    animation.setDuration(itemAnimator.moveDuration)
                        .setListener(TranslateAnimatorListener(itemAnimator, holder, deltaX, view, deltaY, animation))
                        .start()
                }
                // The batch is emptied only after every animation has started, and then the list
                // is dropped from the running moves.
                moves.clear()
                itemAnimator.movesList.remove(moves)
            }

            1 -> {
                val changes = items as ArrayList<RecyclerItemAnimator.ChangeInfo>
                val animatingHolders = itemAnimator.changingHolders
                for (change in changes) {
                    // Either holder of a change may be null. Each holder that is present gets its
                    // own animation, and both use the change duration.
                    change.oldHolder?.run {
                        val oldView = itemView
                        val moveAnimation = oldView.animate().setDuration(itemAnimator.changeDuration)
                        animatingHolders.add(this)
                        // The old view slides by end minus start while fading to alpha 0. For
                        // example, toX = 50 and fromX = 20 gives translationX 30.
                        moveAnimation.translationX((change.toX - change.fromX).toFloat())
                        moveAnimation.translationY((change.toY - change.fromY).toFloat())
                        moveAnimation.alpha(0f)
                            .setListener(ChangeAnimatorListener(itemAnimator, change, moveAnimation, oldView, true))
                            .start()
                    }
                    change.newHolder?.run {
                        val newView = itemView
                        val inAnimation = newView.animate()
                        animatingHolders.add(this)
                        inAnimation.translationX(0f).translationY(0f)
                            .setDuration(itemAnimator.changeDuration)
                            .alpha(1f)
                            .setListener(ChangeAnimatorListener(itemAnimator, change, inAnimation, newView, false))
                            .start()
                    }
                }
                changes.clear()
                itemAnimator.changesList.remove(changes)
            }

            else -> {
                val holders = items as ArrayList<RecyclerView.ViewHolder>
                for (holder in holders) {
                    val view = holder.itemView
                    val animation = view.animate()
                    itemAnimator.addingHolders.add(holder)
                    animation.alpha(1f).setDuration(itemAnimator.addDuration)
                        .setListener(FadeInAnimatorListener(view, animation, holder, itemAnimator))
                        .start()
                }
                holders.clear()
                itemAnimator.additionsList.remove(holders)
            }
        }
    }
}
