/*
 * Builds the header overlay for a story group by inflating a layout into the given container and
 * keeping it in step with two observed properties. Assigning peltedorGroupItem restyles the title,
 * sponsored badge and close button. Assigning peltedorCurrentIndex refreshes the page counter and
 * indicator. Header clicks go to currentState, and animateVisibility fades the inflated root in or
 * out.
 */
package com.fentavio.peltedor.zentabex.group

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.fentavio.peltedor.R
import com.fentavio.peltedor.StoryGroupType
import com.fentavio.peltedor.data.PeltedorGroupItem
import com.fentavio.peltedor.databinding.GroupItemBinding
import com.fentavio.peltedor.localization.LocalizedResources
import com.fentavio.peltedor.util.ScreenUtils
import com.fentavio.peltedor.util.ui.createBackground
import com.fentavio.peltedor.zentabex.config.PeltedorZentaBexConfig
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class GroupItemView(
    private val container: ViewGroup,
    private val localizationManager: LocalizedResources,
    private val config: PeltedorZentaBexConfig,
) {
    /**
     * Receives sponsored and close clicks; being lateinit, a click handled before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var currentState: GroupClosedTracker
    /**
     * The observers are created before the delegated properties below, because delegation reads
     * them while the instance is being constructed.
     */
    private val groupItemObserver = GroupItemObserver(this)
    private val currentIndexObserver = CurrentIndexObserver(this)
    /**
     * Each non-null assignment re-binds the header; assigning null leaves the previous binding on
     * screen.
     */
    internal var peltedorGroupItem: PeltedorGroupItem? by groupItemObserver
    /**
     * Zero-based; the counter shows it one-based.
     */
    var peltedorCurrentIndex: Int? by currentIndexObserver
    /**
     * Inflated with no parent and then appended as the container's last child.
     */
    private val binding: GroupItemBinding = GroupItemBinding.inflate(
        LayoutInflater.from(container.context),
    ).also {
        container.addView(it.root)
    }

    fun animateVisibility(isVisible: Boolean) {
        val view = binding.root

        if (isVisible) {
            // Cancelling first stops a pending hide from running its end action and setting GONE
            // after this show has started.
            view.animate().cancel()
            view.animate()
                .alpha(1f)
                .setDuration(200)
                .withStartAction { view.visibility = View.VISIBLE }
        } else {
            // Focus is cleared as soon as the fade starts, but the view is set to GONE only once
            // the fade finishes.
            view.animate().cancel()
            view.animate()
                .alpha(0f)
                .setDuration(200)
                .withStartAction { binding.root.clearFocus() }
                .withEndAction { view.visibility = View.GONE }
        }
    }

    class GroupItemObserver(
        private val groupView: GroupItemView
    ) : ObservableProperty<PeltedorGroupItem?>(null) {
        override fun afterChange(property: KProperty<*>, oldValue: PeltedorGroupItem?, newValue: PeltedorGroupItem?) {
            // A null group skips all re-binding, so the old title and click handlers stay in
            // place.
            if (newValue == null) return

            with(groupView.binding) {
                val config = groupView.config
                // Reading the property here already gives newValue, because afterChange runs after
                // the value is stored.
                val isGroupTypeAdvertisement = groupView.peltedorGroupItem?.type == StoryGroupType.Ad

                val sponsoredData = groupView.peltedorGroupItem?.sponsoredData

                val peltedorHeaderTitle = title
                val peltedorHeaderSponsoredContainer = sponsoredContainer

                peltedorHeaderTitle.typeface = config.story.titleTypeface

                // An ad group shows the container, and so does a non-ad group with sponsored data;
                // only a group with neither hides it.
                peltedorHeaderSponsoredContainer.visibility =
                    if (!isGroupTypeAdvertisement && sponsoredData == null) View.GONE else View.VISIBLE

                // The ad case is checked first, so an ad with sponsored data still shows the ad
                // label, hides the icon and drops any click handler.
                if (isGroupTypeAdvertisement) {
                    peltedorHeaderTitle.text =
                        groupView.localizationManager.getStringFor(R.string.st_ad_label)
                    sponsoredIcon.visibility = View.GONE
                    peltedorHeaderSponsoredContainer.setOnClickListener(null)
                } else if (sponsoredData != null) {
                    peltedorHeaderTitle.text = sponsoredData.tag
                    sponsoredIcon.visibility = View.VISIBLE

                    // All four corners get the same radius of 12 dp converted to pixels.
                    peltedorHeaderSponsoredContainer.background = ScreenUtils.dpToPx(12).toInt().let { radius ->
                        createBackground(peltedorHeaderSponsoredContainer, Color.parseColor("#33000000"), radius, radius, radius, radius)
                    }

                    peltedorHeaderSponsoredContainer.setOnClickListener {
                        groupView.currentState.onSponsoredClicked(sponsoredData)
                    }
                }

                // The bundled close icon is used only when the config supplies no closeButtonIcon.
                val closeDrawable = AppCompatResources.getDrawable(
                    groupView.container.context,
                    R.drawable.str_ic_close
                )
                closeButton.apply {
                    visibility =
                        if (config.story.isCloseButtonVisible) View.VISIBLE else View.GONE
                    setImageDrawable(config.story.closeButtonIcon ?: closeDrawable)
                    setOnClickListener {
                        groupView.currentState.onClosePressed(true)
                    }
                }
            }
        }
    }

    class CurrentIndexObserver(
        private val groupView: GroupItemView
    ) : ObservableProperty<Int?>(null) {
        override fun afterChange(property: KProperty<*>, oldValue: Int?, newValue: Int?) {
            val storyGroup = groupView.peltedorGroupItem
            val binding = groupView.binding
            // A missing group or story list counts as 0 stories.
            val storyCount = storyGroup?.stories?.size ?: 0
            // The indicator shows only for groups with more than one story.
            binding.pageIndicator.visibility = if (storyCount > 1) View.VISIBLE else View.GONE
            // For example, index 2 in a group of 5 stories passes 3 and 5 to the format string.
            binding.pageCounter.text = groupView.container.context.getString(
                R.string.nav_page_counter_text,
                groupView.peltedorCurrentIndex?.plus(1),
                storyCount
            )
            val bgColor = Color.parseColor("#33000000")
            binding.pageIndicator.background = ScreenUtils.dpToPx(12).toInt().let { radius ->
                createBackground(binding.sponsoredContainer, bgColor, radius, radius, radius, radius)
            }
        }
    }
}
