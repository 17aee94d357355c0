/*
 * Builds the four rows of the more screen from one display model. getItemViewType maps each list
 * position to a ViewItems ordinal, createBindingViewHolder inflates the matching binding, and each
 * holder wires its own clicks. All link clicks go through one shared Browser, which is built after
 * every URL field so those fields are set when it is configured. Only the header and footer rows
 * read the model; the Scan & Go button starts the shared SGController when the model allows it.
 */
package de.ralmetra.app.android.more

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.ViewGroup
import butterknife.ButterKnife
import de.ralmetra.app.android.R
import de.ralmetra.app.android.main.MainActivity
import de.ralmetra.app.android.core.BaseActivity_MembersInjector
import de.ralmetra.app.android.core.Browser
import de.ralmetra.app.android.core.GenericAdapter
import de.ralmetra.app.android.core.GenericBindingViewHolder
import de.ralmetra.app.android.databinding.MoreExternShortcutsBinding
import de.ralmetra.app.android.databinding.MoreHeaderBinding
import de.ralmetra.app.android.databinding.MoreSocialNetworksBinding
import de.ralmetra.app.android.databinding.ProfileFooterBinding
import de.ralmetra.app.android.scanandgo.SGController

/**
 * Populates the recycler view of the [more_layout][R.layout.more_layout] with the header shortcuts,
 * the extern shortcuts, the social networks and the about-app footer.
 *
 * @param context the context in which to work in.
 * @param sgController the Scan & Go controller.
 */

class MoreAdapter(context: Context,private val sgController: SGController) : GenericAdapter<MoreDisplayModel>() {

