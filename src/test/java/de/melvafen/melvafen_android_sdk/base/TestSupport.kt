package de.melvafen.melvafen_android_sdk.base

import androidx.core.content.FileProvider
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection
import java.net.URL
import java.net.InetSocketAddress
import java.util.Collections

/** Each test has new app folders, while FileProvider keeps an earlier test's roots per authority (process-wide). */
fun forgetFileProviderRoots() =
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

/** A request the test server received. */
data class Recorded(val method: String, val path: String, val query: String?, val headers: Map<String, String>, val body: String) {
    val route get() = "$method $path"
}

/** A canned answer of the test server. */
data class Answer(val code: Int, val body: String = "", val headers: Map<String, String> = emptyMap())

/**
 * Tiny HTTP server on 127.0.0.1 for the SDK's Retrofit client: [serve] answers each request (path
 * without the api/v4 prefix), and every request is recorded.
 */
object TestServer {
    @Volatile var serve: (Recorded) -> Answer = { Answer(404) }
    /**
     * A stand-in server's origin that every request is handed on to, instead of [serve]: the SDK builds its HTTP
     * client once per process from the first base URL, so every test of the JVM points the SDK at this server.
     */
    @Volatile var handOnTo: String? = null
    val requests: MutableList<Recorded> = Collections.synchronizedList(mutableListOf())

    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            handOnTo?.let { origin -> return@createContext handOn(ex, origin) }
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val headers = ex.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
            val path = ex.requestURI.rawPath.removePrefix("/api/v4")
            val request = Recorded(ex.requestMethod, path, ex.requestURI.rawQuery, headers, body)
            requests += request
            val answer = serve(request)
            answer.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
            val bytes = answer.body.toByteArray()
            if (bytes.isEmpty()) ex.sendResponseHeaders(answer.code, -1)
            else {
                ex.responseHeaders.add("Content-Type", "application/json")
                ex.sendResponseHeaders(answer.code, bytes.size.toLong())
                ex.responseBody.use { it.write(bytes) }
            }
            ex.close()
        }
        start()
    }

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    private fun handOn(ex: HttpExchange, origin: String) {
        val call = URL(origin + ex.requestURI.toString().removePrefix("/")).openConnection() as HttpURLConnection
        call.requestMethod = ex.requestMethod
        ex.requestHeaders.forEach { (key, values) -> call.setRequestProperty(key, values.first()) }
        val body = ex.requestBody.readBytes()
        if (body.isNotEmpty()) call.apply { doOutput = true }.outputStream.use { it.write(body) }
        val code = call.responseCode
        val answer = (if (code < 400) call.inputStream else call.errorStream)?.use { it.readBytes() } ?: ByteArray(0)
        call.headerFields.filterKeys { it != null && it != "Content-Length" && it != "Transfer-Encoding" && it != "Date" }
            .forEach { (key, values) -> ex.responseHeaders[key] = values }
        ex.sendResponseHeaders(code, if (answer.isEmpty()) -1 else answer.size.toLong())
        if (answer.isNotEmpty()) ex.responseBody.use { it.write(answer) }
        ex.close()
    }

    fun reset() {
        serve = { Answer(404) }
        handOnTo = null
        requests.clear()
    }
}
