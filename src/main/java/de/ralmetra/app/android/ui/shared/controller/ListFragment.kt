package de.ralmetra.app.android.ui.shared.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import de.ralmetra.app.android.databinding.LayoutListBinding
import de.ralmetra.app.android.ui.shared.PlaceholderViewController
import de.ralmetra.app.android.ui.shared.view.ListItem

/**
 * List screen built on the shared list layout. Binding creation, the placeholder hook and
 * showError are final, so subclasses only supply data and list items.
 */
abstract class ListFragment<DATA, LIST_ITEM : ListItem> : AttentiveFragment<DATA, LayoutListBinding>(),
    ListController<DATA, LIST_ITEM> {

    var placeholderViewController: PlaceholderViewController? = null

    final override val placeholderController: PlaceholderViewController?
        get() = placeholderViewController

    final override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LayoutListBinding {
        return LayoutListBinding.inflate(inflater, container, false)
    }

    /**
     * The context is read here, while the fragment is attached. The layout manager and the
     * adapter (which onDataLoaded fills) are set through setBindingAction, so they are applied to
     * the list binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        setBindingAction {
            it.recyclerView.layoutManager = LinearLayoutManager(context)
            it.recyclerView.adapter = adapter
        }
    }

    final override fun showError() {
        // Uses the ListController version of showError, and final stops subclasses from replacing
        // it.
        super<ListController>.showError()
    }

}
