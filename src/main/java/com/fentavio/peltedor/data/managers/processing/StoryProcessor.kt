/*
 * Runs a serial pipeline that loads story data, parses it and enriches it with seen states,
 * products and conditions before handing it on for display. Callers queue typed requests through
 * enqueue or fetch. Each queued item is dispatched by process and ends in finishProcessing or
 * failProcessing, and either one starts the next pending item. All steps run as coroutines on one
 * single-threaded dispatcher and share three references: internalDataRef holds the raw input,
 * storyDataRef the parsed data being worked on, and displayedDataRef the last result handed on.
 * Replacing baseInit clears all three along with the product state.
 */
package com.fentavio.peltedor.data.managers.processing

import android.content.Context
import androidx.core.content.edit
import com.fentavio.peltedor.BaseInit
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.analytics.PeltedorTracker
import com.fentavio.peltedor.data.StoryData
import com.fentavio.peltedor.data.StoryItem
import com.fentavio.peltedor.data.managers.conditional.ConditionalManager
import com.fentavio.peltedor.data.managers.network.DataSource
import com.fentavio.peltedor.data.managers.network.NetworkManager
import com.fentavio.peltedor.data.managers.network.ProductFallbackRequest
import com.fentavio.peltedor.data.managers.network.PeltedorDataRequest
import com.fentavio.peltedor.data.managers.product.ProductData
import com.fentavio.peltedor.data.managers.product.ProductDataManager
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.data.managers.product.STRCart
import com.fentavio.peltedor.data.managers.product.feed.ProductFeedBuilder
import com.fentavio.peltedor.data.managers.storage.AbSetsStorage
import com.fentavio.peltedor.data.managers.storage.SeenStateStorage
import com.fentavio.peltedor.log.PeltedorLogger
import com.fentavio.peltedor.util.SynchronizedRef
import com.fentavio.peltedor.util.getOrNullAt
import com.fentavio.peltedor.data.PeltedorGroupItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import org.json.JSONArray
import org.json.JSONObject
import kotlin.properties.Delegates

