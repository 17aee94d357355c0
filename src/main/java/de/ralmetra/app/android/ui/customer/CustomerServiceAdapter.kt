/*
 * Adapts CustomerServiceDisplayModel rows for the RecyclerView through GenericAdapter, using one
 * item layout for every view type. Each holder caches its title, text and icon views from the
 * binding and fills them in bind. The click listener on each row's container is created once per
 * holder. It receives both the holder and the outer adapter, which carries leadingUri, trailingUri
 * and feedbackController.
 */
package de.ralmetra.app.android.ui.customer

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.snackbar.a_2
import de.ralmetra.app.android.databinding.CustomerServiceItemBinding
import de.ralmetra.app.android.ui.settings.FeedbackController
import de.ralmetra.app.android.ui.shared.view.GenericAdapter
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder
import de.ralmetra.app.android.ui.shared.view.ListItem

class CustomerServiceAdapter(
    val leadingUri: Uri,
    val trailingUri: Uri,
    val feedbackController: FeedbackController,
) : GenericAdapter<CustomerServiceDisplayModel>(0) {
    /**
     * viewType is ignored, so all five ItemType values inflate the same
     * CustomerServiceItemBinding; it is not attached to the parent, because the RecyclerView adds
     * it.
     */
    override fun createViewHolder(
        viewType: Int,
        inflater: LayoutInflater,
        parent: ViewGroup,
    ) = CustomerViewHolder(
        CustomerServiceItemBinding.inflate(inflater, parent, false)
    )

    inner class CustomerViewHolder(
        binding: CustomerServiceItemBinding,
    ) : GenericViewHolder<CustomerServiceDisplayModel>(
        binding = binding
    ) {
        val titleView: TextView = binding.title
        val textView: TextView = binding.text
        val iconView: ImageView = binding.icon

        init {
            binding.container.setOnClickListener(
                a_2(18, this, this@CustomerServiceAdapter)
            )
        }

        override fun bind(item: ListItem) {
            // The cast throws if the list ever holds another ListItem type.
            item as CustomerServiceDisplayModel
            titleView.text = item.title
            textView.text = item.text
            iconView.setImageDrawable(
                itemView.context.getDrawable(item.icon)
            )
        }
    }

    enum class ItemType {
        FAQ, CONTACT, FEEDBACK, PROBLEM, RATE
    }
}
