/*
 * Shows search suggestions from the view model in a list, and tapping one navigates to the search
 * result screen for that text. The nav args supply the selected tab, which is passed on to the
 * result screen unchanged. The fragment enters with a Material container transform, and that
 * transition is held back until the view is about to draw its first frame.
 */
package de.ralmetra.app.android.ui.search

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.transition.MaterialContainerTransform
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentSearchBinding
import de.ralmetra.app.android.databinding.ViewHolderSearchSuggestionBinding
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.app.android.ui.shared.view.EqualsDiffCallback
import de.ralmetra.app.android.ui.shared.view.SimpleAdapter
import de.ralmetra.toolbox.android.fragment.viewBinding
import de.ralmetra.tracking.Tracking
import javax.inject.Inject

/** A fragment that allows the user to enter a search term. */
@AndroidEntryPoint
class SearchFragment :
    Hilt_SearchFragment() {

    internal val navArgs: SearchFragmentArgs by navArgs()
    internal val viewModel: SearchViewModel by viewModels()

    /**
     * The setup lambda runs with the binding and wires the toolbar's navigation icon to navigate
     * up the back stack.
     */
    internal val mBinding: FragmentSearchBinding by viewBinding(
        FragmentSearchBinding::bind,
        { binding ->
            binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        }
    )

    @Inject
    lateinit var tracking: Tracking

    /**
     * Suggestions are compared with equals, so the diff treats two equal strings as the same item.
     * Each row's root view shows the suggestion text, and a click on it starts the result
     * navigation.
     */
    private val mAdapter = SimpleAdapter(
        ViewHolderSearchSuggestionBinding::inflate,
        EqualsDiffCallback<String>(),
        { itemBinding, suggestion ->
            itemBinding.root.text = suggestion
            itemBinding.root.setOnClickListener { navigateToSearchResult(suggestion) }
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The transform is drawn inside the nav host container, and the transparent scrim leaves
        // the content behind it visible during the animation.
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            drawingViewId = R.id.nav_host_fragment
            scrimColor = Color.TRANSPARENT
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.suggestionsRecyclerView.adapter = mAdapter

        // Each emission replaces the whole list with the suggestion values, in their given order.
        viewModel.suggestionsResults.observe(viewLifecycleOwner) { suggestions ->
            mAdapter.submitList(suggestions.suggestions.map { it.value })
        }

        // Postponing and then starting on pre-draw lets the shared element transition run only
        // once the view has been laid out.
        postponeEnterTransition()
        view.doOnPreDraw { startPostponedEnterTransition() }
    }

    /**
     * The selected tab from this fragment's args is forwarded, so the result screen opens on the
     * same tab.
     */
    fun navigateToSearchResult(query: String) {
        findNavController().navigateSafely(
            SearchFragmentDirections.toSearchResult(query)
                .setSelectedTab(navArgs.selectedTab)
        )
    }
}
