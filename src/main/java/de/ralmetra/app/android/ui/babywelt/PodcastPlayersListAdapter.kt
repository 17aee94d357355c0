package de.ralmetra.app.android.ui.babywelt

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.ViewHolderPodcastBinding
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.app.android.ui.shared.view.GenericAdapter
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder
import de.ralmetra.app.android.ui.shared.view.ListItem

internal class PodcastPlayersListAdapter(
    private val imageLoader: ImageLoaderWithCoil
) : GenericAdapter<PodcastDisplayModel>(0) {

    override fun createViewHolder(
        viewType: Int,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): GenericViewHolder<PodcastDisplayModel> {
        return ViewHolder(
            ViewHolderPodcastBinding.inflate(inflater, parent, false)
        )
    }

    inner class ViewHolder(
        private val binding: ViewHolderPodcastBinding
    ) : GenericViewHolder<PodcastDisplayModel>(binding) {

        override fun bind(item: ListItem) {
            val model = item as PodcastDisplayModel
            // A failed image load shows the same drawable as the placeholder.
            // A square logo; without an icon URL the request fails and shows the error drawable.
            val size = context.resources.getDimensionPixelSize(R.dimen.podcast_logo_size)
            imageLoader.builderForUrlSized(
                url = model.iconUrl.orEmpty(),
                width = size,
                height = size
            ).placeholder(R.drawable.logo_smartspeaker).error(R.drawable.logo_smartspeaker)
                .into(binding.image)

            binding.title.text = model.providerName
            // The listener is set again on every bind, so a recycled holder opens the current
            // item's url.
            binding.root.setOnClickListener {
                // startActivity throws ActivityNotFoundException when no installed app handles
                // ACTION_VIEW for this Uri; the tap is then ignored.
                try {
                    it.context.startActivity(Intent(Intent.ACTION_VIEW, model.url))
                } catch (e: ActivityNotFoundException) {
                }
            }
        }
    }
}
