/*
 * Shows a list of feed groups inside a FrameLayout and opens a chosen group full screen in a
 * ZentaBexDialog. On a FragmentActivity host the dialog is shown through a PeltedorDialogFragment;
 * on any other host it is shown as a plain dialog. Fetches run through StoryProcessor, and each
 * finished fetch rebuilds the list in setupView. loadData and updateData take group items and pass
 * them to the listener, the list and any open dialog on the main thread. The public open overloads
 * post to the main thread, and an open made before data exists is stored and replayed by loadData.
 * The shared flags isPeltedorPlaying and isInterrupted, plus reelsDialog and the saved
 * orientation, decide whether an open is refused, what a dismissal clears and what is restored
 * after a configuration change.
 */
package com.fentavio.peltedor.zentabex.core

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.core.provider.FontRequest
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.fragment.app.FragmentActivity
import com.fentavio.peltedor.R
import com.fentavio.peltedor.Story
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryGroup
import com.fentavio.peltedor.StoryGroupListOrientation
import com.fentavio.peltedor.ad.PeltedorAdViewProvider
import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.analytics.EventMapper
import com.fentavio.peltedor.analytics.PeltedorEvent
import com.fentavio.peltedor.analytics.PeltedorTracker
import com.fentavio.peltedor.analytics.VisibilityChecker
import com.fentavio.peltedor.data.PeltedorGroupItem
import com.fentavio.peltedor.data.StoryData
import com.fentavio.peltedor.data.managers.ad.AdGroupManager
import com.fentavio.peltedor.data.managers.network.DataSource
import com.fentavio.peltedor.data.managers.processing.RequestType
import com.fentavio.peltedor.data.managers.processing.StoryProcessor
import com.fentavio.peltedor.data.managers.product.STRCart
import com.fentavio.peltedor.data.managers.product.STRCartEventResult
import com.fentavio.peltedor.data.managers.product.STRCartItem
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.data.managers.product.ProductData
import com.fentavio.peltedor.data.managers.storage.LoadCompletedStorage
import com.fentavio.peltedor.data.managers.storage.OnScreenStorage
import com.fentavio.peltedor.data.managers.storage.SeenStateStorage
import com.fentavio.peltedor.localization.LocalizedResources
import com.fentavio.peltedor.log.PeltedorLogger
import com.fentavio.peltedor.storylylist.ScreenSize
import com.fentavio.peltedor.storylylist.SizeResolver
import com.fentavio.peltedor.storylypresenter.PeltedorDialogFragment
import com.fentavio.peltedor.util.getActivity
import com.fentavio.peltedor.util.ScreenUtils
import com.fentavio.peltedor.zentabex.PeltedorZentaBexInit
import com.fentavio.peltedor.zentabex.ReelsGroupSeenMarker
import com.fentavio.peltedor.zentabex.VFPlayMode
import com.fentavio.peltedor.zentabex.ZentaBexDialog
import com.fentavio.peltedor.zentabex.listener.PeltedorZentaBexListener
import com.fentavio.peltedor.zentabex.listener.PeltedorZentaBexProductListener
import com.fentavio.peltedor.zentabex.reelslist.ReelsGroupSettings
import com.fentavio.peltedor.zentabex.reelslist.ReelsListRecyclerView
import java.lang.ref.WeakReference
import kotlin.properties.Delegates
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The constructor parameters go straight to FrameLayout. Construction then runs the init block
 * below, which captures the Activity from the context.
 */
