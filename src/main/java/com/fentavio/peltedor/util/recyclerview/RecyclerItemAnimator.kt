/*
 * Each animate call only records a request in a pending list and returns true, so the RecyclerView
 * then calls runPendingAnimations, which starts removals and hands copies of the other lists to
 * runnables, delayed so the phases follow one another. While animations run, their holders sit in
 * the running-holder lists, and listeners take them out and call dispatchFinishedWhenDone.
 * isRunning looks at the pending lists, the handed-over batches and the running holders together,
 * so the finish is reported only when all three are empty. endAnimation and endAnimations jump one
 * holder or everything to its end state and report each step finished.
 */
package com.fentavio.peltedor.util.recyclerview

import android.animation.ValueAnimator
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import animation2.RecyclerAnimationRunnable
import com.fentavio.peltedor.log.PeltedorLogger

/**
 * The stories' item animator: removals fade out, moves slide, changes cross-fade and additions fade
 * in, in that order (the platform's default item animator). The batched move, change and addition
 * animations are run by [RecyclerAnimationRunnable].
 */
internal class RecyclerItemAnimator : SimpleItemAnimator() {

    /** A pending move of [holder] from (fromX, fromY) to (toX, toY). */
    internal class MoveInfo(
        val holder: RecyclerView.ViewHolder,
        val fromX: Int,
        val fromY: Int,
        val toX: Int,
        val toY: Int
    )

    /** A pending change from [oldHolder] to [newHolder]; either may be gone. */
    internal class ChangeInfo(
        var oldHolder: RecyclerView.ViewHolder?,
        var newHolder: RecyclerView.ViewHolder?,
        val fromX: Int,
        val fromY: Int,
        val toX: Int,
        val toY: Int
    )

    /** Logs failures of the animation callbacks. */
    internal val logger = PeltedorLogger

    /**
     * Requests from the animate calls, waiting for runPendingAnimations, which empties each of
     * them.
     */
    private val pendingRemovals = ArrayList<RecyclerView.ViewHolder>()
    private val pendingAdditions = ArrayList<RecyclerView.ViewHolder>()
    private val pendingMoves = ArrayList<MoveInfo>()
    private val pendingChanges = ArrayList<ChangeInfo>()

    /**
     * Batches handed to RecyclerAnimationRunnable, kept so endAnimation and endAnimations can
     * still reach items whose animations are delayed or running; this class drops a batch here
     * once it is emptied.
     */
    internal val additionsList = ArrayList<ArrayList<RecyclerView.ViewHolder>>()
    internal val movesList = ArrayList<ArrayList<MoveInfo>>()
    internal val changesList = ArrayList<ArrayList<ChangeInfo>>()

    /**
     * Holders whose view animation is running; the shown listeners for additions and changes
     * remove theirs on end, and isRunning stays true while any list holds one.
     */
    internal val addingHolders = ArrayList<RecyclerView.ViewHolder>()
    internal val movingHolders = ArrayList<RecyclerView.ViewHolder>()
    internal val removingHolders = ArrayList<RecyclerView.ViewHolder>()
    internal val changingHolders = ArrayList<RecyclerView.ViewHolder>()

