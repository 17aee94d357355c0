/*
 * Base holder that binds any ListItem, can be built from a view binding's root, and reads its
 * view's Context lazily on first use.
 */
package de.ralmetra.app.android.ui.shared.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class GenericViewHolder<I : ListItem>(view: View) : RecyclerView.ViewHolder(view) {

    constructor(binding: ViewBinding) : this(binding.root)

    private val contextLazy = lazy(view::getContext)
    val context: Context by contextLazy

    abstract fun bind(item: ListItem)
}
