/*
 * Loads text, raw bytes, bitmaps, PDF files and glyph data for the renderer. Each load first looks
 * for a local file from FileLoaderFactory and otherwise fetches the URL asynchronously through
 * OkHttp. The load methods return a holder object at once and fill it later on the OkHttp callback
 * thread: the HTTP status when a response is unsuccessful, and negative codes for local or I/O
 * failures. The companion keeps process-wide state: a lazily built OkHttp client whose interceptor
 * records failed status codes per URL, a lazily built Picasso instance on that client, and a
 * registry of PDF loaders keyed by id. cancel() sets a flag that parseGlyph checks between its
 * steps, and it fails the last bitmap target.
 */
package de.syritia.blaetterkatalog.xcore.binding

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.TrafficStats
import android.net.Uri
import android.os.Handler
import android.os.Looper

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.squareup.picasso.LruCache
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Target

import de.syritia.blaetterkatalog.android.codebase.app.util.IOUtil
import de.syritia.blaetterkatalog.android.codebase.app.util.OkHttpUtil
import de.syritia.blaetterkatalog.xcore.android.R
import de.syritia.blaetterkatalog.xcore.android.XCoreRenderer
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations.AnnotationManager
import de.syritia.blaetterkatalog.xcore.parser.RasterfariGlyphParser

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import timber.log.Timber

class FileLoader {

    /**
     * Overwritten by every load call, so with one FileLoader used for several loads it holds the
     * latest URL; parseGlyph's timeout message includes it.
     */
    internal var url: String? = null
    /**
     * Milliseconds, because getOkHttpClientWithTimeout applies it with TimeUnit.MILLISECONDS; zero
     * or a negative value keeps the shared client with its default timeouts.
     */
    private var timeoutForCatalogXml = 0

    /**
     * The bitmap target of the last loadBitmap call; cancel() fails and cancels it.
     * The call is never set.
     */
    internal var currentTarget: Target? = null
    internal var call: Call? = null
    /**
     * Only cancel() sets this and nothing resets it, so after one cancel every later parseGlyph on
     * this instance returns early.
     */
    internal var _canceled = false

    constructor(timeoutForCatalogXml: Int) {
        this.timeoutForCatalogXml = timeoutForCatalogXml
    }

    /**
     * Maps Picasso NetworkPolicy bit flags to an OkHttp CacheControl. A policy of 0 returns null,
     * so the request keeps OkHttp's default caching. With Picasso's flags, GLYPHS_NETWORK_POLICY =
     * 1 is NO_CACHE: it is not offline-only, so noCache() is set and storing is still allowed.
     */
    private fun buildCacheControl(networkPolicy: Int): CacheControl? {
        var cacheControl: CacheControl? = null
        if (networkPolicy != 0) {
            cacheControl = if (NetworkPolicy.isOfflineOnly(networkPolicy)) {
                CacheControl.FORCE_CACHE
            } else {
                val cacheControlBuilder = CacheControl.Builder()
                if (!NetworkPolicy.shouldReadFromDiskCache(networkPolicy)) {
                    cacheControlBuilder.noCache()
                }
                if (!NetworkPolicy.shouldWriteToDiskCache(networkPolicy)) {
                    cacheControlBuilder.noStore()
                }
                cacheControlBuilder.build()
            }
        }
        return cacheControl
    }

