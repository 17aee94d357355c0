/*
 * Loads users, their receipts and till-issued receipts from receipts.json into in-memory maps at
 * construction, then serves each request under /api/v4/ through handle while holding this object's
 * lock, so the state it changes is never touched by two requests at once. handle turns the method
 * and path into a route key, with the segment after receipt replaced by {id} unless it is export,
 * and answers POST authentication/refresh before any token check; every other route needs a Bearer
 * header matching some user's current access token, and refresh replaces both tokens, so the old
 * access token stops working. Adding a receipt moves it out of issued, so each issued id can be
 * claimed once; start must be called before any request is answered.
 */
package stubs.servers.receipts

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import stubs.servers.onePagePdf
import stubs.servers.send
import stubs.servers.sendBytes
import stubs.servers.string
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.OffsetDateTime
import java.util.UUID

/**
 * Stand-in for the receipts service that the receipts SDK (de/melvafen) talks to (API v4), which
 * can't be had here. It listens on this machine's loopback only, at the port of the manifest's
 * melvafen_base_url (8080), and works on the small data set in receipts.json: users with their
 * tokens, their receipts, and receipts issued at a till that a user may add by id.
 */
class ReceiptsServer(port: Int = 8080) {

    private class User(val info: JsonObject, var accessToken: String, var refreshToken: String, val qrActions: JsonArray)

    private val json = Json { ignoreUnknownKeys = true }
    private val users = mutableListOf<User>()
    private val receipts = mutableMapOf<String, MutableList<JsonObject>>()
    private val issued = mutableMapOf<String, JsonObject>()
    /** Receipt ids each user asked to have exported (sent to their e-mail address). */
    val exports = mutableMapOf<String, List<String>>()

    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    init {
        val data = json.parseToJsonElement(javaClass.getResource("/receipts/receipts.json")!!.readText()).jsonObject
        data.getValue("users").jsonArray.forEach {
            val user = it.jsonObject
            users += User(user.getValue("user").jsonObject, user.string("accessToken")!!, user.string("refreshToken")!!,
                user.getValue("qrActions").jsonArray)
            receipts[user.getValue("user").jsonObject.string("id")!!] =
                user.getValue("receipts").jsonArray.map { r -> r.jsonObject }.toMutableList()
        }
        data.getValue("issued").jsonArray.forEach { issued[it.jsonObject.string("id")!!] = it.jsonObject }
        server.createContext("/api/v4/") { exchange -> synchronized(this) { handle(exchange) } }
    }

