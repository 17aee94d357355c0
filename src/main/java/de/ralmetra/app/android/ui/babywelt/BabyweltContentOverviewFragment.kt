/*
 * Lists the Babywelt content of one type and opens a selected item. The adapter is created in
 * onCreate, set on the RecyclerView once the view exists, and filled from the view model's
 * LiveData, which is observed with the view lifecycle. The filter's type is written into the view
 * model before that LiveData is obtained. Each row loads a thumbnail, styles its tag by type and
 * background, and on a click navigates with its whole item as the argument.
 */
package de.ralmetra.app.android.ui.babywelt

import de.ralmetra.app.android.ui.shared.view.ListItem
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentBabyweltContentOverviewBinding
import de.ralmetra.app.android.databinding.ViewHolderBabyweltContentOverviewItemBinding
import de.ralmetra.app.android.models.content.Content
import de.ralmetra.app.android.ui.shared.forBinding
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.app.android.ui.shared.view.GenericAdapter
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder
import javax.inject.Inject

@AndroidEntryPoint
class BabyweltContentOverviewFragment : Hilt_BabyweltContentOverviewFragment<FragmentBabyweltContentOverviewBinding>() {

    @Inject
    lateinit var imageLoaderWithCoil: ImageLoaderWithCoil

    /**
     * Scoped to this fragment, so the view model and its content type survive view recreation.
     */
    private val viewModel: BabyweltContentViewModel by viewModels()
    private val args: BabyweltContentOverviewFragmentArgs by navArgs()
    /**
     * Kept for the fragment's lifetime rather than the view's, so items already loaded are still
     * there when the view is rebuilt, for example after returning from the back stack.
     */
    private var adapter: BabyweltContentOverviewAdapter? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentBabyweltContentOverviewBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment instance, and only after Hilt has injected
        // imageLoaderWithCoil.
        adapter = BabyweltContentOverviewAdapter(imageLoaderWithCoil)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run(
            bindEmptyState()
        )
    }

    override fun onDestroyView() {
        // Detaching the adapter lets the longer-lived adapter drop its link to the RecyclerView
        // that is being destroyed.
        binding?.recyclerView?.adapter = null
        super.onDestroyView()
    }

    /**
     * The list of the filter's content type: the view model loads it (BabyweltSwitchLambda kind 0,
     * which nothing else starts) and hands the items to the adapter. GUESS: the first commit's body
     * was empty.
     */
    private fun bindEmptyState(): FragmentBabyweltContentOverviewBinding.() -> Unit =
        {
            recyclerView.layoutManager = LinearLayoutManager(root.context)
            recyclerView.adapter = adapter
            viewModel.contentType = args.contentFilterItem!!.type
            @Suppress("UNCHECKED_CAST")
            (BabyweltSwitchLambda(viewModel, 0).invoke() as LiveData<BabyweltContentViewModel.ViewState>)
                .observe(viewLifecycleOwner) { adapter?.items = it.items }
        }

    /**
     * Every row uses the same overview item layout, whatever its content type.
     */
    class BabyweltContentOverviewAdapter(private val imageLoaderWithCoil: ImageLoaderWithCoil) :
        GenericAdapter<BabyweltContentListItem>(0) {

        /**
         * viewType is ignored here, so podcasts, guides and all other types inflate the same
         * binding.
         */
        override fun createViewHolder(
            viewType: Int, layoutInflater: LayoutInflater, parent: ViewGroup
        ): GenericViewHolder<BabyweltContentListItem> {
            val binding =
                ViewHolderBabyweltContentOverviewItemBinding.inflate(layoutInflater, parent, false)
            return ViewHolder(binding)
        }

        inner class ViewHolder(private val binding: ViewHolderBabyweltContentOverviewItemBinding) :
            GenericViewHolder<BabyweltContentListItem>(
                binding
            ) {
            /**
             * The cast throws ClassCastException if any other ListItem type reaches this adapter.
             */
            override fun bind(listItem: ListItem) {
                val item = listItem as BabyweltContentListItem
                val content = item.content
                val type = item.type

                // For example, a GUIDE whose isDarkBackgroundColor is true gets
                // img_babywelt_article_white, the same guide on a light background gets the dark
                // art, and a PODCAST always gets the podcast placeholder.
                val placeholderImageResource =
                    when (type) {
                        Content.Type.PODCAST -> de.ralmetra.app.android.R.drawable.img_podcast_placeholder
                        else -> if (content.isDarkBackgroundColor)
                            de.ralmetra.app.android.R.drawable.img_babywelt_article_white
                        else
                            de.ralmetra.app.android.R.drawable.img_babywelt_article_dark
                    }

                // A null image URL is passed as an empty string. The request is sized to the 132dp
                // thumbnail dimension, converted to pixels.
                val builder = imageLoaderWithCoil.builderForUrlSized(
                    content.image.orEmpty(),
                    binding.forBinding().dimenToPixels(R.dimen.thumbnail_width_132dp)
                )
                // The same drawable serves as both the error image and the placeholder, so a
                // pending load and a failed load look alike.
                builder.errorRes = placeholderImageResource
                builder.placeholderRes = placeholderImageResource
                builder.into(binding.image)

                // A PODCAST uses a play icon as the tag background. A GUIDE gets black or white
                // rounded corners depending on its background. Every other type stays white even
                // on a dark background.
                val tagBackgroundOrPlayIcon =
                    when (type) {
                        Content.Type.PODCAST -> R.drawable.play_svgrepo_com
                        Content.Type.GUIDE -> {
                            if (content.isDarkBackgroundColor) R.drawable.background_rounded_corners_black else R.drawable.background_rounded_corners_white
                        }
                        else -> R.drawable.background_rounded_corners_white
                    }

                // AppCompatResources resolves the drawable with the tag's own context, which also
                // inflates vector drawables on older API levels.
                binding.tag.background = AppCompatResources.getDrawable(binding.tag.context, tagBackgroundOrPlayIcon)

                binding.tag.text = content.subText

                binding.tag.text = content.subText

                binding.description.text = content.description

                // The listener captures this bind's item, so rebinding the holder replaces it with
                // one that opens the new item.
                binding.root.setOnClickListener {
                    // The NavController is found from the row's view, and the Parcelable item is
                    // passed as the destination's argument.
                    binding.root.findNavController().navigate(
                        BabyweltContentOverviewFragmentDirections.ToBabyweltContent(item),
                    )
                }
            }
        }
    }

}
