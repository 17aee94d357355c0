/*
 * Keeps one LiveData of product detail per product identifier, filled from persisted cart items,
 * an on-device fallback database or REST calls, and shared by every identifier that names the same
 * product. Lookups by ID, NFC id or product number go through loadProductByIdentifier, which seeds
 * the LiveData from local data and then starts a request. Scans go through loadProductByEan and
 * tryScanAPICall, which report to ScanCallback objects. In-flight calls are tracked per identifier
 * and site so repeated lookups can join a running request. Once core setup has finished and an
 * enabled site is detected, a background job downloads a fallback image and a product CSV at most
 * once a day and imports the CSV into the database in batches.
 */
package com.lorrilix.core.product

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner

import com.lorrilix.core.LorrilixCoreSetup
import com.lorrilix.core.R
import com.lorrilix.core.db.DBManager
import com.lorrilix.core.db.greendao.EAN
import com.lorrilix.core.db.greendao.FallbackProduct
import com.lorrilix.core.db.greendao.PersistedCartItem
import com.lorrilix.core.networking.APICallerProvider
import com.lorrilix.core.networking.network.ConnectivityRepository
import com.lorrilix.core.networking.network.NetworkStatus
import com.lorrilix.core.networking.product.AddToCartActionProductRequest
import com.lorrilix.core.networking.product.ProductRestResponse
import com.lorrilix.core.networking.product.ScanRestResponse
import com.lorrilix.core.networking.product.WeightProductRequest
import com.lorrilix.core.product.detail.ProductDetail
import com.lorrilix.core.site.SiteDetectionState
import com.lorrilix.core.site.SiteRepository
import com.lorrilix.core.site.SiteRepositoryProvider
import com.lorrilix.core.support.preference.LorrilixSettings
import com.lorrilix.core.ui_datamodel.ResolutionState
import com.lorrilix.util.image.ImageLoader
import com.lorrilix.util.network.APICallback
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.resource.ResourceError
import com.lorrilix.util.resource.ResourceStatus
import com.lorrilix.util.scanner.ScannedCode
import com.lorrilix.util.scanner.ScannedCodeType
import com.lorrilix.util.util.ContextProvider
import com.lorrilix.util.util.LifecycleAwareCallback

import de.siegmar.fastcsv.reader.CsvParser
import de.siegmar.fastcsv.reader.CsvReader
import de.siegmar.fastcsv.reader.CsvRow

import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.InputStream

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response

import timber.log.Timber

/**
 * LiveData.observe must run on the main thread, so an instance has to be constructed there; the
 * many setValue calls below likewise require the public load methods to be called on the main
 * thread.
 */
class ProductRepository(private val ioDispatcher: CoroutineDispatcher) {

    /**
     * The helpers take the repository as a parameter so the observer lambdas only forward into
     * them.
     */
    companion object {

        /**
         * Both observers use ProcessLifecycleOwner and are never removed, so they live as long as
         * the process. If setup-finished emits true again, the flag prevents a second site
         * observer.
         */
        private fun onFinishedStateChanged(repository: ProductRepository, isFinished: Boolean) {
            // The site observer is added only once, the first time setup has finished.
            if (isFinished && !repository.hasBeenInitialized) {
                repository.hasBeenInitialized = true
                SiteRepositoryProvider.repository.siteDetectionState.observe(ProcessLifecycleOwner.get(),
                    Observer<SiteDetectionState> { siteDetectionState ->
                        onSiteDetectionStateChanged(
                            repository,
                            siteDetectionState
                        )
                    })
            }
        }

        /**
         * Every other state, and null, is ignored. The call uses forceRedownload = false, so the
         * one-day check still decides whether anything is downloaded.
         */
        private fun onSiteDetectionStateChanged(repository: ProductRepository, siteDetectionState: SiteDetectionState?) {
            if (siteDetectionState is SiteDetectionState.EnabledSiteDetected) {
                repository.loadFallbackDataIfNeeded()
            }
        }
    }

    /**
     * Supplies detectedSiteId, which selects the REST variants with a site parameter in getAPICall
     * and getScanAPICall.
     */
    private val mSiteRepository: SiteRepository

    /**
     * Several keys can map to the same LiveData instance, for example a product ID plus each of
     * its EANs. Observers of any of those identifiers then see the same updates. Entries are only
     * dropped by clearCache or removeCacheIdentifiersExceptId.
     */
    private val mProductLiveDataObjects: MutableMap<ProductIdentifier, MutableLiveData<Resource<ProductDetail>>>
    /**
     * Holds product detail calls that are still running, keyed by identifier plus site. Each entry
     * is removed in the call's own success or error handler.
     */
    private val mProductLoadCalls: MutableMap<ProductAPICallIdentifier, Call<ProductRestResponse>>
    /**
     * Uses the same key type as mProductLoadCalls. isAlreadyDownloading checks both maps, so a
     * running scan call also counts as in flight for a product call with the same key.
     */
    private val mScanLoadCalls: MutableMap<ProductAPICallIdentifier, Call<ScanRestResponse>>
    /**
     * Callbacks waiting for the scan call under a key. One response completes all of them, after
     * which the list is cleared but the key is kept.
     */
    private val scanCallbacks: MutableMap<ProductAPICallIdentifier, MutableList<ScanCallback>>

    /**
     * Checked by the CSV import only between batches, never inside one.
     */
    private var fallbackPaused: Boolean = false
    private var hasBeenInitialized: Boolean = false

    private val maxNumFallbackJobRetries = 3

