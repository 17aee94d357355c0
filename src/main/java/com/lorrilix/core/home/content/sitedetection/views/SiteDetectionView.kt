/*
 * Shows the home screen's site detection card and animates it between a loading state, a map of
 * sites with the distance to a nearby one, a success state, and inserted content views for errors
 * or an invalid site. Callers drive it only through setState, whose branches chain the private
 * animation helpers. These helpers share the binding and currentContentView, which holds the last
 * view inserted into the card so the next transition can fade it out and remove it. Error views
 * get their tap action from the four callback properties, so these should be assigned before the
 * matching setState call.
 */
package com.lorrilix.core.home.content.sitedetection.views

import android.content.Context
import android.location.Location
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings

import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator
import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutHomeSiteDetectionContentBinding

import com.lorrilix.core.home.content.sitedetection.SiteDetectionViewState
import com.lorrilix.core.site.AvailableSites
import com.lorrilix.core.site.Site
import com.lorrilix.core.site.SitesMapView
import com.lorrilix.core.support.ui.helper.DistanceFormatter
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImage

class SiteDetectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each callback is read at the moment an Error state arrives, so assigning one later does not
     * change an error view that is already shown.
     */
    var onGoToSettingsPage: (() -> Unit)? = null
    var onTurnOnBLE: (() -> Unit)? = null
    var onTurnOnGPS: (() -> Unit)? = null
    var onRequestPermissions: (() -> Unit)? = null

    private val binding: ScLayoutHomeSiteDetectionContentBinding

    /**
     * Inflating with this as the root attaches the layout to this view. Each lookup below throws,
     * naming the missing resource, before bind runs, so a layout without one of these ids fails
     * here rather than at first use.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.sc_layout_home_site_detection_content, this)

        // Looks up a view of the inflated layout, failing with its resource name when it is missing.
        fun <T : View> requireChildView(id: Int): T =
            ViewBindings.findChildViewById<T>(this, id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val downloadingMap = requireChildView<AppCompatImageView>(R.id.downloading_map)
        val contentCardView = requireChildView<CardView>(R.id.content_card_view)
        val progressBar = requireChildView<ProgressBar>(R.id.progress_bar)
        val nearbySiteImageView = requireChildView<AppCompatImageView>(R.id.nearby_site_image_view)
        val distanceTextView = requireChildView<AppCompatTextView>(R.id.distance_text_view)
        val siteNameTextview = requireChildView<AppCompatTextView>(R.id.site_name_textview)
        val directionsContainer = requireChildView<ConstraintLayout>(R.id.directions_container)
        val siteDetectionContainerMaterialCardView =
            requireChildView<CardView>(R.id.site_detection_container)
        val mapContainer = requireChildView<ConstraintLayout>(R.id.map_container)
        val siteDetectionMapView = requireChildView<SitesMapView>(R.id.site_detection_map_view)
        val cartLimitTextView = requireChildView<AppCompatTextView>(R.id.cart_limit_textview)
        requireChildView<LinearLayout>(R.id.site_name_and_distance_linearlayout)
        val successContainer = requireChildView<ConstraintLayout>(R.id.success_container)
        requireChildView<AppCompatTextView>(R.id.success_textview)
        val closeIcon = requireChildView<AppCompatImageView>(R.id.close_icon)
        binding = ScLayoutHomeSiteDetectionContentBinding.bind(this)
        downloadingMap.setLorrilixImage(LorrilixImage.SITE_DETECTION_BLURRED_MAP)
        nearbySiteImageView.setLorrilixImage(LorrilixImage.SITE_DETECTION_NEARBY_SITE)
        closeIcon.setLorrilixImage(LorrilixImage.CHECKMARK_LIGHT)
        siteDetectionMapView.allowUserInteraction = false
    }

    /**
     * Duration in milliseconds shared by the fades and height changes below, so they finish
     * together.
     */
    private val animationDuration = 300L

    /**
     * Reads currentContentView when called. switchContentView calls this before reassigning the
     * field, so the outgoing view is the one faded and then detached once its fade ends.
     */
    private fun animateRemoveCurrentErrorViewIfNeeded() {
        currentContentView?.also { currentErrorView ->
            AdditiveAnimator(currentErrorView)
                .alpha(0f)
                .addEndAction {
                    binding.siteDetectionContainerMaterialCardView
                        .removeView(currentErrorView)
                }
                .start()
        }
    }

    /**
     * When the container is already visible, completion runs at once. Otherwise it is made visible
     * and grown to its dimension height at full alpha, and completion runs only after that, so the
     * map data set by showMap appears after the container has opened.
     */
    private fun animateShowMapContainerIfNeeded(completion: Runnable? = null) {
        if (binding.mapContainer.visibility == View.VISIBLE) completion?.run()
        else {
            binding.mapContainer.isVisible = true
            AdditiveAnimator.animate(binding.mapContainer, animationDuration)
                .height(resources.getDimensionPixelSize(R.dimen.sc_site_detection_map_container_height))
                .alpha(1f)
                .addEndAction { completion?.run() }
                .start()
        }
    }

    /**
     * The text is written only for an active cart limit, but visibility follows the flag on every
     * call, so text left from an earlier site stays hidden.
     */
    private fun animateToSuccess(site: Site) {
        if (site.isCartLimitActive) {
            binding.cartLimitTextView.text =
                context.getString(R.string.sc_site_supports_cart_limit_message, site.cartLimit)
        }

        binding.cartLimitTextView.isVisible = site.isCartLimitActive

        binding.successContainer.apply {
            // The success container starts at the progress bar's height and grows to the close
            // card height. At the same time the map and directions collapse to zero height and
            // fade. The map is set to GONE at the end, so a later animateShowMapContainerIfNeeded
            // sees it as hidden and grows it again.
            layoutParams.height = binding.progressBar.height
            AdditiveAnimator.animate(this, animationDuration)
                .alpha(1f)
                .height(resources.getDimensionPixelSize(R.dimen.sc_close_map_cardview_height))
                .targets(binding.mapContainer, binding.directionsContainer)
                .height(0)
                .alpha(0f)
                .addEndAction { binding.mapContainer.visibility = View.GONE }
                .start()
        }

        binding.closeIcon.apply {
            // The checkmark starts at 10% scale and pops to full size with an overshoot after a
            // 200 ms delay.
            scaleX = .1f
            scaleY = .1f
            AdditiveAnimator(this)
                .setInterpolator(OvershootInterpolator())
                .setStartDelay(200)
                .scale(1f)
                .start()
        }
    }

    /**
     * Null until the first switchContentView call.
     */
    private var currentContentView: View? = null

    private fun getOnClick(state: SiteDetectionErrorView.State): (() -> Unit)? = when (state) {
        SiteDetectionErrorView.State.PermissionDenied -> onRequestPermissions
        SiteDetectionErrorView.State.PermissionsPermanentlyDenied -> onGoToSettingsPage
        SiteDetectionErrorView.State.BluetoothTurnedOff -> onTurnOnBLE
        SiteDetectionErrorView.State.GPSTurnedOff -> onTurnOnGPS
        is SiteDetectionErrorView.State.GenericError -> onRequestPermissions
    }

    private fun setShowLoading(showLoading: Boolean) {
        // Loading is shown by fading the nearby-site image and content card in together; false
        // fades both out.
        AdditiveAnimator()
            .targets(binding.nearbySiteImageView, binding.contentCardView)
            .setDuration(animationDuration)
            .alpha(if (showLoading) 1f else 0f)
            .start()
    }

    /**
     * Called with (null, null) by switchContentView, which clears the map's sites and skips the
     * whole location block.
     */
    private fun showMap(sites: AvailableSites?, location: Location?) {
        animateRemoveCurrentErrorViewIfNeeded()
        setShowLoading(false)
        animateShowMapContainerIfNeeded {
            binding.siteDetectionMapView.sites = sites?.sites ?: emptyList()
            location?.also { binding.siteDetectionMapView.setUserLocation(it) }
        }

        AdditiveAnimator.animate(binding.successContainer, animationDuration)
            .height(0)
            .alpha(0f)
            .start()

        if (location != null) {
            // The directions grow only when fully transparent, which is how switchContentView and
            // animateToSuccess leave them. Repeated ShowMap updates therefore do not restart the
            // animation. The fade-in begins 100 ms after the height change.
            if (binding.directionsContainer.alpha == 0f) {
                binding.directionsContainer.isVisible = true
                binding.directionsContainer.layoutParams.height = 0
                AdditiveAnimator.animate(binding.directionsContainer, animationDuration)
                    .height(resources.getDimensionPixelSize(R.dimen.sc_site_detection_directions_container_height))
                    .thenWithDelay(100)
                    .alpha(1f)
                    .start()
            }

            // Takes the first site that has a location, so it is the nearest only if the list
            // arrives ordered by distance. A null or empty list, or one where no site has a
            // location, shows the no-sites text and hides the distance.
            val closestSite = sites?.sites?.firstOrNull { it.location != null }
            if (closestSite == null) {
                binding.siteNameTextview.text =
                    context.getString(R.string.sc_site_detection_no_sites_nearby)
                binding.distanceTextView.isVisible = false
            } else {
                binding.distanceTextView.isVisible = true
                val site = closestSite.street
                binding.siteNameTextview.text = site
                // The non-null assertion is backed by the firstOrNull filter above.
                // Location.distanceTo returns meters.
                val distanceToSite = closestSite.location!!.distanceTo(location)
                val distanceAsString =
                    DistanceFormatter.getFormattedDistance(distanceToSite, true)
                val distanceText = context.getString(
                    R.string.sc_site_detection_distance_to_nearest_store,
                    distanceAsString,
                )
                val spannableString = SpannableStringBuilder(distanceText)
                // The span colors everything from the first occurrence of the formatted distance
                // to the end of the text. For example, a 20-character text with the distance
                // starting at index 14 gets characters 14 to 19 colored.
                spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.sc_warning)),
                    distanceText.indexOf(distanceAsString),
                    distanceText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.distanceTextView.text = spannableString
            }
        }
    }

    /**
     * Order matters here. showMap(null, null) resets the map first. The new view is added at alpha
     * 0 and faded in with the content card while the directions collapse. Only then is the
     * previous view removed and the new one recorded.
     */
    private fun switchContentView(newContentView: View) {
        showMap(null, null)
        binding.siteDetectionContainerMaterialCardView.addView(newContentView)
        newContentView.alpha = 0f

        AdditiveAnimator()
            .targets(newContentView, binding.contentCardView)
            .setDuration(animationDuration)
            .alpha(1f)
            .target(binding.directionsContainer)
            .height(0)
            .alpha(0f)
            .start()

        animateRemoveCurrentErrorViewIfNeeded()
        currentContentView = newContentView
    }

    fun setState(state: SiteDetectionViewState) {
        if (state == SiteDetectionViewState.Loading) {
            animateRemoveCurrentErrorViewIfNeeded()
            animateShowMapContainerIfNeeded()
            setShowLoading(true)
        } else if (state is SiteDetectionViewState.ValidSiteDetected) {
            animateToSuccess(state.site)
        } else if (state is SiteDetectionViewState.InvalidSiteDetected) {
            // A fresh view is built for every InvalidSiteDetected or Error state, so each repeat
            // of such a state adds a new view and removes the previous one.
            val siteDetectionInvalidSiteDetectedView = SiteDetectionInvalidSiteDetectedView(context)
            siteDetectionInvalidSiteDetectedView.site = state.site
            switchContentView(siteDetectionInvalidSiteDetectedView)
        } else if (state is SiteDetectionViewState.ShowMap) {
            showMap(sites = state.sites, location = state.location)
        } else if (state is SiteDetectionViewState.Error) {
            val siteDetectionErrorView = SiteDetectionErrorView(context)
            siteDetectionErrorView.state = state.state
            siteDetectionErrorView.onClick = getOnClick(state.state)
            switchContentView(siteDetectionErrorView)
        }
    }

    /**
     * Gives callers direct access to the embedded map, which the constructor set to not respond to
     * user interaction.
     */
    val mapView: SitesMapView get() = binding.siteDetectionMapView

}
