/*
 * Base class for the search result tabs. Subclasses supply the adapter, the layout manager and the
 * placeholder setup, while this class reads the query from the arguments and wires up the shared
 * list. The adapter is built once in onCreate and attached in onViewCreated, each time a view is
 * created.
 */
package de.ralmetra.app.android.ui.search

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentBaseSearchResultTabBinding
import de.ralmetra.app.android.ui.shared.view.Placeholder
import de.ralmetra.toolbox.android.fragment.viewBinding

abstract class BaseSearchResultTabFragment :
    Fragment(R.layout.fragment_base_search_result_tab) {

    val mBinding: FragmentBaseSearchResultTabBinding by viewBinding(
        FragmentBaseSearchResultTabBinding::bind,
    ) {
        configureFallback(it.placeholder)
    }

    /**
     * This is an empty string when the arguments or the key are missing. Being lazy, it is read at
     * most once per fragment instance.
     */
    val query: String by lazy {
        arguments?.getString(ARG_SEARCH_QUERY).orEmpty()
    }

    /**
     * This is set in onCreate, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: RecyclerView.Adapter<*>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mAdapter = createAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.recyclerView.apply {
            // The list is tagged with the public RECYCLER_VIEW_TAG constant, so it can be looked
            // up by tag.
            tag = RECYCLER_VIEW_TAG
            adapter = mAdapter
            layoutManager = createLayoutManager()
            // disable change animations
            itemAnimator?.apply {
                // Only the change duration is zeroed, so add, remove and move animations keep
                // their defaults. The safe call skips this when there is no animator.
                changeDuration = 0L
            }
        }
    }

    abstract fun configureFallback(placeholder: Placeholder)

    abstract fun createAdapter(): ConcatAdapter

    abstract fun createLayoutManager(): LinearLayoutManager

    companion object {
        const val RECYCLER_VIEW_TAG = "RECYCLER_VIEW_TAG"

        // SearchResultFragment hands each tab the query under this key.
        const val ARG_SEARCH_QUERY = "query"
    }
}