    /**
     * Counts the retries of the current retryCall. It is set back to 0 at the start of every
     * retryCall and after a success.
     */
    private var currentNumFallbackJobRetries: Int = 0

    /**
     * Only the most recently launched job is kept. clearCache cancels it, and that cancellation
     * takes effect at the job's next suspension point, such as delay or withContext.
     */
    private var fallbackJob: Job? = null

    /**
     * Set before the job is launched and cleared as the job's last step. While it is true,
     * loadFallbackDataIfNeeded returns at once, even when forced.
     */
    internal var isFetchingFallbackData: Boolean = false

    init {
        mSiteRepository = SiteRepositoryProvider.repository
        mProductLiveDataObjects = HashMap()
        mProductLoadCalls = HashMap()
        mScanLoadCalls = HashMap()
        scanCallbacks = HashMap()
        // The observer is registered after all maps exist. observe can deliver the current value
        // straight away when the process lifecycle is already started, and that value reenters
        // this instance.
        LorrilixCoreSetup.isFinished().observe(ProcessLifecycleOwner.get(), Observer<Boolean> { isFinished -> onFinishedStateChanged(this@ProductRepository, isFinished) })
    }

    /**
     * Reads the settings on every call; nothing is cached here.
     */
    fun areRecommendationAvailable(): Boolean {
        return LorrilixSettings.from(ContextProvider.context).recommendationAvailable
    }

    /**
     * Each call reads the live state, so two checks within one method can disagree if connectivity
     * changes in between.
     */
    private fun isConnected(): Boolean {
        return ConnectivityRepository.instance.isConnected
    }

    /**
     * Existing entries are overwritten, so an EAN that pointed to another LiveData now points to
     * this one. An empty list changes nothing.
     */
    private fun cacheByEans(productLD: MutableLiveData<Resource<ProductDetail>>, eans: List<String>) {
        for (ean in eans) {
            mProductLiveDataObjects[ProductIdentifier(ean, ProductIdentifierType.EAN)] = productLD
        }

    }

    private fun cacheByProductId(
        productLD: MutableLiveData<Resource<ProductDetail>>,
        productId: String
    ) {
        mProductLiveDataObjects[ProductIdentifier(productId, ProductIdentifierType.ID)] = productLD
    }

    /**
     * Handles three cases by product ID only, and no EAN keys are added. With no entry, a new
     * LiveData is created and set synchronously. If the entry already has data, nothing changes.
     * If the entry exists with null data, for example a loading state with no product, the success
     * is posted. A null productId throws here.
     */
    fun insertIntoCacheByProductId(product: ProductDetail) {
        val identifier = ProductIdentifier(product.productId!!, ProductIdentifierType.ID)
        val productDetailResource = Resource.success(product)
        val liveData = mProductLiveDataObjects[identifier]
        if (liveData == null) {
            val productDetailLiveData = MutableLiveData<Resource<ProductDetail>>()
            productDetailLiveData.setValue(productDetailResource)
            mProductLiveDataObjects[identifier] = productDetailLiveData
            return
        }
        // An already loaded product is not replaced
        if (liveData.getValue()?.value != null) {
            return
        }
        // postValue is delivered on the main thread later, so a getValue immediately after this
        // may still return the old value.
        liveData.postValue(productDetailResource)
    }

    /**
     * For a non-cacheable response, every non-ID key of this LiveData is dropped and only the
     * product ID stays. Otherwise the ID is mapped, plus each identifier of type "EAN" with a
     * non-null value. For example, [EAN "4001", SKU "x", EAN null] adds only "4001". Stale keys
     * are not removed on the cacheable path.
     */
    private fun updateCacheForAllIdentifiers(
        productLD: MutableLiveData<Resource<ProductDetail>>,
        productRestResponse: ProductRestResponse
    ) {
        if (!productRestResponse.isCacheable) {
            removeCacheIdentifiersExceptId(productLD)
            cacheByProductId(productLD, productRestResponse.productId)
            return
        }

        cacheByProductId(productLD, productRestResponse.productId)

        // When the response lists no identifiers, only the ID key is written.
        val identifiers = productRestResponse.identifiers ?: return

        val filteredIdentifiers = ArrayList<ProductRestResponse.Identifier>()
        for (identifier in identifiers) {
            if (identifier.type == "EAN") {
                filteredIdentifiers.add(identifier)
            }
        }

        val eansList = ArrayList<String>()
        for (identifier in filteredIdentifiers) {
            val value = identifier.value
            if (value != null) {
                eansList.add(value)
            }
        }
        cacheByEans(productLD, eansList)
    }

    /**
     * Only EAN identifiers are looked up; every other type returns null without touching the
     * database. Example: "12345678" is first tried as "0000012345678", then as "12345678" because
     * the lengths differ. "01234567890123" pads to itself, then "1234567890123" is tried. A
     * 13-digit code gets exactly one lookup.
     */
    private fun checkOfflineCache(identifier: ProductIdentifier): FallbackProduct? {
        val id = identifier.value

        when (identifier.type) {
            ProductIdentifierType.EAN -> {
                var offlineProduct = DBManager.instance.getFallbackProduct(getPaddedEan(id))

                if (offlineProduct == null) {
                    // A 14-digit code with a leading zero is also looked up without that zero
                    if (id.length == 14 && id.startsWith("0")) {
                        offlineProduct = DBManager.instance.getFallbackProduct(id.substring(1))
                    } else if (id.length != getPaddedEan(id).length) {
                        offlineProduct = DBManager.instance.getFallbackProduct(id)
                    }
                }

                return offlineProduct
            }

            else -> return null
        }

    }

