/*
 * Adds one `group_item` view into the given container. Assigning `strGroupItem` sets it up from
 * the item and the config: it reads a liked flag stored under the item id, sets the like and share
 * controls' visibility and icons, and shows the count views. Clicks go to `shareClickListener` and
 * `likeClickListener`, which are looked up at click time. `animateVisibility` fades the whole row
 * in or out.
 */
package com.fentavio.peltedor.zentabex.group

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fentavio.peltedor.R
import com.fentavio.peltedor.ShareType
import com.fentavio.peltedor.data.StoryItem
import com.fentavio.peltedor.data.PeltedorGroupItem
import com.fentavio.peltedor.databinding.GroupItemBinding
import com.fentavio.peltedor.util.formatCompact
import com.fentavio.peltedor.zentabex.config.PeltedorZentaBexConfig
import kotlin.properties.Delegates

internal class GroupItemViewHolder(
    private val layout: ViewGroup,
    private val config: PeltedorZentaBexConfig,
) {
    /**
     * Null when the preferences hold no entry for the item id, which is kept apart from a stored
     * false.
     */
    private var isLiked: Boolean? = null
    /**
     * Opened lazily, on the first item that has a current story.
     */
    private val likedStatePreferences by lazy {
        layout.context.getSharedPreferences(
            "vertical-feed-liked-state",
            Context.MODE_PRIVATE
        )
    }
    private val binding: GroupItemBinding

    init {
        // Inflated without a parent, so `addView` below is what attaches the root to the
        // container.
        val view = LayoutInflater.from(layout.context).inflate(R.layout.group_item, null, false)
        // Fails with "Missing required view with ID" when a bound view is absent
        binding = GroupItemBinding.bind(view)
        layout.addView(binding.root)
    }

    internal var strGroupItem: PeltedorGroupItem? by Delegates.observable(null) { _, _, newValue ->
        if (newValue != null) {
            // An item without a current story returns here and leaves every view as the previous
            // item set it.
            val item: StoryItem = newValue.currentItem ?: return@observable
            val str = newValue.id
            isLiked =
                if (likedStatePreferences.contains(str)) likedStatePreferences.getBoolean(
                    str,
                    false
                ) else null

            // Only a stored true shows the filled icon; both false and null hide it.
            binding.likedIcon.alpha = if (isLiked == true) 1f else 0f
            binding.likeContainer.visibility =
                if (config.zentaBexStyling.isLikeButtonVisible) View.VISIBLE else View.GONE
            // Share shows only when the config allows it and the shareType is neither null nor
            // Disabled.
            binding.shareContainer.visibility = if (config.zentaBexStyling.isShareButtonVisible && item.shareType !== ShareType.Disabled && item.shareType != null) View.VISIBLE else View.GONE

            // The root hides only when the config turns off both buttons; a share control hidden
            // by its shareType does not hide the root.
            binding.root.visibility = if (config.zentaBexStyling.isLikeButtonVisible ||
                config.zentaBexStyling.isShareButtonVisible
            ) View.VISIBLE else View.GONE

            // The listener property is read when the click happens, so a listener set after the
            // item still takes effect.
            binding.shareContainer.setOnClickListener {
                shareClickListener?.invoke()
            }

            binding.likeContainer.setOnClickListener {
                likeClickListener?.invoke()
            }

            // A null icon in the config keeps the layout's own drawable.
            config.zentaBexStyling.shareButtonIcon?.let {
                binding.shareIcon.setImageDrawable(it)
            }

            config.zentaBexStyling.likeButtonIcon?.let {
                binding.likeIcon.setImageDrawable(it)
            }

            // Counts below 10 hide their view; for example, a likeCount of 9 is hidden and 10 is
            // shown.
            binding.commentCountContainer.visibility = if (newValue.commentCount >= 10) View.VISIBLE else View.GONE
            binding.likeCountText.visibility = if (newValue.likeCount >= 10) View.VISIBLE else View.GONE
            // The text is set even while the view is hidden.
            binding.likeCountText.text = formatCompact(newValue.likeCount)
        }
    }

    var shareClickListener: ShareDialogLauncher? = null
    var likeClickListener: LikeAnalyticsTracker? = null

    fun animateVisibility(animate: Boolean) {
        if (animate) {
            // Cancelling first means a pending fade-out's end action, which sets GONE, does not
            // run after this fade-in.
            binding.root.animate().cancel()
            binding.root.animate().alpha(1f).setDuration(200)
                .withStartAction { binding.root.visibility = View.VISIBLE }
        } else {
            binding.root.animate().cancel()
            // Focus is cleared when the fade starts, and GONE is set only after the 200 ms fade
            // has ended.
            binding.root.animate().alpha(0f).setDuration(200)
                .withStartAction { binding.root.clearFocus() }
                .withEndAction { binding.root.visibility = View.GONE }
        }
    }
}
