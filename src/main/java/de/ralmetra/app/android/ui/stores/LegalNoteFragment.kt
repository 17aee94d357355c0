/*
 * Shows legal notes as HTML in a web view. onViewCreated observes the view model's state and then
 * asks it to load. handleState puts the given HTML into the view. The lambda passed to
 * fragmentViewBinding destroys the content view.
 */
package de.ralmetra.app.android.ui.stores

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.databinding.FragmentStoreFinderLegalNotesBinding
import de.ralmetra.app.android.ui.account.legalnotes.LegalNoteViewModel
import de.ralmetra.toolbox.android.fragment.fragmentViewBinding

@AndroidEntryPoint
class LegalNoteFragment : Hilt_LegalNoteFragment() {

    val viewModel: LegalNoteViewModel by viewModels()

    internal val mBinding by fragmentViewBinding(FragmentStoreFinderLegalNotesBinding::bind) {
        it.content.destroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner ends the observation when the view is destroyed, even
        // though the fragment itself may stay alive.
        viewModel.state.observe(viewLifecycleOwner, LegalNoteStateHandler(this, 0))
        viewModel.load()
    }

    private fun handleState(content: String) {
        // Both the base URL and the history URL are null, so the HTML is loaded with no page
        // address of its own.
        mBinding.content.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null)
    }

    companion object
}
