/*
 * Puts one shared click handler and one long-click handler on the child views of a RecyclerView:
 * the attach listener covers views attached later, the setters cover views already shown, and both
 * handlers look up the view's position at click time before calling the listener set.
 */
package com.lorrilix.core.support.ui.helper

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports clicks and long clicks on the items of a RecyclerView with their adapter position, so an
 * adapter does not need to set listeners on its own views.
 */
class RecyclerViewItemClickSupport private constructor(private val recyclerView: RecyclerView) {

    private var onItemClickListener: OnItemClickListener? = null
    private var onItemLongClickListener: OnItemLongClickListener? = null

    /**
     * The position is read at click time, so a recycled view reports its current item; a view with
     * no bound position is ignored.
     */
    private val onClickListener = View.OnClickListener { v ->
        val position = recyclerView.getChildViewHolder(v).bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            onItemClickListener?.onItemClicked(recyclerView, position, v)
        }
    }

    private val onLongClickListener = View.OnLongClickListener { v ->
        val position = recyclerView.getChildViewHolder(v).bindingAdapterPosition
        // Returns false, leaving the long click unconsumed, when there is no position, no
        // listener, or the listener declines.
        position != RecyclerView.NO_POSITION &&
            onItemLongClickListener?.onItemLongClicked(recyclerView, position, v) == true
    }

    private val attachListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            if (onItemClickListener != null) view.setOnClickListener(onClickListener)
            if (onItemLongClickListener != null) view.setOnLongClickListener(onLongClickListener)
        }

        override fun onChildViewDetachedFromWindow(view: View) = Unit
    }

    init {
        recyclerView.addOnChildAttachStateChangeListener(attachListener)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?): RecyclerViewItemClickSupport {
        onItemClickListener = listener
        // A null listener only clears the field; views keep the shared handler, which then calls
        // nothing.
        if (listener != null) {
            for (i in 0 until recyclerView.childCount) recyclerView.getChildAt(i).setOnClickListener(onClickListener)
        }
        return this
    }

    fun setOnItemLongClickListener(listener: OnItemLongClickListener?): RecyclerViewItemClickSupport {
        onItemLongClickListener = listener
        if (listener != null) {
            for (i in 0 until recyclerView.childCount) recyclerView.getChildAt(i).setOnLongClickListener(onLongClickListener)
        }
        return this
    }

    fun interface OnItemClickListener {
        fun onItemClicked(recyclerView: RecyclerView, position: Int, v: View)
    }

    fun interface OnItemLongClickListener {
        fun onItemLongClicked(recyclerView: RecyclerView, position: Int, v: View): Boolean
    }

    companion object {
        /**
         * Each call makes a new instance and adds another child listener; keep the returned one to
         * set listeners on.
         */
        @JvmStatic
        fun addTo(view: RecyclerView): RecyclerViewItemClickSupport = RecyclerViewItemClickSupport(view)
    }
}
