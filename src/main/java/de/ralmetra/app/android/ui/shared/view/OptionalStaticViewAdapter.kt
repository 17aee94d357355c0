/*
 * Shows one fixed row when visible is true and none otherwise. Because visible is set at
 * construction, the row count never changes. The binder runs on every bind and gets no item data.
 */
package de.ralmetra.app.android.ui.shared.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

@Deprecated("optimize for performance! use genericAdapter")
class OptionalStaticViewAdapter<B: ViewBinding>(
    private val visible: Boolean,
    private val bindingFactory: (LayoutInflater, ViewGroup, Boolean) -> B,
    private val binder: B.() -> Unit
) : RecyclerView.Adapter<OptionalStaticViewAdapter<B>.ViewHolder>() {

    override fun getItemCount(): Int = if (visible) 1 else 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        binder(holder.binding)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing false leaves the row view unattached, since RecyclerView adds it to the list
        // itself.
        val binding = bindingFactory(inflater, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: B) : RecyclerView.ViewHolder(binding.root)
}
