/*
 * Feeds a RecyclerView a single Placeholder row while hasContent is true and no rows otherwise.
 * The config is built once from the creator block and reapplied on every bind.
 */
package de.ralmetra.app.android.ui.shared.view

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

@Deprecated("")
class PlaceholderViewAdapter(
    private val context: Context,
    creator: Placeholder.Config.Builder.() -> Unit
) : RecyclerView.Adapter<PlaceholderViewAdapter.ViewHolder>() {

    var config: Placeholder.Config =
        Placeholder.Config.Builder(context).apply { creator.invoke(this) }.build()

    /**
     * Setting this sends no change notification; the adapter must be notified before the row count
     * updates.
     */
    var hasContent: Boolean = false

    override fun getItemCount(): Int = if (hasContent) 1 else 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.placeholder.applyConfig(config)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(Placeholder(context))

    inner class ViewHolder(val placeholder: Placeholder) : RecyclerView.ViewHolder(placeholder)
}
