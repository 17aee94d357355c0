/*
 * Shows a list of places passed as navigation arguments, titled with the title argument.
 * onCreateView inflates the layout. onViewCreated binds it, wires the toolbar's back arrow, pads
 * the list against system insets and fills it through a single-type adapter.
 */
package de.ralmetra.app.android.ui.stores

import android.os.Bundle
import android.widget.LinearLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentAmbiguousStoresBinding
import de.ralmetra.app.android.ui.view.RespectSafeSpaceStrategy
import de.ralmetra.app.android.ui.view.applyRespectWithOffset
import de.ralmetra.app.android.ui.view.createRespect
import de.ralmetra.toolbox.android.view.SingleTypeAdapter

class AmbiguousStoreSearchFragment : Fragment() {

    /**
     * navArgs reads the fragment's arguments lazily on first access, which happens in
     * onViewCreated, so the arguments must be set by then.
     */
    private val args by navArgs<AmbiguousStoreSearchFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_ambiguous_stores, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds to the view that has already been inflated, not a new one. The binding is local,
        // so nothing keeps it after this method returns.
        val binding = FragmentAmbiguousStoresBinding.bind(view)

        binding.toolbarLayout.toolbar.title = args.title
        binding.toolbarLayout.toolbar.setNavigationOnClickListener {
            // Goes back to the previous destination in the navigation graph.
            findNavController().navigateUp()
        }

        // Padding is applied only when systemInsets is non-null. Otherwise the list keeps its
        // padding from the layout.
        systemInsets?.let { insets ->
            binding.recyclerView.applyRespectWithOffset(
                createRespect(RespectSafeSpaceStrategy.PaddingBottom, insets),
                26
            )
        }

        // The navigation argument is copied into a list for the adapter. Rows are created by
        // ValueMapper 1, keyed by the place itself (ValueMapper 2) and bound by StoreSliderCallback,
        // whose row click opens the map for that place.
        binding.recyclerView.adapter = SingleTypeAdapter<LinearLayout, PlaceModel>(
            { context -> ValueMapper(1).invoke(context) as LinearLayout },
            { place -> ValueMapper(2).invoke(place) },
            args.places.toList(),
            { row, place -> StoreSliderCallback(this, 2).invoke(row, place) }
        )
    }
}