    override fun runPendingAnimations() {
        // The flags are read before the lists are cleared, because the later delays depend on
        // which kinds were queued.
        val removalsPending = pendingRemovals.isNotEmpty()
        val movesPending = pendingMoves.isNotEmpty()
        val changesPending = pendingChanges.isNotEmpty()
        val additionsPending = pendingAdditions.isNotEmpty()
        if (!removalsPending && !movesPending && !additionsPending && !changesPending) return

        // Removals first.
        for (holder in pendingRemovals) animateRemoveImpl(holder)
        pendingRemovals.clear()
        // Then moves.
        if (movesPending) {
            // A copy is batched so pendingMoves is free for the next frame's requests; movesList
            // keeps the batch reachable by endAnimation.
            val moves = ArrayList(pendingMoves)
            movesList.add(moves)
            pendingMoves.clear()
            val mover = RecyclerAnimationRunnable(moves, this, 0)
            // After removals, moves wait removeDuration so they start once the removed items have
            // faded; the runnable is posted on the first moved view.
            if (removalsPending) ViewCompat.postOnAnimationDelayed(moves[0].holder.itemView, mover, removeDuration) else mover.run()
        }
        // Then changes, alongside the moves.
        if (changesPending) {
            val changes = ArrayList(pendingChanges)
            changesList.add(changes)
            pendingChanges.clear()
            val changer = RecyclerAnimationRunnable(changes, this, 1)
            // The changes are posted on the first old view; with no old view they run at once,
            // even when removals are pending.
            val view = changes[0].oldHolder?.itemView
            if (removalsPending && view != null) ViewCompat.postOnAnimationDelayed(view, changer, removeDuration) else changer.run()
        }
        // Additions last, after removals, moves and changes.
        if (additionsPending) {
            val additions = ArrayList(pendingAdditions)
            additionsList.add(additions)
            pendingAdditions.clear()
            val adder = RecyclerAnimationRunnable(additions, this, 2)
            if (removalsPending || movesPending || changesPending) {
                val removeDelay = if (removalsPending) removeDuration else 0L
                val moveDelay = if (movesPending) moveDuration else 0L
                val changeDelay = if (changesPending) changeDuration else 0L
                // Additions wait for removals, then for the longer of moves and changes, which run
                // side by side. E.g. removeDuration 120, moveDuration 250 and no changes give 120
                // + max(250, 0) = 370 ms; only changes of 250 give 0 + 250 = 250 ms.
                val totalDelay = removeDelay + maxOf(moveDelay, changeDelay)
                ViewCompat.postOnAnimationDelayed(additions[0].itemView, adder, totalDelay)
            } else {
                adder.run()
            }
        }
    }

