/*
 * Shows a screen for when no stores are found. The layout comes from the constructor's layout id,
 * the toolbar is titled with the nearby-places label, and the toolbar's navigation button goes
 * back up.
 */
package de.ralmetra.app.android.ui.stores

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentNoStoresFoundBinding
import de.ralmetra.toolbox.android.fragment.fragmentViewBinding

class NoStoresFoundFragment : Fragment(R.layout.fragment_no_stores_found) {

    private val mBinding by fragmentViewBinding(FragmentNoStoresFoundBinding::bind, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.toolbar.toolbar.title = getString(R.string.label_nearby_places)

        // navigateUp returns to the previous destination in the navigation graph.
        mBinding.toolbar.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }
}
