/*
 * Builds the home screen's list. Each HomeItem's viewType picks one of ten holder types in
 * createViewHolder, and each holder's bind casts the item back to its own class. The coupons,
 * catalogs, campaigns and collection campaigns rows each feed their own nested adapter. They write
 * their scroll position into the shared savedState Bundle under their own key and read it back at
 * the end of every bind, so a rebound row returns to where it was. Header, search, cart and banner
 * rows pass their work on to the injected Control, Picasso, Tracking, banner factory and
 * navigation. The DiffUtil item callback set in init decides how list changes are matched.
 */
package de.ralmetra.app.android.ui.home

import android.os.Bundle
import de.ralmetra.app.android.ui.shared.view.ListItem
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.color.MaterialColors
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.BannersViewHolderBinding
import de.ralmetra.app.android.databinding.ViewHolderHomeCatalogBinding
import de.ralmetra.app.android.databinding.ViewHolderHomeDummyBinding
import de.ralmetra.app.android.databinding.ViewHolderHomeGalleryBinding
import de.ralmetra.app.android.databinding.ViewHolderHomeGalleryNoSnapBinding
import de.ralmetra.app.android.databinding.ViewHolderHomeHeaderBinding
import de.ralmetra.app.android.databinding.ViewHolderHomeLastOrderBinding
import de.ralmetra.app.android.di.BannerViewControllerFactory
import de.ralmetra.app.android.models.content.BannerTrackable
import de.ralmetra.app.android.models.shopping.Catalog
import de.ralmetra.tracking.models.CouponTrackable
import de.ralmetra.tracking.models.TrackingContext
import de.ralmetra.app.android.ui.banner.BannerView
import de.ralmetra.app.android.ui.banner.BannerViewController
import de.ralmetra.app.android.ui.campaign.BaseCampaignListItem
import de.ralmetra.app.feature.campaign.CollectionCampaign
import de.ralmetra.app.android.ui.coupon.CouponDisplayModelFactory
import de.ralmetra.app.android.ui.campaign.CampaignsAdapter
import de.ralmetra.app.android.ui.coupon.BaseCouponsAdapter
import de.ralmetra.app.android.ui.coupon.CouponPresenterFactory
import de.ralmetra.app.feature.coupon.ui.CouponTrackingBehavior
import de.ralmetra.app.android.ui.coupon.CouponsAdapter
import de.ralmetra.app.android.ui.shared.ImageUtils
import de.ralmetra.app.android.ui.shared.forContext
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.ui.profile.ProfileActivity
import androidx.navigation.findNavController
import android.content.Intent
import de.ralmetra.app.android.ui.shared.tracking.Tracking
import de.ralmetra.app.android.ui.shared.view.Gallery
import de.ralmetra.app.android.ui.shared.view.GeneralPriceNoteForMultipleProductsView
import de.ralmetra.app.android.ui.shared.view.GenericAdapter
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder
import de.ralmetra.app.android.ui.system.World
import de.ralmetra.app.android.ui.view.RalmetraSearchView
import de.ralmetra.app.android.ui.view.context
import de.ralmetra.designsystem.core.organsim.BannerGalleryTrackingBehavior
import de.ralmetra.tracking.models.BannerTrackable as DesignBannerTrackable
import java.util.function.Consumer
import de.ralmetra.toolbox.android.content.displayMetrics
import de.ralmetra.toolbox.android.view.Spacings
import de.ralmetra.toolbox.android.view.applyMargins
import de.ralmetra.toolbox.android.view.setThrottledClickListener
import de.ralmetra.toolbox.datetime.TimeProvider

/**
 * The inner holders reach these dependencies through the outer instance, which is why most holders
 * are inner classes. The Products, Highlight and GeneralPriceNote holders need none of them and
 * are nested classes.
 */
