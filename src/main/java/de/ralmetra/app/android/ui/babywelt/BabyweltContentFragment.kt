/*
 * Shows a single Babywelt content item: the view is inflated from its binding, navigation
 * arguments are read lazily, and an image loader is injected. Once the view exists, an extension
 * lambda runs on the binding and hands it to BabyweltEventConsumer. The podcast players adapter is
 * built lazily on first access.
 */
package de.ralmetra.app.android.ui.babywelt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.databinding.FragmentBabyweltContentBinding
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import javax.inject.Inject

@AndroidEntryPoint
class BabyweltContentFragment : Hilt_BabyweltContentFragment<FragmentBabyweltContentBinding>() {
    
    @Inject
    lateinit var imageLoader: ImageLoaderWithCoil

    /** The podcast players sheet's list, built by the fragment's decompiled lazy initializer. */
    internal val podcastPlayersAdapter: PodcastPlayersListAdapter by lazy {
        // The invoke() result is cast here, so a different return type throws ClassCastException
        // on the first read of the property, not when the fragment is created.
        BabyweltSwitchLambda(this, 1).invoke() as PodcastPlayersListAdapter
    }

    val args: BabyweltContentFragmentArgs by navArgs()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentBabyweltContentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When binding is null, the safe call skips the whole content step without any error.
        binding?.run(
            bindContent()
        )
    }

    private fun bindContent(): FragmentBabyweltContentBinding.() -> Unit =
        {
            BabyweltEventConsumer(this@BabyweltContentFragment, 1).invoke(this)
        }

}