    private fun buildPostRequest(url: String, networkPolicy: Int): Request.Builder? {
        val cacheControl = buildCacheControl(networkPolicy)
        val sharedPreferences = XCoreRenderer.getCurrentXCoreContext()
            .getSharedPreferences("XCoreSharedPreferences", Context.MODE_PRIVATE)
        // Optional extra header taken from shared preferences; it is added only when both key and
        // value are non-empty.
        val headerKey = sharedPreferences.getString("additional_data_header_key", null)
        val headerValue = sharedPreferences.getString("additional_data_header_value", null)
        val headerUserAgent = sharedPreferences.getString("additional_data_header_user_agent", null)
        Timber.w("header key: " + headerKey + ", header value: " + headerValue)
        if (headerUserAgent != null && !headerUserAgent.isEmpty()) Timber.w(
            "header user agent: %s",
            headerUserAgent
        )
        return try {
            val requestBody = createRequestBodyFromUrl(url)
            val parsedUrl = Uri.parse(url)
            // The parameters now travel in the body, so they are removed from the request URL.
            val filteredUrl = parsedUrl.buildUpon().query("").build()
            val builder = Request.Builder()
            builder.url(filteredUrl.toString())
            if (headerKey != null && !headerKey.isEmpty() && headerValue != null && !headerValue.isEmpty()) {
                builder.header(headerKey, headerValue)
            }
            if (headerUserAgent != null && !headerUserAgent.isEmpty()) {
                builder.header("User-Agent", headerUserAgent)
            }
            builder.post(requestBody)
            cacheControl?.let { builder.cacheControl(it) }
            builder
        } catch (e: IllegalArgumentException) {
            Timber.w(e, "Error loading.")
            null
        }
    }

    /**
     * Plain GET builder. OkHttp's url() throws IllegalArgumentException for a malformed or
     * non-HTTP(S) URL, and that is turned into a null return here.
     */
    private fun buildRequest(url: String, networkPolicy: Int): Request.Builder? {
        val cacheControl = buildCacheControl(networkPolicy)
        return try {
            val builder = Request.Builder()
            builder.url(url)
            if (cacheControl != null) {
                builder.cacheControl(cacheControl)
            }
            builder
        } catch (e: IllegalArgumentException) {
            Timber.w("Error building fileloader on url: '%s'. Exception: '%s'.", url, e.message)
            null
        }
    }

    /**
     * Rejects the URL in this order: null or empty, missing host or a scheme other than
     * http/https, then missing query. Every rejection is an IllegalArgumentException, which
     * buildPostRequest catches.
     */
    @Throws(IllegalArgumentException::class)
    private fun createRequestBodyFromUrl(url: String?): RequestBody {
        if (url.isNullOrEmpty()) {
            throw IllegalArgumentException("Can't create request-body. URL is null or empty")
        }
        val parsed = Uri.parse(url)
        if (parsed.host.isNullOrEmpty() || !("https" == parsed.scheme || "http" == parsed.scheme)) {
            throw IllegalArgumentException("URL '$url' is invalid.")
        }
        // The encoded form is kept as it is, so the body already matches the x-www-form-urlencoded
        // content type.
        val query = parsed.encodedQuery
        val contentType = "application/x-www-form-urlencoded; charset=utf-8".toMediaType()
        return (query ?: throw IllegalArgumentException("URL '$url' has no query.")).toRequestBody(contentType)
    }

    /**
     * True after cancel() or when the stored call reports cancellation.
     */
    private val isCancelled: Boolean
        get() = _canceled || call != null && call!!.isCanceled()

    /**
     * A path starting with "/" is treated as local, so callers skip the network even when no
     * offline file was found.
     */
    private fun isOffline(url: String?): Boolean {
        return url != null && url.startsWith("/") // local file path
    }

