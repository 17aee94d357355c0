/*
 * Builds the slider cards for content items. createViewHolder inflates a guide layout for view
 * type 1 or a podcast layout for view type 2, and any other type throws. Both holder classes pass
 * their own views to the shared bindItem. bindItem sets the category and title text and tints the
 * category only for guides. It also makes the card navigate to the content screen with the item as
 * argument, and loads the image with a placeholder and height chosen by content type.
 */
package de.ralmetra.app.android.ui.babywelt

import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.ViewHolderBabyweltContentSliderGuideItemBinding
import de.ralmetra.app.android.databinding.ViewHolderBabyweltContentSliderPodcastItemBinding
import de.ralmetra.app.android.models.content.Content
import de.ralmetra.app.android.ui.shared.forContext
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.app.android.ui.shared.view.GenericAdapter
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder
import de.ralmetra.app.android.ui.shared.view.ListItem

class BabyweltContentAdapter(
    private val imageLoader: ImageLoaderWithCoil
) : GenericAdapter<BabyweltContentListItem>(0) {

    override fun createViewHolder(
        viewType: Int,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): GenericViewHolder<BabyweltContentListItem> = when (viewType) {
        1 -> {
            val binding = ViewHolderBabyweltContentSliderGuideItemBinding.inflate(inflater, parent, false)
            BabyweltGuideViewHolder(binding)
        }
        2 -> {
            val binding = ViewHolderBabyweltContentSliderPodcastItemBinding.inflate(inflater, parent, false)
            BabyweltPodcastViewHolder(binding)
        }
        else -> {
            // Fails as soon as a holder is requested for an unknown type, instead of showing an
            // empty card.
            throw UnsupportedOperationException("View type $viewType not supported")
        }
    }

    /**
     * Receives the views one by one because the two generated binding classes share no common
     * type, even though they expose views with the same names.
     */
    private fun bindItem(
        context: Context,
        item: BabyweltContentListItem,
        image: ImageView,
        text: TextView,
        category: TextView,
        card: CardView
    ) {
        // The small category label shows subText, and the main text shows the content title.
        category.text = item.content.subText
        val title = item.content.title
        // This flag decides both the category background for guides and the light or dark logo
        // used as the fallback image.
        val darkTextColor = item.content.isDarkBackgroundColor

        text.text = title

        // Only GUIDE items get a background color. Every other type yields 0, which the check
        // below treats as "leave the layout's background as it is".
        val backgroundColor = when (item.type) {
            Content.Type.GUIDE ->
                if (darkTextColor) {
                    R.color.babywelt_content_category_text
                } else {
                    R.color.content_text
                }
            else -> 0
        }

        if (backgroundColor != 0) {
            category.setBackgroundColor(context.getColor(backgroundColor))
        }

        // Set on every bind because holders are recycled, so a reused card must not keep the
        // previous item's click target.
        // A card opens its content screen (the destination both lists lead to).
        card.setOnClickListener {
            // The whole list item goes into the bundle under the key "displayModel". bundleOf
            // throws when a value's type cannot be stored in a Bundle, and that would happen only
            // on click.
            it.findNavController().navigate(R.id.babywelt_content, bundleOf("displayModel" to item))
        }

        // Podcasts get a generic placeholder. Every other type gets the app logo, with its dark or
        // light variant matching the flag above.
        val defaultDrawable = when (item.type) {
            Content.Type.PODCAST -> R.drawable.placeholder_content_24
            else -> if (darkTextColor) R.drawable.logo_icon_dark else R.drawable.logo_icon_light
        }

        // Used to turn the slider dimension resources into pixel heights for the image request.
        val converter = context.forContext()

        // The same drawable serves as both placeholder and error image. A null image URL is sent
        // as an empty string, so the card still shows that drawable when there is no URL or the
        // load fails.
        imageLoader
            .builderForUrlSized(
                url = item.content.image.orEmpty(),
                height = when (item.type) {
                    Content.Type.PODCAST -> converter.dimenToPixels(R.dimen.slider_podcast_image_height)
                    Content.Type.GUIDE -> converter.dimenToPixels(R.dimen.slider_guide_image_height)
                    else -> 0
                }
            )
            .placeholder(defaultDrawable)
            .error(defaultDrawable)
            .into(image)
    }

    /**
     * Casts the bound item to BabyweltContentListItem, so any other ListItem type in the adapter
     * causes a ClassCastException.
     */
    inner class BabyweltPodcastViewHolder(val binding: ViewHolderBabyweltContentSliderPodcastItemBinding) : GenericViewHolder<BabyweltContentListItem>(binding) {

        override fun bind(item: ListItem) {
            bindItem(
                context = itemView.context,
                item = item as BabyweltContentListItem,
                image = binding.image,
                text = binding.text,
                category = binding.category,
                card = binding.card
            )
        }
    }

    inner class BabyweltGuideViewHolder(val binding: ViewHolderBabyweltContentSliderGuideItemBinding) : GenericViewHolder<BabyweltContentListItem>(binding) {

        override fun bind(item: ListItem) {
            bindItem(
                context = itemView.context,
                item = item as BabyweltContentListItem,
                image = binding.image,
                text = binding.text,
                category = binding.category,
                card = binding.card
            )
        }
    }
}