    /**
     * Running calls keep their references to the LiveData objects they fill, even though those
     * objects are no longer reachable through the map. The call maps and scanCallbacks are left as
     * they are.
     */
    fun clearCache() {
        mProductLiveDataObjects.clear()

        fallbackJob?.cancel()
    }

    /**
     * On success, the product goes through insertIntoCacheByProductId before the callback runs, so
     * an already loaded product under that ID is not replaced. On error, the callback receives the
     * error with null data and nothing is cached.
     */
    fun loadAddToCartActionProduct(addToCartActionProductRequest: AddToCartActionProductRequest, callback: AddToCartActionCallback) {
        val call = APICallerProvider.apiCaller.getProductRestService().loadAddToCartActionProduct(addToCartActionProductRequest)

        call.enqueue(object : APICallback<ProductRestResponse>() {
            override fun onSuccess(httpCode: Int, response: ProductRestResponse) {
                insertIntoCacheByProductId(ProductDetail(response))
                callback.onCompletion(Resource.success(response))
            }

            override fun onError(httpCode: Int, resourceError: ResourceError) {
                callback.onCompletion(Resource.error<ProductRestResponse>(resourceError, null))
            }
        })
    }

    fun load() {
    }

    /**
     * Each resource is checked against its own timestamp. Example: an image fetched 30 hours ago
     * and a CSV fetched 2 hours ago give a job that downloads only the image. Timestamps are
     * written only after a successful write or import, so a failed run leaves the resource due on
     * the next call.
     */
    fun loadFallbackDataIfNeeded(forceRedownload: Boolean = false) {
        val settings = LorrilixSettings.from(ContextProvider.context)
        val lastProductImageDownloadTS = settings.lastFallbackProductImageDownloadTS
        val lastProductCsvDownloadTS = settings.lastFallbackProductCsvDownloadTS
        // 24 × 60 × 60 × 1000 milliseconds.
        val oneDayInMs = 86400000L

        val productImageDownloadNeeded = System.currentTimeMillis() - lastProductImageDownloadTS > oneDayInMs
        val productCsvDownloadNeeded = System.currentTimeMillis() - lastProductCsvDownloadTS > oneDayInMs

        // The method returns when nothing is due and nothing is forced, or whenever a fetch is
        // already running.
        if (!(productImageDownloadNeeded || productCsvDownloadNeeded || forceRedownload) || isFetchingFallbackData) {
            return
        }

        isFetchingFallbackData = true

        // Each call creates a new MainScope, and ioDispatcher replaces its main dispatcher. The
        // job is tied to no lifecycle; clearCache is its only canceller.
        val job =
            MainScope().launch(ioDispatcher)
            {
                // The image runs before the CSV, one after the other in the same coroutine.
                if (productImageDownloadNeeded || forceRedownload) {
                    getFallbackProductImage()
                }

                if (productCsvDownloadNeeded || forceRedownload) {
                    getFallbackProductCsv()
                }

                // This line is only reached when both steps return. Each step catches its own
                // exceptions, so a failed download does not skip it.
                isFetchingFallbackData = false
            }

        fallbackJob = job
    }

    // Retries a failed call up to maxNumFallbackJobRetries times, doubling the wait each time
    private fun retryCall(getCall: () -> Call<ResponseBody>): Response<ResponseBody>? {

        // getCall is invoked once per attempt because a Retrofit Call can be executed only once.
        // Thrown exceptions count as failed attempts. The waits are 2000, 4000 and 8000 ms, which
        // gives at most four attempts and 14 s of Thread.sleep that blocks the calling thread.
        var response: Response<ResponseBody>? = null
        currentNumFallbackJobRetries = 0
        try {
            response = getCall().execute()
        } catch (ignored: Exception) {
        }

        var sleepTime: Long = 2000

        while ((response == null || !response.isSuccessful) && currentNumFallbackJobRetries < maxNumFallbackJobRetries) {

            Thread.sleep(sleepTime)

            // Clearing first means an attempt that throws leaves null, not the previous failed
            // response.
            response = null
            try {
                response = getCall().execute()
            } catch (ignored: Exception) {

            }

            sleepTime += sleepTime
            currentNumFallbackJobRetries++
        }
        // Only a successful response is returned; every failure ends as null.
        if (response != null && response.isSuccessful) {
            currentNumFallbackJobRetries = 0
            return response
        }
        return null
    }

