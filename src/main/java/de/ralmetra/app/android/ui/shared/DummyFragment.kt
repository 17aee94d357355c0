/*
 * Abstract fragment that inflates a view-binding layout and shows the subclass's dummyText in its
 * message view.
 */
package de.ralmetra.app.android.ui.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import de.ralmetra.app.android.databinding.FragmentDummyBinding

@StabilityInferred(parameters = 0)
abstract class DummyFragment : Fragment() {
    protected abstract val dummyText: String

    /**
     * Set in onCreateView and cleared in onDestroy.
     */
    private var binding: FragmentDummyBinding? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View = FragmentDummyBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The safe call makes this a no-op if the binding is null.
        binding?.message?.text = dummyText
    }
}
