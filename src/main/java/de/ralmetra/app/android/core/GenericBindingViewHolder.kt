/*
 * Base holder built from a view binding; its context is read lazily from the item view, and
 * subclasses fill the views from one item in bind.
 */
package de.ralmetra.app.android.core

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class GenericBindingViewHolder<I : ListItem>(binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val contextLazy = lazy { itemView.context }

    val context: Context
        get() = contextLazy.value

    abstract fun bind(item: I)
}
