package de.ralmetra.app.android.ui.shared.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * An adapter that can be used with a single row recycler view to inflate a view that is not dependent
 * on data but only on static resources.
 */
class StaticViewAdapter<B : ViewBinding>(
    private val createBinding: (LayoutInflater, ViewGroup, Boolean) -> B,
    private val onBind: B.() -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Always exactly one row, so bind never depends on position.
     */
    override fun getItemCount(): Int = 1

    inner class ViewHolder(private val binding: B) : RecyclerView.ViewHolder(binding.root) {
        fun bind() = binding.onBind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot must be false because RecyclerView attaches item views itself; passing true
        // would make that fail.
        val binding = createBinding(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns this ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as StaticViewAdapter<*>.ViewHolder).bind()
    }
}
