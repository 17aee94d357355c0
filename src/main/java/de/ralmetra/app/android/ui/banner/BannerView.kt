/*
 * Renders promotional banners into a container. The companion display() pulls banners from a
 * BannerViewController and, per Mode, inflates one BannerView, or one banner at a time that the
 * next replaces when hidden, or a BannerGalleryView holding every remaining banner. bind() fills
 * an inflated BannerView from a BannerDisplayModel: image height, background and badge images
 * through Coil, optional texts, CTA and close button, and the click and close runnables kept in
 * the view's fields. bind() reads the lateinit child views, so it may only run on a view inflated
 * from a layout, after onFinishInflate has looked them up.
 */
package de.ralmetra.app.android.ui.banner

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBindings
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.R
import de.ralmetra.app.android.di.BannerViewControllerFactory
import de.ralmetra.app.android.models.content.Content
import de.ralmetra.app.android.ui.shared.deeplink.DeeplinkHandler
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.designsystem.core.molecule.BannerTrackingBehavior
import de.ralmetra.designsystem.core.organsim.BannerGalleryTrackingBehavior
import de.ralmetra.toolbox.android.view.setThrottledClickListener
import android.net.Uri
import timber.log.Timber
import java.util.Optional
import java.util.function.Consumer
import javax.inject.Inject

@AndroidEntryPoint
class BannerView(context: Context?, attrs: AttributeSet?) : Hilt_BannerView(context, attrs) {
    lateinit var backgroundImageView: ImageView
    lateinit var badgeView: ImageView
    lateinit var titleView: TextView
    lateinit var bodyView: TextView
    lateinit var button: Button
    /**
     * Set by bind() from the model's call-to-action link. When it is null or empty, bind()
     * installs no clickListener and shows no CTA button.
     */
    var deeplinkUrl: String? = null
    lateinit var closeButton: ImageView
    /**
     * bind() fills closeListener only for closable banners and clickListener only when a deep link
     * is present. Otherwise they stay null.
     */
    var closeListener: BannerImpressionRunnable? = null
    var clickListener: Runnable? = null
    @Inject
    lateinit var imageLoaderWithCoil: ImageLoaderWithCoil
    @Inject
    lateinit var deeplinkHandler: DeeplinkHandler
    /**
     * Assigned in bind() to the controller that produced the banner.
     */
    var controller: BannerViewController? = null
    /**
     * Selects how display() lays banners out. Each variant compares by its fields rather than by
     * identity, so two equal configurations count as the same mode.
     */
    sealed interface Mode {
        class Single(val trackingBehaviour: BannerTrackingBehavior): Mode {
            /**
             * super.equals is identity. Otherwise the two are equal when the other is a Single
             * with an equal tracking behaviour.
             */
            override fun equals(other: Any?): Boolean {
                return super.equals(other) || (other is Single && trackingBehaviour == other.trackingBehaviour)
            }

            override fun hashCode(): Int {
                return trackingBehaviour.hashCode()
            }

            override fun toString(): String {
                return "Single(trackBehaviour=$trackingBehaviour)"
            }
        }

        /**
         * Shows one banner at a time. The behaviour may be null, and a null behaviour hashes to 0.
         */
        class OneByOne(val trackingBehaviour: BannerTrackingBehavior?): Mode {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is OneByOne) return false

                if (trackingBehaviour != other.trackingBehaviour) return false

                return true
            }

            override fun hashCode(): Int {
                return trackingBehaviour?.hashCode() ?: 0
            }

