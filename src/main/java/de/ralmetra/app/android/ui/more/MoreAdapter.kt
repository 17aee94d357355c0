/*
 * Drives a four-row list of shortcuts, social links and app information on top of GenericAdapter.
 * getItemViewType turns the first three row indexes into the header, extern-shortcut and
 * social-network types and any later index into the about-app type, and createViewHolder maps
 * those ordinals to the inner holders. All holders share one Browser, whose URLs are handed over
 * at construction, and the string fields read from the Context passed in. Fixed link listeners are
 * attached once per holder at creation, while bind handles the per-item image, logo tint, Scan and
 * Go visibility and footer texts.
 */
package de.ralmetra.app.android.ui.more

import de.ralmetra.app.android.ui.shared.view.ListItem
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import com.google.android.material.color.MaterialColors
import com.squareup.picasso.Callback
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.MoreExternShortcutsBinding
import de.ralmetra.app.android.databinding.MoreHeaderBinding
import de.ralmetra.app.android.databinding.MoreSocialNetworksBinding
import de.ralmetra.app.android.databinding.ProfileFooterBinding
import de.ralmetra.app.android.ui.profile.ChooserAnimationEndAction
import de.ralmetra.app.android.ui.shared.Browser
import de.ralmetra.app.android.ui.shared.ImageLoader
import de.ralmetra.app.android.ui.shared.ImageUtils
import de.ralmetra.app.android.ui.shared.asPicasso
import de.ralmetra.app.android.ui.shared.makeLinkClickable
import de.ralmetra.app.android.ui.shared.navigateTo
import de.ralmetra.app.android.ui.shared.tracking.Tracking
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.android.ui.shared.view.Dialogs
import de.ralmetra.app.android.ui.shared.view.GenericAdapter
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder
import de.ralmetra.designsystem.core.atom.errorStyle
import de.ralmetra.app.android.ui.shared.view.noPAccount
import de.ralmetra.app.android.ui.shared.view.showSnackbar
import de.ralmetra.app.android.ui.system.World
import java.util.Calendar

/**
 * The Context is read while the adapter is built: its strings are copied into fields and it is
 * passed to Browser. world is handed to each about-app holder.
 */