    /**
     * resetAnimation first ends anything still running on the holder; returning true asks the
     * RecyclerView to call runPendingAnimations.
     */
    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        resetAnimation(holder)
        pendingRemovals.add(holder)
        return true
    }

    private fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        val animation = view.animate()
        // Listed as removing before the start, so isRunning is true for the whole fade.
        removingHolders.add(holder)
        animation.setDuration(removeDuration).alpha(0f)
            .setListener(FadeOutAnimatorListener(view, animation, holder, this))
            .start()
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        resetAnimation(holder)
        // Made transparent at once so the item stays hidden until its delayed fade-in starts.
        holder.itemView.alpha = 0f
        pendingAdditions.add(holder)
        return true
    }

    override fun animateMove(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        val view = holder.itemView
        // The start is read before resetAnimation, which can zero the translation of a pending
        // move, so the move resumes from where the view is drawn. E.g. fromX 100 with translationX
        // -20 gives startX 80; toX 200 then gives deltaX 120.
        val startX = fromX + view.translationX.toInt()
        val startY = fromY + view.translationY.toInt()
        resetAnimation(holder)
        val deltaX = toX - startX
        val deltaY = toY - startY
        // No distance: the move is reported finished at once, and false tells the RecyclerView no
        // animation is queued for it.
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder)
            return false
        }
        // The view is already laid out at its target, so a negative offset draws it back at the
        // start; with deltaX 120 it sits at translationX -120 and slides to 0.
        if (deltaX != 0) view.translationX = -deltaX.toFloat()
        if (deltaY != 0) view.translationY = -deltaY.toFloat()
        pendingMoves.add(MoveInfo(holder, startX, startY, toX, toY))
        return true
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder?,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int
    ): Boolean {
        if (oldHolder === newHolder) {
            // Same holder: only its position may have changed.
            return animateMove(oldHolder, fromX, fromY, toX, toY)
        }
        // The old view's drawn state is saved because resetAnimation ends its animations, which
        // can reset translation and alpha.
        val prevTranslationX = oldHolder.itemView.translationX
        val prevTranslationY = oldHolder.itemView.translationY
        val prevAlpha = oldHolder.itemView.alpha
        resetAnimation(oldHolder)
        // Distance from where the old view is drawn to the target. E.g. fromX 0, toX 50 and
        // prevTranslationX 10 give deltaX 40, so the new view starts at translationX -40.
        val deltaX = (toX - fromX - prevTranslationX).toInt()
        val deltaY = (toY - fromY - prevTranslationY).toInt()
        // Recover the old view's previous state.
        oldHolder.itemView.translationX = prevTranslationX
        oldHolder.itemView.translationY = prevTranslationY
        oldHolder.itemView.alpha = prevAlpha
        if (newHolder != null) {
            // The new view starts where the old one was, transparent.
            resetAnimation(newHolder)
            newHolder.itemView.translationX = -deltaX.toFloat()
            newHolder.itemView.translationY = -deltaY.toFloat()
            newHolder.itemView.alpha = 0f
        }
        pendingChanges.add(ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY))
        return true
    }

    /**
     * Ends item's side of each matching change; an entry leaves the list only when both sides are
     * ended, so the other holder's change is still tracked. Reverse order keeps indices valid
     * across removals.
     */
    private fun endChangeAnimation(infoList: MutableList<ChangeInfo>, item: RecyclerView.ViewHolder) {
        for (i in infoList.indices.reversed()) {
            val changeInfo = infoList[i]
            if (endChangeAnimationIfNecessary(changeInfo, item)) {
                if (changeInfo.oldHolder == null && changeInfo.newHolder == null) infoList.remove(changeInfo)
            }
        }
    }

    private fun endChangeAnimationIfNecessary(changeInfo: ChangeInfo) {
        changeInfo.oldHolder?.let { endChangeAnimationIfNecessary(changeInfo, it) }
        changeInfo.newHolder?.let { endChangeAnimationIfNecessary(changeInfo, it) }
    }

    /**
     * newHolder is tested first. The matching side is cleared from the info, its view is reset to
     * full alpha with no offset, and the change is reported finished with oldItem naming the side.
     * Returns false when item is on neither side.
     */
    private fun endChangeAnimationIfNecessary(changeInfo: ChangeInfo, item: RecyclerView.ViewHolder): Boolean {
        val oldItem: Boolean
        when {
            changeInfo.newHolder === item -> {
                changeInfo.newHolder = null
                oldItem = false
            }
            changeInfo.oldHolder === item -> {
                changeInfo.oldHolder = null
                oldItem = true
            }
            else -> return false
        }
        item.itemView.alpha = 1f
        item.itemView.translationX = 0f
        item.itemView.translationY = 0f
        dispatchChangeFinished(item, oldItem)
        return true
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        val view = item.itemView
        // This causes the animations' end listeners to run.
        view.animate().cancel()
        // Reverse order, as matched moves are removed while iterating.
        for (i in pendingMoves.indices.reversed()) {
            val moveInfo = pendingMoves[i]
            if (moveInfo.holder === item) {
                view.translationY = 0f
                view.translationX = 0f
                dispatchMoveFinished(item)
                pendingMoves.removeAt(i)
            }
        }
        endChangeAnimation(pendingChanges, item)
        // A pending removal or addition has not animated yet; its alpha is restored (animateAdd
        // made additions transparent) and it is reported finished.
        if (pendingRemovals.remove(item)) {
            view.alpha = 1f
            dispatchRemoveFinished(item)
        }
        if (pendingAdditions.remove(item)) {
            view.alpha = 1f
            dispatchAddFinished(item)
        }
        // Batches already handed to runnables are searched too, and an emptied batch is dropped
        // from its list.
        for (i in changesList.indices.reversed()) {
            val changes = changesList[i]
            endChangeAnimation(changes, item)
            if (changes.isEmpty()) changesList.removeAt(i)
        }
        for (i in movesList.indices.reversed()) {
            val moves = movesList[i]
            for (j in moves.indices.reversed()) {
                val moveInfo = moves[j]
                if (moveInfo.holder === item) {
                    view.translationY = 0f
                    view.translationX = 0f
                    dispatchMoveFinished(item)
                    moves.removeAt(j)
                    if (moves.isEmpty()) movesList.removeAt(i)
                    // Only the first match in each batch is ended.
                    break
                }
            }
        }
        for (i in additionsList.indices.reversed()) {
            val additions = additionsList[i]
            if (additions.remove(item)) {
                view.alpha = 1f
                dispatchAddFinished(item)
                if (additions.isEmpty()) additionsList.removeAt(i)
            }
        }
        // Reports the end of all animations if this holder was the last thing running.
        dispatchFinishedWhenDone()
    }

    private fun resetAnimation(holder: RecyclerView.ViewHolder) {
        // One animator is shared by every animation on the view, so its interpolator goes back to
        // ValueAnimator's default before it is reused.
        holder.itemView.animate().interpolator = ValueAnimator().interpolator
        // Ending the holder's animations first makes a new request replace one in progress rather
        // than stack on it.
        endAnimation(holder)
    }

    /**
     * True while any request is queued, any batch is held or any holder is animating.
     */
    override fun isRunning(): Boolean =
        pendingAdditions.isNotEmpty() || pendingChanges.isNotEmpty() || pendingMoves.isNotEmpty() ||
            pendingRemovals.isNotEmpty() || movingHolders.isNotEmpty() || removingHolders.isNotEmpty() ||
            addingHolders.isNotEmpty() || changingHolders.isNotEmpty() || movesList.isNotEmpty() ||
            additionsList.isNotEmpty() || changesList.isNotEmpty()

    /**
     * Tells the RecyclerView that all animations have ended, once none is running or pending.
     */
    internal fun dispatchFinishedWhenDone() {
        if (!isRunning) dispatchAnimationsFinished()
    }

    override fun endAnimations() {
        // Pending requests finish without animating: moves snap into place, additions turn opaque,
        // and removals, not yet faded, are only reported.
        for (i in pendingMoves.indices.reversed()) {
            val item = pendingMoves[i]
            val view = item.holder.itemView
            view.translationY = 0f
            view.translationX = 0f
            dispatchMoveFinished(item.holder)
            pendingMoves.removeAt(i)
        }
        for (i in pendingRemovals.indices.reversed()) {
            dispatchRemoveFinished(pendingRemovals[i])
            pendingRemovals.removeAt(i)
        }
        for (i in pendingAdditions.indices.reversed()) {
            val item = pendingAdditions[i]
            item.itemView.alpha = 1f
            dispatchAddFinished(item)
            pendingAdditions.removeAt(i)
        }
        for (i in pendingChanges.indices.reversed()) endChangeAnimationIfNecessary(pendingChanges[i])
        pendingChanges.clear()
        // With nothing left queued or running, it returns here.
        if (!isRunning) return

        // Delayed and running batches are emptied, each item set to its end state and reported
        // finished.
        for (i in movesList.indices.reversed()) {
            val moves = movesList[i]
            for (j in moves.indices.reversed()) {
                val moveInfo = moves[j]
                val view = moveInfo.holder.itemView
                view.translationY = 0f
                view.translationX = 0f
                dispatchMoveFinished(moveInfo.holder)
                moves.removeAt(j)
                if (moves.isEmpty()) movesList.remove(moves)
            }
        }
        for (i in additionsList.indices.reversed()) {
            val additions = additionsList[i]
            for (j in additions.indices.reversed()) {
                val item = additions[j]
                item.itemView.alpha = 1f
                dispatchAddFinished(item)
                additions.removeAt(j)
                if (additions.isEmpty()) additionsList.remove(additions)
            }
        }
        for (i in changesList.indices.reversed()) {
            val changes = changesList[i]
            for (j in changes.indices.reversed()) {
                endChangeAnimationIfNecessary(changes[j])
                if (changes.isEmpty()) changesList.remove(changes)
            }
        }
        // Cancelling runs each animation's end listener, which can remove the holder from this
        // same list; reverse order keeps the indices valid.
        cancelAll(removingHolders)
        cancelAll(movingHolders)
        cancelAll(addingHolders)
        cancelAll(changingHolders)
        // Reported directly rather than through dispatchFinishedWhenDone.
        dispatchAnimationsFinished()
    }

    private fun cancelAll(viewHolders: List<RecyclerView.ViewHolder>) {
        for (i in viewHolders.indices.reversed()) viewHolders[i].itemView.animate().cancel()
    }

    /**
     * A holder whose payloads are not empty is reused, so a change animates inside it.
     */
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>): Boolean =
        payloads.isNotEmpty() || super.canReuseUpdatedViewHolder(viewHolder, payloads)
}
