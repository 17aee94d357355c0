package stubs.servers.app

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import stubs.servers.send
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * Stand-in for the app's own APIs (account, coupon, campaign, lottery, content, pages, remote config,
 * legal, newsletter, device, search, product, cart, store finder, order history, shopping list,
 * promotions, tracking test channel), the product reviews service of the reviews SDK and the catalog viewer's online search, which can't be had here. It listens on this machine's loopback only; the app reaches it
 * through its mock-URL setting (de/ralmetra/env: in an internal environment every base URL's host is
 * replaced by this server, its path kept), which [pointAppHere] sets. Each area of the APIs is one
 * [Area] in this folder, working on its own small data set.
 */
class AppServer(port: Int = 8082) {

    /** One request: its method, the path's {names} as matched, the query and the body as text. */
    class Call(val exchange: HttpExchange, val vars: Map<String, String>, val server: AppServer) {
        val method: String get() = exchange.requestMethod
        val query: Map<String, List<String>> = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
            .groupBy({ decode(it.substringBefore('=')) }, { decode(it.substringAfter('=', "")) })
        val body: String = exchange.requestBody.readBytes().decodeToString()
        fun header(name: String): String? = exchange.requestHeaders.getFirst(name)
        fun param(name: String): String? = query[name]?.firstOrNull()
        fun json(): JsonElement = Json.parseToJsonElement(body)
        /** The account the request's bearer token was issued to, if any. */
        val accountId: String? get() = header("Authorization")?.removePrefix("Bearer ")?.trim()?.let { server.tokens[it] }
        /** Whether the Account-Hash header is the hash the account area registered for [account]. */
        fun hashNames(account: String?): Boolean = account != null && header("Account-Hash")?.let { server.accountHashes[it] } == account
        fun send(code: Int, body: JsonElement?) = send(exchange, code, body)
        fun sendText(code: Int, text: String, type: String = "text/plain; charset=utf-8") = stubs.servers.sendBytes(exchange, type, text.toByteArray(), code)
    }

    /** Answers the calls of one area of the APIs; [register] adds its routes. */
    interface Area {
        fun register(server: AppServer)
    }

    private class Route(val method: String, val pattern: Regex, val names: List<String>, val handler: (Call) -> Unit)

    private val routes = mutableListOf<Route>()

    /** Bearer tokens the account area issued, to the account each names. */
    val tokens = mutableMapOf<String, String>()

    /** Each account's Account-Hash, to the account it names: the account area registers them, every area asks. */
    val accountHashes = mutableMapOf<String, String>()

    /** The requests received, as "METHOD path", in arrival order. */
    val received = mutableListOf<String>()

    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    init {
        server.createContext("/") { exchange -> synchronized(this) { handle(exchange) } }
        areas().forEach { it.register(this) }
    }

    val port: Int get() = server.address.port

    /** The mock-URL prefix that points the app here. */
    val baseUrl: String get() = "http://127.0.0.1:$port"

    /** Adds a route; the pattern is a path with {name} segments, e.g. "/coupon.ws/coupons/{id}". */
    fun route(method: String, pattern: String, handler: (Call) -> Unit) {
        val names = Regex("\\{(\\w+)}").findAll(pattern).map { it.groupValues[1] }.toList()
        val regex = Regex(pattern.split(Regex("\\{\\w+}")).joinToString("([^/]+)") { Regex.escape(it) } + "/?")
        routes += Route(method, regex, names, handler)
    }

    fun start() = apply { server.start() }

    fun stop() {
        server.stop(0)
        System.clearProperty("ralmetra.mockBackendUrl")
        System.clearProperty("ralmetra.env")
        System.clearProperty("bazaarvoice.baseUrl")
    }

    /** Sets the app's mock-URL setting (and the reviews SDK stand-in's host) to this server, in the internal test environment, until [stop]. */
    fun pointAppHere() = apply {
        System.setProperty("ralmetra.env", "TEST_INTERNAL")
        System.setProperty("ralmetra.mockBackendUrl", baseUrl)
        System.setProperty("bazaarvoice.baseUrl", baseUrl)
    }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.rawPath
        received += "${ex.requestMethod} $path"
        try {
            for (route in routes) {
                if (route.method != ex.requestMethod) continue
                val match = route.pattern.matchEntire(path) ?: continue
                route.handler(Call(ex, route.names.zip(match.groupValues.drop(1).map(::decode)).toMap(), this))
                return
            }
            send(ex, 404, buildJsonObject { put("message", "no such resource: $path") })
        } catch (e: Exception) {
            send(ex, 500, buildJsonObject { put("message", e.toString()) })
        }
    }

    private companion object {
        fun decode(s: String): String = URLDecoder.decode(s, Charsets.UTF_8)

        /** The areas of the APIs, each in its own file of this folder. */
        fun areas(): List<Area> = listOf(AccountArea(), CouponArea(), ContentArea(), CommerceArea(), TrackingArea(), ReviewsArea(), CatalogSearchArea())
    }
}