    private val facebookPackageName = context.getString(R.string.facebook_package_name)
    /**
     * This has to be lazy because it reads facebookWebUrl, which is declared below it; an eager
     * initializer would run before that field is set. The installed Facebook app's version code
     * selects the old or the new app URL, and a missing package falls back to the web URL.
     */
    private val facebookAppUrl: String by lazy {
        try {
            val packageInfo = context.packageManager.getPackageInfo(facebookPackageName, 0)
            val versionCode: Long = packageInfo.versionCode.toLong()
            if (versionCode < 3002850) {
                context.getString(R.string.ralmetra_facebook_app_url_old)
            } else {
                context.getString(R.string.ralmetra_facebook_app_url)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            facebookWebUrl
        }
    }
    private val facebookWebUrl = context.getString(R.string.ralmetra_facebook_web_url)
    private val fotowebWebUrl = context.getString(R.string.ralmetra_fotowelt_web_url)

    private val instagramWebUrl = context.getString(R.string.ralmetra_instagram_web_url)
    private val instagramAppUrl = context.getString(R.string.ralmetra_instagram_app_url)

    private val youtubeUrl = context.getString(R.string.ralmetra_youtube_url)
    private val websiteUrl = context.getString(R.string.link_website)
    /**
     * This is declared after every URL field because openUrls reads them. Reading facebookAppUrl
     * here is what first evaluates the lazy value, so the Facebook package is looked up once, when
     * the adapter is built.
     */
    private val browser: Browser = Browser(context).apply {
        openUrls(facebookWebUrl,facebookAppUrl, fotowebWebUrl,instagramWebUrl, instagramAppUrl, youtubeUrl, websiteUrl)
    }

    inner class MoreHeaderInternShortcutsViewHolder (private val binding: MoreHeaderBinding) : GenericBindingViewHolder<MoreDisplayModel>(binding) {

        init {
            val context = context
            // GUESS: the R8-merged listeners of the first commit are gone. The logo leads back to the
            // start tab; the four intern shortcuts open the four shortcut links in the order the
            // current version's header opens them.
            binding.ralmetraLogo.setOnClickListener { context.startActivity(MainActivity.createDefaultIntent(context)) }
            with(binding.withFirstInternShortcutsRow) {
                internShortcutPayback.setOnClickListener { browser.openUrl(context.getString(R.string.more_intern_shortcuts_pressedienste_url)) }
                internShortcutPressedienste.setOnClickListener { browser.openUrl(context.getString(R.string.more_intern_shortcuts_news_url)) }
                internShortcutWaProgram.setOnClickListener { browser.openUrl(context.getString(R.string.more_intern_shortcuts_blog_url)) }
                internShortcutWaMagazine.setOnClickListener { browser.openUrl(context.getString(R.string.more_intern_shortcuts_tv_url)) }
            }
        }

        override fun bind(item: MoreDisplayModel) {
            // The listener is set in bind rather than in init because it captures the current
            // item, and each rebind replaces it. The tap does nothing when scanAndGoAllowed is
            // false, or when the unwrapped context is not an Activity.
            binding.withFirstInternShortcutsRow.scanAndGo.setOnClickListener {
                if (item.scanAndGoAllowed) {
                    (BaseActivity_MembersInjector.unwrapContext(context) as? Activity)?.let { sgController.start(it) }
                }
            }
        }
    }

    inner class MoreExternShortcutsViewHolder (binding: MoreExternShortcutsBinding) : GenericBindingViewHolder<MoreDisplayModel>(binding) {

        init {
            // The extern and social holders set their listeners once in init and ignore the model,
            // so their bind does nothing.
            binding.websiteButton.setOnClickListener {
                browser.open(websiteUrl)
            }
            binding.youtubeButton.setOnClickListener {
                browser.open(youtubeUrl)
            }
        }
        override fun bind(item: MoreDisplayModel) = Unit
    }

    inner class MoreSocialNetworksViewHolder (binding: MoreSocialNetworksBinding) : GenericBindingViewHolder<MoreDisplayModel>(binding) {

        init {
            binding.facebookButton.setOnClickListener {
                browser.open(facebookWebUrl, true)
            }
            binding.fotoweltButton.setOnClickListener {
                browser.open(fotowebWebUrl)
            }
            binding.instagramButton.setOnClickListener {
                browser.open(instagramWebUrl, true)
            }
        }

        override fun bind(item: MoreDisplayModel) = Unit
    }

    inner class MoreAboutAppViewHolder (binding: ProfileFooterBinding) : GenericBindingViewHolder<MoreDisplayModel>(binding) {
        /**
         * ButterKnife binds the footer views and click handlers to this holder's item view once,
         * before any bind call reaches bindAppVersion.
         */
        private val footerDelegate = FooterDelegate().apply {
            ButterKnife.bind(this, itemView)
        }
        override fun bind(item: MoreDisplayModel) {
            footerDelegate.bindAppVersion(item.appVersion)
        }
    }

    override fun createBindingViewHolder(parent: ViewGroup, itemType: Int): GenericBindingViewHolder<out MoreDisplayModel> {
        val inflater = LayoutInflater.from(parent.context)

        // itemType is a ViewItems ordinal coming from getItemViewType, and any other value throws,
        // so adding an enum constant needs a new branch here.
        return when (itemType) {
            ViewItems.HEADER_INTERN_SHORTCUTS.ordinal -> {
                MoreHeaderInternShortcutsViewHolder(MoreHeaderBinding.inflate(inflater, parent, false))
            }
            ViewItems.EXTERN_SHORTCUTS.ordinal -> {
                MoreExternShortcutsViewHolder(MoreExternShortcutsBinding.inflate(inflater, parent, false))
            }
            ViewItems.SOCIAL_NETWORKS.ordinal -> {
                MoreSocialNetworksViewHolder(MoreSocialNetworksBinding.inflate(inflater, parent, false))
            }
            ViewItems.ABOUT_APP.ordinal -> {
                MoreAboutAppViewHolder(ProfileFooterBinding.inflate(inflater, parent, false))
            }
            else -> throw UnsupportedOperationException("View type $itemType not supported")
        }
    }

    /**
     * Positions 0 to 2 each get their own row type, and every later position is the footer; with
     * the fragment's four-item list, position 3 becomes ABOUT_APP. Reordering the enum changes the
     * ordinals but not this mapping, because both methods use the constants.
     */
    override fun getItemViewType(position: Int) = when (position) {
        0 -> ViewItems.HEADER_INTERN_SHORTCUTS.ordinal
        1 -> ViewItems.EXTERN_SHORTCUTS.ordinal
        2 -> ViewItems.SOCIAL_NETWORKS.ordinal
        else -> ViewItems.ABOUT_APP.ordinal
    }

    /**
     * Constants for the view types.
     */
    enum class ViewItems {
        /**
         * The ordinals serve as the RecyclerView view types, one for each row.
         */
        HEADER_INTERN_SHORTCUTS,
        EXTERN_SHORTCUTS,
        SOCIAL_NETWORKS,
        ABOUT_APP
    }
}