    val port: Int get() = server.address.port

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.rawPath.removePrefix("/api/v4/").trimEnd('/').split('/')
        val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val route = ex.requestMethod + " " + path.mapIndexed { i, p -> if (i == 1 && path[0] == "receipt" && p != "export") "{id}" else p }.joinToString("/")
        if (route == "POST authentication/refresh") return refresh(ex, json.parseToJsonElement(body).jsonObject)
        val user = users.firstOrNull { "Bearer " + it.accessToken == ex.requestHeaders.getFirst("Authorization") }
            ?: return fail(ex, 401, "Unauthorized")
        val userId = user.info.string("id")!!
        val own = receipts.getOrPut(userId) { mutableListOf() }
        val receipt = path.getOrNull(1)?.let { id -> own.firstOrNull { it.string("id") == id } }
        when (route) {
            "GET user" -> send(ex, 200, user.info)
            "DELETE user" -> { users.remove(user); receipts.remove(userId); send(ex, 204, null) }
            "GET user/qr" -> send(ex, 200, buildJsonObject { put("userId", userId); put("actions", user.qrActions) })
            "GET receipt" -> page(ex, own, query)
            "DELETE receipt" -> {
                val ids = json.parseToJsonElement(body).jsonArray.map { it.jsonPrimitive.content }.toSet()
                own.removeAll { it.string("id") in ids }
                send(ex, 204, null)
            }
            "POST receipt/export" -> {
                exports[userId] = json.parseToJsonElement(body).jsonArray.map { it.jsonPrimitive.content }
                send(ex, 204, null)
            }
            "POST receipt/{id}" -> {
                val id = path[1]
                val added = issued.remove(id) ?: return fail(ex, 404, "No receipt $id")
                own += added
                send(ex, 200, buildJsonObject { put("id", id); put("isPreGeneratedBill", query["isSelfGenerated"] != "true") })
            }
            "GET receipt/{id}" -> receipt?.let { send(ex, 200, it) } ?: fail(ex, 404, "No receipt")
            "PUT receipt/{id}/favourite" -> receipt?.let {
                send(ex, 200, replace(own, it, "isFavourite", JsonPrimitive(it.misc.string("isFavourite") != "true")))
            } ?: fail(ex, 404, "No receipt")
            "PUT receipt/{id}/note" -> receipt?.let {
                val note = json.parseToJsonElement(body).let { n -> if (n is JsonPrimitive && n.isString) n else JsonPrimitive(null as String?) }
                send(ex, 200, replace(own, it, "note", note))
            } ?: fail(ex, 404, "No receipt")
            "GET receipt/{id}/pdf" -> receipt?.let { sendBytes(ex, "application/pdf", pdf(it, query["IsPrintedVersion"] == "true")) }
                ?: fail(ex, 404, "No receipt")
            else -> fail(ex, 404, "No route $route")
        }
    }

    private fun refresh(ex: HttpExchange, request: JsonObject) {
        val user = users.firstOrNull { it.refreshToken == request.string("refreshToken") }
            ?: return fail(ex, 401, "Invalid refresh token")
        user.accessToken = UUID.randomUUID().toString()
        user.refreshToken = UUID.randomUUID().toString()
        send(ex, 200, buildJsonObject {
            put("accessToken", user.accessToken); put("expiresIn", "3600"); put("refreshToken", user.refreshToken)
            put("created", OffsetDateTime.now().toString())
        })
    }

    /** One page of the user's receipts: take, continuationToken (the offset of the next page), orderBy=Date, orderByDirection. */
    private fun page(ex: HttpExchange, own: List<JsonObject>, query: Map<String, String>) {
        val byDate = own.sortedBy { OffsetDateTime.parse(it.getValue("head").jsonObject.string("date")) }
        val sorted = if (query["orderByDirection"] == "Ascending") byDate else byDate.reversed()
        val from = query["continuationToken"]?.toIntOrNull() ?: 0
        val take = query["take"]?.toIntOrNull() ?: 100
        val page = sorted.drop(from).take(take)
        ex.responseHeaders.add("Total-Count", sorted.size.toString())
        if (from + take < sorted.size) ex.responseHeaders.add("ContinuationToken", (from + take).toString())
        send(ex, 200, buildJsonObject { put("bills", JsonArray(page)) })
    }

    private fun replace(own: MutableList<JsonObject>, receipt: JsonObject, key: String, value: JsonElement): JsonObject {
        val changed = JsonObject(receipt + ("misc" to JsonObject(receipt.misc + (key to value))))
        own[own.indexOf(receipt)] = changed
        return changed
    }

    /** A one-page PDF of the receipt: seller, date and total (the printed version also names the VAT id). */
    private fun pdf(receipt: JsonObject, printed: Boolean): ByteArray {
        val head = receipt.getValue("head").jsonObject
        val data = receipt.getValue("data").jsonObject
        val seller = head["seller"] as? JsonObject
        return onePagePdf(listOfNotNull(seller?.string("name"), seller?.string("vatId")?.takeIf { printed }, head.string("date")) +
            "Total ${data.string("fullAmountInclVat")} ${data.string("currency").orEmpty()}")
    }

    private fun fail(ex: HttpExchange, code: Int, message: String) =
        send(ex, code, buildJsonObject { put("code", code.toString()); put("message", message) })

    private val JsonObject.misc get() = getValue("misc").jsonObject
}
