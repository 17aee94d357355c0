/*
 * Full-screen story dialog that hosts a GroupFeedRecyclerView and hands it the constructor's
 * callbacks and tracker. The init block makes the window transparent, inflates the binding, adds
 * the feed to backgroundLayout and sends the feed's close, complete and dismiss callbacks into
 * dismissWithAnimation. Assigning groupItems or cart pushes the new value to the feed. Playback
 * stops on focus loss or on a foreground close, recorded in pausedByFocus, and
 * onWindowFocusChanged resumes it once focus returns and nothing covers the feed.
 */
package com.fentavio.peltedor.zentabex

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.content.res.AppCompatResources
import com.fentavio.peltedor.R
import com.fentavio.peltedor.PeltedorBaseDialog
import com.fentavio.peltedor.Story
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryGroup
import com.fentavio.peltedor.analytics.PeltedorEvent
import com.fentavio.peltedor.analytics.PeltedorTracker
import com.fentavio.peltedor.data.PeltedorGroupItem
import com.fentavio.peltedor.data.StoryItem
import com.fentavio.peltedor.data.managers.product.STRCart
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.data.managers.product.STRWishlistEventResult
import com.fentavio.peltedor.databinding.ZentaBexDialogBinding
import com.fentavio.peltedor.localization.LocalizedResources
import com.fentavio.peltedor.util.resolveBoolean
import com.fentavio.peltedor.zentabex.config.PeltedorZentaBexConfig
import com.fentavio.peltedor.zentabex.group.GroupFeedRecyclerView
import com.fentavio.peltedor.zentabex.reelslist.ReelsOverlayView
import kotlin.properties.Delegates