@Suppress("FunctionName", "unused")
@Keep
abstract class STRZentaBexView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Every assignment triggers a full refresh, even with an equal value. The default has a blank
     * peltedorId, so open calls wait until a real one is set.
     */
    var peltedorZentaBexInit: PeltedorZentaBexInit by Delegates.observable(
        PeltedorZentaBexInit("")
    ) { _, _, _ ->
        refresh()
    }

    /**
     * Set by pauseStory and cleared by resumeStory or showPreview. While it is true,
     * onPeltedorDismissed keeps reelsDialog, its groups, the ads and the cart callback, so
     * resumeStory can show the same dialog again. onRestoreInstanceState also skips reopening
     * while it is true.
     */
    private var isInterrupted: Boolean = false
    /**
     * True from the point where showPreview starts showing until onPeltedorDismissed. While it is
     * set, open refuses, list taps do not open anything, size changes do not relayout the list,
     * and only then do the external action view methods act.
     */
    private var isPeltedorPlaying: Boolean = false

    /**
     * Built by setupDialog on the first showPreview and reused after that. Only a dismissal that
     * was not a pause clears it.
     */
    internal var reelsDialog: ZentaBexDialog? = null

    private var deepLinkPayload: Uri? = null

    var peltedorZentaBexListener: PeltedorZentaBexListener? = null
    var peltedorZentaBexProductListener: PeltedorZentaBexProductListener? = null
    var peltedorZentaBexAdViewProvider: PeltedorAdViewProvider? = null

    /**
     * The Activity orientation captured by the first updateOrientation before portrait is forced.
     * revertOrientation restores and clears it, and it is carried across configuration changes in
     * ZentaBexSavedState.
     */
    private var previousRequestedOrientation: Int? = null
    /**
     * Index of a group tapped while the device was not in portrait. onSaveInstanceState turns it
     * into a group id so that onRestoreInstanceState can open that group after the configuration
     * change.
     */
    private var previousSelectedPeltedorGroupIndex: Int? = null
    /**
     * The latest open that arrived before peltedorId or data were available; a newer request
     * overwrites it. It is cleared only when an open passes every check and reaches showPreview.
     */
    private var waitingOpenRequest: OpenStoryRequest? = null

    /**
     * While this is null the reelsListRecyclerView getter returns null, so setupView neither
     * removes nor adds a list.
     */
    internal var settings: ReelsGroupSettings? = null

    private val seenStateSharedPreferencesManager by lazy { SeenStateStorage(context) }
    /**
     * These two stores make trackOnScreenEvent fire once per peltedorId, and
     * trackLoadCompletedEvent once per request type and peltedorId.
     */
    private val onScreenEventSharedPreferences by lazy { OnScreenStorage(context) }
    private val loadCompletedEventSharedPreferences by lazy { LoadCompletedStorage(context) }
    /**
     * showPreview prepares this manager for every open, and the dialog asks it for ads per
     * selected group. A dismissal that is not a pause destroys its ad views.
     */
    private val adViewManager by lazy { AdGroupManager(
        onAdReady = AdViewRequestFunction(this),
        onAdGroupCreated = AdGroupInsertFunction(this)
    ) }
    /**
     * Built with a reference to this view. fetchData, open, showPreview and the product methods
     * read and update data through it. When its displayedDataRef.value is null, open treats the
     * data as not ready.
     */
    internal val reelsDataManager: StoryProcessor by lazy { StoryProcessor(context, this) }
    /**
     * Its target view follows _reelsListRecyclerView, and onAttachedToWindow and
     * onDetachedFromWindow attach and detach it.
     */
    private val visibilityChecker: VisibilityChecker by lazy { VisibilityChecker(context, this) }
    /**
     * The tracker reads peltedorZentaBexInit through a lambda, so each call sees the current value
     * even after a reassignment. Its product events go through ZentaBexProductEventFunction, which
     * wraps this view.
     */
    internal val reelsTracker by lazy {
        PeltedorTracker(context) { peltedorZentaBexInit }.apply { onProductEvent = ZentaBexProductEventFunction(this@STRZentaBexView) }
    }
    internal val localizationManager by lazy { LocalizedResources(context = context) }

    /**
     * Cache behind the reelsListRecyclerView getter. Every assignment, including the null set in
     * setupView, retargets the visibility checker.
     */
    internal var _reelsListRecyclerView: ReelsListRecyclerView? by Delegates.observable(null) { _, _, _ ->
        visibilityChecker.targetView = _reelsListRecyclerView
    }

    /**
     * onSizeChanged runs this resolver. When it reports a resolved size, the list relayouts, but
     * only while no feed is showing.
     */
    private val sizeResolver: SizeResolver by lazy {
        SizeResolver().also {
            it.onSizeResolved = {
                if (!isPeltedorPlaying) {
                    reelsListRecyclerView?.resolvedSizedChanged()
                }
            }
        }
    }

    private var reelsDialogFragment: PeltedorDialogFragment? = null

    var activity: WeakReference<Activity>? = null

    /**
     * Screen bounds are cached first. Motion event splitting is turned off so touches are not
     * split across child views. The Activity is held only through a WeakReference, and EmojiCompat
     * is initialised if it is not ready yet.
     */
    init {
        ScreenUtils.updateScreenRect(context)
        setMotionEventSplittingEnabled(false)
        activity = WeakReference(getActivity(context))
        setupEmojiCompat()
    }

    /**
     * Builds the list on first access once settings exist and caches it. setupView clears the
     * cache, which forces a new instance built with the current config and settings.
     */
    internal val reelsListRecyclerView: ReelsListRecyclerView?
        get() {
            val settings = settings ?: return null
            var view = _reelsListRecyclerView
            if (view == null) {
                view = ReelsListRecyclerView(
                    context = context,
                    config = peltedorZentaBexInit.config,
                    setting = settings,
                    peltedorTracker = reelsTracker,
                    localizationManager = localizationManager
                ).apply {
                    // A tap always forces portrait first. The feed opens at once only when the
                    // device is already in portrait and nothing is showing. Otherwise
                    // updateOrientation keeps the index for the configuration change. Example:
                    // tapping group 2 in landscape records 2, requests portrait and opens nothing
                    // yet.
                    onPeltedorGroupSelected = { _, index ->
                        updateOrientation(index)

                        if (this@STRZentaBexView.context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT &&
                            !isPeltedorPlaying
                        ) {
                            // Cleared here so a later save does not reopen a group that has just
                            // opened directly.
                            previousSelectedPeltedorGroupIndex = null
                            showPreview(index)
                        }
                    }
                    onVisibilityCheck = {
                        visibilityChecker.checkVisibility()
                    }
                    onBarViewed = {
                        reelsDataManager.trackBarViewed()
                    }
                }
                _reelsListRecyclerView = view
            }
            return view
        }

    /**
     * Starts a processor fetch. When it finishes, setupView is posted to the view's queue, but
     * onComplete is called directly and not posted, so onComplete can run before the list is
     * rebuilt.
     */
    private fun fetchData(
        requestType: RequestType,
        onStart: (() -> Unit)? = null,
        onComplete: (() -> Unit)? = null
    ) {
        reelsDataManager.fetch(requestType, onStart) {
            post {
                setupView()
            }
            onComplete?.invoke()
        }
    }

    /**
     * Handles a finished load. It records the once-only analytics events, then on the main thread
     * reports the groups to the listener and replays any waiting open. After a PeltedorData load
     * that has fallback products, it also starts a second fetch to refresh the product group
     * icons.
     */
    internal fun loadData(
        groupItems: List<PeltedorGroupItem>,
        requestType: RequestType,
        responseDataSource: DataSource,
        startTime: Long
    ) {
        trackOnScreenEvent()
        trackLoadCompletedEvent(responseDataSource, startTime, requestType)
        // The groups are converted before posting, so the conversion runs on the caller's thread.
        val storyGroupList = groupItems.map { it.toStoryGroup() }
        Handler(Looper.getMainLooper()).post {
            peltedorZentaBexListener?.zentaBexLoaded(
                this,
                storyGroupList.map { EventMapper.toZentaBexGroup(it) },
                responseDataSource.toPeltedorDataSource()
            )
            // Replays an open that arrived before data was ready; it runs after zentaBexLoaded
            // so the listener sees the data first.
            waitingOpenRequest?.let {
                open(
                    storyGroupId = it.storyGroupId,
                    storyId = it.storyId,
                    play = it.play,
                    internalCall = it.internalCall
                )
            }
        }
        // Restricted to the PeltedorData request type, so loads of any other type, including the
        // ProductFallbackUpdate started here, never start this follow-up.
        if (reelsDataManager.getFallbackProducts().isNotEmpty() && requestType == RequestType.PeltedorData) {
            // Fallback products are read again once this fetch completes. The icon update is
            // posted to the main thread because fetchData does not post onComplete.
            fetchData(
                requestType = RequestType.ProductFallbackUpdate,
                onStart = null,
                onComplete = {
                    val fallbackProducts = reelsDataManager.getFallbackProducts()
                    Handler(Looper.getMainLooper()).post {
                        reelsListRecyclerView?.updateStoryIconViewProductGroupIcons(fallbackProducts)
                    }
                }
            )
        }
    }

    /**
     * Every open failure goes through here; the message reaches only the listener.
     */
    private fun onStoryShowFailed(errorMessage: String) {
        peltedorZentaBexListener?.zentaBexShowFailed(this, errorMessage)
    }

    /**
     * Shared cleanup for both the fragment and the plain dialog paths. A real close marks every
     * shown group seen, stores their seen keys, requests a SeenStateUpdate, destroys the ads, and
     * at the end drops the dialog and its cart callback. A pause keeps all of these for
     * resumeStory.
     */
    private fun onPeltedorDismissed() {
        // Restarts the list videos that showPreview paused.
        reelsListRecyclerView?.resumeVideos()

        if (!isInterrupted) {
            reelsDialog?.groupItems?.forEach(ReelsGroupSeenMarker())
            seenStateSharedPreferencesManager.initSeenKeys(reelsDialog?.groupItems ?: listOf())
            reelsDataManager.requestData(RequestType.SeenStateUpdate)

            adViewManager.destroyAdViews()
        }

        // Only the fragment path sets this field; on the plain dialog path it is already null.
        reelsDialogFragment?.dismissAllFragments()
        reelsDialogFragment = null

        // Restores the orientation saved by updateOrientation, if one was saved.
        revertOrientation()

        // Reset before the listener runs, so zentaBexDismissed can start another open without
        // hitting the already-showing check.
        isPeltedorPlaying = false

        peltedorZentaBexListener?.zentaBexDismissed(this)

        if (!isInterrupted) {
            reelsDialog = null

            // Removes the callback installed in setupDialog, so cart updates stop reaching the
            // dropped dialog.
            reelsDataManager.productManager.cartState.get().onCartUpdated = null
        }
    }

    /**
     * Maps the internal event and the optional group, item and component to listener types. Any
     * null input stays null.
     */
    internal fun onZentaBexEvent(
        event: PeltedorEvent,
        storyGroup: StoryGroup?,
        story: Story?,
        storyComponent: StoryComponent?
    ) {
        peltedorZentaBexListener?.zentaBexEvent(
            peltedorView = this,
            event = EventMapper.toZentaBexEvent(event),
            vfGroup = storyGroup?.let { EventMapper.toZentaBexGroup(it) },
            vfItem = story?.let { EventMapper.toZentaBexItem(it) },
            vfInteractive = storyComponent?.let { EventMapper.toZentaBexComponent(it) }
        )
    }

    /**
     * Cart-changing events (update, add, remove) go to zentaBexUpdateCartEvent together with
     * callbacks; every other event is forwarded without cart data. On success, a non-null cart is
     * stored through updateCart before the caller's onSuccess runs. A null cart still reaches
     * onSuccess but is not stored.
     */
    internal fun onZentaBexProductEvent(
        event: PeltedorEvent,
        onSuccess: ((STRCart?) -> Unit)?,
        onFail: ((STRCartEventResult) -> Unit)?,
        cart: STRCart?,
        change: STRCartItem?
    ) {
        when (event) {
            PeltedorEvent.StoryProductUpdated, PeltedorEvent.StoryProductAdded, PeltedorEvent.StoryProductRemoved -> {
                peltedorZentaBexProductListener?.zentaBexUpdateCartEvent(
                    peltedorView = this,
                    event = EventMapper.toZentaBexEvent(event),
                    cart = cart,
                    change = change,
                    onSuccess = { updatedCart ->
                        if (updatedCart != null) {
                            updateCart(updatedCart)
                        }
                        onSuccess?.invoke(updatedCart)
                    },
                    onFail = onFail
                )
            }
            else -> peltedorZentaBexProductListener?.zentaBexEvent(
                peltedorView = this,
                event = EventMapper.toZentaBexEvent(event)
            )
        }
    }

    /**
     * Runs on the main thread. If the id or the data is missing, the request is queued and true is
     * returned. Failure is reported, and false returned, in these cases: empty data, a feed
     * already showing, an unknown group, or an unmatched or missing item. Otherwise the dialog is
     * shown and true is returned.
     */
    private fun open(
        storyGroupId: String,
        storyId: String?,
        play: VFPlayMode,
        internalCall: Boolean
    ): Boolean {
        val peltedorGroupItems: List<PeltedorGroupItem>? =
            reelsDataManager.displayedDataRef.value?.storyGroupList

        // Data is not ready yet; the request is replayed after loading
        if (peltedorZentaBexInit.peltedorId.isBlank() || peltedorGroupItems == null) {
            waitingOpenRequest =
                OpenStoryRequest(storyGroupId, storyId, play, internalCall)
            return true
        }

        if (peltedorGroupItems.isEmpty()) {
            onStoryShowFailed("Vertical feed cannot be played due to empty data")
            return false
        }

        if (isPeltedorPlaying) {
            onStoryShowFailed("Vertical feed is already showing")
            return false
        }

        val (groupIndex, group) = peltedorGroupItems.withIndex()
            .firstOrNull { it.value.id == storyGroupId } ?: run {
            onStoryShowFailed("Vertical feed cannot be played due to invalid/inactive vertical feed group")
            return false
        }

        // Only eligible stories count, so storyIndex is a position in this filtered list, not in
        // group.stories.
        val activeStories = group.stories.filter { it.isEligible }
        val (storyIndex, selectedStory) = activeStories.withIndex()
            .firstOrNull { it.value.id == storyId } ?: run {
            // A storyId that matches nothing fails. Feed mode needs an explicit item, so a null
            // storyId fails there as well. Otherwise the first unseen eligible story is picked.
            // Example: eligible stories that are seen, unseen, unseen give index 1. If all are
            // seen, index 0 is used.
            if (storyId != null || play == VFPlayMode.Feed) {
                onStoryShowFailed("Vertical feed cannot be played due to invalid/inactive vertical feed item")
                return false
            }

            // Select the first unseen story when no story id is given, otherwise the first one
            when (val firstItem = activeStories.withIndex().firstOrNull { item -> !item.value.seen } ?: activeStories.firstOrNull()
                    ?.let { IndexedValue(0, it) }
                ) {
                    // Reached only when the group has no eligible story at all.
                    null -> {
                        return false.also {
                            onStoryShowFailed("Vertical feed cannot be played due to invalid/inactive vertical feed item")
                        }
                    }
                    else -> IndexedValue(firstItem.index, firstItem.value)
                }
        }

        // Default mode and any unlisted mode keep the whole list. FeedGroup and Feed shrink it to
        // the single group at index 0.
        var playableList: List<PeltedorGroupItem> = peltedorGroupItems
        var playableIndex: Int = groupIndex

        when (play) {
            VFPlayMode.FeedGroup -> {
                // The start position is set on the group item itself, so the dialog opens that
                // group at the chosen story.
                group.startStoryIndex = storyIndex
                playableList = listOf(group)
                playableIndex = 0
            }
            VFPlayMode.Feed -> {
                // Feed mode narrows the group's stories to the selected one and starts at 0.
                group.stories = arrayListOf(selectedStory)
                group.startStoryIndex = 0
                playableList = listOf(group)
                playableIndex = 0
            }
            VFPlayMode.Default -> {
                group.startStoryIndex = storyIndex
            }
            else -> {
                // Any other mode keeps the full list but starts from its first group.
                playableIndex = 0
            }
        }

        // Cleared only here, after every check has passed, so loadData stops replaying the
        // request.
        waitingOpenRequest = null
        showPreview(
            index = playableIndex,
            group = playableList,
            playMode = play
        )

        return true
    }

    /**
     * Always returns true; the result arrives later on the main thread, and failures are reported
     * only through zentaBexShowFailed.
     */
    @JvmOverloads
    fun open(groupId: String, itemId: String? = null, play: VFPlayMode = VFPlayMode.Default): Boolean {
        // Posting defers all checks to the main thread, after work that is already queued there.
        Handler(Looper.getMainLooper()).post {
            open(
                storyGroupId = groupId,
                storyId = itemId,
                play = play,
                internalCall = false
            )
        }
        return true
    }

    /**
     * Reads the query parameters g, s and play. A link without g returns false at once, s may be
     * absent, and a missing play falls back to the value "default". Example: ?g=abc&s=x opens item
     * x of group abc in the mode that "default" maps to.
     */
    fun open(payload: Uri): Boolean {
        val mExtraLink = payload.toString()
        val sanitizer = UrlQuerySanitizer(mExtraLink)
        val groupIdParam = "g"
        val storyIdParam = "s"
        val playParam = "play"

        val vfGroup = sanitizer.getValue(groupIdParam) ?: return false

        val vfItem = sanitizer.getValue(storyIdParam)

        val vfPlayMode = VFPlayMode.getFromValue(sanitizer.getValue(playParam) ?: "default")

        deepLinkPayload = payload
        // This calls the public open, which posts again, so the checks run two main-thread turns
        // later.
        Handler(Looper.getMainLooper()).post {
            open(
                groupId = vfGroup,
                itemId = vfItem,
                play = vfPlayMode
            )
        }
        return true
    }

    /**
     * Uses the held Activity as the dialog's context, falling back to the view's own context, and
     * wires the dialog's callbacks to the listeners and the processor. The dialog's cart starts
     * from the current cart state and is then kept current by onCartUpdated, which
     * onPeltedorDismissed clears.
     */
    private fun setupDialog() {
        val context = activity?.get() ?: getContext()

        val dialog = ZentaBexDialog(
            context = context,
            peltedorTracker = reelsTracker,
            config = peltedorZentaBexInit.config,
            localizationManager = localizationManager,
            onAdViewNeeded = { groupItem ->
                adViewManager.onItemSelected(groupItem)
            },
            onActionClicked = { story ->
                peltedorZentaBexListener?.zentaBexActionClicked(
                    peltedorView = this,
                    vfItem = EventMapper.toZentaBexItem(story)
                )
            },
            onUserInteracted = { group, story, interactive ->
                peltedorZentaBexListener?.zentaBexUserInteracted(
                    peltedorView = this,
                    vfGroup = EventMapper.toZentaBexGroup(group),
                    vfItem = EventMapper.toZentaBexItem(story),
                    vfInteractive = EventMapper.toZentaBexComponent(interactive)
                )

                reelsDataManager.handleUserInteraction(interactive, reelsDialog?.groupItems)
            },
            onStoryConditionUpdate = reelsDataManager::updateStoryCondition,
            onStoryProductsUpdate = reelsDataManager::updateStoryProducts,
            onWishlistUpdate = { event, item, onSuccess, onFail ->
                peltedorZentaBexProductListener?.zentaBexUpdateWishlistEvent(
                    peltedorView = this,
                    product = item,
                    event = EventMapper.toZentaBexEvent(event),
                    onSuccess = { result ->
                        onSuccess?.invoke(result)
                    },
                    onFail = onFail
                )
            }
        )
        // Set before the callback is installed, so the dialog has a cart even if no update ever
        // arrives.
        dialog.cart = reelsDataManager.productManager.cartState.get().cart
        reelsDataManager.productManager.cartState.get().onCartUpdated = { updatedCart ->
            dialog.cart = updatedCart
        }
        reelsDialog = dialog
    }

    /**
     * EmojiCompat.get throws IllegalStateException when EmojiCompat has not been initialised. Only
     * in that case is a downloadable font config built and init called.
     */
    private fun setupEmojiCompat() {
        try {
            // Initializes EmojiCompat only when it is not ready yet
            EmojiCompat.get().loadState
        } catch (e: IllegalStateException) {
            val request = FontRequest(
                "com.google.android.gms.fonts",
                "com.google.android.gms",
                "Noto Color Emoji Compat",
                emptyList()
            )
            val config = FontRequestEmojiCompatConfig(context, request)
            // setReplaceAll makes EmojiCompat draw every emoji it supports with its own font, not
            // only the emoji the system cannot draw.
            config.setReplaceAll(true)
            config.registerInitCallback(EmojiInitListener())
            EmojiCompat.init(config)
        }
    }

    /**
     * Rebuilds the list view from scratch. It copies the groups out of the old view, removes that
     * view and clears the cache so the getter builds a new one. It then applies the paddings and
     * the parent size, adds the new view and gives it the copied groups.
     */
    internal fun setupView() {
        val finalGroups = reelsListRecyclerView?.let { view ->
            val groups: List<PeltedorGroupItem?> = view.peltedorGroupItems
                .mapNotNull { it?.duplicate() }
                .let { groups ->
                    if (groups.isEmpty()) {
                        (0 until 4).map {
                            // An empty old list becomes four null entries, the same placeholder
                            // shape that updateData uses.
                            null
                        }
                    } else {
                        groups
                    }
                }
            // Removing existing view
            removeView(view)
            groups
        }

        // Clearing the cache makes the next getter call build a new view with the current config
        // and settings.
        _reelsListRecyclerView = null
        reelsListRecyclerView?.let { listView ->
            settings?.let { setting ->
                val storyListStyle = setting.barStyle

                val orientation = storyListStyle.orientation
                (listView.layoutParams as? FrameLayout.LayoutParams)?.apply {
                    // A horizontal bar uses its top and bottom padding as margins; a vertical bar
                    // uses its start and end padding.
                    if (orientation == StoryGroupListOrientation.Horizontal) {
                        topMargin = storyListStyle.topPadding
                        bottomMargin = storyListStyle.bottomPadding
                    } else {
                        marginStart = storyListStyle.leftPadding
                        marginEnd = storyListStyle.rightPadding
                    }
                }

                val resolvedList = setting.listLayout
                val resolvedParentLayoutParams = layoutParams
                // With a fixed list size, only the dimensions the resolver marks as automatic take
                // that size, truncated to whole pixels. Example: an auto-height parent with a list
                // height of 80.7 gets height 80. Without a fixed size, the automatic dimension
                // across the bar returns to wrap-content.
                resolvedList?.size?.let { size ->
                    if (sizeResolver.isHeightAuto && resolvedParentLayoutParams != null) {
                        resolvedParentLayoutParams.height = size.height.toInt()
                    }
                    if (sizeResolver.isWidthAuto && resolvedParentLayoutParams != null) {
                        resolvedParentLayoutParams.width = size.width.toInt()
                    }
                } ?: run {
                    // Reset wrap-content
                    if (orientation == StoryGroupListOrientation.Horizontal &&
                        sizeResolver.isHeightAuto &&
                        resolvedParentLayoutParams != null
                    ) {
                        resolvedParentLayoutParams.height = LayoutParams.WRAP_CONTENT
                    }

                    if (orientation == StoryGroupListOrientation.Vertical &&
                        sizeResolver.isWidthAuto &&
                        resolvedParentLayoutParams != null
                    ) {
                        resolvedParentLayoutParams.width = LayoutParams.WRAP_CONTENT
                    }
                }
                if (resolvedParentLayoutParams != null) {
                    // Assigning layoutParams again requests a layout; editing the same object
                    // alone would not.
                    layoutParams = resolvedParentLayoutParams
                }
                addView(listView)
                // The host's own content description, when it has one, takes precedence over the
                // default string resource.
                listView.contentDescription =
                    getContentDescription() ?: resources.getString(R.string.story_icon)

                val context = getContext()

                // The Activity reference is captured again from the current context.
                activity = WeakReference(getActivity(context))
                listView.setPeltedorAdapterData(finalGroups ?: listOf())
            }
        }
    }

    /**
     * A fresh open orders the given groups, or else the list's groups, around index through the
     * processor. A resume with fromPause reuses the groups the dialog already had. Ads are then
     * prepared, the window animation is set, and the dialog is shown. The groups, the play mode
     * and the selected index reach the dialog only when it actually starts.
     */
    private fun showPreview(
        index: Int,
        group: List<PeltedorGroupItem>? = null,
        playMode: VFPlayMode? = null,
        transitionAnimation: Int? = null,
        fromPause: Boolean = false
    ) {
        reelsListRecyclerView?.pauseVideos()

        // Any show clears the pause flag, so a later dismissal counts as a real close unless
        // pauseStory is called again.
        isInterrupted = false

        // -1 is the only index rejected here; any other value is passed on.
        if (index == -1) {
            PeltedorLogger.error("Invalid index to show story.")
            Thread.dumpStack()
            return
        }

        if (reelsDialog == null) {
            setupDialog()
        }

        // Example: a FeedGroup open passes a one-group list with index 0, so orderGroupItems
        // receives 0 and that single group.
        var updatedGroupList = emptyList<PeltedorGroupItem>()
        if (!fromPause) {
            val groupItems = group
                ?: reelsListRecyclerView?.peltedorGroupItems?.filterNotNull()
                ?: updatedGroupList
            updatedGroupList = reelsDataManager.orderGroupItems(index, groupItems)
        } else {
            updatedGroupList = reelsDialog?.groupItems
                ?: reelsListRecyclerView?.peltedorGroupItems?.filterNotNull()
                ?: updatedGroupList
        }
        adViewManager.prepareItems(
            adData = reelsDataManager.displayedDataRef.value?.adSettings,
            items = updatedGroupList,
            storyIndex = index
        )

        // A resume can pass its own animation; otherwise the fade-in style is used.
        if (transitionAnimation != null) {
            reelsDialog?.window?.setWindowAnimations(transitionAnimation)
        } else {
            reelsDialog?.window?.setWindowAnimations(R.style.PeltedorFadeInAnimation)
        }

        // Without an Activity nothing is shown and isPeltedorPlaying stays false, though the dialog
        // created above is kept.
        val activity = activity?.get()
            ?: run {
                PeltedorLogger.warn("WeakReference does not hold an Activity")
                return
            }

        // The flag is set before showing, so a second open made during the show is refused.
        if (!activity.isDestroyed && !activity.isFinishing) {
            isPeltedorPlaying = true
            if (activity is FragmentActivity) {
                val shownGroupList = updatedGroupList
                val externalDialogFragment = PeltedorDialogFragment().apply {
                    internalPeltedorDialog = WeakReference(reelsDialog)
                    internalRootView = WeakReference(reelsDialog?.binding?.root)
                    // Runs once: it clears itself after the first start, so later starts of the
                    // fragment do not repeat zentaBexShown or reset the selection.
                    onFragmentStart = {
                        peltedorZentaBexListener?.zentaBexShown(this@STRZentaBexView)

                        reelsDialog?.groupItems = ArrayList(shownGroupList)

                        reelsDialog?.playMode = playMode

                        reelsDialog?.let { dialog ->
                            val groupView = dialog.groupView
                            groupView.selectedPeltedorGroupIndex = index
                            // The focus request is posted with a delay, after the selected index
                            // has been set.
                            Handler(Looper.getMainLooper()).postDelayed({
                                groupView.requestFocus()
                            }, 150)
                        }

                        this.onFragmentStart = null
                    }
                    // Dismissing the fragment runs the same cleanup as the plain dialog path.
                    onFragmentDismiss = { onPeltedorDismissed() }
                }

                externalDialogFragment.show(
                    activity.supportFragmentManager.beginTransaction(),
                    "PeltedorDialogFragment"
                )
                reelsDialogFragment = externalDialogFragment
            } else {
                val shownGroupList = updatedGroupList
                // On this path the show listener and the dismiss listener each remove themselves
                // after running, matching the one-shot onFragmentStart on the fragment path.
                reelsDialog?.setOnShowListener {
                    peltedorZentaBexListener?.zentaBexShown(this)

                    reelsDialog?.groupItems = ArrayList(shownGroupList)

                    reelsDialog?.playMode = playMode

                    reelsDialog?.let { dialog ->
                        val groupView = dialog.groupView
                        groupView.selectedPeltedorGroupIndex = index
                        Handler(Looper.getMainLooper()).postDelayed({
                            groupView.requestFocus()
                        }, 150)
                    }

                    reelsDialog?.setOnShowListener(null)
                }
                reelsDialog?.setOnDismissListener {
                    onPeltedorDismissed()
                    reelsDialog?.setOnDismissListener(null)
                }
                reelsDialog?.show()
            }
        } else {
            // Nothing is shown and no dismissal follows, so the forced portrait orientation is
            // undone here.
            PeltedorLogger.error("Activity states are isDestroyed:${activity.isDestroyed} " +
                    "isFinishing:${activity.isFinishing}")
            revertOrientation()
        }
    }

    /**
     * Restores the orientation only when one was saved, and always clears it, so the next
     * updateOrientation captures whatever orientation is current then.
     */
    private fun revertOrientation() {
        previousRequestedOrientation?.let {
            activity?.get()?.requestedOrientation = it
        }
        previousRequestedOrientation = null
    }

    /**
     * The start time is saved before tracking, so the event fires once per request type and
     * peltedorId. The payload holds the data source value, the request type name and the
     * milliseconds since startTime. Example: a startTime of 1000 with the clock now at 1450 gives
     * 450.
     */
    private fun trackLoadCompletedEvent(
        responseDataSource: DataSource,
        startTime: Long,
        requestType: RequestType
    ) {
        // only first loading must track
        if (loadCompletedEventSharedPreferences.isLoadCompleted(requestType, peltedorZentaBexInit.peltedorId)) {
            return
        }

        loadCompletedEventSharedPreferences.saveTimestamp(
            startTime,
            requestType,
            peltedorZentaBexInit.peltedorId
        )

        val customPayload = buildJsonObject {
            put("d_s", responseDataSource.value)
            put("r_t", requestType.name)
            put("p_d", System.currentTimeMillis() - startTime)
        }
        reelsTracker.trackEvent(AnalyticsEvent.LoadCompleted, null, null, customPayload = customPayload)
    }

    private fun trackOnScreenEvent() {
        // Tracked at most once per peltedorId, persisted across instances.
        if (onScreenEventSharedPreferences.isShown(peltedorZentaBexInit.peltedorId)) {
            return
        }
        onScreenEventSharedPreferences.putValue(peltedorZentaBexInit.peltedorId, System.currentTimeMillis())
        reelsTracker.trackEvent(AnalyticsEvent.OnScreen, null, null)
    }

    /**
     * Null or empty data becomes four null placeholders. On the main thread, the style is written
     * into the shared config before the list gets the new items. Only a ConditionalDataUpdate that
     * arrives while the dialog shows in Default mode changes the dialog's groups.
     */
    internal fun updateData(reelsData: StoryData?, requestType: RequestType) {
        var resolvedPeltedorGroupItems: List<PeltedorGroupItem?> = reelsData?.storyGroupList ?: listOf()
        if (resolvedPeltedorGroupItems.isEmpty()) {
            resolvedPeltedorGroupItems = (0 until 4).map {
                null
            }
        }
        val orderedStoryGroupItems = resolvedPeltedorGroupItems

        Handler(Looper.getMainLooper()).post {
            peltedorZentaBexInit.config.peltedorStyle = reelsData?.style
            reelsListRecyclerView?.setPeltedorAdapterData(orderedStoryGroupItems)

            val dialog = reelsDialog
            if (dialog != null && dialog.isShowing) {
                val currentPlayMode = dialog.playMode ?: VFPlayMode.Default
                if (requestType == RequestType.ConditionalDataUpdate && currentPlayMode == VFPlayMode.Default) {
                    // Merge newly added groups into the open feed, keeping fixed-position groups at their index
                    val newGroupItems = orderedStoryGroupItems.filterNotNull()
                    val currentGroupIds = dialog.groupItems.map { it.id }
                    // Only groups whose ids are not already shown are added; groups already shown
                    // keep their current items.
                    val addedGroupItems = newGroupItems.filter { !currentGroupIds.contains(it.id) }
                    val currentGroupItems = dialog.groupItems.map { it }.toMutableList()

                    val fixedGroupItems = mutableListOf<Pair<Int, PeltedorGroupItem>>()
                    currentGroupItems.forEachIndexed { index, item ->
                        if (item.hasFixedPosition) {
                            fixedGroupItems.add(Pair(index, item))
                        }
                    }
                    // Fixed-position groups are taken out first and put back last, so the
                    // insertions do not shift them.
                    val updatedGroupItems = currentGroupItems.filter { !it.hasFixedPosition }.toMutableList()

                    // Example: current groups A, F fixed at 1, B, and an added C with
                    // insertPosition 0. The non-fixed list A, B becomes C, A, B, and putting F
                    // back at 1 gives C, F, A, B.
                    for (item in addedGroupItems) {
                        val position = item.insertPosition
                        // A missing insertPosition, or one past the end, appends the group
                        // instead.
                        if (position == null || position >= updatedGroupItems.size) {
                            updatedGroupItems.add(item)
                        } else {
                            updatedGroupItems.add(position, item)
                        }
                    }
                    for ((position, item) in fixedGroupItems) {
                        // A fixed index past the current end appends the group.
                        if (position >= updatedGroupItems.size) {
                            updatedGroupItems.add(item)
                        } else {
                            updatedGroupItems.add(position, item)
                        }
                    }
                    // The dialog receives a fresh ArrayList built from the working list.
                    dialog.groupItems = ArrayList(updatedGroupItems)
                }
            }
        }
    }

    /**
     * The Activity's orientation is saved only when none is saved yet, so repeated taps keep the
     * first value. The index is remembered only when the device is not in portrait. Portrait is
     * then requested in every case.
     */
    private fun updateOrientation(groupIndex: Int) {
        if (previousRequestedOrientation == null) {
            previousRequestedOrientation =
                activity?.get()?.requestedOrientation
        }

        if (getContext().resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
            previousSelectedPeltedorGroupIndex = groupIndex
        }

        activity?.get()?.requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Method to close the story from outside
     */
    fun closeStory(animationResId: Int? = null) {
        // Unlike pauseStory, this leaves isInterrupted as it is and passes false to the dismissal.
        reelsDialog?.dismissWithAnimation(animationResId, false)
    }

    /**
     * Method to dismiss all external fragments from outside
     */
    fun dismissAllExternalFragment() {
        // Only a FragmentActivity host can hold the fragment to dismiss.
        activity?.get()?.let {
            if (it is FragmentActivity) {
                reelsDialogFragment?.dismissAllFragments()
            }
        }
    }

    /**
     * Method to dismiss the external action view from outside
     */
    fun dismissExternalActionView() {
        // Removes the overlay added by showExternalActionView, then resumes the current group and
        // clears the overlay. Nothing happens when no overlay is set or no feed is showing.
        if (isPeltedorPlaying) {
            reelsDialog?.let { reelsDialog ->
                reelsDialog.overlayView?.let {
                    reelsDialog.binding.backgroundLayout.removeView(it)
                    reelsDialog.resumeCurrentGroup()
                    reelsDialog.overlayView = null
                }
            }
        }
    }

    /**
     * Method to dismiss the latest external fragment from outside
     */
    fun dismissExternalFragment() {
        activity?.get()?.let {
            if (it is FragmentActivity) {
                reelsDialogFragment?.dismissLatestFragment()
            }
        }
    }

    /**
     * In onStart of a ProductDataUpdate fetch, the products are grouped by productGroupId, or by
     * productId when productGroupId is null. The result is stored as ProductData under the
     * reference's lock. Example: items with group g1, group g1, and no group but id p3 give key g1
     * with two items and key p3 with one.
     */
    fun hydrateProducts(products: List<STRProductItem>) {
        fetchData(
            requestType = RequestType.ProductDataUpdate,
            onStart = {
                val productGroups = products.groupBy { it.productGroupId ?: it.productId }
                val productManager = reelsDataManager.productManager
                val productsRef = productManager.productInfo
                synchronized(productsRef) {
                    productsRef.value = ProductData(productGroups)
                }
            },
            onComplete = null
        )
    }

    /**
     * Adds every product id to the wishlist ids held by the product manager; ids already there are
     * not removed.
     */
    fun hydrateWishlist(products: List<STRProductItem>) {
        val reelsDataManager = reelsDataManager
        for (item in products) {
            val productManager = reelsDataManager.productManager
            if (item == null) {
                continue
            }
            productManager.wishlistIds.get().add(item.productId)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Visibility checking runs only while the view is attached to a window.
        visibilityChecker.attach()
    }

    /**
     * Detaches the visibility checker.
     */
    override fun onDetachedFromWindow() {
        // List videos are released before the base detach runs.
        _reelsListRecyclerView?.releaseVideos()
        super.onDetachedFromWindow()

        visibilityChecker.detach()
    }

    /**
     * Int.MIN_VALUE marks that no orientation was saved, so any other stored value is restored. A
     * non-empty group id reopens that group in Default mode, unless a pause is pending.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is ZentaBexSavedState) {
            super.onRestoreInstanceState(state.superState)

            previousRequestedOrientation = state.requestedOrientation
                .takeIf { it != Int.MIN_VALUE }

            // reopen vertical feed group which is selected before configuration change
            state.groupId
                .takeIf { !isInterrupted && !it.isNullOrEmpty() }
                ?.let {
                    // Calls the private open directly without posting. If data has not loaded yet,
                    // the request is queued and loadData replays it.
                    open(
                        storyGroupId = it,
                        storyId = null,
                        play = VFPlayMode.Default,
                        internalCall = false
                    )
                }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * groupId is the id at previousSelectedPeltedorGroupIndex in the current list. It is empty
     * when there is no index or the index is out of range; example: index 3 with only two groups
     * saves an empty id, so nothing reopens. The orientation is the saved one, or Int.MIN_VALUE
     * when none is saved.
     */
    override fun onSaveInstanceState(): Parcelable? {
        return ZentaBexSavedState(super.onSaveInstanceState()).apply {
            requestedOrientation = -1
            groupId = ""
            previousSelectedPeltedorGroupIndex?.let { index ->
                groupId =
                    reelsListRecyclerView?.peltedorGroupItems?.getOrNull(index)?.id ?: ""
            }

            previousRequestedOrientation?.let {
                requestedOrientation = it
            } ?: run {
                requestedOrientation = Int.MIN_VALUE
            }
        }
    }

    /**
     * Passes the current width and height, together with the config and its style, to the
     * resolver.
     */
    private fun resolveSize() {
        sizeResolver.resolve(
            peltedorZentaBexInit.config,
            peltedorZentaBexInit.config.peltedorStyle,
            ScreenSize(width, height),
            true
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        resolveSize()
    }

    /**
     * Callback for window focus changed
     *
     * @param hasWindowFocus true:view has focus, false: has no focus
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)

        // While no feed is showing, a focus change requests a seen state refresh and updates the
        // visibility checker. List videos follow focus in every case.
        if (!isPeltedorPlaying) {
            reelsDataManager.requestData(RequestType.SeenStateUpdate)
            visibilityChecker.updateWindowFocus(hasWindowFocus)
        }

        if (hasWindowFocus) {
            _reelsListRecyclerView?.resumeVideos()
        } else {
            _reelsListRecyclerView?.pauseVideos()
        }
    }

    fun pauseStory(animationResId: Int? = null) {
        // Set before the dismissal, so onPeltedorDismissed keeps the dialog and its groups for
        // resumeStory.
        isInterrupted = true

        reelsDialog?.dismissWithAnimation(animationResId, true)
    }

    /**
     * A full PeltedorData fetch; when it finishes, setupView rebuilds the list.
     */
    fun refresh() {
        fetchData(
            requestType = RequestType.PeltedorData,
            onStart = null,
            onComplete = null
        )
    }

    /**
     * Acts only after a pause, and only when the dialog was kept. On the main thread, if nothing
     * is showing, it shows the dialog's last selected group again with fromPause and reuses the
     * dialog's groups. A null selected index leaves the dialog hidden, with isInterrupted already
     * cleared.
     */
    fun resumeStory(animationResId: Int? = null) {
        if (isInterrupted) {
            isInterrupted = false
            reelsDialog?.let { dialog ->
                Handler(Looper.getMainLooper()).post {
                    if (!isPeltedorPlaying) {
                        dialog.groupView.selectedPeltedorGroupIndex?.let { index ->
                            showPreview(
                                index = index,
                                transitionAnimation = animationResId,
                                fromPause = true
                            )
                        }
                    }
                }
            }
        }
    }

    fun setPeltedorContentDescription(contentDescription: String) {
        // Does nothing while settings is null, because the getter then returns null. A later
        // setupView replaces this description with the host's description or the default string.
        reelsListRecyclerView?.contentDescription = contentDescription
    }

    /**
     * Method to show an external action view above the vertical feed view
     */
    fun showExternalActionView(externalActionView: View) {
        // Only one overlay is shown at a time: a call made while an overlay is set returns without
        // any change. The selected group is stopped and its action manager reset before the view
        // is added over the whole background layout.
        if (isPeltedorPlaying) {
            reelsDialog?.let { reelsDialog ->
                if (reelsDialog.overlayView != null) {
                    return@let
                }

                reelsDialog.overlayView = externalActionView
                reelsDialog.groupView.stopSelectedGroup()
                val groupView = reelsDialog.groupView
                groupView.findGroupViewAt(groupView.selectedPeltedorGroupIndex)
                    ?.actionManager
                    ?.reset()
                reelsDialog.binding.backgroundLayout.addView(
                    externalActionView,
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )
            }
        }
    }

    fun updateCart(cart: STRCart) {
        // onZentaBexProductEvent also calls this after a successful cart update that returns a
        // cart.
        reelsDataManager.updateCart(cart)
    }

    /**
     * An empty init callback registered with EmojiCompat; the init result is not acted on.
     */
    private class EmojiInitListener : EmojiCompat.InitCallback()

    /**
     * Holds the arguments of an open that waits for data; loadData replays it through the private
     * open.
     */
    data class OpenStoryRequest(
        val storyGroupId: String,
        val storyId: String?,
        val play: VFPlayMode,
        val internalCall: Boolean
    )

    /**
     * Carries the group to reopen and the orientation to restore through a state save.
     * writeToParcel and createFromParcel must keep the same order after the superclass fields: the
     * group id string first, then the orientation int.
     */
    class ZentaBexSavedState : View.BaseSavedState {
        var requestedOrientation: Int = -1
        var groupId: String? = ""

        /**
         * Reads only the superclass state; CREATOR then reads the two fields in order.
         */
        constructor(parcel: Parcel) : super(parcel)

        constructor(superState: Parcelable?) : super(superState)

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeString(groupId)
            parcel.writeInt(requestedOrientation)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ZentaBexSavedState> =
                object : Parcelable.Creator<ZentaBexSavedState> {
                    override fun createFromParcel(parcel: Parcel): ZentaBexSavedState {
                        return ZentaBexSavedState(parcel).apply {
                            groupId = parcel.readString()
                            requestedOrientation = parcel.readInt()
                        }
                    }

                    override fun newArray(size: Int): Array<ZentaBexSavedState?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