    /**
     * Replaces the image file in the app files directory. Only after a complete write does it call
     * ImageLoader.getFallbackDrawable(true) and store the download time. Any exception is logged
     * and swallowed, so the old timestamp stays and the image remains due.
     */
    internal suspend fun getFallbackProductImage() {
        try {
            val response = retryCall { APICallerProvider.apiCaller.productRestService.loadFallbackProductImage() } ?: return
            if (!response.isSuccessful) {
                return
            }

            val responseBody = response.body()
            val inputStream = responseBody?.source()?.inputStream()
            if (inputStream != null) {
                // use closes the response stream however the block exits.
                inputStream.use { iStream ->
                    val file = File(ContextProvider.context.filesDir, "fallbackImage.jpeg")
                    // The file is deleted and recreated, so any partial file left by an earlier
                    // failed write is discarded before this download is written.
                    if (file.exists()) {
                        file.delete()
                    }

                    file.createNewFile()

                    if (writeFile(file, iStream)) {
                        ImageLoader.getFallbackDrawable(true)
                        LorrilixSettings.from(ContextProvider.context).putLong(R.string.setting_last_fallback_product_image_download_ts, System.currentTimeMillis())
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Only the CSV import loop checks this flag, between batches. Downloads and the image step
     * ignore it.
     */
    fun setLoadFallbackDataTaskPaused(paused: Boolean) {
        fallbackPaused = paused
    }

    /**
     * Downloads the CSV to a file, removes all fallback products in a transaction of its own, then
     * imports the rows in batches of 1000, each in its own transaction. During the import, offline
     * lookups see only the rows committed so far. If the import fails midway, the partial table
     * stays and the timestamp is not written, so the next eligible run downloads the CSV again.
     */
    internal suspend fun getFallbackProductCsv() {
        try {
            val response = retryCall { APICallerProvider.apiCaller.getProductRestService().loadFallbackCSVList() } ?: return
            if (!response.isSuccessful) {
                return
            }

            val responseBody = response.body()
            val inputStream = responseBody?.source()?.inputStream()
            if (inputStream != null) {
                inputStream.use { iStream ->
                    val file = File(ContextProvider.context.filesDir, "fallbackProducts.csv")
                    if (file.exists()) {
                        file.delete()
                    }

                    file.createNewFile()

                    if (writeFile(file, iStream)) {
                        // The begin, setSuccessful, end sequence commits the removal on its own,
                        // before any rows are parsed.
                        DBManager.instance.beginFallbackProductsTransaction()
                        DBManager.instance.removeFallBackProducts()
                        DBManager.instance.setFallbackProductsTransactionSuccessful()
                        DBManager.instance.endFallbackProductsTransaction()

                        val parser = getCsvParser(file)

                        // use closes the parser and the FileReader beneath it, including when the
                        // loop throws.
                        parser.use { csvParser ->
                            var hasMoreDataToParse = true
                            while (hasMoreDataToParse) {
                                // Waits in one-second steps; delay suspends the coroutine rather
                                // than blocking the IO thread.
                                while (fallbackPaused) {
                                    delay(1000)
                                }

                                hasMoreDataToParse = parseBatch(csvParser, 1000)
                            }
                        }
                        // The file is deleted only after every batch has been imported. On failure
                        // it stays until the next download deletes it.
                        file.delete()
                        LorrilixSettings.from(ContextProvider.context).putLong(R.string.setting_last_fallback_product_csv_download_ts, System.currentTimeMillis())
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
            // Closes a transaction that an exception left open, for example one thrown inside
            // parseBatch. A second failure while ending it is only logged.
            try {
                DBManager.instance.endFallbackProductsTransaction()
            } catch (e2: Exception) {
                Timber.e(e2)
            }
        }
    }

    /**
     * Copies the stream in 1024-byte chunks and returns true only if every read, write, flush and
     * close succeeded. On failure the partly written file stays on disk, and callers then skip the
     * import and the timestamp.
     */
    private suspend fun writeFile(file: File, inputStream: InputStream): Boolean {
        return withContext(ioDispatcher) {
            var returnValue: Boolean
            var fos: FileOutputStream? = null
            try {
                fos = FileOutputStream(file)

                val buffer = ByteArray(1024)
                var read = inputStream.read(buffer)
                while (read != -1) {
                    fos.write(buffer, 0, read)
                    read = inputStream.read(buffer)
                }

                fos.flush()
                fos.close()
                returnValue = true
            } catch (e: Exception) {
                Timber.e(e)
                try {
                    fos?.close()
                } catch (e1: Exception) {
                    Timber.e(e1)
                }

                returnValue = false
            }

            returnValue
        }
    }

    /**
     * With a header row, getField can look up columns by name. The caller must close the returned
     * parser to release the FileReader.
     */
    private fun getCsvParser(file: File): CsvParser {
        val reader = CsvReader()
        reader.setContainsHeader(true)
        val bufferedReader = BufferedReader(FileReader(file))
        return reader.parse(bufferedReader)
    }

    // Returns false once the end of the file has been reached
    private suspend fun parseBatch(csvParser: CsvParser, batchSize: Int): Boolean {
        return withContext(ioDispatcher) {
            DBManager.instance.beginFallbackProductsTransaction()
            for (i in 0 until batchSize) {
                val row: CsvRow? = csvParser.nextRow()
                if (row == null) {
                    DBManager.instance.setFallbackProductsTransactionSuccessful()
                    DBManager.instance.endFallbackProductsTransaction()
                    return@withContext false
                }
                val productId = row.getField("productId") ?: continue
                val productName = row.getField("productName") ?: continue
                val unitDescription = row.getField("unitDescription")
                // Only the exact field value "t" gives true; any other value, or a missing one,
                // gives false.
                val ageRestriction = (row.getField("ageRestriction") == "t")
                val theftProtectionDevice = row.getField("theftProtectionDevice")
                val productNumber = row.getField("productNumber") ?: continue
                val imageHash = row.getField("imageHash")

                val product = FallbackProduct(productId, productName, unitDescription, ageRestriction, theftProtectionDevice, productNumber, imageHash)
                DBManager.instance.saveFallbackProduct(product)

                // EANs are comma-separated and padded as checkOfflineCache pads its first lookup,
                // so codes of up to 13 digits match on that first try.
                val eans = row.getField("eanCodes")
                val eanList = ArrayList<EAN>()
                for (ean in eans.split(",")) {
                    eanList.add(EAN(getPaddedEan(ean), product.id))
                }

                DBManager.instance.saveEANs(eanList)
            }

            DBManager.instance.setFallbackProductsTransactionSuccessful()
            DBManager.instance.endFallbackProductsTransaction()

            true
        }
    }

    /**
     * The stored type name must match a ScannedCodeType constant, or valueOf throws. The cart item
     * is used as cachedProduct, which only takes effect when no LiveData exists yet for its ID.
     * forceRedownload keeps its default of true.
     */
    fun loadProductFromPersistedCart(persistedCartItem: PersistedCartItem, reloadEvenIfAlreadyDownloaded: Boolean): LiveData<Resource<ProductDetail>> {
        var scannedCode: ScannedCode? = null

        if (persistedCartItem.scannedCodeValue != null) {
            val scannedCodeType = ScannedCodeType.valueOf(persistedCartItem.scannedCodeType)
            scannedCode = ScannedCode(persistedCartItem.scannedCodeValue, scannedCodeType)
        }

        val identifier = ProductIdentifier(persistedCartItem.id, ProductIdentifierType.ID)
        // LOADING is used when connected because a request will follow; offline, the item is
        // marked NOT_RESOLVED.
        val productDetailState = if (isConnected()) ResolutionState.LOADING else ResolutionState.NOT_RESOLVED
        return loadProductByIdentifier(identifier, scannedCode, reloadEvenIfAlreadyDownloaded, cachedProduct = ProductDetail(persistedCartItem, productDetailState))
    }

    /**
     * Uses the defaults of loadProductByIdentifier: reload and forceRedownload are both true.
     */
    fun loadProductById(productId: String, scannedCode: ScannedCode?): LiveData<Resource<ProductDetail>> {
        return loadProduct(ProductIdentifier(productId, ProductIdentifierType.ID), scannedCode)
    }

    fun loadProductById(productId: String, scannedCode: ScannedCode?, reloadEvenIfAlreadyDownloaded: Boolean): LiveData<Resource<ProductDetail>> {
        val identifier = ProductIdentifier(productId, ProductIdentifierType.ID)
        return loadProductByIdentifier(identifier, scannedCode, reloadEvenIfAlreadyDownloaded)
    }

    fun loadProductByNFCId(nfcId: String): LiveData<Resource<ProductDetail>> {
        return loadProduct(ProductIdentifier(nfcId, ProductIdentifierType.NFC))
    }

    fun loadProductByProductNumber(productNumber: String, scannedCode: ScannedCode): LiveData<Resource<ProductDetail>> {
        return loadProduct(ProductIdentifier(productNumber, ProductIdentifierType.PRODUCT_NUMBER), scannedCode)
    }

    fun loadProduct(identifier: ProductIdentifier, scannedCode: ScannedCode? = null): LiveData<Resource<ProductDetail>> {
        return loadProductByIdentifier(identifier, scannedCode)
    }

    /**
     * ID and NFC requests include the site when one is detected. Product numbers, and any other
     * type including EAN, use the product-number endpoint without a site. Only the ID value is
     * passed without URL encoding.
     */
    private fun getAPICall(identifier: ProductIdentifier): Call<ProductRestResponse> {
        val siteId = mSiteRepository.detectedSiteId
        val apiCall: Call<ProductRestResponse>

        when (identifier.type) {
            ProductIdentifierType.ID -> apiCall = if (siteId != null) {
                APICallerProvider.apiCaller.productRestService.loadProductDetail(identifier.value, siteId)
            } else {
                APICallerProvider.apiCaller.productRestService.loadProductDetail(identifier.value)
            }
            ProductIdentifierType.NFC -> apiCall = if (siteId != null) {
                APICallerProvider.apiCaller.productRestService.loadProductDetailByNFCId(identifier.getUrlEncodedValue(), siteId)
            } else {
                APICallerProvider.apiCaller.productRestService.loadProductDetailByNFCId(identifier.getUrlEncodedValue())
            }
            else -> apiCall = APICallerProvider.apiCaller.productRestService.loadProductDetailByProductNumber(identifier.getUrlEncodedValue())
        }

        return apiCall
    }

    /**
     * The value is always URL-encoded, and the site is added only when one is detected.
     */
    private fun getScanAPICall(identifier: ProductIdentifier): Call<ScanRestResponse> {
        val siteId = mSiteRepository.detectedSiteId
        return if (siteId != null) {
            APICallerProvider.apiCaller.productRestService.loadScanResult(identifier.getUrlEncodedValue(), siteId)
        } else {
            APICallerProvider.apiCaller.productRestService.loadScanResult(identifier.getUrlEncodedValue())
        }
    }

    /**
     * For an existing entry, data already marked ERROR (not found) is returned with no new
     * request, and stays so until clearCache. An earlier ERROR status becomes loading when
     * connected. A new entry is seeded from cachedProduct, else from the offline database (EAN
     * only), else left empty, before the reload decision.
     */
    fun loadProductByIdentifier(identifier: ProductIdentifier, scannedCode: ScannedCode?, reloadEvenIfAlreadyDownloaded: Boolean = true, forceRedownload: Boolean = true, cachedProduct: ProductDetail? = null): LiveData<Resource<ProductDetail>> {
        val productLD: MutableLiveData<Resource<ProductDetail>>

        if (mProductLiveDataObjects[identifier] != null) {
            productLD = mProductLiveDataObjects[identifier]!!

            // ERROR resolution is set by the error handlers for HTTP 400 or 404.
            if (productLD.getValue()?.value?.resolutionState == ResolutionState.ERROR) {
                return productLD
            } else if (productLD.getValue()?.status === ResourceStatus.ERROR && isConnected()) {
                productLD.setValue(Resource.loading(productLD.getValue()?.value))
            }
        } else {
            productLD = MutableLiveData()

            // The entry is registered before any request, so later lookups of the same identifier
            // share this LiveData.
            mProductLiveDataObjects[identifier] = productLD

            if (cachedProduct != null) {
                if (isConnected()) {
                    productLD.setValue(Resource.loading(cachedProduct))
                } else {
                    productLD.setValue(Resource.error<ProductDetail>(ResourceError.getError(ResourceError.Type.CONNECTION), cachedProduct))
                }

                // Also registering the product ID lets later lookups by ID reuse this LiveData.
                cacheByProductId(productLD, cachedProduct.productId!!)
            } else {
                val offlineProduct = checkOfflineCache(identifier)

                if (offlineProduct != null) {
                    val offlineProductDetail = ProductDetail(offlineProduct, if (isConnected()) ResolutionState.LOADING else ResolutionState.NOT_RESOLVED, scannedCode)

                    if (isConnected()) {
                        productLD.setValue(Resource.loading(offlineProductDetail))
                    } else {
                        productLD.setValue(Resource.error<ProductDetail>(ResourceError.getError(ResourceError.Type.CONNECTION), offlineProductDetail))
                    }

                    // The offline product is registered under its ID and every stored EAN, so any
                    // of them finds this LiveData.
                    cacheByProductId(productLD, offlineProductDetail.productId!!)

                    val eans = offlineProduct.eans
                    val eanList = ArrayList<String>()
                    for (ean in eans) {
                        eanList.add(ean.id)
                    }
                    cacheByEans(productLD, eanList)
                } else {
                    if (isConnected()) {
                        productLD.setValue(Resource.loading(null))
                    } else {
                        productLD.setValue(Resource.error<ProductDetail>(ResourceError.getError(ResourceError.Type.CONNECTION), null))
                    }
                }
            }
        }

        // With reload, a request is made whenever connected. Without reload, it is made only when
        // the current status is not SUCCESS. Example: reload = false with a stored success returns
        // with no network use. Offline, the connection error is written only when there is no
        // data, so a seeded product keeps its value.
        if (reloadEvenIfAlreadyDownloaded) {
            if (!isConnected()) {
                if (productLD.getValue()?.value == null) {
                    productLD.setValue(Resource.error<ProductDetail>(ResourceError.getError(ResourceError.Type.CONNECTION), null))
                }
            } else {
                tryAPICall(identifier, scannedCode, forceRedownload, productLD)
            }
        } else if (productLD.getValue()?.status !== ResourceStatus.SUCCESS) {
            if (!isConnected()) {
                if (productLD.getValue()?.value == null) {
                    productLD.setValue(Resource.error<ProductDetail>(ResourceError.getError(ResourceError.Type.CONNECTION), null))
                }
            } else {
                tryAPICall(identifier, scannedCode, forceRedownload, productLD)
            }
        }

        return productLD
    }

    /**
     * The key includes the site, so the same product at another site is a separate call. With
     * forceRedownload, a new call starts even while one is running and replaces the map entry.
     */
    private fun tryAPICall(identifier: ProductIdentifier, scannedCode: ScannedCode?, forceRedownload: Boolean, productLD: MutableLiveData<Resource<ProductDetail>>) {
        val productAPICallIdentifier = ProductAPICallIdentifier(identifier, SiteRepositoryProvider.repository.detectedSiteId)
        val call = getAPICall(identifier)

        if (isAlreadyDownloading(productAPICallIdentifier) && !forceRedownload) {
            return
        }

        mProductLoadCalls.put(productAPICallIdentifier, call)

        call.enqueue(object : APICallback<ProductRestResponse>() {
            override fun onSuccess(httpCode: Int, response: ProductRestResponse) {
                mProductLoadCalls.remove(productAPICallIdentifier)
                // The success is posted first, and only then are extra keys mapped. postValue
                // delivers the value asynchronously.
                productLD.postValue(Resource.success(ProductDetail(response, scannedCode)))
                updateCacheForAllIdentifiers(productLD, response)
            }

            override fun onError(httpCode: Int, resourceError: ResourceError) {
                var error = resourceError
                mProductLoadCalls.remove(productAPICallIdentifier)

                // A LiveData that already holds a success with data keeps it: the error is dropped
                // and the same success is posted again.
                val value = productLD.getValue()
                val existingProductDetail: ProductDetail?

                val status = value?.status
                if (status === ResourceStatus.SUCCESS && productLD.getValue()?.value != null) {
                    productLD.postValue(Resource.success(productLD.getValue()!!.value!!))
                } else {
                    existingProductDetail = productLD.getValue()?.value

                    // HTTP 400 and 404 mark the product ERROR and turn the error into
                    // PRODUCT_NOT_FOUND, keeping the server's error list. Other codes mark it
                    // NOT_RESOLVED. setResolutionState changes the ProductDetail object in place,
                    // and observers may already hold that object.
                    if (httpCode == 400 || httpCode == 404) {
                        existingProductDetail?.setResolutionState(ResolutionState.ERROR)
                        error = ResourceError.getError(ResourceError.Type.PRODUCT_NOT_FOUND, error.errors)
                    } else {
                        existingProductDetail?.setResolutionState(ResolutionState.NOT_RESOLVED)
                    }

                    productLD.postValue(Resource.error<ProductDetail>(error, existingProductDetail))
                }

            }
        })
    }

    /**
     * Matches entries by reference to this LiveData. The keys are gathered before removal because
     * removing from a HashMap while iterating over it throws ConcurrentModificationException.
     */
    private fun removeCacheIdentifiersExceptId(productDetailLiveData: MutableLiveData<Resource<ProductDetail>>) {
        val keysToRemove = ArrayList<ProductIdentifier>()

        for ((key, value) in mProductLiveDataObjects) {
            if (value === productDetailLiveData && key.type != ProductIdentifierType.ID) {
                keysToRemove.add(key)
            }
        }

        for (key in keysToRemove) {
            mProductLiveDataObjects.remove(key)
        }
    }

    /**
     * Checks both the product call map and the scan call map under the same key. An entry whose
     * call is cancelled is removed and does not count as in flight.
     */
    private fun isAlreadyDownloading(productAPICallIdentifier: ProductAPICallIdentifier): Boolean {
        val productDetailCall = mProductLoadCalls[productAPICallIdentifier]
        if (productDetailCall != null) {
            if (productDetailCall.isCanceled) {
                mProductLoadCalls.remove(productAPICallIdentifier)
                return false
            } else {
                return true
            }
        }

        val scanCall = mScanLoadCalls[productAPICallIdentifier]
        if (scanCall != null) {
            if (scanCall.isCanceled) {
                mScanLoadCalls.remove(productAPICallIdentifier)
                return false
            } else {
                return true
            }
        }

        return false
    }

    /**
     * Uses reload = false, so a stored success is reported without a network call.
     */
    fun loadProductByEan(scannedCode: ScannedCode, scanCallback: ScanCallback) {
        loadProductByEan(scannedCode, false, scanCallback)
    }

    /**
     * A LiveData is created only when the EAN is already cached or found in the offline database.
     * Otherwise productDetailLiveData stays null, results reach only the callbacks, and the
     * products are cached by ID through insertIntoCacheByProductId.
     */
    fun loadProductByEan(scannedCode: ScannedCode, reloadEvenIfAlreadyDownloaded: Boolean, scanCallback: ScanCallback) {
        var productDetailLiveData: MutableLiveData<Resource<ProductDetail>>? = null

        val identifier = ProductIdentifier(scannedCode.value, ProductIdentifierType.EAN)

        if (mProductLiveDataObjects.containsKey(identifier)) {
            productDetailLiveData = mProductLiveDataObjects[identifier]!!
            val productDetail = productDetailLiveData.getValue()?.value

            // An EAN already found not to exist is reported as PRODUCT_NOT_FOUND at once, with no
            // request.
            if (productDetail?.resolutionState == ResolutionState.ERROR) {
                scanCallback.onComplete(Resource.error<List<ProductDetail>>(ResourceError.getError(ResourceError.Type.PRODUCT_NOT_FOUND), listOfNotNull(productDetail)))
                return
            } else {
                val status = productDetailLiveData.getValue()?.status
                if (status === ResourceStatus.ERROR && isConnected()) {
                    productDetailLiveData.setValue(Resource.loading(productDetail))
                }
            }
        } else {
            val offlineProduct = checkOfflineCache(identifier)

            if (offlineProduct != null) {
                productDetailLiveData = MutableLiveData()
                mProductLiveDataObjects[identifier] = productDetailLiveData

                val offlineProductDetail = ProductDetail(offlineProduct, if (isConnected()) ResolutionState.LOADING else ResolutionState.NOT_RESOLVED, scannedCode)

                if (isConnected()) {
                    productDetailLiveData.setValue(Resource.loading(offlineProductDetail))
                } else {
                    productDetailLiveData.setValue(Resource.error<ProductDetail>(ResourceError.getError(ResourceError.Type.CONNECTION), offlineProductDetail))
                }

                cacheByProductId(productDetailLiveData, offlineProductDetail.productId!!)

                val eans = offlineProduct.eans
                val eanList = ArrayList<String>()
                for (ean in eans) {
                    eanList.add(ean.id)
                }
                cacheByEans(productDetailLiveData, eanList)
            }
        }

        // While offline, the scan is retried once the connection is back
        if (!isConnected()) {
            // Removes itself after the first connected status, so it runs at most one scan. The
            // code below still runs now, while offline.
            val callback = object : Observer<NetworkStatus> {
                override fun onChanged(status: NetworkStatus) {
                    if (!status.connected) {
                        return
                    }
                    tryScanAPICall(identifier, scannedCode, productDetailLiveData, scanCallback)
                    ConnectivityRepository.instance.networkStatus.removeObserver(this)
                }
            }

            ConnectivityRepository.instance.networkStatus.observe(ProcessLifecycleOwner.get(), callback)
        }

        // Without reload, a stored success completes the callback with that product and skips the
        // request.
        if (!reloadEvenIfAlreadyDownloaded) {
            if (productDetailLiveData?.getValue()?.status === ResourceStatus.SUCCESS) {
                val productDetail = productDetailLiveData!!.getValue()!!.value
                scanCallback.onComplete(Resource.success(listOfNotNull(productDetail)))
                return
            }
        }

        // The callback first receives loading with any known product, or an empty list, and is
        // completed again by tryScanAPICall.
        scanCallback.onComplete(Resource.loading(listOfNotNull(productDetailLiveData?.getValue()?.value)))

        tryScanAPICall(identifier, scannedCode, productDetailLiveData, scanCallback)
    }

    /**
     * The callback is added before the in-flight check, so a callback joining a running scan is
     * completed by that scan's result. Scans have no force option, unlike tryAPICall.
     */
    private fun tryScanAPICall(identifier: ProductIdentifier, scannedCode: ScannedCode?, productsLD: MutableLiveData<Resource<ProductDetail>>?, scanCallback: ScanCallback) {
        val productAPICallIdentifier = ProductAPICallIdentifier(identifier, SiteRepositoryProvider.repository.detectedSiteId)
        val call = getScanAPICall(identifier)

        var callbackList: MutableList<ScanCallback>? = scanCallbacks[productAPICallIdentifier]
        if (callbackList == null) {
            callbackList = ArrayList<ScanCallback>()
            scanCallbacks.put(productAPICallIdentifier, callbackList)
        }
        callbackList.add(scanCallback)

        if (isAlreadyDownloading(productAPICallIdentifier)) {
            return
        }
        mScanLoadCalls.put(productAPICallIdentifier, call)

        call.enqueue(object : APICallback<ScanRestResponse>() {
            override fun onSuccess(httpCode: Int, response: ScanRestResponse) {
                mScanLoadCalls.remove(productAPICallIdentifier)

                // With several products, each is cached by ID only and productsLD is left
                // unchanged. With one product, updateCacheForAllIdentifiers maps its ID to
                // productsLD first, so insertIntoCacheByProductId then finds that entry. With
                // none, nothing is cached and the callbacks receive an empty list.
                if (response.products.size > 1) {
                    for (productRestResponse in response.products) {
                        insertIntoCacheByProductId(ProductDetail(productRestResponse, scannedCode))
                    }
                } else {
                    val productRestResponse = response.products.firstOrNull()
                    productRestResponse?.let {
                        if (productsLD != null) {
                            productsLD.postValue(Resource.success(ProductDetail(productRestResponse, scannedCode)))
                            updateCacheForAllIdentifiers(productsLD, productRestResponse)
                        }
                        insertIntoCacheByProductId(ProductDetail(productRestResponse, scannedCode))
                    }
                }

                // Every waiting callback receives the full product list, built fresh for each
                // callback.
                val callbackList = scanCallbacks[productAPICallIdentifier]
                callbackList?.forEach { callback ->
                    callback.onComplete(Resource.success(response.products.map { prodRest -> ProductDetail(prodRest, scannedCode) }))
                }
                scanCallbacks[productAPICallIdentifier]?.clear()
            }

            override fun onError(httpCode: Int, resourceError: ResourceError) {
                var error: ResourceError = resourceError
                mScanLoadCalls.remove(productAPICallIdentifier)

                val productDetail: ProductDetail?

                val status = productsLD?.getValue()?.status
                // A product loaded earlier is passed to every waiting callback as success despite
                // the error.
                if (status === ResourceStatus.SUCCESS && productsLD?.getValue()?.value != null) {
                    val callbackList = scanCallbacks[productAPICallIdentifier]
                    callbackList?.forEach { callback -> callback.onComplete(Resource.success(listOfNotNull(
                        productsLD?.getValue()?.value))) }
                    scanCallbacks[productAPICallIdentifier]?.clear()
                } else {
                    productDetail = productsLD?.getValue()?.value

                    // This uses the same status mapping as tryAPICall. Callbacks receive the error
                    // with a list holding the existing product, or an empty list.
                    if (httpCode == 400 || httpCode == 404) {
                        productDetail?.setResolutionState(ResolutionState.ERROR)
                        error = ResourceError.getError(ResourceError.Type.PRODUCT_NOT_FOUND, error.errors)
                    } else {
                        productDetail?.setResolutionState(ResolutionState.NOT_RESOLVED)
                    }

                    productsLD?.postValue(Resource.error<ProductDetail>(error, productDetail))
                    val callbackList = scanCallbacks[productAPICallIdentifier]
                    callbackList?.forEach { callback -> callback.onComplete(Resource.error<List<ProductDetail>>(error, listOfNotNull(productDetail))) }
                    scanCallbacks[productAPICallIdentifier]?.clear()
                }


            }
        })
    }

    /**
     * Caches and reports results in the same way as loadAddToCartActionProduct, but calls the
     * weight-product endpoint.
     */
    fun loadWeightProduct(weightProductRequest: WeightProductRequest, callback: AddToCartActionCallback) {
        val call = APICallerProvider.apiCaller.getProductRestService().loadWeightProduct(weightProductRequest)
        call.enqueue(object : APICallback<ProductRestResponse>() {
            override fun onSuccess(httpCode: Int, response: ProductRestResponse) {
                insertIntoCacheByProductId(ProductDetail(response))
                callback.onCompletion(Resource.success(response))
            }

            override fun onError(httpCode: Int, resourceError: ResourceError) {
                callback.onCompletion(Resource.error<ProductRestResponse>(resourceError, null))
            }
        })
    }

    /**
     * Data-class equality makes an identifier with a site and the same identifier with a null site
     * two separate keys.
     */
    data class ProductAPICallIdentifier(val productIdentifier: ProductIdentifier, val siteId: String?)

    interface AddToCartActionCallback {
        fun onCompletion(resource: Resource<ProductRestResponse>)
    }

    class ScanCallback(lifecycle: Lifecycle, action: (Resource<List<ProductDetail>>) -> Unit) :
        LifecycleAwareCallback<Resource<List<ProductDetail>>>(lifecycle, action)

    /**
     * Left-pads with zeros to 13 characters and leaves longer strings unchanged. Example:
     * "12345678" becomes "0000012345678", and a 14-digit code stays as it is.
     */
    internal fun getPaddedEan(ean: String): String {
        return ean.padStart(13, '0')
    }
}