class HomeAdapter(
    private val control: Control,
    private val picasso: Picasso,
    private val timeProvider: TimeProvider,
    private val world: World,
    private val tracking: Tracking,
    private val bannerViewControllerFactory: BannerViewControllerFactory,
    private val couponPresenterFactory: CouponPresenterFactory,
    private val imageLoaderWithCoil: ImageLoaderWithCoil,
) : GenericAdapter<HomeItem>(0) {

    /** Gallery scroll positions of the rows, kept while the adapter lives (cleared on refresh). */
    val savedState = Bundle()

    /**
     * The literal view types must match HomeItem's constants: 0 HEADER_IMAGE, 1 LAST_ORDER, 2
     * CATALOGS and so on up to 9 GENERAL_PRICE_NOTE. Any other value throws
     * UnsupportedOperationException as soon as the list first needs such a row, so a new HomeItem
     * type needs a new branch here. Each binding is inflated with attachToParent false, because
     * the RecyclerView attaches the view itself.
     */
    override fun createViewHolder(
        viewType: Int,
        inflater: LayoutInflater,
        container: ViewGroup,
    ) = when (viewType) {
        0 -> {
            val binding = ViewHolderHomeHeaderBinding.inflate(inflater, container, false)
            HeaderViewHolder(binding)
        }
        1 -> {
            val binding = ViewHolderHomeLastOrderBinding.inflate(inflater, container, false)
            LastOrderViewHolder(binding)
        }
        2 -> {
            val binding = ViewHolderHomeGalleryNoSnapBinding.inflate(inflater, container, false)
            CatalogsViewHolder(binding)
        }
        // Products (3) and Highlight (6) inflate the same layout and differ only in the color and
        // text their holders set in bind.
        3 -> {
            val binding = ViewHolderHomeDummyBinding.inflate(inflater, container, false)
            ProductsViewHolder(binding)
        }
        // Collection campaigns (4), campaigns (5) and coupons (8) share one gallery layout, while
        // catalogs (2) use the NoSnap gallery layout.
        4 -> {
            val binding = ViewHolderHomeGalleryBinding.inflate(inflater, container, false)
            CollectionCampaignsViewHolder(binding)
        }
        5 -> {
            val binding = ViewHolderHomeGalleryBinding.inflate(inflater, container, false)
            CampaignsViewHolder(binding)
        }
        6 -> {
            val binding = ViewHolderHomeDummyBinding.inflate(inflater, container, false)
            HighlightViewHolder(binding)
        }
        7 -> {
            val binding = BannersViewHolderBinding.inflate(inflater, container, false)
            BannerViewHolder(binding)
        }

        8 -> {
            val binding = ViewHolderHomeGalleryBinding.inflate(inflater, container, false)
            CouponsViewHolder(binding)
        }
        // The price note needs no layout file: its view is built in code with the container's
        // context.
        9 -> GeneralPriceNoteViewHolder(
            GeneralPriceNoteForMultipleProductsView(container.context),
        )
        else -> throw UnsupportedOperationException("View type $viewType not supported")
    }

    /**
     * Each instance builds its CouponsAdapter and tracking object once, when the holder is
     * created, and reuses them across binds. Only the items, the header and the height calculation
     * change per bind.
     */
    inner class CouponsViewHolder(private val binding: ViewHolderHomeGalleryBinding) :
        GenericViewHolder<HomeItem.Coupons>(binding) {

        private val gallery = binding.gallery as Gallery<BaseCouponsAdapter.CouponListItem>
        // The feature's tracking interface (the one CouponsAdapter takes): seen → impression,
        // activated → bookmark; the older click event (trackCouponApply) exists nowhere (GUESS).
        val adapter = CouponsAdapter(
            object : CouponTrackingBehavior {
                // The TrackingContext argument is dropped, because the home tracking calls take
                // only the coupon.
                override fun trackCouponSeen(coupon: CouponTrackable, context: TrackingContext) {
                    tracking.trackCouponImpression(coupon)
                }

                override fun trackCouponActivated(coupon: CouponTrackable, context: TrackingContext) {
                    tracking.trackCouponBookmark(coupon)
                }

                // Redeemed and removed events send nothing from this row.
                override fun trackCouponRedeemed(coupon: CouponTrackable, context: TrackingContext) = Unit

                override fun trackCouponRemoved(coupon: CouponTrackable, context: TrackingContext) = Unit
            },
            presenterFactory = couponPresenterFactory
        )

        /**
         * Runs once per holder, so the id, column count, adapter and position listener are fixed
         * here and bind only swaps data.
         */
        init {
            gallery.setId(R.id.home_gallery_coupons)
            gallery.columnCount = 1
            gallery.adapter = adapter
            // Every position is saved, including -1. Scroll depth is tracked only for a real
            // position the user snapped to (Gallery reports snaps as fromUser; the older "clamped"
            // flag: GUESS). With 5 coupons, lastIndex is 4.
            gallery.onPositionChangedListener = { position, fromUser ->
                savedState.putInt("couponsPositions", position)
                if (position > -1 && fromUser) {
                    // adapter.items is read when the snap happens, so the last index comes from
                    // the latest bind, not from the list present at init.
                    tracking.trackScrollDepth(position, adapter.items.lastIndex)
                }
            }
        }

        /**
         * Runs on every bind and rebind. The cast throws ClassCastException if an item's viewType
         * and its class ever disagree, and the same holds for every holder's bind below.
         */
        override fun bind(item: ListItem) { item as HomeItem.Coupons
            // Sets the row title, which may be null, and the function that opens the full coupon
            // list.
            gallery.setHeader(item.title, ::displayAllCoupons)
            // Display models are rebuilt from item.coupons on every bind, so nothing from a
            // previously bound item stays in the adapter.
            val data = CouponDisplayModelFactory.createList(item.coupons)
            adapter.items = data
            // The lambda captures this bind's list, so heights always match the data last
            // submitted: the tallest coupon at the given width.
            gallery.setHeightCalculation { width ->
                CouponsAdapter.measureCouponList(data, context, width, adapter)
            }
            // Restoring runs after the items are set, so the saved index refers to the items just
            // submitted. The key is shared by every holder of this type.
            gallery.selectPosition(savedState.getInt("couponsPositions"))
        }

        // The coupons tab (CouponsActivity exists nowhere; the main screen's coupon list: GUESS).
        private fun displayAllCoupons(view: View) {
            // The NavController is looked up from the clicked view, so the view must sit inside a
            // navigation host; otherwise findNavController throws IllegalStateException. The same
            // lookup is used by every navigate call in this adapter.
            view.findNavController().navigate(MainNavDirections.toCoupons())
        }
    }

    /**
     * Icons, labels and click handlers are set once in init. Bind only loads the header image,
     * picks the welcome text and shows or hides the first button.
     */
    inner class HeaderViewHolder(
        val binding: ViewHolderHomeHeaderBinding,
    ) : GenericViewHolder<HomeItem.Header>(binding) {

        init {
            binding.searchView.setHintText(R.string.search_hint)
            // The search view is covered by an overlay that takes the tap. Throttling keeps quick
            // repeated taps from handing the view to the host several times.
            binding.searchViewOverlay.setThrottledClickListener(::openSearch)

            with(binding.firstButton) {
                icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_cross_stitch))
                label.setText(R.string.what)
                root.setOnClickListener(::displayFeature)
            }

            with(binding.secondButton) {
                icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_sg_heart_app_logo))
                label.setText(R.string.storeless_header_button_label)
                root.setOnClickListener(::openStorelessView)
            }

            with(binding.cartButton) {
                label.setText(R.string.cart)
                root.setThrottledClickListener(::openCart)
            }

            // Hands the header root to the host once per created holder. If the list creates a new
            // header holder, the host receives that holder's new root as well.
            control.attachHeaderLayout(binding.root)
        }

        /**
         * The logo and text colors are chosen only after Picasso finishes, whether it succeeds or
         * fails, because they depend on the bitmap actually shown.
         */
        override fun bind(item: ListItem) { item as HomeItem.Header
            // The injected Picasso (ImageLoader.load(url, width) exists nowhere; the width was a
            // sizing hint of the image URL: GUESS).
            picasso.load(item.imageUrl)
                .placeholder(R.drawable.placeholder_home)
                .into(
                    binding.headerImage,
                    object : Callback.EmptyCallback() {

                        // Leaves the colors untouched when the image view holds no BitmapDrawable
                        // or its bitmap is null, for example a vector or color drawable.
                        fun toggleColors() {
                            val imageDrawable =
                                binding.headerImage.drawable as? BitmapDrawable ?: return
                            val bitmap = imageDrawable.bitmap ?: return

                            val target = binding.logo

                            // Same as doOnLayout: decide right away if the logo is laid out, else wait for its layout
                            if (ViewCompat.isLaidOut(target) && !target.isLayoutRequested) {
                                // Samples the bitmap's top-left region sized to the logo's width
                                // and height. The Boolean result selects the color set in
                                // applyColorTheme.
                                val applyColors = ImageUtils.isBrightArea(
                                    bitmap,
                                    target.width,
                                    target.height,
                                    ImageUtils.Alignment.TOP_LEFT
                                )
                                applyColorTheme(applyColors)
                            } else {
                                // Until its next layout the logo's width and height may be stale
                                // or 0, so the check waits for a layout pass.
                                target.addOnLayoutChangeListener(object :
                                    View.OnLayoutChangeListener {
                                    override fun onLayoutChange(
                                        v: View,
                                        left: Int,
                                        top: Int,
                                        right: Int,
                                        bottom: Int,
                                        oldLeft: Int,
                                        oldTop: Int,
                                        oldRight: Int,
                                        oldBottom: Int,
                                    ) {
                                        // Removes itself before doing anything else, so the colors
                                        // are applied once per wait. Without this, every rebind
                                        // would leave one more listener on the logo.
                                        target.removeOnLayoutChangeListener(this)

                                        val applyColors = ImageUtils.isBrightArea(
                                            bitmap,
                                            target.width,
                                            target.height,
                                            ImageUtils.Alignment.TOP_LEFT
                                        )
                                        applyColorTheme(applyColors)
                                    }
                                })
                            }
                        }

                        // A failed load still updates the colors, judged from whatever drawable
                        // the view holds at that moment.
                        override fun onError(e: Exception?) {
                            toggleColors()
                        }

                        override fun onSuccess() {
                            toggleColors()
                        }

                        // On a bright area the logo keeps its own colors and the text takes
                        // colorPrimary; on a dark area both the logo tint and the text use
                        // colorOnPrimary. When the theme does not define an attribute,
                        // R.color.primary or R.color.white is used instead.
                        private fun applyColorTheme(applyColors: Boolean) {
                            val context = binding.context
                            val primaryTextColor = MaterialColors.getColor(
                                context,
                                R.attr.colorPrimary,
                                ContextCompat.getColor(context, R.color.primary)
                            )
                            val backgroundTextColor = MaterialColors.getColor(
                                context,
                                R.attr.colorOnPrimary,
                                ContextCompat.getColor(context, R.color.white)
                            )

                            if (applyColors) {
                                binding.logo.clearColorFilter()
                                binding.welcomeText.setTextColor(primaryTextColor)
                            } else {
                                binding.logo.setColorFilter(backgroundTextColor)
                                binding.welcomeText.setTextColor(backgroundTextColor)
                            }
                        }
                    }
                )

            // A null or empty welcome text falls back to this string. A blank but non-empty text
            // such as a single space is shown as it is.
            val defaultWelcomeText = binding.context.getString(R.string.home_we_have_new_products)
            val welcomeText = item.welcomeText
            binding.welcomeText.text =
                if (!welcomeText.isNullOrEmpty()) welcomeText else defaultWelcomeText

            // Set on every bind, so a recycled header hides the button again when the new item's
            // subscription is inactive.
            binding.firstButton.root.isVisible = item.isBabyweltSubscriptionActive
        }

        // The first button shows only with an active babywelt subscription: babywelt (FeaturesActivity
        // exists nowhere; GUESS).
        private fun displayFeature(view: View) {
            view.findNavController().navigate(HomeFragmentDirections.toBabywelt())
        }

        /**
         * The tapped view is the overlay, so the real search view from the binding is what the
         * host receives.
         */
        private fun openSearch(view: View) {
            control.attachSearchView(binding.searchView)
        }

        private fun openCart(view: View) {
            view.findNavController().navigate(MainNavDirections.toCart())
        }

        // StorelessActivity exists nowhere: the online shop tab (shopping without a store; GUESS).
        private fun openStorelessView(view: View) {
            view.findNavController().navigate(MainNavDirections.toShopping())
        }
    }

    inner class LastOrderViewHolder(
        private val binding: ViewHolderHomeLastOrderBinding,
    ) : GenericViewHolder<HomeItem.LastOrder>(binding) {

        /**
         * Both logos lead to the profile screen, whichever of the two is visible.
         */
        init {
            binding.sgSmall.setOnClickListener(::clickSgLogo)
            binding.sgFull.setOnClickListener(::clickSgLogo)
        }

        /**
         * At most one logo shows. With a store detected and a last order, the small logo shows;
         * with a store and no last order, the full logo shows; with no store detected, neither
         * shows. A null element counts as having no last order.
         */
        override fun bind(item: ListItem) { item as HomeItem.LastOrder
            val hasLastOrder = item.element?.hasLastOrder == true
            binding.lastOrder.isVisible = hasLastOrder

            val storeDetected = item.sgStoreDetected
            binding.sgSmall.isVisible = hasLastOrder && storeDetected
            binding.sgFull.isVisible = !hasLastOrder && storeDetected
        }

        private fun clickSgLogo(view: View) {
            view.context.startActivity(Intent(view.context, ProfileActivity::class.java))
        }
    }

    /**
     * Unlike the other galleries, this one has no position listener. The first fully visible
     * catalog is recorded each time the list's scroll state changes.
     */
    inner class CatalogsViewHolder(
        private val binding: ViewHolderHomeGalleryNoSnapBinding,
    ) : GenericViewHolder<HomeItem.Catalogs>(binding) {

        private val adapter = CatalogsAdapter()
        private val gallery = binding.gallery as Gallery<CatalogItem>

        init {
            gallery.setId(R.id.home_gallery_catalogs)
            gallery.columnCount = 2
            gallery.adapter = adapter
            gallery.list.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int,
                    ) {
                        // findFirstCompletelyVisibleItemPosition returns RecyclerView.NO_POSITION
                        // (-1) when no catalog is fully visible, and that -1 is stored too. A
                        // layout manager other than LinearLayoutManager yields null, and nothing
                        // is stored.
                        val position =
                            (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()
                        position?.let {
                            savedState.putInt("catalogsPosition", it)
                        }
                    }
                })
        }

        override fun bind(item: ListItem) { item as HomeItem.Catalogs
            gallery.setHeader(item.title, ::displayAllCatalogsInGallery)

            // The element's catalogs (HomeRepositoryImpl puts Catalog models in the element).
            adapter.items = item.catalogs.filterIsInstance<Catalog>().map { CatalogItem(it) }
            // Bundle.getInt returns 0 for a missing key, so a row that was never scrolled starts
            // at its first entry. The same applies to the other galleries.
            gallery.selectPosition(savedState.getInt("catalogsPosition"))
        }

        // CatalogsActivity exists nowhere: the shopping tab, which lists the catalogs (GUESS).
        private fun displayAllCatalogsInGallery(view: View) {
            view.findNavController().navigate(MainNavDirections.toShopping())
        }

        /**
         * Inner to CatalogsViewHolder and so to HomeAdapter, which lets its holders use the outer
         * picasso. It has a single holder type, and createViewHolder ignores viewType.
         */
        inner class CatalogsAdapter : GenericAdapter<CatalogItem>(0) {

            override fun createViewHolder(
                viewType: Int,
                inflater: LayoutInflater,
                container: ViewGroup,
            ) = ViewHolder(ViewHolderHomeCatalogBinding.inflate(inflater, container, false))

            inner class ViewHolder(
                private val binding: ViewHolderHomeCatalogBinding,
            ) : GenericViewHolder<CatalogItem>(binding) {

                override fun bind(item: ListItem) { item as CatalogItem
                    val catalog = item.catalog
                    // The large image (the fixed 624 px height was a sizing hint of the older
                    // ImageLoader.load: GUESS).
                    picasso.load(catalog.imageUrlLarge)
                        .placeholder(R.drawable.placeholder_content)
                        .into(binding.image)

                    binding.name.text = catalog.name

                    // A single date-range string is placed in the view named price.
                    // Strings.dateRange exists nowhere: the two dates in the short date format (GUESS).
                    val dateFormat = java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT)
                    val text = dateFormat.format(catalog.inStoresFrom) + " – " + dateFormat.format(catalog.inStoresUntil)
                    binding.price.text = text

                    // Set on every bind and replacing the previous listener, so a recycled holder
                    // opens the catalog it shows now.
                    binding.container.setOnClickListener { view -> onClick(catalog, view) }
                }

                // The catalog viewer of the main screen (MainNavDirections.toBlaetterkatalog with the
                // catalog's url), as the home render opens a catalog link; the older CatalogActivity
                // extras and trackOpenFW exist nowhere (GUESS).
                private fun onClick(catalog: Catalog, view: View) {
                    view.findNavController().navigate(
                        MainNavDirections.toBlaetterkatalog().setCatalogUrl(catalog.url)
                    )
                }
            }
        }
    }

    /**
     * Registers itself as its adapter's listener so it can size each campaign card in onBound.
     */
    inner class CampaignsViewHolder(
        private val binding: ViewHolderHomeGalleryBinding,
    ) : GenericViewHolder<HomeItem.Campaigns>(binding),
        GenericAdapter.Listener<BaseCampaignListItem> {

        // The current CampaignsAdapter; it has no tracking hook, so the older
        // view/click tracking object has no place.
        private val adapter = CampaignsAdapter(
            timeProvider,
            world,
            control.campaignsControl,
            bannerViewControllerFactory,
            imageLoaderWithCoil = imageLoaderWithCoil,
        )

        private val gallery = binding.gallery as Gallery<BaseCampaignListItem>

        init {
            gallery.setId(R.id.home_gallery_campaigns)
            gallery.columnCount = 1
            adapter.listener = this
            gallery.adapter = adapter
            // Saves the position under its own key just as the coupons row does. A user snap sends
            // trackQuantityChange with the position and the last index, for example (1, 5) for the
            // second of six campaigns.
            gallery.onPositionChangedListener = { position, fromUser ->
                savedState.putInt("campaignsPositions", position)
                if (position > -1 && fromUser) {
                    tracking.trackQuantityChange(
                        position, adapter.items.lastIndex,
                    )
                }
            }
        }

        override fun bind(item: ListItem) { item as HomeItem.Campaigns
            // The adapter has no participation flag: each campaign item carries its own
            // isParticipationAllowed. Campaigns become list items through BaseCampaignListItem.fromCampaign.
            gallery.setHeader(item.title, ::displayAllCampaigns)

            // Only CollectionCampaign entries of the untyped list become cards; other entries are
            // dropped.
            adapter.items = item.campaigns.filterIsInstance<CollectionCampaign>()
                .map { BaseCampaignListItem.fromCampaign(it, timeProvider) }
            gallery.selectPosition(savedState.getInt("campaignsPositions"))
        }

        // CampaignsActivity exists nowhere: the campaigns list destination (GUESS; no action names it).
        private fun displayAllCampaigns(view: View) {
            view.findNavController().navigate(R.id.campaigns_tab)
        }

        /**
         * All campaign cards share one height. The older form picked a voucher or age-restricted
         * height from flags (vouchersEnabled, ageRestriction) the current campaign items don't
         * carry, so every bound card gets the default height.
         */
        override fun onBound(holder: GenericViewHolder<*>) {
            // The height is set on every bind, so a recycled card always ends up at the same
            // height.
            val view = holder.itemView
            val layoutParams = view.layoutParams as ViewGroup.LayoutParams
            val res: Resources = context.resources
            // getDimension returns pixels as a Float, and the conversion to Int cuts off the
            // fraction, so 180.75 becomes 180.
            layoutParams.height = res.getDimension(R.dimen.campaign_item_height).toDouble().toInt()
            view.layoutParams = layoutParams
        }
    }

    /**
     * Nested rather than inner, because it uses nothing from the adapter.
     */
    class ProductsViewHolder(private val binding: ViewHolderHomeDummyBinding) :
        GenericViewHolder<HomeItem.Products>(binding) {

        /**
         * Fills the row with the info color and shows the item's class name as text.
         */
        override fun bind(item: ListItem) { item as HomeItem.Products
            val color = ContextCompat.getColor(context, R.color.info_color)
            binding.rootView.setBackgroundColor(color)
            binding.textView.text = HomeItem.Products::class.java.name
        }
    }

    class HighlightViewHolder(private val binding: ViewHolderHomeDummyBinding) :
        GenericViewHolder<HomeItem.Highlight>(binding) {

        /**
         * Same as the products row, but with the warning color and the Highlight class name.
         */
        override fun bind(item: ListItem) { item as HomeItem.Highlight
            val color = ContextCompat.getColor(context, R.color.warning_color)
            binding.rootView.setBackgroundColor(color)
            binding.textView.text = HomeItem.Highlight::class.java.name
        }
    }

    /**
     * Implemented by the host of the list. attachHeaderLayout is called once per created header
     * holder, and attachSearchView on each throttled tap on the search overlay. campaignsControl
     * is given to the adapters of both campaign rows.
     */
    interface Control {
        fun attachHeaderLayout(headerView: View)
        val campaignsControl: CampaignsAdapter.Control
        fun attachSearchView(searchView: RalmetraSearchView)
    }

    inner class CollectionCampaignsViewHolder(
        private val binding: ViewHolderHomeGalleryBinding,
    ) : GenericViewHolder<HomeItem.CollectionCampaigns>(binding) {

        private val gallery = binding.gallery as Gallery<BaseCampaignListItem>
        // The current CampaignsAdapter takes a control: the home's campaigns control (the older form
        // had none here, and a tracking object the current adapter has no place for).
        private val adapter = CampaignsAdapter(
            timeProvider = timeProvider,
            world = world,
            control = control.campaignsControl,
            bannerViewControllerFactory = bannerViewControllerFactory,
            imageLoaderWithCoil = imageLoaderWithCoil,
        ).apply {
            // Gives each collection campaign card margin_normal above and below and none at the
            // sides. The cast requires the card's layout params to be MarginLayoutParams. Inside
            // the object, this refers to the listener, so the holder's context has to be named
            // explicitly.
            listener = object : GenericAdapter.Listener<BaseCampaignListItem> {
                override fun onBound(holder: GenericViewHolder<*>) {
                    val view = holder.itemView
                    val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                    val margin = this@CollectionCampaignsViewHolder.context.forContext()
                        .dimenToPixels(R.dimen.margin_normal)

                    layoutParams.setMargins(0, margin, 0, margin)
                    view.layoutParams = layoutParams
                }
            }
        }

        init {
            gallery.setId(R.id.home_gallery_campaigns_collection)
            gallery.adapter = adapter
            gallery.onPositionChangedListener = { position, fromUser ->
                savedState.putInt("collectionCampaignsPositions", position)
                if (position > -1 && fromUser) {
                    // A user snap sends trackPageIndex with the position and the last index, for
                    // example (0, 2) for the first of three cards.
                    tracking.trackPageIndex(
                        position, adapter.items.lastIndex,
                    )
                }
            }
        }

        override fun bind(item: ListItem) { item as HomeItem.CollectionCampaigns
            gallery.setHeader(item.title, ::displayAllCollectionCampaigns)

            // The element's collection campaigns as list items (through fromCampaign); each carries its
            // own participation flag.
            adapter.items = item.campaigns.filterIsInstance<CollectionCampaign>()
                .map { BaseCampaignListItem.fromCampaign(it, timeProvider) }
            gallery.selectPosition(savedState.getInt("collectionCampaignsPositions"))
        }

        // CollectionCampaignsActivity exists nowhere: the campaigns list destination (GUESS).
        private fun displayAllCollectionCampaigns(view: View) {
            view.findNavController().navigate(R.id.campaigns_tab)
        }
    }

    /**
     * Rebuilds the banner gallery on every bind, with a new controller from the factory for this
     * item's banners.
     */
    inner class BannerViewHolder(
        private val binding: BannersViewHolderBinding,
    ) : GenericViewHolder<HomeItem.Banner>(binding) {

        override fun bind(item: ListItem) { item as HomeItem.Banner
            val banners = item.items
            // BannerView.showBanners / BannerViewController.hasBanners exist nowhere: BannerView.display
            // with a controller for these banners (as BannerView.displayAll builds one). In gallery
            // mode it inflates nothing when no banner is displayable, and reports false when the
            // banners are gone later.
            BannerView.display(
                bannerViewControllerFactory.create(banners),
                binding.bannerContainer,
                Consumer { available -> if (!available) setBannerVisible(false) },
                BannerView.Mode.Gallery(
                    trackingBehavior = object : BannerGalleryTrackingBehavior {
                        // Opened → the banner with its CRM position, closed → dismissed (the older
                        // viewed/clicked pair, by meaning: GUESS).
                        override fun trackBannerOpened(trackable: DesignBannerTrackable) {
                            (trackable as? BannerTrackable)?.let { tracking.trackBannerPosition(it, item.crmPosition) }
                        }

                        // A trackable that is not the app's BannerTrackable is ignored without
                        // tracking, and the same holds for the indexed callback below.
                        override fun trackBannerClosed(trackable: DesignBannerTrackable) {
                            (trackable as? BannerTrackable)?.let { tracking.trackBannerDismiss(it) }
                        }

                        override fun trackIndexedBanner(banner: DesignBannerTrackable.Indexed) {
                            (banner as? BannerTrackable.Indexed)?.let { tracking.trackIndexedBannerClick(it) }
                        }
                    },
                    headline = item.title,
                ),
                bannerViewControllerFactory,
                Consumer { },
            )

            // Visible when the gallery was inflated (some banner could be shown).
            setBannerVisible(binding.bannerContainer.childCount > 0)
        }

        /**
         * When hidden, the container collapses to zero height and zero margins, so the row leaves
         * no gap in the list. When shown, it wraps its content with home_gallery_spacing below it.
         * display's availability callback only ever calls this to hide.
         */
        fun setBannerVisible(visible: Boolean) {
            binding.bannerContainer.updateLayoutParams<ViewGroup.LayoutParams> {
                height = if (visible) ViewGroup.LayoutParams.WRAP_CONTENT else 0
            }
            binding.bannerContainer.applyMargins(
                if (visible) {
                    Spacings(
                        bottom = context.resources.getDimensionPixelSize(R.dimen.home_gallery_spacing),
                    )
                } else {
                    Spacings(0, 0, 0, 0)
                }
            )
        }
    }

    /** One catalog of the catalogs gallery (the older ListItemWrapper held the catalog; the current one holds an image). */
    class CatalogItem(val catalog: Catalog) : ListItem {
        /**
         * The catalogs adapter has a single holder type, so every item reports 0.
         */
        override val viewType: Int get() = 0
    }

    class GeneralPriceNoteViewHolder(view: View) :
        GenericViewHolder<HomeItem.GeneralPriceNote>(view) {
        /**
         * Nothing to bind, because the item carries no data.
         */
        override fun bind(item: ListItem) = Unit
    }

    /**
     * areItemsTheSame uses equals, so data-class rows match only when all their fields match; a
     * Header whose welcomeText changes counts as one row removed and another inserted.
     * areContentsTheSame then compares only viewType, which is always equal for a pair that
     * matched. GeneralPriceNote, being an object, always equals itself.
     */
    class MItemCallback : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
            oldItem.viewType == newItem.viewType
    }

    /**
     * Runs after savedState is created, because property initializers and init blocks run in
     * declaration order.
     */
    init {
        itemCallback = MItemCallback()
    }

    companion object
}
