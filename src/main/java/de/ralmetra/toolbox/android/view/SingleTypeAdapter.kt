/*
 * RecyclerView adapter where every row is one kind of view: rows are built by createView, filled
 * in by doBind, and diffed by key through DataDiffCallback. Each holder keeps the bind lambda next
 * to its view, so binding only needs the item at that position. Unit-typed adapters serve as one
 * row that can be shown or hidden.
 */
package de.ralmetra.toolbox.android.view

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

internal class SingleTypeAdapter<V : View, T>(
    private val createView: (Context) -> V,
    keySelector: (T) -> Any?,
    items: List<T>,
    private val doBind: (V, T) -> Unit
) : ListAdapter<T, SingleTypeAdapter.SimpleHolder<V, T>>(DataDiffCallback(keySelector)) {

    companion object {
        /**
         * Builds a one-row adapter for a fixed view: the item is Unit, it is its own key, binding
         * does nothing, and visible false starts it empty.
         */
        fun create(
            createView: (Context) -> View,
            visible: Boolean = true
        ): SingleTypeAdapter<View, Unit> {
            return SingleTypeAdapter(
                createView,
                { it },
                if (visible) listOf(Unit) else emptyList()
            ) { _, _ -> }
        }
    }

    init {
        // An empty list is not submitted, because the adapter already starts with no items.
        if (items.isNotEmpty()) submitList(items)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SimpleHolder<V, T> {
        val view = createView(parent.context)
        return SimpleHolder(doBind, view)
    }

    override fun onBindViewHolder(
        holder: SimpleHolder<V, T>,
        position: Int
    ) {
        holder.doBind(holder.view, getItem(position))
    }

    internal class SimpleHolder<V : View, T>(
        val doBind: (V, T) -> Unit,
        val view: V
    ) : RecyclerView.ViewHolder(view)
}

/**
 * Shows the single row; if it is already shown, the diff finds no change.
 */
internal fun ListAdapter<Unit, *>.submitSingleUnit() {
    submitList(listOf(Unit))
}

internal fun ListAdapter<*, *>.clearItems() {
    submitList(emptyList())
}