internal class StoryProcessor(
    private val context: Context,
    private val tracker: PeltedorTracker,
    peltedorInit: BaseInit
) {
    /**
     * The observer runs on every assignment, even when the same object is assigned again, so any
     * write here wipes product state and parsed data; fetch compares by identity before assigning
     * to avoid a needless reset.
     */
    private var baseInit: BaseInit by Delegates.observable(peltedorInit) { _, _, _ ->
        val manager = productManager
        // Fresh empty collections replace the old ones, so products found under the previous init
        // are not reused for discounts, fallbacks or prices.
        manager.shoppableProductIds.value = LinkedHashMap()
        manager.productsWithDiscount.value = LinkedHashSet()
        manager.finalPriceByProductIds.value = LinkedHashSet()
        // Clearing this keeps the next PeltedorDataRequest from carrying data that belongs to the
        // previous init.
        internalDataRef.value = null
        // Run last, once the product state is cleared, so that no parsed or displayed data from
        // the old init is left to be re-hydrated.
        resetState()
    }

    private val seenStateStorage: SeenStateStorage by lazy {
        SeenStateStorage(context)
    }

    private val abSetsStorage: AbSetsStorage by lazy {
        AbSetsStorage(context)
    }

    /**
     * Created on first use, with callbacks bound to this processor, so replies from the stories
     * and products requests come back into this pipeline.
     */
    private val networkManager: NetworkManager by lazy {
        NetworkManager(context, dispatcher).apply {
            successCallback = SuccessCallback(this@StoryProcessor)
            errorCallback = ErrorCallback(this@StoryProcessor)
        }
    }

    private val localDataStorage: LocalDataStorage by lazy {
        LocalDataStorage(context, tracker)
    }

    private val userDataTemplateParser: UserDataTemplateParser by lazy {
        UserDataTemplateParser()
    }

    private val conditionalManager: ConditionalManager by lazy {
        ConditionalManager(context)
    }

    /**
     * Starts with empty references, and the baseInit observer replaces their contents on each
     * reset; ProductData starts empty, and productJson results are merged into it.
     */
    internal val productManager: ProductDataManager by lazy {
        ProductDataManager().apply {
            productInfo = SynchronizedRef(ProductData())
            shoppableProductIds = SynchronizedRef(emptyMap())
            productsWithDiscount = SynchronizedRef(LinkedHashSet())
            finalPriceByProductIds = SynchronizedRef(LinkedHashSet())
        }
    }

    private val processingQueue: ProcessingQueue by lazy {
        ProcessingQueue()
    }

    private val dataResultHolder: ResultHolder by lazy {
        ResultHolder().apply {
            data = SynchronizedRef(null)
        }
    }

    private val productFeedManager: ProductFeedBuilder by lazy {
        ProductFeedBuilder()
    }

    // Single-threaded dispatcher, so queued processing steps never run concurrently
    private val dispatcher: CoroutineDispatcher by lazy { Dispatchers.Default.limitedParallelism(1) }

    /**
     * Every public entry point launches on this scope, so queue bookkeeping and the shared refs
     * are touched from one thread at a time.
     */
    internal val scope: CoroutineScope by lazy {
        CoroutineScope(dispatcher)
    }

    private val json by lazy { Json {} }

    /**
     * Lenient, so product entries that carry fields STRProductItem does not declare still decode
     * instead of failing the whole fallback answer.
     */
    private val productJson by lazy { Json { ignoreUnknownKeys = true } }

    /**
     * Calls finishProcessing with its default, so the step counts as having changed the displayed
     * data.
     */
    private val onProcessingCompleted: () -> Unit = { finishProcessing() }

    /** The data last received (network, cache or local storage), before parsing. */
    internal val internalDataRef: SynchronizedRef<InternalData?> = SynchronizedRef(null)

    /** The parsed data the processing steps work on. */
    internal val storyDataRef: SynchronizedRef<StoryData?> = SynchronizedRef(null)

    /** The data handed on for display by the last step that changed it. */
    internal val displayedDataRef: SynchronizedRef<StoryData?> = SynchronizedRef(null)

    /**
     * Set when a step starts and used only to log its duration; reset to 0 with the rest of the
     * state.
     */
    private var lastProcessingTs: Long = 0L

    /** Called on the processing dispatcher when a step changed the displayed data. */
    internal var onDataUpdated: ((StoryData?, ProcessingType) -> Unit)? = null

    /** Called on the processing dispatcher when a step failed, with its message if any. */
    internal var onProcessingFailed: ((ProcessingType, String?) -> Unit)? = null

    /**
     * Completes the current queue item, calls its onSuccess and starts the next pending item.
     * With [dataChanged] the parsed data becomes the displayed data.
     */
    private fun finishProcessing(dataChanged: Boolean = true) {
        // Launched rather than run inline, so the step that calls this returns before completion
        // bookkeeping starts. If no item is current, for example because a failure already cleared
        // it, the coroutine returns and no callbacks run.
        scope.launch {
            val queue = processingQueue
            val item = synchronized(queue) {
                queue.current?.also {
                    queue.items.remove(it)
                    queue.current = null
                }
            } ?: return@launch
            PeltedorLogger.info(
                "Data processing completed for ${item.type.name} in " +
                    "${System.currentTimeMillis() - lastProcessingTs} ms"
            )
            // With dataChanged false, such as when raw data has only just arrived, the displayed
            // data and onDataUpdated are left alone, but onSuccess still runs and the queue still
            // advances.
            if (dataChanged) {
                displayedDataRef.value = storyDataRef.value
                dataResultHolder.data.value = storyDataRef.value
                onDataUpdated?.invoke(displayedDataRef.value, item.type)
            }
            item.onSuccess?.invoke()
            processNext()
        }
    }

    /**
     * Fails the current queue item together with the items chained after it, calls its onFailure
     * and starts the next pending item.
     */
    internal fun failProcessing(message: String?) {
        // A null message means an expected skip, such as a fallback that isn't needed, rather than
        // an error; nothing is logged, but the item and its chained items still end as failed.
        scope.launch {
            message?.let { PeltedorLogger.error(it) }
            val queue = processingQueue
            val item = synchronized(queue) {
                queue.current?.also {
                    queue.items.remove(it)
                    // The item is taken out directly and then again with its chain, so items
                    // queued with next pointing from it are dropped with it and never start.
                    queue.removeWithDependents(it)
                    queue.current = null
                }
            } ?: return@launch
            onProcessingFailed?.invoke(item.type, message)
            item.onFailure?.invoke()
            processNext()
        }
    }

    /**
     * Only looks at the queue under its lock; whether anything pending runs depends on what peek
     * returns.
     */
    private fun processNext() {
        val next = synchronized(processingQueue) { processingQueue.peek() }
        if (next != null) process(next)
    }

    /** Forgets the parsed and displayed data of the previous init. */
    private fun resetState() {
        storyDataRef.value = null
        displayedDataRef.value = null
        dataResultHolder.data.value = null
        lastProcessingTs = 0L
    }

    /**
     * Keeps [data] as the current internal data, completes the current item and queues the
     * parsing of the new data.
     */
    internal fun onDataReceived(data: InternalData, isLocal: Boolean) {
        // The raw data is stored before the current item is completed, so the UserDataUpdate
        // queued next parses this data and not what came before it.
        scope.launch {
            PeltedorLogger.info("Data received from ${if (isLocal) "local storage" else data.source.value}")
            internalDataRef.value = data
            // Completes the item that fetched the data (network or local) without touching the
            // displayed data; with fetch, its onComplete therefore runs now, before the parse step
            // finishes.
            finishProcessing(dataChanged = false)
            enqueue(ProcessingType.UserDataUpdate)
        }
    }

    /**
     * Adds the products of a products-API answer ({"products": [...]}) to the known product data
     * and hydrates the stories again.
     */
    internal fun onProductDataReceived(data: InternalData) {
        // Any parse or decode error, and also a missing "products" key, leads to failProcessing;
        // an empty or absent body fails to parse and takes the same path.
        scope.launch {
            val products = try {
                productJson.parseToJsonElement(data.data ?: "").jsonObject["products"]?.jsonArray
                    ?.map { productJson.decodeFromJsonElement(STRProductItem.serializer(), it) }
            } catch (e: Exception) {
                null
            }
            if (products == null) {
                failProcessing("Product fallback data parse failed")
                return@launch
            }
            val known = productManager.productInfo.value.products
            // Map addition lets new ids replace known ones: if known holds "a" → [x] and the
            // answer has two items with id "a", the result holds "a" → [y, z].
            productManager.productInfo.value = ProductData(known + products.groupBy { it.productId })
            // Hydrates the parsed data, not the displayed copy; finishProcessing then hands the
            // result on as the displayed data.
            productManager.hydrate(storyDataRef.value?.storyGroupList)
            finishProcessing()
        }
    }

    private fun parseStoryData(data: InternalData?): StoryData? {
        // Without internal data or a body there is nothing to parse, and the null leads the
        // UserDataUpdate step to fail.
        val rawJson = data?.data ?: return null
        return userDataTemplateParser.parseStory(baseInit, rawJson)
    }

    /**
     * Runs the check on the processing dispatcher so it never overlaps a queued step that reloads
     * the conditions.
     */
    internal suspend fun checkCondition(story: StoryItem): Boolean = withContext(dispatcher) {
        conditionalManager.evaluateConditions(story)
    }

    /**
     * The returned lambda reads storyDataRef when it is called, not when it is built, and applies
     * the selection to an empty list if nothing is parsed yet.
     */
    private fun componentUpdateCallback(component: StoryComponent): () -> Unit = {
        conditionalManager.applySelection(
            component.id,
            storyDataRef.value?.storyGroupList ?: emptyList()
        )
    }

    internal fun updateBaseInit(init: BaseInit) {
        // Assigned on the processing scope so that the reset the observer triggers does not race a
        // running step.
        scope.launch {
            baseInit = init
        }
    }

    /**
     * Removes stored states whose expiry time has passed.
     */
    internal fun clearExpiredStates() {
        scope.launch {
            val storage = seenStateStorage
            // Only Long values are taken as expiry times in milliseconds; an entry is removed only
            // when that time is not after now and its key starts with "ttl", case-sensitive.
            for ((key, value) in storage.preferences.all) {
                val expiresAt = value as? Long ?: continue
                if (expiresAt > System.currentTimeMillis()) continue
                if (key.startsWith("ttl", false)) {
                    // Each removal is committed synchronously before the loop goes on.
                    storage.preferences.edit(commit = true) { remove(key) }
                }
            }
            storage.preferences.edit { apply() }
        }
    }

    /**
     * Writes the current data and its metadata to local storage, once.
     */
    internal fun saveLocalData() {
        scope.launch {
            // Runs at most once per data: after a successful write the ref is replaced with a copy
            // flagged as written, and later calls return here.
            val data = internalDataRef.value?.takeUnless { it.hasWritten } ?: return@launch
            val storage = localDataStorage
            val peltedorId = baseInit.peltedorId
            // Counted as saved only if both the body and its metadata are written. Missing
            // metadata, an encode error or a failed write all give false, and the written flag
            // then stays unset, so a later call tries again.
            val saved = if (storage.write(LocalDataStorage.dataKey(peltedorId), data.data)) {
                val metaDataString = data.metaData?.let {
                    try {
                        storage.json.encodeToString(InternalMetaData.serializer(), it)
                    } catch (e: Exception) {
                        null
                    }
                }
                if (metaDataString != null) {
                    storage.write(LocalDataStorage.metaDataKey(peltedorId), metaDataString)
                } else {
                    false
                }
            } else {
                false
            }
            if (saved) {
                PeltedorLogger.info("Successfully write the local data")
                // Rebuilds the data with the flag set instead of changing it, so any holder of the
                // old object still sees it as unwritten.
                internalDataRef.value = InternalData(data.data, data.source, data.metaData, true)
            } else {
                PeltedorLogger.error("Failed to write the local data")
            }
        }
    }

    /**
     * Adds one request to the shared queue. The callbacks run on the processing dispatcher when
     * the item completes or fails, or when a chained item fails and removes it.
     */
    internal fun enqueue(
        type: ProcessingType,
        onSuccess: (() -> Unit)? = null,
        onFailure: (() -> Unit)? = null
    ) {
        scope.launch {
            // With an empty peltedorId the request is dropped and neither onSuccess nor onFailure
            // is called.
            if (baseInit.peltedorId.isEmpty()) return@launch
            // Every new item starts as InQueue; its next link stays unset, since the list holds
            // only this item.
            val item = ProcessingItem(ProcessingStatus.InQueue, type, onSuccess, onFailure)
            val queue = processingQueue
            val items = listOf(item)
            val next = synchronized(queue) {
                items.forEachIndexed { index, queuedItem ->
                    if (index < items.size - 1) {
                        queuedItem.next = items.getOrNull(index + 1)
                    }
                    // Drop pending items that the new request makes obsolete
                    when (queuedItem.type) {
                        // Each of these types keeps at most one pending copy. PeltedorData passes
                        // null instead of its own type, and SeenStateUpdate and ComponentUpdate
                        // fall to the else branch, so nothing pending is removed for them.
                        ProcessingType.PeltedorLocalData -> queue.removeItems(ProcessingType.PeltedorLocalData)
                        ProcessingType.PeltedorData -> queue.removeItems(null)
                        ProcessingType.ProductFallbackUpdate -> queue.removeItems(ProcessingType.ProductFallbackUpdate)
                        ProcessingType.UserDataUpdate -> queue.removeItems(ProcessingType.UserDataUpdate)
                        ProcessingType.ProductDataUpdate -> queue.removeItems(ProcessingType.ProductDataUpdate)
                        ProcessingType.ClientAutomatedShoppableUpdate -> queue.removeItems(ProcessingType.ClientAutomatedShoppableUpdate)
                        else -> Unit
                    }
                    // Added after the obsolete copies are removed, so a pending request of the
                    // same type is replaced by this one and ends without onSuccess or onFailure
                    // being called.
                    queue.items.add(queuedItem)
                    PeltedorLogger.info(
                        "${queuedItem.type.name} request added to queue, current items in queue: " +
                            queue.items.map { it.type.name }
                    )
                }
                // Processing starts only when the queue was idle before these items were added
                if (queue.items.size == items.size) queue.peek() else null
            }
            if (next != null) process(next)
        }
    }

    /**
     * Every branch must in the end call finishProcessing or failProcessing, directly or through a
     * network or data callback; otherwise the current item is never cleared and the queue stalls.
     */
    private fun process(next: ProcessingItem) {
        scope.launch {
            PeltedorLogger.info("Data processing started for ${next.type.name}")
            // Stamped before dispatch, so the logged duration covers the whole step, including any
            // network round trip.
            lastProcessingTs = System.currentTimeMillis()
            when (next.type) {
                ProcessingType.PeltedorLocalData -> {
                    val displayedData = displayedDataRef.value
                    // Cached data is read only to fill an empty view; if groups are already shown,
                    // the step fails quietly, which also drops any items chained to it.
                    if (displayedData != null && displayedData.storyGroupList.isNotEmpty()) {
                        PeltedorLogger.info("There are already group items on view no need to read local data")
                        failProcessing(null)
                        return@launch
                    }
                    val storage = localDataStorage
                    val peltedorId = baseInit.peltedorId
                    val localData = storage.read(LocalDataStorage.dataKey(peltedorId))
                    val internalData: InternalData? = if (localData != null) {
                        // Both the body and its metadata must be stored; if either is missing the
                        // local data is treated as absent.
                        val metaDataString = storage.read(LocalDataStorage.metaDataKey(peltedorId))
                        if (metaDataString != null) {
                            val metaData: InternalMetaData? = try {
                                storage.json.decodeFromString(InternalMetaData.serializer(), metaDataString)
                            } catch (e: Exception) {
                                PeltedorLogger.warn("Failed to decode metadata file")
                                null
                            }
                            // Local data is only usable if it was written by the same major.minor SDK version
                            val isCompatible = if (metaData == null) {
                                false
                            } else {
                                val dataSdkVersion = metaData.sdkVersion?.split(".")
                                val versionMatches: Boolean? = if (dataSdkVersion != null) {
                                    val currentSdkVersion = "4.19.3".split(".")
                                    if (dataSdkVersion.size == 3 && currentSdkVersion.size == 3) {
                                        currentSdkVersion[0] == dataSdkVersion[0] &&
                                            currentSdkVersion[1] == dataSdkVersion[1]
                                    } else {
                                        PeltedorLogger.warn(
                                            "Local data sdk versions have invalid format, dataSDKVersion: " +
                                                "${metaData.sdkVersion}, currentSDKVersion: 4.19.3 "
                                        )
                                        null
                                    }
                                } else {
                                    null
                                }
                                versionMatches == true
                            }
                            if (isCompatible) {
                                InternalData(localData, DataSource.Local, metaData, false)
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    if (internalData != null) {
                        PeltedorLogger.info("Local data found after read")
                        // Takes the same path as a network reply, so the cached body is parsed by
                        // a queued UserDataUpdate.
                        onDataReceived(internalData, true)
                    } else {
                        PeltedorLogger.info("Local data is null after read")
                        failProcessing(null)
                    }
                }
                ProcessingType.PeltedorData -> {
                    // Sends the current internal data with the request; the baseInit observer
                    // clears that data, so a new init starts without it.
                    networkManager.sendRequest(
                        PeltedorDataRequest(context, baseInit, internalDataRef.value)
                    )
                }
                ProcessingType.ProductFallbackUpdate -> {
                    // The fallback is requested only when it is enabled, some products are
                    // waiting, and no shoppable ids were resolved.
                    if (baseInit.config.product.isFallbackEnabled &&
                        productManager.productsWithDiscount.value.isNotEmpty() &&
                        productManager.shoppableProductIds.value.isEmpty()
                    ) {
                        networkManager.sendRequest(
                            ProductFallbackRequest(
                                context,
                                baseInit,
                                productManager.productsWithDiscount.value.toList()
                            )
                        )
                    } else {
                        PeltedorLogger.info("Fallback is disabled or there are no products to fallback")
                        failProcessing(null)
                    }
                }
                ProcessingType.UserDataUpdate -> {
                    PeltedorLogger.info("Starting to process user data...")
                    // Parses whatever raw data is current, from network or local storage.
                    val storyData = parseStoryData(internalDataRef.value)
                    if (storyData != null) {
                        // Stored before the next steps, because they all read or change this
                        // parsed data, and the feed step queued below reads storyDataRef when it
                        // runs.
                        storyDataRef.value = storyData
                        ProductFeedBuilder.invokeIfFeedPresent(storyData, baseInit.config.product) {
                            enqueue(ProcessingType.ClientAutomatedShoppableUpdate)
                        }
                        seenStateStorage.applySeenStates(storyData.storyGroupList)
                        productManager.hydrate(storyData.storyGroupList)
                        conditionalManager.loadConditions(storyData.storyGroupList)
                        // The default dataChanged makes the freshly enriched data the displayed
                        // data and reports it through onDataUpdated.
                        finishProcessing()
                    } else {
                        failProcessing("Peltedor data parse failed for user data failed!")
                    }
                }
                ProcessingType.SeenStateUpdate -> {
                    PeltedorLogger.info("Refreshing seen state...")
                    // With nothing displayed yet there is nothing to refresh, so the step fails
                    // quietly.
                    if (displayedDataRef.value == null) {
                        failProcessing(null)
                    } else {
                        storyDataRef.value?.let { seenStateStorage.applySeenStates(it.storyGroupList) }
                        finishProcessing()
                    }
                }
                ProcessingType.ProductDataUpdate -> {
                    PeltedorLogger.info("Starting to hydrate products...")
                    productManager.hydrate(storyDataRef.value?.storyGroupList)
                    finishProcessing()
                }
                // A selection has already been applied by handleUserInteraction, so all that is
                // needed here is to publish the data as displayed.
                ProcessingType.ComponentUpdate -> finishProcessing()
                ProcessingType.ClientAutomatedShoppableUpdate -> {
                    PeltedorLogger.info("Starting to process client shoppable product data...")
                    try {
                        // Works from the raw JSON kept with the parsed data, not from the parsed
                        // groups, because the feed builder needs the raw "story_groups" array.
                        val rawData = storyDataRef.value?.rawData
                        if (rawData == null) {
                            // Missing inputs or an empty build are not errors: the step completes
                            // with dataChanged false, and its onSuccess still runs.
                            finishProcessing(dataChanged = false)
                            return@launch
                        }
                        val rawJson = JSONObject(rawData.toString())
                        val updatedGroups = productFeedManager.buildAutomatedFeed(
                            baseInit.config.product,
                            rawJson.get("story_groups") as JSONArray
                        )
                        if (updatedGroups.isEmpty()) {
                            finishProcessing(dataChanged = false)
                            return@launch
                        }
                        val groups = storyDataRef.value?.storyGroupList?.toMutableList()
                        if (groups == null) {
                            finishProcessing(dataChanged = false)
                            return@launch
                        }
                        // Groups are matched by id. A built group with no match is skipped; a
                        // match gets the new stories marked unseen. For example, built group "g2"
                        // replaces the stories of the parsed "g2" and leaves "g1" unchanged.
                        for (updatedGroup in updatedGroups) {
                            val index = groups.indexOfFirst { it.id == updatedGroup.id }
                            if (index == -1) continue
                            groups.getOrNullAt(index)?.stories = updatedGroup.stories
                            groups.getOrNullAt(index)?.stories?.forEach { it.seen = false }
                        }
                        // The list is replaced as a whole, not changed in place, and products and
                        // conditions are then applied to the new stories before publishing.
                        storyDataRef.value?.storyGroupList = groups.toList()
                        productManager.hydrate(storyDataRef.value?.storyGroupList)
                        conditionalManager.loadConditions(storyDataRef.value?.storyGroupList)
                        finishProcessing()
                    } catch (e: Exception) {
                        PeltedorLogger.error("Failed to process client shoppable product data")
                        val source = internalDataRef.value?.source?.value
                        tracker.trackEvent(
                            AnalyticsEvent.ParseFailed,
                            null,
                            null,
                            customPayload = buildJsonObject {
                                put("error", "$source:client-automated-shoppable-processing")
                            }
                        )
                        finishProcessing(dataChanged = false)
                    }
                }
            }
        }
    }

    // ---- The vertical feed's data manager (see zentabex/core/StoryProcessor, which builds it) ----

    /** The feed's init, read on each load; null for the stories row (which sets it itself). */
    internal var baseInitProvider: (() -> BaseInit)? = null

    /** What the feed asked to load last (a parsed load reports under it) and when. */
    internal var feedRequestType: RequestType = RequestType.PeltedorData
        /**
         * Written only by fetch, and only for a PeltedorData load, together with feedStartTime.
         */
        private set
    internal var feedStartTime: Long = 0L
        private set
    /**
     * Set by trackBarViewed; while true, later bar views send no further Impression event.
     */
    internal var isBarViewedTracked = false

    /**
     * Not one-to-one: both the network and the local load map to PeltedorData, and ComponentUpdate
     * maps to ConditionalDataUpdate.
     */
    internal fun ProcessingType.toRequestType(): RequestType = when (this) {
        ProcessingType.PeltedorData, ProcessingType.PeltedorLocalData -> RequestType.PeltedorData
        ProcessingType.UserDataUpdate -> RequestType.UserDataUpdate
        ProcessingType.ProductDataUpdate -> RequestType.ProductDataUpdate
        ProcessingType.ProductFallbackUpdate -> RequestType.ProductFallbackUpdate
        ProcessingType.SeenStateUpdate -> RequestType.SeenStateUpdate
        ProcessingType.ClientAutomatedShoppableUpdate -> RequestType.ClientAutomatedShoppableUpdate
        ProcessingType.ComponentUpdate -> RequestType.ConditionalDataUpdate
    }

    /**
     * Inverse of toRequestType, except that PeltedorData always maps back to the network load; the
     * local load is queued by fetch on its own.
     */
    private fun RequestType.toProcessingType(): ProcessingType = when (this) {
        RequestType.PeltedorData -> ProcessingType.PeltedorData
        RequestType.UserDataUpdate -> ProcessingType.UserDataUpdate
        RequestType.ProductDataUpdate -> ProcessingType.ProductDataUpdate
        RequestType.ProductFallbackUpdate -> ProcessingType.ProductFallbackUpdate
        RequestType.ConditionalDataUpdate -> ProcessingType.ComponentUpdate
        RequestType.SeenStateUpdate -> ProcessingType.SeenStateUpdate
        RequestType.ClientAutomatedShoppableUpdate -> ProcessingType.ClientAutomatedShoppableUpdate
    }

    /**
     * Queues [requestType] (a load of the stories API first takes the stored copy): [onStart] runs
     * before it is queued, [onComplete] once it ends, done or failed, on the processing thread.
     */
    internal fun fetch(requestType: RequestType, onStart: (() -> Unit)?, onComplete: (() -> Unit)?) {
        scope.launch {
            // The provider's init is taken only when it is a different object, so that repeated
            // loads with the same init don't wipe the data through the observer.
            baseInitProvider?.invoke()?.let { if (it !== baseInit) baseInit = it }
            onStart?.invoke()
            // A stories load first queues the cached read, so cached data can fill an empty view
            // while the network request is pending; only this load stamps the request type and
            // start time.
            if (requestType == RequestType.PeltedorData) {
                feedRequestType = requestType
                feedStartTime = System.currentTimeMillis()
                enqueue(ProcessingType.PeltedorLocalData)
            }
            // The same callback is used for both outcomes, so onComplete runs once whether the
            // item completes or fails, but not when a newer request of the same type replaces it
            // while it is still pending.
            enqueue(requestType.toProcessingType(), onSuccess = onComplete, onFailure = onComplete)
        }
    }

    /**
     * The same as fetch with no callbacks.
     */
    internal fun requestData(requestType: RequestType) = fetch(requestType, null, null)

    /** The product ids the stories name that have no product data yet. */
    internal fun getFallbackProducts(): List<String> = productManager.productsWithDiscount.value.toList()

    /** The bar of groups was seen: tracked once for each loaded data. */
    internal fun trackBarViewed() {
        // The flag is set before tracking, so the event is sent once until the flag is set back to
        // false.
        if (isBarViewedTracked) return
        isBarViewedTracked = true
        tracker.trackEvent(AnalyticsEvent.Impression, null, null)
    }

    /**
     * The groups to play when [index] is opened: those up to it keep their places, the ones after
     * it play the unseen first.
     */
    internal fun orderGroupItems(index: Int, groupItems: List<PeltedorGroupItem>): List<PeltedorGroupItem> {
        // An index outside the list returns an unchanged copy.
        if (index !in groupItems.indices) return groupItems.toList()
        val after = groupItems.drop(index + 1)
        // Example: index 1 over [A, B, C(seen), D] keeps A and B, then puts unseen D before seen
        // C, which gives [A, B, D, C].
        return groupItems.take(index + 1) + after.filter { !it.seen } + after.filter { it.seen }
    }

    /** A story component was answered: the conditional stories follow the answer. */
    internal fun handleUserInteraction(interactive: StoryComponent, groupItems: List<PeltedorGroupItem>?) {
        scope.launch {
            // The selection is applied before the ComponentUpdate is queued, so when that step
            // publishes, the displayed data already reflects the answer.
            conditionalManager.applySelection(interactive.id, groupItems ?: storyDataRef.value?.storyGroupList.orEmpty())
            enqueue(ProcessingType.ComponentUpdate)
        }
    }

    /** Whether [story]'s conditions hold, so that it may be shown. */
    internal fun updateStoryCondition(story: StoryItem?): Boolean = conditionalManager.evaluateConditions(story)

    /** A story with products is shown: the products are matched to the known product data again. */
    internal fun updateStoryProducts(group: PeltedorGroupItem?, story: StoryItem?) {
        // Stories with no products queue nothing; otherwise each call queues a hydration, and a
        // newer one replaces any that is still pending.
        if (!story?.products.isNullOrEmpty()) enqueue(ProcessingType.ProductDataUpdate)
    }

    /** The host's cart: kept for the feed's dialog, which follows its changes. */
    internal fun updateCart(cart: STRCart) {
        val state = productManager.cartState.get()
        // The cart is stored before the listener runs, so a listener that reads the state sees the
        // new cart.
        state.cart = cart
        state.onCartUpdated?.invoke(cart)
    }

    internal fun onWishlisted(item: STRProductItem?) {
        // A null item changes nothing; the product id is added to the shared wishlist set.
        item?.let { productManager.wishlistIds.get().add(it.productId) }
    }

    internal fun onNotWishlisted(item: STRProductItem?) {
        // A null item changes nothing; removing an id that is not in the set also changes nothing.
        item?.let { productManager.wishlistIds.get().remove(it.productId) }
    }
}
