package de.melvafen.melvafen_android_sdk.base

import androidx.core.content.FileProvider
import com.sun.net.httpserver.HttpServer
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
    val requests: MutableList<Recorded> = Collections.synchronizedList(mutableListOf())

    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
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

    fun reset() {
        serve = { Answer(404) }
        requests.clear()
    }
}