class MoreAdapter(context: Context, private val world: World, private val tracking: Tracking) :
    GenericAdapter<MoreDisplayModel>() {

    /**
     * Tab label shared by the primaryUrl and quinaryUrl shortcuts, the extern booking button and
     * the Facebook button.
     */
    private val browserTitle = context.getString(R.string.more_intern_shortcuts_payback)
    private val primaryUrl = context.getString(R.string.more_intern_shortcuts_pressedienste_url)
    private val secondaryUrl = context.getString(R.string.more_intern_shortcuts_news_url)
    private val tertiaryUrl = context.getString(R.string.more_intern_shortcuts_blog_url)
    private val quaternaryUrl = context.getString(R.string.more_intern_shortcuts_tv_url)
    private val quinaryUrl = context.getString(R.string.more_intern_shortcuts_magazine)
    private val facebookPackageName = context.getString(R.string.facebook_package_id)
    /**
     * Resolved on first access, which happens in the init block below, so the package lookup runs
     * when the adapter is constructed. An installed Facebook app whose versionCode is at or above
     * 3002850 gets the newer URL string, and an older one gets the old-version string.
     */
    private val facebookAppUrl by lazy {
        try {
            val packageInfo = context.packageManager.getPackageInfo(facebookPackageName, 0)
            if (packageInfo.versionCode >= 3002850) {
                context.getString(R.string.more_follow_facebook_url)
            } else {
                context.getString(R.string.more_follow_facebook_old_version_url)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            browserTitle
        }
    }

    /**
     * Must stay above the init block: Kotlin runs property initializers and init blocks in source
     * order, so browser would still be null at mayLaunchUrls if it were declared later.
     */
    private val browser = Browser(context)

    init {
        // Passes the URLs the holders can open to the browser ahead of any click, which also
        // forces facebookAppUrl to resolve here.
        browser.mayLaunchUrls(
            browserTitle,
            facebookAppUrl,
            primaryUrl,
            secondaryUrl,
            tertiaryUrl,
            quaternaryUrl,
            quinaryUrl
        )
    }

    /**
     * Only the ordinals are used, as RecyclerView view-type ints; both methods below go through
     * this enum, so reordering entries keeps them in step.
     */
    enum class ViewItems {
        HEADER_INTERN_SHORTCUTS,
        EXTERN_SHORTCUTS,
        SOCIAL_NETWORKS,
        ABOUT_APP
    }

    /**
     * The argument is treated as a row index: 0, 1 and 2 map to the first three types, and every
     * other value, such as 3 or 7, maps to ABOUT_APP.
     */
    override fun getItemViewType(viewType: Int): Int {
        return when (viewType) {
            0 -> ViewItems.HEADER_INTERN_SHORTCUTS.ordinal
            1 -> ViewItems.EXTERN_SHORTCUTS.ordinal
            2 -> ViewItems.SOCIAL_NETWORKS.ordinal
            else -> ViewItems.ABOUT_APP.ordinal
        }
    }

    override fun createViewHolder(
        viewType: Int,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): GenericViewHolder<MoreDisplayModel> {
        // Inflates with attachToParent false because RecyclerView attaches the item view itself.
        // The else branch is reached only for ints that getItemViewType does not produce.
        return when (viewType) {
            ViewItems.HEADER_INTERN_SHORTCUTS.ordinal -> {
                val binding =
                    MoreHeaderBinding.inflate(inflater, parent, false)
                MoreHeaderInternShortcutsViewHolder(binding)
            }

            ViewItems.EXTERN_SHORTCUTS.ordinal -> {
                val binding =
                    MoreExternShortcutsBinding.inflate(inflater, parent, false)
                MoreExternShortcutsViewHolder(binding)
            }

            ViewItems.SOCIAL_NETWORKS.ordinal -> {
                val binding =
                    MoreSocialNetworksBinding.inflate(inflater, parent, false)
                MoreSocialNetworksViewHolder(binding)
            }

            ViewItems.ABOUT_APP.ordinal -> {
                MoreAboutAppViewHolder(
                    ProfileFooterBinding.inflate(
                        inflater,
                        parent,
                        false
                    ), world
                )
            }

            else -> throw UnsupportedOperationException("View type $viewType not supported")
        }
    }

    /**
     * Inner so its listeners can reach the adapter's browser, URLs and tracking.
     */
    inner class MoreHeaderInternShortcutsViewHolder(val binding: MoreHeaderBinding) :
        GenericViewHolder<MoreDisplayModel>(binding) {

        init {
            // Listeners are registered here rather than in bind, so each holder sets them once;
            // the tab labels are read from this context when clicked.
            val context = itemContext()
            with(binding.withFirstInternShortcutsRow) {
                internShortcutPayback.setOnClickListener {
                    browser.openCustomTab(
                        browserTitle,
                        primaryUrl
                    )
                }

                // This and the next two shortcuts log a tracking event first and pass true as the
                // third openCustomTab argument, which the payback and services shortcuts leave
                // out.
                internShortcutPressedienste.setOnClickListener {
                    tracking.trackAppMagazineNav()
                    browser.openCustomTab(
                        context.getString(R.string.more_intern_shortcuts_pressedienste),
                        secondaryUrl,
                        true
                    )
                }

                internShortcutWaProgram.setOnClickListener {
                    tracking.trackWaNav()
                    browser.openCustomTab(
                        context.getString(R.string.more_intern_shortcuts_news),
                        tertiaryUrl,
                        true
                    )
                }

                internShortcutWaMagazine.setOnClickListener {
                    tracking.trackMagazine()
                    browser.openCustomTab(
                        context.getString(R.string.more_intern_shortcuts_blog),
                        quaternaryUrl,
                        true
                    )
                }

                internShortcutRalmetraServices.setOnClickListener {
                    browser.openCustomTab(
                        browserTitle,
                        quinaryUrl
                    )
                }
            }
        }

        /**
         * The cast throws ClassCastException for any item that isn't a MoreDisplayModel. The image
         * URL goes through ImageLoader.getDimensionOrientedImage before Picasso loads it over the
         * placeholder.
         */
        override fun bind(item: ListItem) { item as MoreDisplayModel
            ImageLoader.getDimensionOrientedImage(url = item.imageUrl).url
                .asPicasso()
                .placeholder(R.drawable.more_internshortcut_placeholder)
                .into(binding.ppPbWaAppImageView, object : Callback.EmptyCallback() {
                    // Tints the logo when the image behind it is too dark for the plain logo
                    private fun toggleColors() {
                        // Acts only on a BitmapDrawable holding a bitmap; any other drawable
                        // leaves the logo's current color filter unchanged.
                        val imageDrawable = binding.ppPbWaAppImageView.drawable
                        if (imageDrawable is BitmapDrawable) {
                            val bitmap = imageDrawable.bitmap
                            bitmap?.let {
                                binding.ralmetraLogo.apply {
                                    // Before layout, or with a layout pending, the logo's width
                                    // and height aren't final, so the check waits for the next
                                    // layout pass.
                                    if (!binding.ralmetraLogo.isLaidOut || isLayoutRequested) {
                                        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                                            override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                                                // Removed first so this listener runs once per
                                                // registration instead of on every later layout
                                                // change.
                                                view.removeOnLayoutChangeListener(this)

                                                // Passes the loaded bitmap with the logo's laid-out
                                                // width and height and TOP_LEFT alignment to
                                                // ImageUtils.isLight.
                                                val isTopLeftBackgroundLight = ImageUtils.isLight(it, view.width, view.height, ImageUtils.Alignment.TOP_LEFT)

                                                // Theme attribute strongTextColor, or
                                                // ralmetra_blue_700 when the theme cannot resolve
                                                // it.
                                                val color = MaterialColors.getColor(
                                                    itemContext(),
                                                    R.attr.strongTextColor,
                                                    ContextCompat.getColor(itemContext(), R.color.ralmetra_blue_700)
                                                )

                                                if (isTopLeftBackgroundLight) {
                                                    clearColorFilter()
                                                } else {
                                                    setColorFilter(color)
                                                }
                                            }
                                        })
                                    } else {
                                        // Same check as the deferred branch, run at once because
                                        // the logo already has its final size.
                                        val isTopLeftBackgroundLight = ImageUtils.isLight(it, width, height, ImageUtils.Alignment.TOP_LEFT)

                                        val color = MaterialColors.getColor(
                                            itemContext(),
                                            R.attr.strongTextColor,
                                            ContextCompat.getColor(itemContext(), R.color.ralmetra_blue_700)
                                        )

                                        if (isTopLeftBackgroundLight) {
                                            clearColorFilter()
                                        } else {
                                            setColorFilter(color)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Failure and success both run the check against whatever drawable the view
                    // holds at that moment.
                    override fun onError(e: Exception) {
                        toggleColors()
                    }

                    override fun onSuccess() {
                        toggleColors()
                    }
                })

            // Card and divider are shown and hidden together from the item's flag. The click
            // listener is replaced on every bind, so it captures the item currently bound.
            val showScanAndGoCard = item.isScanAndGoEnabled()
            with(binding.withFirstInternShortcutsRow) {
                with (scanAndGo) {
                    isVisible = showScanAndGoCard
                }
                with(scanAndGoDivider) {
                    isVisible = showScanAndGoCard
                }
                scanAndGo.setOnClickListener {
                    onScanAndGoClicked(this@MoreAdapter, item, this@MoreHeaderInternShortcutsViewHolder, it)
                }
            }
        }
    }

    /**
     * Its bind only casts the item; the single button listener is fixed at creation and opens
     * primaryUrl.
     */
    inner class MoreExternShortcutsViewHolder(binding: MoreExternShortcutsBinding) :
        GenericViewHolder<MoreDisplayModel>(binding) {

        init {
            binding.userBookingButton.setOnClickListener {
                browser.openCustomTab(
                    browserTitle,
                    primaryUrl
                )
            }
        }

        override fun bind(item: ListItem) { item as MoreDisplayModel
        }
    }

    inner class MoreSocialNetworksViewHolder(binding: MoreSocialNetworksBinding) :
        GenericViewHolder<MoreDisplayModel>(binding) {

        init {
            // Opens facebookAppUrl, which was chosen once at construction from the installed
            // Facebook app's version.
            binding.facebookButton.setOnClickListener {
                browser.openCustomTab(
                    browserTitle,
                    facebookAppUrl
                )
            }

            // Twitter and Instagram labels and URLs are read from resources at click time, not
            // cached in fields.
            binding.twitterButton.setOnClickListener {
                browser.openCustomTab(
                    itemContext().getString(R.string.more_follow_twitter),
                    itemContext().getString(R.string.more_follow_twitter_url)
                )
            }

            binding.instagramButton.setOnClickListener {
                browser.openCustomTab(
                    itemContext().getString(R.string.more_follow_instagram),
                    itemContext().getString(R.string.more_follow_instagram_url)
                )
            }
        }

        override fun bind(item: ListItem) { item as MoreDisplayModel
        }
    }

    /**
     * Texts are set on every bind, so a rebound footer picks up the current year.
     */
    inner class MoreAboutAppViewHolder(val binding: ProfileFooterBinding, private val world: World) :
        GenericViewHolder<MoreDisplayModel>(binding) {

        override fun bind(item: ListItem) { item as MoreDisplayModel
            with(binding) {
                val context = root.context

                // Shows the label from the application's own info rather than a string resource.
                val appNameText = context.applicationInfo.loadLabel(context.packageManager)
                appNameTextView.setText(appNameText)

                // The year comes from Calendar at bind time, in the device's default time zone and
                // locale.
                appWithYearTextView.setText(
                    context.getString(
                        R.string.about_app_name_with_year,
                        Calendar.getInstance()
                            .get(Calendar.YEAR)
                    )
                )

                // Each of the four links gets makeLinkClickable and a ChooserAnimationEndAction
                // built from the binding and its own index, 0 to 3.
                conditions.makeLinkClickable()
                conditions.setOnClickListener(ChooserAnimationEndAction(this, 0))
                imprint.makeLinkClickable()
                imprint.setOnClickListener(ChooserAnimationEndAction(this, 1))
                privacy.makeLinkClickable()
                privacy.setOnClickListener(ChooserAnimationEndAction(this, 2))
                agb.makeLinkClickable()
                agb.setOnClickListener(ChooserAnimationEndAction(this, 3))
            }
        }
    }

    /**
     * Tracking fires before any check, so every tap is logged whatever the outcome.
     */
    private fun onScanAndGoClicked(adapter: MoreAdapter, item: MoreDisplayModel, holder: MoreHeaderInternShortcutsViewHolder, view: View) {
        adapter.tracking.trackCartOpenFromNav()
        // Checked again at click time even though bind hides the card when this is false; in that
        // case an error snackbar is shown anchored at AnchorView.WalletFab.
        if(!item.isScanAndGoEnabled()) {
            view.showSnackbar(errorStyle, 0, AnchorView.WalletFab) {
                holder.itemContext().getString(R.string.lorrilix_error_ScanAndGo_notEnabled)
            }
        } else {
            // With Scan and Go enabled, scanAndGoAllowed decides between navigating to the Scan
            // and Go destination and showing the noPAccount dialog on the holder's item view.
            if (item.scanAndGoAllowed) {
                view.findNavController().navigateTo(MoreFragmentDirections.navigateToScanAndGo())
            } else {
                Dialogs.noPAccount(holder.itemView) {
                    getString(R.string.lorrilix_ScanAndGo_error_noPAccount)
                }
            }
        }
    }
}
