package com.fentavio.peltedor

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import com.fentavio.peltedor.analytics.PeltedorTracker
import com.fentavio.peltedor.data.PeltedorGroupItem
import com.fentavio.peltedor.data.StoryData
import com.fentavio.peltedor.data.StoryItem
import com.fentavio.peltedor.data.managers.network.DataSource
import com.fentavio.peltedor.data.managers.processing.ProcessingType
import com.fentavio.peltedor.data.managers.processing.StoryProcessor
import com.fentavio.peltedor.data.managers.product.ProductData
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.data.managers.storage.SeenStateStorage
import com.fentavio.peltedor.localization.LocalizedResources
import com.fentavio.peltedor.log.PeltedorLogger
import com.fentavio.peltedor.storylylist.PeltedorListRecyclerView
import com.fentavio.peltedor.storylypresenter.PeltedorDialog
import com.fentavio.peltedor.storylypresenter.PeltedorDialogFragment
import com.fentavio.peltedor.util.ScreenUtils
import com.fentavio.peltedor.util.getActivity
import java.lang.ref.WeakReference
import kotlin.properties.Delegates

/**
 * The stories row: loads the story groups of [peltedorInit] from the stories API (showing the
 * ones stored by the last start meanwhile) and shows them as a horizontal list.
 */
@Keep
class PeltedorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Every assignment loads the groups anew. The default has a blank peltedorId, so nothing is
     * loaded until a real one is set.
     */
    var peltedorInit: PeltedorInit by Delegates.observable(PeltedorInit("")) { _, _, init ->
        dataManager.updateBaseInit(init)
        refresh()
    }

    var peltedorListener: PeltedorListener? = null
    var peltedorProductListener: PeltedorProductListener? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    private val peltedorTracker by lazy { PeltedorTracker(context) { peltedorInit } }

    internal val dataManager: StoryProcessor by lazy {
        StoryProcessor(context, peltedorTracker, peltedorInit).apply {
            onDataUpdated = { data, type -> mainHandler.post { onDataUpdated(data, type) } }
            onProcessingFailed = { type, message -> mainHandler.post { onProcessingFailed(type, message) } }
        }
    }

    private val seenStateStorage by lazy { SeenStateStorage(context) }

    private val localizedResources by lazy { LocalizedResources(context) }

    internal val storyListView: PeltedorListRecyclerView by lazy {
        PeltedorListRecyclerView(context, peltedorTracker).apply {
            onPeltedorGroupSelected = { _, index -> showStories(index) }
        }
    }

    /** The dialog playing the stories; null while none is open. */
    internal var peltedorDialog: PeltedorDialog? = null
        private set

    init {
        ScreenUtils.updateScreenRect(context)
        addView(storyListView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Loads the story groups again: first the stored ones, then the stories API's. */
    fun refresh() {
        if (peltedorInit.peltedorId.isBlank()) return
        dataManager.enqueue(ProcessingType.PeltedorLocalData)
        dataManager.enqueue(ProcessingType.PeltedorData)
    }

    /** Hands the data of the stories' products to the view (see [PeltedorProductListener]). */
    fun hydrateProducts(products: List<STRProductItem>) {
        val productManager = dataManager.productManager
        val known = productManager.productInfo.value.products
        productManager.productInfo.value = ProductData(known + products.groupBy { it.productId })
        dataManager.enqueue(ProcessingType.ProductDataUpdate)
    }

    /** Plays the groups of the row from the one at [groupIndex]. */
    private fun showStories(groupIndex: Int) {
        if (peltedorDialog != null) return
        val groupItems = storyListView.peltedorGroupItems.filterNotNull()
        val activity = getActivity(context)
        if (groupIndex !in groupItems.indices || activity == null || activity.isFinishing) {
            PeltedorLogger.error("Stories cannot be shown: group $groupIndex, activity $activity")
            peltedorListener?.peltedorStoryShowFailed(this, "Stories cannot be shown")
            return
        }
        val dialog = PeltedorDialog(
            context = activity,
            config = peltedorInit.config,
            localizedResources = localizedResources,
            peltedorTracker = peltedorTracker,
            groupItems = groupItems,
            groupIndex = groupIndex,
            onStoryShown = { group, story -> seenStateStorage.saveSeen(group, story) },
            onActionClicked = { group, story -> onActionClicked(group, story) }
        )
        val onShown = { peltedorListener?.peltedorStoryShown(this) }
        val onDismissed = {
            peltedorDialog = null
            // The row shows the groups whose stories were all seen as seen.
            dataManager.enqueue(ProcessingType.SeenStateUpdate)
            peltedorListener?.peltedorStoryDismissed(this)
        }
        peltedorDialog = dialog
        if (activity is FragmentActivity) {
            PeltedorDialogFragment().apply {
                internalPeltedorDialog = WeakReference(dialog)
                internalRootView = WeakReference(dialog.rootLayout)
                // Told once; a restart of the fragment (e.g. back from another app) is no new show.
                onFragmentStart = {
                    onShown()
                    onFragmentStart = null
                }
                onFragmentDismiss = { onDismissed() }
            }.show(activity.supportFragmentManager.beginTransaction(), "PeltedorDialogFragment")
        } else {
            dialog.setOnShowListener { onShown() }
            dialog.setOnDismissListener { onDismissed() }
            dialog.show()
        }
    }

    private fun onActionClicked(group: PeltedorGroupItem, story: StoryItem) {
        // By id: a story that a layer's action opens carries the layer's url in a copy.
        val index = group.stories.indexOfFirst { it.id == story.id }
        peltedorListener?.peltedorActionClicked(this, story.toStory(index))
    }

    private fun onDataUpdated(data: StoryData?, type: ProcessingType) {
        val groupItems = data?.storyGroupList.orEmpty()
        storyListView.setPeltedorAdapterData(groupItems)
        if (type != ProcessingType.UserDataUpdate) return

        val source = dataManager.internalDataRef.value?.source ?: DataSource.Network
        peltedorListener?.peltedorLoaded(this, groupItems.map { it.toStoryGroup() }, source.toPeltedorDataSource())
        if (source == DataSource.Local) return

        dataManager.saveLocalData()
        // Products the stories show without data: the host is asked first, the products API after.
        val missingProductIds = dataManager.productManager.productsWithDiscount.value.toList()
        if (missingProductIds.isNotEmpty()) {
            peltedorProductListener?.peltedorHydration(this, missingProductIds)
            dataManager.enqueue(ProcessingType.ProductFallbackUpdate)
        }
    }

    private fun onProcessingFailed(type: ProcessingType, message: String?) {
        // A missing stored copy is no failure; the stories API answers next.
        if (type != ProcessingType.PeltedorData && type != ProcessingType.UserDataUpdate) return
        peltedorListener?.peltedorLoadFailed(this, message ?: "Peltedor data could not be loaded")
    }
}
