package stubs.servers.app

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import stubs.servers.string
import java.security.MessageDigest
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.WeakHashMap

/**
 * Stand-in for the content side of the app's APIs: the static remote config (config.json), the page
 * service (page.ws: homepage and CMS pages), the personalised highlights per account, the CMS landing
 * pages and the older per-account home content (content.ws), the shopping category tree, the product
 * groups, and the weekly promotions (promotion.ws). It works on the small data set in content.json:
 * pages and landing pages are found by the URL asked for, the category tree carries a hash of its
 * content, and the promotions' search data, tags and weekly EAN lists are derived from the promotions.
 */
class ContentArea : AppServer.Area {

    private val data = Json.parseToJsonElement(javaClass.getResource("/app/content.json")!!.readText()).jsonObject

    /** The remote config the server hands out; [maintenance] changes it as an operator would. */
    var config: JsonObject = data.getValue("config").jsonObject
        private set

    private val promotions get() = data.getValue("promotions").jsonArray.map { it.jsonObject }

    /** Turns the maintenance mode of the served remote config on or off. */
    fun maintenance(active: Boolean) {
        val android = config.getValue("android").jsonObject
        val maintenance = JsonObject(android.getValue("maintenance").jsonObject + ("active" to JsonPrimitive(active)))
        config = JsonObject(mapOf("android" to JsonObject(android + ("maintenance" to maintenance))))
    }

    override fun register(server: AppServer) {
        areas[server] = this
        // One file for both the current and the older remote-config clients.
        server.route("GET", "/config.json") { it.send(200, config) }

        // page.ws answers only requests carrying a token the account area issued.
        server.route("GET", "/page.ws/v2/homepage") { call ->
            if (call.accountId == null) call.send(401, message("unknown token")) else call.send(200, data.getValue("homepage"))
        }
        server.route("GET", "/page.ws/v2/cms/content") { call ->
            if (call.accountId == null) return@route call.send(401, message("unknown token"))
            val page = call.param("url")?.let { data.getValue("pages").jsonObject[it] }
            if (page == null) call.send(404, message("no page at ${call.param("url")}")) else call.send(200, page)
        }
        server.route("GET", "/account.ws/accounts/{accountId}/highlights/content") { call ->
            if (!call.hashNames(call.vars["accountId"])) return@route call.send(401, message("unknown account or hash"))
            call.send(200, data.getValue("personalised").jsonObject[call.vars.getValue("accountId")] ?: JsonObject(emptyMap()))
        }

        server.route("GET", "/content.ws/v1/landing-page") { call ->
            val page = call.param("url")?.let { data.getValue("landingPages").jsonObject[it] }
            if (page == null) call.send(404, message("no landing page at ${call.param("url")}")) else call.send(200, page)
        }
        server.route("GET", "/content.ws/v1/categories") { call ->
            // a category's query is a search of the product stand-in at this server
            val categories = Json.parseToJsonElement(data.getValue("categories").toString().replace("\"/search.ws/", "\"http://${call.header("Host")}/search.ws/"))
            // The hash changes exactly when the tree does, so a client can tell a new tree from the stored one.
            val hash = MessageDigest.getInstance("SHA-256").digest(categories.toString().toByteArray())
                .take(8).joinToString("") { "%02x".format(it) }
            call.send(200, buildJsonObject { put("hash", hash); put("categories", categories) })
        }
        server.route("GET", "/content.ws/v1/promotion/group/{groupId}/eans") { call ->
            val eans = data.getValue("productGroups").jsonObject[call.vars.getValue("groupId")]?.jsonArray
            when {
                eans == null -> call.send(404, message("no group ${call.vars["groupId"]}"))
                eans.isEmpty() -> call.send(204, null)
                else -> call.send(200, eans)
            }
        }
        server.route("GET", "/content.ws/v1/{accountId}/content") { call ->
            if (!call.hashNames(call.vars["accountId"])) return@route call.send(401, message("unknown account or hash"))
            call.send(200, data.getValue("home"))
        }

        server.route("GET", "/promotion.ws/v2/promotions/searchData") { call ->
            call.send(200, JsonArray(promotions.map { p ->
                buildJsonObject {
                    listOf("ean", "brand", "imageUrl", "name").forEach { key -> p.string(key)?.let { put(key, it) } }
                    put("flags", p.getValue("flags"))
                    put("loadDetails", true)
                    put("searchText", listOfNotNull(p.string("brand"), p.string("name")).joinToString(" ").lowercase())
                }
            }))
        }
        server.route("GET", "/promotion.ws/v2/promotions/tagData") { call ->
            val byTag = promotions.flatMap { p -> p.getValue("tags").jsonArray.map { it.jsonPrimitive.content to p.string("ean")!! } }
                .groupBy({ it.first }, { it.second })
            call.send(200, JsonArray(byTag.map { (tag, eans) -> buildJsonObject { put("tag", tag); put("eans", strings(eans)) } }))
        }
        server.route("GET", "/promotion.ws/v2/promotions/periodEans") { call ->
            // Week 0 is the current calendar week (Monday to Sunday, UTC), week 1 the next; each list is visible and in stores during it.
            val monday = LocalDate.now(ZoneOffset.UTC).with(DayOfWeek.MONDAY)
            val byWeek = promotions.groupBy { it.getValue("week").jsonPrimitive.int }.toSortedMap()
            call.send(200, JsonArray(byWeek.map { (week, items) ->
                val from = monday.plusWeeks(week.toLong()).atStartOfDay().toInstant(ZoneOffset.UTC)
                val until = from.plus(Duration.ofDays(7)).minusSeconds(1)
                buildJsonObject {
                    put("eans", strings(items.map { it.string("ean")!! }))
                    listOf("visibleFrom" to from, "visibleUntil" to until, "inStoresFrom" to from, "inStoresUntil" to until)
                        .forEach { (key, at) -> put(key, at.toString()) }
                }
            }))
        }
        // a product on no promotion is answered from the shop's products (commerce.json) in a promotion's shape
        val products = Json.parseToJsonElement(javaClass.getResource("/app/commerce.json")!!.readText()).jsonObject
            .getValue("products").jsonArray.map { it.jsonObject }
        for (kind in listOf("products", "offers")) {
            server.route("GET", "/promotion.ws/v2/promotions/$kind/{ean}") { call ->
                val p = promotions.firstOrNull { it.string("ean") == call.vars["ean"] }?.let { it - "tags" - "week" }
                    ?: products.firstOrNull { it.string("ean") == call.vars["ean"] }?.let { product ->
                        product.filterKeys { it in setOf("ean", "name", "brand") } + ("price" to JsonPrimitive(product.string("price")!!.toDouble()))
                    }
                    ?: return@route call.send(404, message("no promotion for ${call.vars["ean"]}"))
                call.send(200, JsonObject(p))
            }
        }
    }

    private fun strings(values: List<String>) = buildJsonArray { values.forEach { add(JsonPrimitive(it)) } }

    private fun message(text: String): JsonElement = buildJsonObject { put("message", text) }

    companion object {
        private val areas = WeakHashMap<AppServer, ContentArea>()

        /** The content area of [server], for tests that change what it serves. */
        fun of(server: AppServer): ContentArea = areas.getValue(server)
    }
}
