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
import de.ralmetra.app.android.models.tracking.CouponTrackable
import de.ralmetra.app.android.ui.banner.BannerView
import de.ralmetra.app.android.ui.banner.BannerViewController
import de.ralmetra.app.android.ui.campaign.BaseCampaignListItem
import de.ralmetra.app.android.ui.campaign.CampaignsAdapter
import de.ralmetra.app.android.ui.coupon.BaseCouponsAdapter
import de.ralmetra.app.android.ui.coupon.CouponPresenterFactory
import de.ralmetra.app.android.ui.coupon.CouponTrackingBehavior
import de.ralmetra.app.android.ui.coupon.CouponsAdapter
import de.ralmetra.app.android.ui.shared.ImageLoader
import de.ralmetra.app.android.ui.shared.ImageUtils
import de.ralmetra.app.android.ui.shared.forContext
import de.ralmetra.app.android.ui.shared.toRequestCreator
import de.ralmetra.app.android.ui.shared.tracking.Tracking
import de.ralmetra.app.android.ui.shared.view.Gallery
import de.ralmetra.app.android.ui.shared.view.GeneralPriceNoteForMultipleProductsView
import de.ralmetra.app.android.ui.shared.view.GenericAdapter
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder
import de.ralmetra.app.android.ui.shared.view.ListItemWrapper
import de.ralmetra.app.android.ui.system.World
import de.ralmetra.app.android.ui.view.RalmetraSearchView
import de.ralmetra.app.android.ui.view.context
import de.ralmetra.designsystem.core.organsim.BannerGalleryTrackingBehavior
import de.ralmetra.toolbox.android.content.displayMetrics
import de.ralmetra.toolbox.android.text.Strings
import de.ralmetra.toolbox.android.view.Spacings
import de.ralmetra.toolbox.android.view.applyMargins
import de.ralmetra.toolbox.android.view.setThrottledClickListener
import de.ralmetra.toolbox.time.TimeProvider

/**
 * Builds the home screen list, one holder type per HomeItem kind. The inner holders share the
 * injected Picasso, tracking and factories.
 */