internal class ZentaBexDialog(
    context: Context,
    peltedorTracker: PeltedorTracker,
    config: PeltedorZentaBexConfig,
    localizationManager: LocalizedResources,
    onAdViewNeeded: ((PeltedorGroupItem) -> Unit)?,
    onActionClicked: ((Story) -> Unit)?,
    onUserInteracted: ((StoryGroup, Story, StoryComponent) -> Unit)?,
    onStoryConditionUpdate: ((StoryItem) -> Boolean)?,
    onStoryProductsUpdate: ((PeltedorGroupItem, StoryItem) -> Unit)?,
    onWishlistUpdate: ((PeltedorEvent, STRProductItem, (STRProductItem) -> Unit, (STRWishlistEventResult) -> Unit) -> Unit)?
) : PeltedorBaseDialog(context, R.style.ZentaBexPeltedorProgressBarStyle) {

    /**
     * Resolved from the theme on first read, which happens only in onAttachedToWindow on API 28
     * and up; true adds FLAG_DIM_BEHIND and a black status bar.
     */
    private val fullscreenStatusBar by lazy { context.resolveBoolean(R.attr.sly_fullscreenStatusBar) }

    /**
     * Only assignments reach groupView: the observer hands it each new list, while adding to the
     * current list in place notifies nothing and the initial empty list is never sent.
     */
    internal var groupItems
            by Delegates.observable(arrayListOf<PeltedorGroupItem>()) { _, _, new ->
                groupView.peltedorGroupItems = new
            }

    /**
     * Like groupItems: only assignments reach groupView, and the initial null is not
     * forwarded.
     */
    internal var cart: STRCart? by Delegates.observable<STRCart?>(null) { _, _, new ->
        groupView.cart = new
    }

    /**
     * View laid over the feed in backgroundLayout; while it is non-null, regaining focus does not
     * resume playback, and dismissWithAnimation removes it, resumes the current group and clears
     * it.
     */
    internal var overlayView: View? = null

    /**
     * Set by focus loss and by a foreground close; onWindowFocusChanged resumes the selected group
     * only while this is true, and clears it after resuming.
     */
    private var pausedByFocus = false

    /**
     * First accessed in the init block, so playMode is copied while still null; later assignments
     * to playMode are not copied by this block.
     */
    internal val groupView by lazy {
        GroupFeedRecyclerView(context, config).apply {
            id = R.id.str_story_group_recycler_view
            layoutDirection =
                if (config.shouldSupportRTL(context)) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
            this.localizationManager = localizationManager
            this.playMode = this@ZentaBexDialog.playMode
            this.onTutorialStart = {
                config.onTutorialShow()
            }
        }
    }

    /**
     * Public so HideReelsListAction and the Java HideAnimationListener can reach it; that action
     * fades it only while it has a parent.
     */
    val reelsListView by lazy {
        ReelsOverlayView(context).apply {
            id = R.id.str_reels_list_overlay_layout
        }
    }

    private val loadingView by lazy {
        View(context).apply {
            id = R.id.str_story_loading_view
            background = AppCompatResources.getDrawable(
                context,
                R.drawable.str_group_view_loading
            )
        }
    }

    internal val binding: ZentaBexDialogBinding

    /**
     * Its null initializer runs before the init block, so the feed created there receives null.
     */
    internal var playMode: VFPlayMode? = null

    /**
     * Stops the selected group, then runs the onPause action of the group view at
     * selectedPeltedorGroupIndex if that view exists; init makes this the tutorial-start callback.
     */
    override fun pauseCurrentGroup() {
        groupView.apply {
            stopSelectedGroup()
            findGroupViewAt(selectedPeltedorGroupIndex)?.actionManager?.onPause?.invoke()
        }
    }

    /**
     * Calls pauseSelectedGroup on the feed, then resume on the group view at the selected index if
     * present; here it runs after an overlay is removed.
     */
    override fun resumeCurrentGroup() {
        groupView.apply {
            pauseSelectedGroup()
            findGroupViewAt(selectedPeltedorGroupIndex)?.resume()
        }
    }

    /**
     * Example: fromForeground true stops the group, sets pausedByFocus and posts only dismiss;
     * false posts dismiss and then groupView.dispose, which run in that order on the main looper.
     * Any overlay is removed and the group resumed before either post.
     */
    internal fun dismissWithAnimation(exitAnimationRes: Int?, fromForeground: Boolean) {
        if (fromForeground) {
            pausedByFocus = true
            groupView.stopSelectedGroup()
        }
        overlayView?.let { view ->
            binding.backgroundLayout.removeView(view)
            resumeCurrentGroup()
            overlayView = null
        }
        // A null resource, as every callback set in init passes, leaves the window animations as
        // they are.
        exitAnimationRes?.let { window?.setWindowAnimations(it) }
        Handler(Looper.getMainLooper()).post(::dismiss)
        if (!fromForeground) {
            Handler(Looper.getMainLooper()).post(groupView::dispose)
        }
    }

    init {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = ZentaBexDialogBinding.inflate(layoutInflater).apply {
            setContentView(root)
            backgroundLayout.addView(
                groupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        groupView.apply {
            this.onClosed = { _, fromForeground ->
                dismissWithAnimation(null, fromForeground)
            }
            this.onCompleted = { _, _, fromForeground ->
                dismissWithAnimation(null, fromForeground)
            }
            this.onDismissed = { fromForeground ->
                dismissWithAnimation(null, fromForeground)
            }
            this.onStoryProductsUpdate = onStoryProductsUpdate
            this.onWishlistUpdate = onWishlistUpdate
            this.onActionClicked = onActionClicked
            this.onAdViewNeeded = onAdViewNeeded
            this.peltedorTracker = peltedorTracker
            this.backgroundLayout = binding.backgroundLayout
            this.onUserInteracted = onUserInteracted
            this.onStoryConditionUpdate = onStoryConditionUpdate
            // Replaces the onTutorialStart set when groupView was created, so a tutorial start
            // pauses the current group instead of calling config.onTutorialShow.
            this.onTutorialStart = {
                pauseCurrentGroup()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (fullscreenStatusBar) {
                window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                window?.setStatusBarColor(Color.BLACK)
            }
        }
    }

    /**
     * The selected group view, if any, is notified before the default back handling runs.
     */
    override fun onBackPressed() {
        groupView.findGroupViewAt(groupView.selectedPeltedorGroupIndex)?.notifyDismissed()
        super.onBackPressed()
    }

    // Pauses playback when focus is lost and resumes it once focus returns with no overlay shown.
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (pausedByFocus && hasFocus) {
            // Resuming also needs an empty groupContainer; when either check fails pausedByFocus
            // stays true, so a later focus gain retries. Losing focus stops the selected group and
            // sets the flag every time.
            if (overlayView == null && binding.groupContainer.childCount == 0) {
                groupView.findGroupViewAt(groupView.selectedPeltedorGroupIndex)?.resume()
                pausedByFocus = false
            }
        } else if (!hasFocus) {
            groupView.stopSelectedGroup()
            pausedByFocus = true
        }
    }
}
