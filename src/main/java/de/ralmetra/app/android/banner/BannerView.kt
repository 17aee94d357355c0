/*
 * Renders promotional banners from BannerDisplayModel data. The static show entry wraps the models
 * in a new BannerViewController and, depending on the Mode, inflates a BannerView, chaining to the
 * next banner on close (ONE_BY_ONE), shows one BannerView (SINGLE), or shows a BannerGalleryView
 * with every banner the controller yields (GALLERY). Each BannerView binds its views, gets its
 * injected helpers and creates its browser in onFinishInflate. bindModel must run before any tap
 * or close, because it sets the controller and the actions. Taps post a BannerTappedEvent and then
 * open the action URL.
 */
package de.ralmetra.app.android.banner

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.squareup.picasso.Picasso
import de.greenrobot.event.EventBus
import de.ralmetra.app.android.R
import de.ralmetra.app.android.core.Browser
import de.ralmetra.app.android.core.DeepLinkHandler
import de.ralmetra.app.android.core.Injector
import de.ralmetra.app.android.core.Optional
import de.ralmetra.app.android.core.java.Consumer
import de.ralmetra.app.android.util.StringUtils
import io.reactivex.internal.functions.Functions
import java.util.ArrayList
import java.util.Objects
import javax.inject.Inject

class BannerView (context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    /**
     * Set by bindModel. handleTap requires it and the close action records the banner through it,
     * so neither may run before a model is bound.
     */
    private var controller: BannerViewController? = null

    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    @Inject
    lateinit var picasso: Picasso

    /**
     * Created in onFinishInflate from the title view's context, so it is unset until inflation
     * completes.
     */
    private lateinit var browser: Browser

    @BindView(R.id.badge)
    lateinit var badgeView: ImageView

    @BindView(R.id.title)
    lateinit var titleView: TextView

    @BindView(R.id.body)
    lateinit var bodyView: TextView

    @BindView(R.id.button)
    lateinit var button: Button

    @BindView(R.id.background_image)
    lateinit var backgroundImageView: ImageView

    @BindView(R.id.close_button)
    lateinit var closeButton: ImageView

    /**
     * Holds the model's callToActionImageUrl, which handleTap parses as the tap destination.
     */
    private var actionUrl: String? = null

    /**
     * Stays null unless the bound model is closable, in which case a tap on the close button does
     * nothing.
     */
    private var closeAction : Runnable? = null

    /**
     * Stays null unless the model has a non-empty action URL. A tap on the banner and a tap on its
     * button both run this.
     */
    private var ctaAction : Runnable? = null

    private fun bindModel(
            model: BannerDisplayModel,
            bannerViewController: BannerViewController,
            closeAction: Runnable?
    ) {
        controller = bannerViewController

        model.callToActionImageUrl?.let { browser.openUrls(it) }

        val backgroundRequest = picasso.load(model.backgroundImageUrl)
        backgroundRequest.into(backgroundImageView, null)

        val isDarkTextColor = model.isDarkTextColor
        val title = model.title
        val body = model.body
        val badgeUrl = model.badgeUrl

        // Title and body keep their layout state unless they are non-empty. The dark color is
        // applied only to text that is actually shown.
        if (StringUtils.isNotNullOrEmpty(title)) {
            titleView.text = title
            titleView.visibility = View.VISIBLE
            if (isDarkTextColor) {
                titleView.setTextColor(resources.getColor(R.color.font_dark))
            }
        }
        if (StringUtils.isNotNullOrEmpty(body)) {
            bodyView.text = body
            bodyView.visibility = View.VISIBLE
            if (isDarkTextColor) {
                bodyView.setTextColor(resources.getColor(R.color.font_dark))
            }
        }

        // Load badge image if it exists
        if (StringUtils.isNotNullOrEmpty(badgeUrl)) {
            badgeView.visibility= View.VISIBLE
            val picassoBadgeRequest = picasso.load(badgeUrl)
            picassoBadgeRequest.into(badgeView, null)
        }

        actionUrl = model.callToActionImageUrl

        // Without an action URL no tap handler is created, so taps on both the banner and the
        // button do nothing.
        if (StringUtils.isNotNullOrEmpty(actionUrl)) {
            ctaAction = Runnable {
                handleTap(model)
            }
        }
        val ctaLink = model.callToActionLink
        // The button appears only with both a label and a destination; for example, a label with
        // an empty action URL leaves it hidden.
        if (StringUtils.isNotNullOrEmpty(ctaLink) && StringUtils.isNotNullOrEmpty(actionUrl)) {
            button.text = ctaLink
            button.visibility = View.VISIBLE
        }

        if (model.isClosable) {
            // Closing first passes the model to controller.recordBannerShown, then runs the
            // caller's action. In ONE_BY_ONE mode that action redraws the container with the next
            // banner.
            this.closeAction = Runnable {
                controller!!.recordBannerShown(model)
                if (closeAction != null) {
                    closeAction.run()
                }
            }

            if (isDarkTextColor) {
                // A black close icon is used to match dark text; otherwise the icon from the
                // layout stays.
                closeButton.setImageDrawable(
                        resources.getDrawable(
                                R.drawable.ic_close_black_small, context.theme
                        )
                )
            }
        } else {
            closeButton.visibility = View.GONE
        }

        // The tag carries the model id; for example, id 7 gives "banner_view_7".
        tag = "banner_view_" + model.id
    }

    /**
     * Posts BannerTappedEvent, then opens actionUrl: "ralmetra" scheme URIs go to the deep link
     * handler, all others, including URIs without a scheme, to the browser.
     */
    fun handleTap(model: BannerDisplayModel) {
        // Throws NullPointerException if no model has been bound yet.
        Objects.requireNonNull(controller)
        EventBus.getDefault().post(BannerTappedEvent(model))

        val uri = Uri.parse(actionUrl)
        if (!"ralmetra".equals(uri.scheme)) {
            browser.openUri(uri)
        } else {
            // The returned stream is subscribed with no-op consumers so that the handling actually
            // runs. Errors go to RxJava's handler for missing error consumers.
            deepLinkHandler.handleUri(context, uri)
                    .subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        }
    }

    /**
     * With no id, ButterKnife binds this click to the banner view itself, so a tap anywhere on the
     * banner acts like a tap on the button.
     */
    @OnClick
    fun onBannerClicked() {
        openCallToActionLink()
    }

    @OnClick(R.id.close_button)
    fun onCloseClicked() {
        if (closeAction != null) {
            closeAction!!.run()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Views must be bound before the browser is created, because the browser takes the title
        // view's context.
        ButterKnife.bind(this, this)

        Injector.getAppComponent().injectBannerView(this)

        browser = Browser(titleView.context)
    }

    @OnClick(R.id.button)
    fun openCallToActionLink() {
        if (ctaAction != null) {
            ctaAction!!.run()
        }
    }

    enum class Mode {
        ONE_BY_ONE,
        SINGLE,
        GALLERY
    }

    companion object {
        private fun showBanners(
                controller: BannerViewController,
                preventPopNext: Boolean,
                container: ViewGroup,
                visibilityCallback: Consumer<Boolean>?,
                mode: Mode
        ) {
            // Clearing first means each call replaces whatever the container showed, including a
            // banner that was just closed in ONE_BY_ONE mode.
            container.removeAllViews()
            when (mode) {
                Mode.ONE_BY_ONE -> {
                    var bannerModel: Optional<BannerDisplayModel> = Optional.empty()
                    // When preventPopNext is set, the controller's current banner is reused if it
                    // has one, otherwise the next one is popped. Both show and the close chain
                    // pass false.
                    if (preventPopNext) {
                        bannerModel = Optional.ofNullable(controller.currentBanner)
                    }
                    if (!bannerModel.isPresent) {
                        bannerModel = controller.popNextBanner()
                    }
                    val shouldDisplayBanner = bannerModel.isPresent

                    // The callback learns before inflation whether anything will be shown; false
                    // means the container stays empty.
                    if (visibilityCallback != null) {
                        visibilityCallback.accept(shouldDisplayBanner)
                    }
                    if (shouldDisplayBanner) {
                        val inflater = LayoutInflater.from(container.context)
                        Objects.requireNonNull(inflater)
                        val bannerView = inflater.inflate(
                                R.layout.banner_view, container, false
                        ) as BannerView

                        container.addView(bannerView)

                        // Closing re-enters showBanners with the same controller. For example,
                        // with three banners each close shows the next one, and the fourth pop is
                        // empty, so the callback gets false.
                        bannerView.bindModel(bannerModel.get(), controller, Runnable { showBanners(controller, false, container, visibilityCallback, Mode.ONE_BY_ONE) })
                    }
                }

                Mode.SINGLE -> {
                    // The callback is never told true in this mode. It hears false only when the
                    // banner is closed, and nothing at all when no banner is available.
                    val bannerModel = controller.popNextBanner()
                    if (bannerModel.isPresent) {
                        val inflater = LayoutInflater.from(container.context)
                        Objects.requireNonNull(inflater)
                        val bannerView = inflater.inflate(R.layout.banner_single_view, container, false) as BannerView
                        container.addView(bannerView)

                        // Tells the callback that the banner is no longer shown once it gets closed
                        bannerView.bindModel(bannerModel.get(), controller, Runnable { visibilityCallback?.accept(false) })
                    }
                }

                Mode.GALLERY -> {
                    val bannerModels = ArrayList<BannerDisplayModel>()
                    // Pops until the controller yields nothing and leaves through the break; for
                    // example, three available models give a list of three after a fourth, empty
                    // pop.
                    do {
                        val next = controller.popNextBanner()
                        if (next.isPresent) {
                            bannerModels.add(next.get())
                        } else {
                            break
                        }
                    } while (next.isPresent)
                    // With no banners nothing is inflated, and unlike ONE_BY_ONE mode, the
                    // callback is not called.
                    if (bannerModels.isNotEmpty()) {
                        val inflater = LayoutInflater.from(container.context)

                        val galleryView = inflater.inflate(R.layout.banner_gallery_view, container, false) as BannerGalleryView

                        container.addView(galleryView)

                        // Each page's visibility reaches the callback through the adapter's
                        // consumer.
                        val galleryAdapter = BannerGalleryAdapter(visibilityCallback)
                        galleryView.gallery.setAdapter(galleryAdapter)
                        galleryAdapter.items = bannerModels
                    }
                }
            }
        }

        @JvmStatic
        fun show(
                models: Iterable<BannerDisplayModel>,
                container: ViewGroup,
                visibilityCallback: Consumer<Boolean>?,
                mode: Mode
        ) {
            // Each call starts from a new BannerViewController over the given models. Because
            // preventPopNext is false, the first banner is always popped rather than reused.
            showBanners(BannerViewController(models), false, container, visibilityCallback, mode)
        }
    }
}