            override fun toString(): String {
                return "OneByOne(trackBehaviour=$trackingBehaviour)"
            }
        }

        /**
         * Constructor arguments are copied into read-only properties. All of them default to null,
         * so Gallery() gives an untitled gallery with no tracking and no position saving.
         */
        class Gallery(trackingBehavior: BannerGalleryTrackingBehavior? = null, headline: String? = null, indexBasedPositionSaverOrNull: PositionSaver? = null): Mode {
            val trackingBehaviour = trackingBehavior
            val title = headline
            val positionSaver = indexBasedPositionSaverOrNull

            interface PositionSaver {
                fun savePosition(position: Int)
                fun restorePosition(): Int
            }

            /**
             * Stores the selected index in a Bundle under a key built from uniqueKey, so several
             * galleries can share one Bundle; for example, uniqueKey "home" gives
             * "BANNER_POSITION_home". bundleProvider is called on every save and every restore, so
             * each uses whatever Bundle it returns at that moment.
             */
            class RecyclerViewPositionSaver(
                val uniqueKey: String,
                val bundleProvider: () -> Bundle
            ) : PositionSaver {
                override fun savePosition(position: Int) {
                    bundleProvider().putInt("BANNER_POSITION_$uniqueKey", position)
                }

                override fun restorePosition(): Int {
                    // Bundle.getInt returns 0 when the key is missing, so a gallery with nothing
                    // saved starts at the first position.
                    return bundleProvider().getInt("BANNER_POSITION_$uniqueKey")
                }
            }

            override fun equals(other: Any?): Boolean {
                return super.equals(other) || (other is Gallery && trackingBehaviour == other.trackingBehaviour && title == other.title && positionSaver == other.positionSaver)
            }

            override fun hashCode(): Int {
                var result = trackingBehaviour?.hashCode() ?: 0
                result = 31 * result + (title?.hashCode() ?: 0)
                // the always-null showAllText and showAllOnClickListener slots hash as 0
                result = 31 * 31 * 31 * result + (positionSaver?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "Gallery(trackingBehaviour=$trackingBehaviour, title=$title, showAllText=null, showAllOnClickListener=null, positionSaver=$positionSaver)"
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Finds a child by id anywhere below this view and fails at once with the resource name
        // when the layout lacks it. This way every lateinit view below is set before bind() uses
        // it.
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(this, id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        backgroundImageView = requireChild(R.id.size)
        badgeView = requireChild(R.id.badge)
        bodyView = requireChild(R.id.subtitle)
        button = requireChild(R.id.cta)
        // Only checked for presence; the container is not kept.
        requireChild<FrameLayout>(R.id.cta_container)
        closeButton = requireChild(R.id.close)
        titleView = requireChild(R.id.title)

        // The whole banner and the CTA button get throttled listeners, while the close button gets
        // a plain one. Each BannerClickListener receives this view and a distinct index.
        setThrottledClickListener(BannerClickListener(this, 0))
        button.setThrottledClickListener(BannerClickListener(this, 1))
        closeButton.setOnClickListener(BannerClickListener(this, 2))
    }

    companion object {

        fun display(controller: BannerViewController, rootView: ViewGroup, onBannersAvailability: Consumer<Boolean>, mode: Mode, bannerViewControllerFactory: BannerViewControllerFactory, onNavigateToShoppingBannerAction: Consumer<BannerView>) {
            // Clearing first makes repeated calls replace banner views in the container rather
            // than pile them up.
            rootView.removeAllViews()
            when (mode) {
                is Mode.Single -> {
                    // Single sets the controller's behaviour and takes the first displayable
                    // banner. With none left, nothing is added and onBannersAvailability is not
                    // called.
                    controller.currentBehavior = mode.trackingBehaviour
                    controller.nextBanner().ifPresent { banner ->
                        val bannerView =
                            LayoutInflater.from(rootView.context).inflate(R.layout.view_banner_single,
                                rootView, false) as BannerView
                        rootView.addView(bannerView)
                        // When this banner is hidden, the mode only reports that no banners are
                        // available; no next banner is fetched.
                        bind(
                            bannerView,
                            banner,
                            controller,
                            Runnable { onBannersAvailability.accept(false) },
                            onNavigateToShoppingBannerAction
                        )
                    }
                }
                is Mode.OneByOne -> {
                    controller.currentBehavior = mode.trackingBehaviour
                    val banner: Optional<BannerDisplayModel> = Optional.empty()
                    val show = if (banner.isPresent) banner else controller.nextBanner()
                    // Availability is reported on every pass, and it is true only when a banner
                    // was found.
                    onBannersAvailability.accept(show.isPresent)
                    if (show.isPresent) {
                        val bannerView = rootView.context
                            .run(LayoutInflater::from)
                            .inflate(R.layout.view_banner_one_by_one, rootView, false) as BannerView
                        rootView.addView(bannerView)
                        // When onBannerHidden runs, display() re-runs with the same controller,
                        // clears the container and shows the next displayable banner. For example,
                        // with banners A and B on the stack, hiding A shows B. Hiding B then
                        // reports false and leaves the container empty.
                        bind(bannerView, show.get(), controller, Runnable {
                            display(controller, rootView, onBannersAvailability, mode, bannerViewControllerFactory, onNavigateToShoppingBannerAction)
                        }, onNavigateToShoppingBannerAction)
                    }
                }
                is Mode.Gallery -> {
                    val title = mode.title
                    val trackingBehaviour = mode.trackingBehaviour
                    val positionSaver = mode.positionSaver
                    val banners = mutableListOf<BannerDisplayModel>()
                    // Drains the controller, so every remaining displayable banner goes into the
                    // gallery and the controller is left empty. Banners that are not displayable
                    // are popped and dropped along the way.
                    while (true) {
                        val banner = controller.nextBanner()
                        if (banner.isPresent) {
                            banners.add(banner.get())
                        } else {
                            break
                        }
                    }
                    // With no banners, nothing is inflated and onBannersAvailability is not called
                    // here. Otherwise it is handed to the adapter.
                    if (banners.isNotEmpty()) {
                        val galleryView =
                            (LayoutInflater.from(rootView.context)
                                .inflate(R.layout.view_banner_gallery, rootView, false) as BannerGalleryView)
                        galleryView.trackingBehaviour = trackingBehaviour
                        rootView.addView(galleryView)

                        val adapter = BannerGalleryAdapter(onBannersAvailability, galleryView.trackingBehaviour, bannerViewControllerFactory)
                        galleryView.gallery.adapter = adapter
                        galleryView.gallery.setTitle(title)
                        positionSaver?.let { galleryView.gallery.selectPosition(it.restorePosition()) }
                        adapter.items = banners
                        // With a saver, animationSpec becomes a lambda that forwards a position to
                        // savePosition. Without one, it is null.
                        galleryView.animationSpec = positionSaver?.let { saver -> { position -> saver.savePosition(position) } }
                    }
                }
            }
        }

        fun displayAll(
            content: Iterable<BannerDisplayModel>,
            containerView: ViewGroup,
            clickHandler: Consumer<Boolean>,
            type: Mode,
            viewControllerFactory: BannerViewControllerFactory,
            transitionSpec: Consumer<BannerView>
        ) {
            // A new controller is built from the content on each call, so the banner stack starts
            // full every time.
            val controller =
                viewControllerFactory.create(content)
            display(controller, containerView, clickHandler, type, viewControllerFactory, transitionSpec)
        }

        private fun bind(
            view: BannerView,
            model: BannerDisplayModel,
            controller: BannerViewController,
            onBannerHidden: Runnable,
            onShoppingBannerTapAction: Consumer<BannerView>
        ) {
            // Size
            when (model.height) {
                // SMALL drops any aspect ratio and uses a fixed height taken from
                // R.dimen.element_vertical_margin. Reassigning layoutParams makes the change take
                // effect.
                Content.Height.SMALL -> {
                    if (view.backgroundImageView.layoutParams is ConstraintLayout.LayoutParams) {
                        with(view.backgroundImageView.layoutParams as? ConstraintLayout.LayoutParams) {
                            this?.dimensionRatio = null
                            this?.height = view.context.resources.getDimensionPixelSize(R.dimen.element_vertical_margin)
                            view.backgroundImageView.layoutParams = this
                        }
                    } else {
                        with(view.backgroundImageView.layoutParams) {
                            height = view.context.resources.getDimensionPixelSize(R.dimen.element_vertical_margin)
                            view.backgroundImageView.layoutParams = this
                        }
                    }
                }
                Content.Height.NORMAL -> {
                    if (view.backgroundImageView.layoutParams is ConstraintLayout.LayoutParams) {
                        with(view.backgroundImageView.layoutParams as? ConstraintLayout.LayoutParams) {
                            // Height 0 lets ConstraintLayout derive the height from the width
                            // through the 16:9 ratio. For example, an image 1080 px wide gets
                            // about 608 px of height.
                            this?.dimensionRatio = "16:9"
                            this?.height = 0
                            view.backgroundImageView.layoutParams = this
                        }
                    } else {
                        // Outside a ConstraintLayout no ratio applies, so the image wraps its
                        // content.
                        with(view.backgroundImageView.layoutParams) {
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                            view.backgroundImageView.layoutParams = this
                        }
                    }
                }
            }

            view.controller = controller

            // Background image
            view.imageLoaderWithCoil.builderForUrlSized(url = model.backgroundImageUrl)
                .listener(
                    successCallback = { onShoppingBannerTapAction.accept(view) },
                    errorCallback = { Timber.e(it, "Banner image failed to load.") },
                )
                .apply {
                    // Placeholder and error use the same drawable, so a failed load looks like a
                    // pending one.
                    placeholderRes = R.drawable.bg_placeholder
                    errorRes = R.drawable.bg_placeholder
                }
                .into(view.backgroundImageView)

            // Text content
            val darkTextColor = model.darkTextColor
            val titleText = model.title
            val bodyText = model.body
            val badgeUrl = model.badgeUrl

            // Title and body are set and made visible only when they are non-empty; empty ones
            // keep the layout's visibility. Dark text switches them to R.color.result.
            if (!TextUtils.isEmpty(titleText)) {
                view.titleView.text = titleText
                view.titleView.visibility = View.VISIBLE
                if (darkTextColor) {
                    view.titleView.setTextColor(view.resources.getColor(R.color.result, view.context.theme))
                }
            }

            if (!TextUtils.isEmpty(bodyText)) {
                view.bodyView.text = bodyText
                view.bodyView.visibility = View.VISIBLE
                if (darkTextColor) {
                    view.bodyView.setTextColor(view.resources.getColor(R.color.result, view.context.theme))
                }
            }

            // The badge is shown and loaded only for a non-empty URL.
            if (!badgeUrl.isNullOrEmpty()) {
                view.badgeView.visibility = View.VISIBLE

                view.imageLoaderWithCoil.builderForUrlSized(url = badgeUrl)
                    .into(view.badgeView)
            }

            // Deeplink
            view.deeplinkUrl = model.callToActionLink
            if (!TextUtils.isEmpty(view.deeplinkUrl)) {
                // A tap is tracked as opened and the link goes to the deep link handler.
                view.clickListener = Runnable {
                    // currentBehavior is read at tap time, so it reflects what the controller
                    // holds then. When it is null, no opened event is tracked. Errors from
                    // resolving the link are only logged.
                    controller.currentBehavior?.trackBannerOpened(model)
                    view.deeplinkHandler.resolveUri(view.context, Uri.parse(view.deeplinkUrl))
                        .subscribe({ }, { Timber.e(it, "Banner link could not be opened.") })
                }
            }

            // CTA
            val cta = model.callToActionText
            // The button needs both a text and a link, so bind() never shows a CTA without
            // somewhere to go.
            if (!TextUtils.isEmpty(cta) && !TextUtils.isEmpty(view.deeplinkUrl)) {
                view.button.text = cta
                view.button.visibility = View.VISIBLE
            }

            // Closable
            if (model.closable) {
                view.closeListener = BannerImpressionRunnable(view, model, onBannerHidden)
                if (darkTextColor) {
                    view.closeButton.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            view.resources,
                            R.drawable.message_incoming,
                            view.context.theme
                        )
                    )
                }
                view.closeButton.contentDescription = view.resources.getString(R.string.dependency_removed_context)
            } else {
                // Non-closable banners remove the close button from the layout entirely.
                view.closeButton.visibility = View.GONE
            }

            // The tag identifies the view by banner id; for example, bannerId 42 gives
            // "banner_view_42".
            view.tag = "banner_view_${model.bannerId}"
        }
    }
}