    /**
     * Resolution order: offline file, then a local path that does not exist (-3), then a request
     * that cannot be built (-1), then the asynchronous request. Both request variants use
     * DEFAULT_NETWORK_POLICY, so no CacheControl is attached.
     */
    private fun loadStringInternal(url: String, networkPolicy: Int, asPost: Boolean): StringReader {
        this.url = url
        val stringReader = StringReader()
        val offl: File? = FileLoaderFactory.getOfflineFile(url)
        if (offl != null) {
            try {
                Timber.d("load offline from %s", offl.absolutePath)
                // Kotlin's String(ByteArray) decodes the whole file as UTF-8 in one read.
                stringReader.setResult(String(de.syritia.blaetterkatalog.xcore.android.util.FileUtil.getContent(offl)))
                Timber.d("load offline from %s done", offl.absolutePath)
            } catch (e: IOException) {
                Timber.w("error loading offline file %s", offl.absolutePath)
                stringReader.setResult(null)
            }
            return stringReader
        } else if (isOffline(url)) {
            Timber.d("load offline of %s failed - file does not exist", url)
            stringReader.setResult(null)
            stringReader.errorCode = -3
            return stringReader
        }
        val builder = if (asPost) {
            buildPostRequest(url, DEFAULT_NETWORK_POLICY)
        } else {
            buildRequest(url, DEFAULT_NETWORK_POLICY)
        }
        if (builder == null) {
            // For URLs containing "path=article/maps" the result is an empty string instead of
            // null, while the error code is still -1.
            if (url.contains("path=article/maps")) {
                Timber.w("DIRTY QUICKFIX!!!! WHEN YOU SEE THIS LINE AND YOU ARE USING XCORE 1.1.20; SOMETHING IS WRONG!!!!")
                stringReader.setResult("")
            } else {
                stringReader.setResult(null)
            }
            stringReader.errorCode = -1
            return stringReader
        }
        val request = builder.build()

        // only use an extended timeout for catalog.xml downloads
        val isCatalog = url.endsWith("catalog.xml") || url.contains("f=catalog.xml")
        val task: OkHttpClient
        task = if (timeoutForCatalogXml > 0 && isCatalog) {
            getOkHttpClientWithTimeout(timeoutForCatalogXml)
        } else {
            getOkHttpClient()
        }
        val call = task.newCall(request)
        // The reader returned below is still empty at that point; this callback fills it later on
        // an OkHttp thread.
        FirebasePerfOkHttpClient.enqueue(call, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Timber.e(e, "loadString %s failed ", url)
                stringReader.setResult(null)
                // A timeout maps to -5, and any other transport failure maps to -4.
                if (e is SocketTimeoutException) {
                    stringReader.errorCode = -5
                } else {
                    stringReader.errorCode = -4
                }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val code = response.code
                // An unsuccessful status such as 404 is stored as the error code before the
                // IOException is thrown, so the reader is already complete when the callback
                // aborts.
                if (!response.isSuccessful) {
                    Timber.w("loadBinary %s unexpected http code %d", url, code)
                    stringReader.setResult(null)
                    stringReader.errorCode = code
                    response.close()
                    throw IOException("Unexpected http code $code : $response")
                }
                var result: String? = null
                // A response without a body yields a null result with no error code set here.
                val res = response.body
                if (res != null) {
                    try {
                        // string() buffers the whole body and decodes it with the Content-Type
                        // charset, defaulting to UTF-8.
                        result = res.string()
                    } catch (e: OutOfMemoryError) {
                        Timber.e(e, "Out of memory while reading text response for %s", url)
                        stringReader.setResult(null)
                        stringReader.errorCode = -5
                        response.close()
                        return
                    } catch (e: IOException) {
                        Timber.w(e, "I/O error while reading text response for %s", url)
                        stringReader.setResult(null)
                        stringReader.errorCode = -4
                        response.close()
                        return
                    } finally {
                        // Runs on success too, so the body is always released after reading.
                        res.close()
                    }
                }
                stringReader.setResult(result)
            }
        })
        return stringReader
    }

    /**
     * Sets the flag first, so a glyph parse in progress stops at its next check. The target is
     * failed at once on the calling thread. The Picasso cancellation is posted to the main thread
     * because Picasso's cancelRequest must run there. The posted runnable reads currentTarget only
     * when it runs.
     */
    fun cancel() {
        _canceled = true
        if (call != null) {
            call!!.cancel()
        }
        if (currentTarget != null) {
            currentTarget!!.onBitmapFailed(null, null)
            Handler(Looper.getMainLooper()).post(object : Runnable {
                override fun run() {
                    val picasso = Picasso.get()
                    picasso.cancelRequest(this@FileLoader.currentTarget!!)
                }
            })
        }
    }

    /**
     * Registers a new PDFLoader under id, cleaning up and replacing any earlier loader with the
     * same id. It then starts decoding either from the offline file on a new thread, or after
     * downloading and writing a temp file. Returns null only when the request cannot be built. For
     * a local path with no file, the loader is returned without any decode started.
     */
    fun createPDFLoader(url: String, id: String, memoryCacheSize: Int): PDFLoader? {
        this.url = url
        val pdfLoader = PDFLoader(id)
        // The registry is a plain HashMap shared by every instance, so every access locks on it.
        synchronized(pdfLoaders) {
            val loader = pdfLoaders[id]
            if (loader != null) {
                loader.cleanup()
                pdfLoaders.remove(id)
            }
            pdfLoaders[id] = pdfLoader
        }
        val offl: File? = FileLoaderFactory.getOfflineFile(url)
        if (offl != null) {
            object : Thread() {
                override fun run() {
                    pdfLoader.startDecodePdf(offl)
                }
            }.start()
            return pdfLoader
        } else if (!isOffline(this.url)) {
            val builder = buildRequest(this.url!!, DEFAULT_NETWORK_POLICY)
                ?: return null
            val request = builder.build()
            val call: Call = getOkHttpClient().newCall(request)
            FirebasePerfOkHttpClient.enqueue(call, object : Callback {
                // Failures are dropped, so the loader never starts decoding and the caller
                // receives no signal.
                override fun onFailure(call: Call, e: IOException) {
                }

                @Throws(IOException::class)
                override fun onResponse(call: Call, response: Response) {
                    if (!response.isSuccessful) {
                        response.close()
                        throw IOException("Unexpected http code " + response.code + " : " + response)
                    }
                    // A missing body leaves an empty array, which is still written to the temp
                    // file.
                    var data = ByteArray(0)
                    val rb = response.body
                    if (rb != null) {
                        try {
                            data = rb.bytes()
                        } catch (e: OutOfMemoryError) {
                            Timber.e(e, "Out of memory while reading PDF response for %s", url)
                            response.close()
                            return
                        } catch (e: IOException) {
                            Timber.w(e, "I/O error while reading PDF response for %s", url)
                            response.close()
                            return
                        } finally {
                            rb.close()
                        }
                    }
                    try {
                        // getTempFile returns an existing file unchanged, so a file with the same
                        // name already on disk is decoded instead of the new bytes.
                        val tempFile = getTempFile(data, url)
                        pdfLoader.startDecodePdf(tempFile)
                    } catch (e: OutOfMemoryError) {
                        Timber.e(e, "Out of memory while writing or decoding PDF for %s", url)
                    } catch (e: IOException) {
                        Timber.w(e, "I/O error while creating or decoding PDF for %s", url)
                    }
                }
            })
        }
        return pdfLoader
    }

    /**
     * Reads the status recorded by PicassoRequestInterceptor. It returns 0 when nothing was
     * recorded or when a later successful response for the same URL removed the entry.
     */
    fun getErrorCodeForUrl(url: String): Int {
        return FileLoader.Companion.urlToErrorCode.get(url) ?: 0
    }

    /**
     * Stores the passed bytes in a file in the app files folder, named after the part of the url
     * behind "save/" or "&f=" plus ".pdf". An already existing file is returned as it is.
     */
    @Throws(IOException::class)
    fun getTempFile(data: ByteArray, pdfUrl: String): File {
        // Locks on the class, the same lock used by the client getters, so file creation is
        // serialized across all instances.
        synchronized(FileLoader::class.java) {
            var fos: FileOutputStream? = null
            var resUrl = pdfUrl
            if (resUrl.contains("save/")) {
                resUrl =
                    resUrl.substring(resUrl.indexOf("save/") + "save/".length) + ".pdf"
            } else if (resUrl.contains("&f=")) {
                resUrl = resUrl.substring(resUrl.indexOf("&f=") + "&f=".length) + ".pdf"
            }
            val baseDir = XCoreRenderer.getCurrentXCoreContext().filesDir
            val file = File(
                baseDir,
                resUrl
            )
            // Rejects names whose canonical path leaves the files folder. For example, "../x.pdf"
            // resolves outside baseDir and throws before anything is written.
            val basePath = baseDir.canonicalPath
            if (!file.canonicalPath.startsWith(basePath + File.separator)) {
                throw IOException("Invalid PDF file name '$resUrl'.")
            }
            try {
                // An existing file is returned as it is without writing, so data is written only
                // on the first call for a name.
                if (file.exists()) {
                    return file
                }
                fos = FileOutputStream(file)
                fos.write(data)
            } catch (e: IOException) {
                // A write failure is logged, the partial file is removed and the error is passed on.
                Timber.d(e, "IO Exception")
                IOUtil.closeQuietly(fos)
                file.delete()
                throw e
            } finally {
                IOUtil.flushQuietly(fos)
                IOUtil.closeQuietly(fos)
            }
            return file
        }
    }

    /**
     * Synchronous, unlike the other loaders: the reader is already filled when it is returned.
     */
    fun loadAnnotations(subKey: String?, externalId: String?): StringReader {
        val annotationsAsJSONString =
            AnnotationManager.getAnnotationJSONStringForDocumentWithExternalId(subKey, externalId)

        val st = StringReader()
        st.setResult(annotationsAsJSONString)
        return st
    }

    /**
     * Follows the same resolution order as loadStringInternal, but it reports an unreadable
     * offline file as -2 and always uses GLYPHS_NETWORK_POLICY (no-cache) for the request.
     */
    fun loadBinary(url: String, networkPolicy: Int): ByteReader {
        this.url = url
        val byteReader = ByteReader()
        val offl: File? = FileLoaderFactory.getOfflineFile(url)
        if (offl != null) {
            try {
                Timber.d("load offline from %s", offl.absolutePath)
                byteReader.setData(de.syritia.blaetterkatalog.xcore.android.util.FileUtil.getContent(offl))
                Timber.d("load offline from %s done", offl.absolutePath)
            } catch (e: IOException) {
                Timber.w("error loading offline file %s", offl.absolutePath)
                byteReader.setData(null)
                byteReader.setErrorCode(-2)
            }
            return byteReader
        } else if (isOffline(url)) {
            Timber.d("load offline of %s failed - file does not exist", url)
            byteReader.setData(null)
            byteReader.setErrorCode(-3)
            return byteReader
        }
        val builder = buildRequest(url, GLYPHS_NETWORK_POLICY)
        if (builder == null) {
            byteReader.setData(null)
            byteReader.setErrorCode(-1)
            return byteReader
        }
        val request = builder.build()
        val call = getOkHttpClient().newCall(request)
        FirebasePerfOkHttpClient.enqueue(call, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                byteReader.setData(null)
                byteReader.setErrorCode(-4)
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val code = response.code
                if (!response.isSuccessful) {
                    byteReader.setData(null)
                    byteReader.setErrorCode(code)
                    response.close()
                    throw IOException("Unexpected http code $code : $response")
                }
                var data: ByteArray? = null
                val res = response.body
                if (res != null) {
                    try {
                        // Copies the body in 8 KB chunks into memory, and use{} closes both
                        // streams even when a read fails.
                        res.byteStream().use { inputStream ->
                            ByteArrayOutputStream().use { byteStream ->
                                val buffer = ByteArray(8192)
                                var len: Int
                                while (inputStream.read(buffer).also { len = it } != -1) {
                                    byteStream.write(buffer, 0, len)
                                }
                                data = byteStream.toByteArray()
                            }
                        }
                    } catch (e: OutOfMemoryError) {
                        // -5 here means the device ran out of memory, while in loadString it means
                        // a timeout.
                        Timber.e(e, "Out of memory while streaming response for %s", url)
                        byteReader.setData(null)
                        byteReader.setErrorCode(-5)
                        response.close()
                        return
                    } catch (e: IOException) {
                        Timber.w(e, "I/O error reading response body for %s", url)
                        byteReader.setData(null)
                        byteReader.setErrorCode(-4)
                        response.close()
                        return
                    } finally {
                        res.close()
                    }
                }
                byteReader.setData(data)
            }
        })
        return byteReader
    }

    /**
     * Load the url, as Bitmap, through Picasso.
     *
     * @param url
     * @param networkPolicy
     * request priority: 1=high, 2=normal, else low.
     */
    fun loadBitmap(url: String, networkPolicy: Int): Bitmap {
        // Example: 1 maps to HIGH, 2 to NORMAL, and 0 or any other value to LOW.
        val priority: Picasso.Priority =
            if (networkPolicy == 1) Picasso.Priority.HIGH else if (networkPolicy == 2) Picasso.Priority.NORMAL else Picasso.Priority.LOW

        val bitmap: Bitmap
        // The note icon is built locally and tinted instead of being loaded through Picasso.
        if (url.contains("Annotation_Note_Icon")) {
            // tint icon to dynamic color
            bitmap = Bitmap(tintBitmap())
        } else {
            val bitmapTarget = Bitmap(url, this)

            // uri for (possible) file
            this.url = url
            val fileUri = FileLoaderFactory.getFileUri(url)
            // Picasso's into() must be called on the main thread, so the load is posted there. The
            // returned target is filled asynchronously.
            Handler(Looper.getMainLooper()).post(object : Runnable {
                override fun run() {
                    val picasso = FileLoader.picasso
                    picasso!!.load(fileUri).priority(priority).into(bitmapTarget)
                }
            })
            bitmap = bitmapTarget
        }
        // Both branches become the cancel target, so cancel() also fails a tinted icon.
        currentTarget = bitmap
        return bitmap
    }

    /**
     * The url argument is used as the key into pdfLoaders, which createPDFLoader fills by id, so
     * callers must pass that same id. Returns null when no loader is registered.
     */
    fun loadPDFTile(
        url: String, pagenumber: Int, x: Int, y: Int, width: Int,
        bmpSize: Int
    ): Bitmap? {
        val loader = synchronized(pdfLoaders) { pdfLoaders.get(url) }
        return loader?.generateTileBitmap(pagenumber, x, y, width, bmpSize)
    }

    /**
     * Parses offline glyph files on a new thread and downloaded ones on the OkHttp callback
     * thread, never on the caller's thread, because parseGlyph can block for up to five minutes.
     * Returns a new GlyphWorker except when the request cannot be built. Parsing is not linked to
     * the returned worker.
     */
    fun loadPageGlyphs(
        glyphParser: RasterfariGlyphParser
    ): GlyphWorker? {
        url = glyphParser.glyphResourceUrl
        val offl: File? = FileLoaderFactory.getOfflineFile(url)
        if (offl != null) {
            object : Thread() {
                override fun run() {
                    try {
                        val content =
                            de.syritia.blaetterkatalog.xcore.android.util.FileUtil.getContent(offl)
                        parseGlyph(glyphParser, content)
                    } catch (e: Exception) {
                        Timber.d(e, "error loading and parsing offline glyph file %s", offl.absolutePath)
                    }
                }
            }.start()
        } else if (!isOffline(url)) {
            val builder = buildRequest(url!!, DEFAULT_NETWORK_POLICY)
            if (builder == null) {
                return null
            }
            val request = builder.build()
            val call = getOkHttpClient().newCall(request)
            FirebasePerfOkHttpClient.enqueue(call, object : Callback {
                // Failures are ignored, so no glyphs are parsed and no error reaches the parser.
                override fun onFailure(call: Call, e: IOException) {
                }

                @Throws(IOException::class)
                override fun onResponse(call: Call, response: Response) {
                    if (!response.isSuccessful) {
                        response.close()
                        throw IOException("Unexpected http code " + response.code + " : " + response)
                    }
                    var data = ByteArray(0)
                    val rb = response.body
                    if (rb != null) {
                        try {
                            data = rb.bytes()
                        } catch (e: OutOfMemoryError) {
                            Timber.e(e, "Out of memory while reading glyph response for %s", call.request().url)
                            response.close()
                            return
                        } catch (e: IOException) {
                            Timber.w(e, "I/O error while reading glyph response for %s", call.request().url)
                            response.close()
                            return
                        } finally {
                            rb.close()
                        }
                    }
                    try {
                        parseGlyph(glyphParser, data)
                    } catch (err: OutOfMemoryError) {
                        Timber.e(err, "Out of memory while parsing glyphs for %s", call.request().url)
                    } catch (e: Exception) {
                        Timber.w(e, "Error while parsing glyphs for %s", call.request().url)
                    }
                }
            })
        }
        return GlyphWorker()
    }

    fun loadString(url: String, networkPolicy: Int): StringReader {
        return loadStringInternal(url, networkPolicy, false)
    }

    fun loadStringAsPost(url: String, networkPolicy: Int): StringReader {
        return loadStringInternal(url, networkPolicy, true)
    }

    /**
     * Feeds the data to the parser and waits, polling every 20 ms, until the parser reports its
     * required codebook pages available; only then does it build the vertex buffer. Cancellation
     * is checked before loading, after loading, on each poll and before building. A parser error
     * ends the method without a buffer.
     */
    fun parseGlyph(binding: RasterfariGlyphParser, data: ByteArray?) {
        if (isCancelled) return
        val byteReader = ByteReader()
        byteReader.setData(data)
        binding.loadGlyphData(byteReader)
        if (binding.hasError()) return
        if (isCancelled) return

        // wait until all needed codebook pages are available before creating the vertex buffer
        try {
            val now = System.currentTimeMillis()
            var diff: Long
            var allTexturesLoaded = false
            while (true) {
                if (binding.requiredCodebookPagesAvailable()) {
                    allTexturesLoaded = true
                    break
                }
                Thread.sleep(20)
                diff = System.currentTimeMillis() - now
                // 300000 ms is five minutes, about 15000 polls. The timeout is raised as an
                // InterruptedException so the catch below logs it and returns.
                if (diff > PARSE_GLYPH_WAIT_FOR_ALL_TEXTURES_TIMEOUT) {
                    throw InterruptedException(
                        "timeout of " + PARSE_GLYPH_WAIT_FOR_ALL_TEXTURES_TIMEOUT + " ms reached "
                            + "waiting for codebook pages: " + url
                    )
                }
                // Cancelling during the wait leaves allTexturesLoaded false, so the method returns
                // without building.
                if (isCancelled) break
            }
            if (!allTexturesLoaded) return
        } catch (e: InterruptedException) {
            Timber.d(e, "parseGlyph interrupted.")
            return
        }
        if (!isCancelled) {
            binding.createVertexBuffer()
        }
    }

    /**
     * Same cleanup-and-remove step that createPDFLoader applies to a replaced loader, under the
     * same lock.
     */
    fun shutdownPDFLoader(id: String) {
        synchronized(pdfLoaders) {
            val loader = pdfLoaders.get(id)
            if (loader != null) {
                loader.cleanup()
                pdfLoaders.remove(id)
            }
        }
    }

    /*
     * Returns a mutable copy of the annotation note icon, tinted with the base tint color.
     */
    private fun tintBitmap(): android.graphics.Bitmap {
        val icon = BitmapFactory.decodeResource(
            XCoreRenderer.getCurrentXCoreContext().resources,
            R.drawable.annotation_note_icon
        )
        // Resource bitmaps may be immutable and a Canvas needs a mutable bitmap, so a mutable
        // ARGB_8888 copy is drawn on.
        val mutableBitmap = icon.copy(android.graphics.Bitmap.Config.ARGB_8888, true)
        val paint = Paint()
        val colorPicker = XCoreRenderer.getCurrentXCoreContext()
            .getColor(R.color.base_tint_color)
        val filter = PorterDuffColorFilter(colorPicker, PorterDuff.Mode.SRC_IN)
        paint.colorFilter = filter
        val canvas = Canvas(mutableBitmap)
        canvas.drawBitmap(mutableBitmap, 0f, 0f, paint)
        return mutableBitmap
    }

    /**
     * OkHttp interceptor for picasso which records the http response code of
     * failed requests per url, without throwing an io-exception.
     */
    class PicassoRequestInterceptor : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            // Tags socket traffic on the current thread so that TrafficStats can attribute it.
            TrafficStats.setThreadStatsTag(PICASSO_THREAD_ID)
            val response = chain.proceed(chain.request())
            val url = response.request.url.toString()
            if (!response.isSuccessful) {
                FileLoader.Companion.urlToErrorCode.put(url, response.code)
                // return the response unchanged
                return response
            } else {
                if (FileLoader.Companion.urlToErrorCode.containsKey(url)) {
                    FileLoader.Companion.urlToErrorCode.remove(url)
                }
            }
            return response
        }
    }

    companion object {
        internal const val FILE_READ_BUFFER_SIZE = 16384
        private const val PICASSO_THREAD_ID = 1
        internal const val DEFAULT_NETWORK_POLICY = 0
        internal const val GLYPHS_NETWORK_POLICY = 1
        /**
         * Concurrent because the interceptor writes it from OkHttp worker threads while
         * getErrorCodeForUrl reads it from other threads.
         */
        internal val urlToErrorCode: MutableMap<String, Int> = ConcurrentHashMap<String, Int>()
        private var okHttpClient: OkHttpClient? = null
        private var currentClient: OkHttpClient? = null
        private var picassoInstance: Picasso? = null
        private var picassoMemoryCache: LruCache? = null
        /**
         * Milliseconds; five minutes.
         */
        internal const val PARSE_GLYPH_WAIT_FOR_ALL_TEXTURES_TIMEOUT = 300000
        /**
         * Not thread-safe by itself; every access is wrapped in synchronized(pdfLoaders).
         */
        private val pdfLoaders: MutableMap<String, PDFLoader> = HashMap<String, PDFLoader>()

        /**
         * Delete all PDF files in the app files folder.
         *
         * @param context
         */
        @JvmStatic
        fun deleteAllTempPDFFiles(context: Context?) {
            if (context != null) {
                for (file in context.filesDir.listFiles()) {
                    if (file.name!!.endsWith(".pdf")) {
                        file.delete()
                    }
                }
            }
        }

        /**
         * Built once per process and reused. The cached client from OkHttpUtil is rebuilt once to
         * add the interceptor.
         */
        private fun getOkHttpClient(): OkHttpClient {
            synchronized(FileLoader::class.java) {
                if (currentClient == null) {
                    currentClient = OkHttpUtil.createCachedClient(
                        XCoreRenderer.getCurrentXCoreContext(), "FileLoader"
                    )
                    val builder = currentClient!!.newBuilder()
                    builder.addInterceptor(PicassoRequestInterceptor())
                    currentClient = builder.build()
                }
                return currentClient!!
            }
        }

        /**
         * Builds a new client on every call with no reuse. The same value is applied to read,
         * write and connect; for example, 60000 gives 60 s for each.
         */
        private fun getOkHttpClientWithTimeout(timeout: Int): OkHttpClient {
            synchronized(FileLoader::class.java) {
                val builder = OkHttpUtil.createCachedClient(
                    XCoreRenderer.getCurrentXCoreContext(), "FileLoader"
                ).newBuilder()
                val unit = TimeUnit.MILLISECONDS
                builder.readTimeout(timeout.toLong(), unit)
                builder.writeTimeout(timeout.toLong(), unit)
                builder.connectTimeout(timeout.toLong(), unit)
                builder.addInterceptor(PicassoRequestInterceptor())
                return builder.build()
            }
        }

        /**
         * Get or create the picasso instance.
         *
         * @return
         */
        @JvmStatic
        val picasso: Picasso?
            get() {
                if (picassoInstance == null) {
                    synchronized(FileLoader::class.java) {
                        if (picassoInstance == null) {
                            val xcoreContext = XCoreRenderer.getCurrentXCoreContext()
                            val downloader =
                                OkHttp3Downloader(getOkHttpClient())
                            val memoryCache =
                                LruCache(10 * 1024 * 1024)
                            picassoMemoryCache = memoryCache
                            Timber.d(
                                "Using %d MB Memory Cache.",
                                memoryCache.maxSize() / 1024 / 1024
                            )
                            val pb =
                                Picasso.Builder(xcoreContext)
                            pb.downloader(downloader)
                            pb.memoryCache(memoryCache)
                            picassoInstance = pb.build()
                        }
                    }
                }
                return picassoInstance
            }

        /**
         * Clear memory cache.
         */
        @JvmStatic
        fun onLowMemory() {
            if (picassoMemoryCache != null) {
                Timber.i("onLowMemory: drop mem cache")
                picassoMemoryCache!!.clear()
            }
        }

        @JvmStatic
        fun shutdown() {}
    }
}