class HomeAdapter(
    private val control: Control,
    private val picasso: Picasso,
    private val timeProvider: TimeProvider,
    private val world: World,
    private val tracking: Tracking,
    private val bannerViewControllerFactory: BannerViewControllerFactory,
    private val couponPresenterFactory: CouponPresenterFactory,
) : GenericAdapter<HomeItem>(0) {

    /** Gallery scroll positions of the rows, kept while the adapter lives (cleared on refresh). */
    val savedState = Bundle()

    override fun createViewHolder(
        viewType: Int,
        inflater: LayoutInflater,
        container: ViewGroup,
    ) = when (viewType) {
        // Each view type number maps to one holder and layout. Any number without a branch throws
        // UnsupportedOperationException.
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
        3 -> {
            val binding = ViewHolderHomeDummyBinding.inflate(inflater, container, false)
            ProductsViewHolder(binding)
        }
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
        // This holder inflates no binding and builds its view in code.
        9 -> GeneralPriceNoteViewHolder(
            GeneralPriceNoteForMultipleProductsView(container.context),
        )
        else -> throw UnsupportedOperationException("View type $viewType not supported")
    }

    inner class CouponsViewHolder(private val binding: ViewHolderHomeGalleryBinding) :
        GenericViewHolder<HomeItem.Coupons>(binding) {

        /**
         * An unchecked cast. The item type must match what CouponsAdapter submits.
         */
        private val gallery = binding.gallery as Gallery<BaseCouponsAdapter.CouponListItem>
        val adapter = CouponsAdapter(
            object : CouponTrackingBehavior {
                override fun trackCouponClick(coupon: CouponTrackable) {
                    tracking.trackCouponApply(coupon)
                }

                override fun trackCouponToggle(coupon: CouponTrackable) {
                    tracking.trackCouponImpression(coupon)
                }

                override fun trackCouponSeen(coupon: CouponTrackable) {
                    tracking.trackCouponBookmark(coupon)
                }
            },
            presenterFactory = couponPresenterFactory
        )

        init {
            gallery.setId(R.id.home_gallery_coupons)
            gallery.setColumnCount(1)
            gallery.setAdapter(adapter)
            // Every position is saved, including -1 and clamped ones. Scroll depth is tracked only
            // for a real, unclamped position. With 5 coupons, lastIndex is 4.
            gallery.setOnPositionChangedListener { position, clamped ->
                savedState.putInt("couponsPositions", position)
                if (position > -1 && !clamped) {
                    tracking.trackScrollDepth(position, adapter.items.lastIndex)
                }
            }
        }

        override fun bind(item: ListItem) { item as HomeItem.Coupons
            Gallery.setHeader(gallery, item.title, ::displayAllCoupons, 2)
            val data = item.coupons
            adapter.submitItems(data)
            // The lambda captures this bind's list, so heights always match the data last
            // submitted.
            gallery.setHeightCalculation { width ->
                adapter.calculateHeight(data, context, width)
            }
            // Restoring runs after submitItems, so the saved index refers to the items just
            // submitted. The key is shared by every holder of this type.
            gallery.scrollToPosition(savedState.getInt("couponsPositions"), false)
        }

        private fun displayAllCoupons(view: View) {
            view.context.launchActivity<CouponsActivity>()
        }
    }

    inner class HeaderViewHolder(
        val binding: ViewHolderHomeHeaderBinding,
    ) : GenericViewHolder<HomeItem.Header>(binding) {

        init {
            binding.searchView.setHintText(R.string.search_hint)
            // Taps go to an overlay laid over the search view, so the search view itself doesn't
            // take focus in the list.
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

            // The header layout is handed to Control once, when the holder is created, not on
            // every bind.
            control.attachHeaderLayout(binding.root)
        }

        override fun bind(item: ListItem) { item as HomeItem.Header
            val width = binding.context.displayMetrics().widthPixels
            ImageLoader.load(item.imageUrl, width = width).request.toRequestCreator()
                .g(R.drawable.placeholder_home)
                .into(
                    binding.headerImage,
                    object : Callback.EmptyCallback() {

                        // Returns early when the shown drawable is not a bitmap, for example a
                        // non-bitmap placeholder, so the colors set by the last successful run
                        // stay as they are.
                        fun toggleColors() {
                            val imageDrawable =
                                binding.headerImage.drawable as? BitmapDrawable ?: return
                            val bitmap = imageDrawable.bitmap ?: return

                            val target = binding.logo

                            // Same as doOnLayout: decide right away if the logo is laid out, else wait for its layout
                            if (ViewCompat.isLaidOut(target) && !target.isLayoutRequested) {
                                // Only the logo-sized area at the top left is sampled, because the
                                // logo is drawn over that part of the header image.
                                val applyColors = ImageUtils.isBrightArea(
                                    bitmap,
                                    target.width,
                                    target.height,
                                    ImageUtils.Alignment.TOP_LEFT
                                )
                                applyColorTheme(applyColors)
                            } else {
                                // A one-shot listener. It removes itself on the first layout so
                                // that later relayouts of the logo don't recompute colors.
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

                        // On error, the placeholder may be showing, so colors are still adjusted
                        // against whatever bitmap ended up in the view.
                        override fun onError(e: Exception?) {
                            toggleColors()
                        }

                        override fun onSuccess() {
                            toggleColors()
                        }

                        private fun applyColorTheme(applyColors: Boolean) {
                            val context = binding.context
                            // The color resources are fallbacks used when the theme doesn't define
                            // the attribute.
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

                            // On a bright area the logo keeps its own colors and the text uses the
                            // primary color. On a dark area both use the on-primary color.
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

            val defaultWelcomeText = binding.context.getString(R.string.home_we_have_new_products)
            val welcomeText = item.welcomeText
            // A null or empty welcome text falls back to the default string.
            binding.welcomeText.text =
                if (!welcomeText.isNullOrEmpty()) welcomeText else defaultWelcomeText

            // The first button is shown only while that subscription is active. It is toggled on
            // every bind because holders are reused.
            binding.firstButton.root.isVisible = item.isBabyweltSubscriptionActive
        }

        private fun displayFeature(view: View) {
            view.context.launchActivity<FeaturesActivity>()
        }

        private fun openSearch(view: View) {
            // Control takes over the search view instead of an activity being started here.
            control.attachSearchView(binding.searchView)
        }

        private fun openCart(view: View) {
            view.context.launchActivity<CartActivity>()
        }

        private fun openStorelessView(view: View) {
            view.context.launchActivity<StorelessActivity>()
        }
    }

    inner class LastOrderViewHolder(
        private val binding: ViewHolderHomeLastOrderBinding,
    ) : GenericViewHolder<HomeItem.LastOrder>(binding) {

        init {
            binding.sgSmall.setOnClickListener(::clickSgLogo)
            binding.sgFull.setOnClickListener(::clickSgLogo)
        }

        override fun bind(item: ListItem) { item as HomeItem.LastOrder
            // A null element counts as having no last order.
            val hasLastOrder = item.element?.hasLastOrder == true
            binding.lastOrder.isVisible = hasLastOrder

            val storeDetected = item.sgStoreDetected
            // The small and full store logos are never shown together. Neither is shown unless a
            // store was detected.
            binding.sgSmall.isVisible = hasLastOrder && storeDetected
            binding.sgFull.isVisible = !hasLastOrder && storeDetected
        }

        private fun clickSgLogo(view: View) {
            view.context.launchActivity<ProfileActivity>()
        }
    }

    inner class CatalogsViewHolder(
        private val binding: ViewHolderHomeGalleryNoSnapBinding,
    ) : GenericViewHolder<HomeItem.Catalogs>(binding) {

        private val adapter = CatalogsAdapter()
        /**
         * An unchecked cast to the wrapper type that CatalogsAdapter holds.
         */
        private val gallery = binding.gallery as Gallery<ListItemWrapper<Catalog>>

        init {
            gallery.setId(R.id.home_gallery_catalogs)
            // Two columns, while the other galleries here use one.
            gallery.setColumnCount(2)
            gallery.setAdapter(adapter)
            gallery.list.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int,
                    ) {
                        // The position is stored only when the layout manager is a
                        // LinearLayoutManager. If no item is fully visible,
                        // findFirstCompletelyVisibleItemPosition returns -1
                        // (RecyclerView.NO_POSITION), and that value is stored.
                        val position =
                            (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()
                        position?.let {
                            savedState.putInt("catalogsPosition", it)
                        }
                    }
                })
        }

        override fun bind(item: ListItem) { item as HomeItem.Catalogs
            Gallery.setHeader(gallery, item.title, ::displayAllCatalogsInGallery, 2)

            adapter.submitItems(item.catalogs.map { ListItemWrapper(it) })
            // Restores after the new items are submitted, like the other galleries, using a key of
            // its own.
            gallery.scrollToPosition(savedState.getInt("catalogsPosition"), false)
        }

        private fun displayAllCatalogsInGallery(view: View) {
            context.launchActivity<CatalogsActivity>()
        }

        inner class CatalogsAdapter : GenericAdapter<ListItemWrapper<Catalog>>(0) {

            override fun createViewHolder(
                viewType: Int,
                inflater: LayoutInflater,
                container: ViewGroup,
            ) = ViewHolder(ViewHolderHomeCatalogBinding.inflate(inflater, container, false))

            inner class ViewHolder(
                private val binding: ViewHolderHomeCatalogBinding,
            ) : GenericViewHolder<ListItemWrapper<Catalog>>(binding) {

                override fun bind(item: ListItem) { item as ListItemWrapper<Catalog>
                    val catalog = item.element
                    // The large image is requested at a fixed height of 624 pixels.
                    ImageLoader.load(catalog.imageUrlLarge, height = 624)
                        .placeholder(R.drawable.placeholder_content)
                        .into(binding.image)

                    binding.name.text = catalog.name

                    // A single date-range string is placed in the view named price.
                    val text = Strings.dateRange(catalog.inStoresFrom, catalog.inStoresUntil)
                    binding.price.text = text

                    binding.container.setOnClickListener { view -> onClick(catalog, view) }
                }

                private fun onClick(catalog: Catalog, view: View) {
                    tracking.trackOpenFW(catalog.name)
                    view.context.launchActivity<CatalogActivity> {
                        putExtra(CatalogActivity.EXTRA_IMAGE_URL, catalog.imageUrlLarge)
                        putExtra(CatalogActivity.URL, catalog.asset)
                        putExtra(CatalogActivity.ID, catalog.id)
                        putExtra(CatalogActivity.TITLE, catalog.name)
                        // The banner text is formatted from the in-store start and end values of
                        // the catalog.
                        putExtra(
                            CatalogActivity.EXTRA_BANNER_TEXT,
                            binding.context.getString(
                                R.string.catalog_banner_text,
                                catalog.inStoresFrom,
                                catalog.inStoresUntil
                            )
                        )
                    }
                }
            }
        }
    }

    inner class CampaignsViewHolder(
        private val binding: ViewHolderHomeGalleryBinding,
    ) : GenericViewHolder<HomeItem.Campaigns>(binding),
        GenericAdapter.Listener<BaseCampaignListItem> {

        private val adapter = CampaignsAdapter(
            picasso,
            timeProvider,
            world,
            control.campaignsControl,
            object : CampaignsAdapter.TrackingBehaviour {
                // Campaign view and click events for this gallery go to the tracking calls below.
                override fun onCampaignViewed(campaignId: String) {
                    tracking.trackExperiment(campaignId)
                }

                override fun onCampaignClicked(campaignId: String) {
                    tracking.trackSearch(campaignId)
                }
            },
            bannerViewControllerFactory = bannerViewControllerFactory
        )

        private val gallery = binding.gallery as Gallery<BaseCampaignListItem>

        init {
            gallery.setId(R.id.home_gallery_campaigns)
            gallery.setColumnCount(1)
            adapter.listener = this
            gallery.setAdapter(adapter)
            // Same saving and tracking rule as the coupons gallery, under this gallery's own key.
            gallery.setOnPositionChangedListener { position, clamped ->
                savedState.putInt("campaignsPositions", position)
                if (position > -1 && !clamped) {
                    tracking.trackQuantityChange(
                        position, adapter.items.lastIndex,
                    )
                }
            }
        }

        override fun bind(item: ListItem) { item as HomeItem.Campaigns
            // The flag is set before the items are submitted, so holders bound from this list read
            // the current value.
            adapter.isParticipationAllowed = item.isParticipationAllowed
            Gallery.setHeader(gallery, item.title, ::displayAllCampaigns, 2)

            adapter.submitItems(item.campaigns)
            gallery.scrollToPosition(savedState.getInt("campaignsPositions"), false)
        }

        private fun displayAllCampaigns(view: View) {
            view.context.launchActivity<CampaignsActivity>()
        }

        override fun onViewAttached(holder: GenericViewHolder<*>) = Unit
        override fun onCleared() = Unit
        /**
         * All campaign cards share one height, picked from every item in the list. Any voucher
         * campaign wins over any age-restricted one, which wins over the default. Every item must
         * be a CampaignListItem, or the cast throws ClassCastException.
         */
        override fun updateItemHeight(holder: GenericViewHolder<*>) {
            val view = holder.itemView
            val layoutParams = view.layoutParams as ViewGroup.LayoutParams

            // The gallery adapter is set in init before any holder is laid out, so this non-null
            // assertion relies on that order.
            val galleryAdapter = gallery.adapter!!
            val res: Resources = context.resources

            galleryAdapter.items.forEach { listItem ->
                listItem as BaseCampaignListItem.CampaignListItem
                if (listItem.campaign.vouchersEnabled) {
                    // getDimension returns a float that already holds pixels. Converting it to Int
                    // drops the fraction, so 180.7 becomes 180.
                    layoutParams.height = res.getDimension(R.dimen.campaign_item_height_voucher)
                        .toDouble()
                        .toInt()
                    view.layoutParams = layoutParams
                    return
                }
            }

            galleryAdapter.items.forEach { listItem ->
                listItem as BaseCampaignListItem.CampaignListItem
                if (listItem.campaign.ageRestriction) {
                    layoutParams.height =
                        res.getDimension(R.dimen.campaign_item_height_30).toDouble().toInt()
                    view.layoutParams = layoutParams
                    return
                }
            }

            layoutParams.height = res.getDimension(R.dimen.campaign_item_height).toDouble().toInt()
            view.layoutParams = layoutParams
        }
    }

    /**
     * Shows only a colored background and the item class name. It binds no item data.
     */
    class ProductsViewHolder(private val binding: ViewHolderHomeDummyBinding) :
        GenericViewHolder<HomeItem.Products>(binding) {

        override fun bind(item: ListItem) { item as HomeItem.Products
            val color = ContextCompat.getColor(context, R.color.info_color)
            binding.rootView.setBackgroundColor(color)
            binding.textView.text = HomeItem.Products::class.java.name
        }
    }

    /**
     * Same as the products holder, with the warning color.
     */
    class HighlightViewHolder(private val binding: ViewHolderHomeDummyBinding) :
        GenericViewHolder<HomeItem.Highlight>(binding) {

        override fun bind(item: ListItem) { item as HomeItem.Highlight
            val color = ContextCompat.getColor(context, R.color.warning_color)
            binding.rootView.setBackgroundColor(color)
            binding.textView.text = HomeItem.Highlight::class.java.name
        }
    }

    /**
     * Supplied by the host. It receives the header layout and the search view, and provides the
     * campaigns control.
     */
    interface Control {
        fun attachHeaderLayout(headerView: ConstraintLayout)
        val campaignsControl: CampaignsAdapter.Control
        fun attachSearchView(searchView: RalmetraSearchView)
    }

    inner class CollectionCampaignsViewHolder(
        private val binding: ViewHolderHomeGalleryBinding,
    ) : GenericViewHolder<HomeItem.CollectionCampaigns>(binding) {

        private val gallery = binding.gallery as Gallery<BaseCampaignListItem>
        private val adapter = CampaignsAdapter(
            picasso = picasso,
            timeProvider = timeProvider,
            world = world,
            behaviour = object : CampaignsAdapter.TrackingBehaviour {
                // The collection gallery has its own tracking calls and no campaigns control.
                override fun onCampaignViewed(campaignId: String) {
                    tracking.trackCollectionCampaignViewed(campaignId)
                }

                override fun onCampaignClicked(campaignId: String) {
                    tracking.trackStoreLocatorUsed(campaignId)
                }
            },
            bannerViewControllerFactory = bannerViewControllerFactory
        ).apply {
            listener = object : GenericAdapter.Listener<BaseCampaignListItem> {
                override fun onViewAttached(holder: GenericViewHolder<*>) = Unit
                override fun onCleared() = Unit
                override fun updateItemHeight(holder: GenericViewHolder<*>) {
                    val view = holder.itemView
                    // The cast needs margin-capable layout params. Only the top and bottom margins
                    // are set, and both get the same normal margin.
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
            gallery.setAdapter(adapter)
            // Same rule again, under the key for the collection gallery.
            gallery.setOnPositionChangedListener { position, clamped ->
                savedState.putInt("collectionCampaignsPositions", position)
                if (position > -1 && !clamped) {
                    tracking.trackPageIndex(
                        position, adapter.items.lastIndex,
                    )
                }
            }
        }

        override fun bind(item: ListItem) { item as HomeItem.CollectionCampaigns
            Gallery.setHeader(gallery, item.title, ::displayAllCollectionCampaigns, 2)

            adapter.submitItems(item.campaigns)
            adapter.isParticipationAllowed = item.isParticipationAllowed
            gallery.scrollToPosition(savedState.getInt("collectionCampaignsPositions"), false)
        }

        private fun displayAllCollectionCampaigns(view: View) {
            view.context.launchActivity<CollectionCampaignsActivity>()
        }
    }

    inner class BannerViewHolder(
        private val binding: BannersViewHolderBinding,
    ) : GenericViewHolder<HomeItem.Banner>(binding) {

        override fun bind(item: ListItem) { item as HomeItem.Banner
            val banners = item.items
            // Hides the container and skips showBanners when no controller can show any of these
            // banners.
            if (!BannerViewController.hasBanners(banners, bannerViewControllerFactory)) {
                setBannerVisible(false)
                return
            }

            BannerView
                .showBanners(
                    banners = banners,
                    viewGroup = binding.bannerContainer,
                    onEmpty = { setBannerVisible(false) },
                    mode = BannerView.Mode.Gallery(
                        title = item.title,
                        trackingBehavior = object : BannerGalleryTrackingBehavior {
                            override fun onBannerViewed(banner: BannerTrackable) {
                                tracking.trackBannerPosition(banner, item.position)
                            }

                            override fun onBannerClicked(banner: BannerTrackable) {
                                tracking.trackBannerDismiss(banner)
                            }

                            override fun onIndexedBannerClicked(banner: BannerTrackable.Indexed) {
                                tracking.trackIndexedBannerClick(banner)
                            }
                        },
                    ),
                    factory = bannerViewControllerFactory
                )

            // Marked visible after showBanners, which can still hide the container through
            // onEmpty.
            setBannerVisible(true)
        }

        /**
         * Hiding sets the height to 0 rather than changing visibility. The bottom spacing is
         * cleared as well, so a hidden banner row takes up no space.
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

    class GeneralPriceNoteViewHolder(view: View) :
        GenericViewHolder<HomeItem.GeneralPriceNote>(view) {
        /**
         * The view carries fixed content, so there is nothing to bind.
         */
        override fun bind(item: ListItem) = Unit
    }

    class MItemCallback : DiffUtil.ItemCallback<HomeItem>() {
        /**
         * Items count as the same only when they are equal. For such a pair, an equal view type
         * counts as unchanged content.
         */
        override fun areItemsTheSame(oldItem: HomeItem, newItem: HomeItem): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: HomeItem, newItem: HomeItem): Boolean =
            oldItem.viewType == newItem.viewType
    }

    init {
        // The diff callback is set at construction, before any list is submitted.
        itemCallback = MItemCallback()
    }

    companion object
}
