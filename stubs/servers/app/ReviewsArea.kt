package stubs.servers.app

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import stubs.servers.string

/**
 * Stand-in for the reviews service (the Conversations API that the reviews SDK stand-in, stubs/java/com/bazaarvoice,
 * calls), which can't be had here; the SDK stand-in's setting `bazaarvoice.baseUrl` points it at the [AppServer]
 * ([AppServer.pointAppHere] sets it). It works on the reviews of reviews.json:
 * GET /data/reviews.json gives one page (Limit, Offset) of the reviews that pass every Filter (field:operator:value,
 * operators eq, neq, lt, lte, gt, gte on ProductId, Rating, TotalPositiveFeedbackCount), sorted by Sort (Rating,
 * SubmissionTime, Helpfulness, TotalPositiveFeedbackCount: asc/desc; relevancy keeps the data set's order), with
 * TotalResults; GET /data/products.json (Filter Id:eq:…) gives the product's review statistics computed from its
 * reviews (average, count, distribution), no result for a product without reviews.
 */
class ReviewsArea : AppServer.Area {

    private val reviews: List<JsonObject> =
        Json.parseToJsonElement(javaClass.getResource("/app/reviews.json")!!.readText()).jsonObject.getValue("reviews").jsonArray.map { it.jsonObject }

    private fun AppServer.Call.filters() = query["Filter"].orEmpty().map { it.split(':', limit = 3) }
    private fun JsonObject.int(key: String) = getValue(key).jsonPrimitive.int
    private fun JsonObject.helpfulness() = int("TotalPositiveFeedbackCount") - int("TotalNegativeFeedbackCount")

    /** Whether the review's [field] stands to [value] as [operator] says (numbers compared as numbers). */
    private fun JsonObject.passes(field: String, operator: String, value: String): Boolean {
        val own = string(field) ?: return false
        val order = own.toIntOrNull()?.let { n -> value.toIntOrNull()?.let(n::compareTo) } ?: own.compareTo(value)
        return when (operator) {
            "eq" -> order == 0; "neq" -> order != 0; "lt" -> order < 0; "lte" -> order <= 0; "gt" -> order > 0; "gte" -> order >= 0
            else -> false
        }
    }

    override fun register(server: AppServer) = with(server) {
        route("GET", "/data/reviews.json") { call ->
            val found = reviews.filter { r -> call.filters().all { (field, operator, value) -> r.passes(field, operator, value) } }
            val (key, order) = call.param("Sort")?.split(':').orEmpty().let { (it.getOrNull(0) ?: "") to (it.getOrNull(1) ?: "") }
            val sorted = when (key) {
                "Rating", "TotalPositiveFeedbackCount" -> found.sortedBy { it.int(key) }
                "SubmissionTime" -> found.sortedBy { java.time.OffsetDateTime.parse(it.string("SubmissionTime")) }
                "Helpfulness" -> found.sortedBy { it.helpfulness() }
                else -> found
            }.let { if (order == "desc") it.reversed() else it }
            val offset = call.param("Offset")?.toInt() ?: 0
            val limit = call.param("Limit")?.toInt() ?: 10
            call.send(200, buildJsonObject {
                put("HasErrors", false); put("TotalResults", sorted.size)
                put("Results", JsonArray(sorted.drop(offset).take(limit).map { r ->
                    JsonObject(r + ("TotalFeedbackCount" to JsonPrimitive(r.int("TotalPositiveFeedbackCount") + r.int("TotalNegativeFeedbackCount"))))
                }))
            })
        }
        route("GET", "/data/products.json") { call ->
            val id = call.filters().firstOrNull { it[0] == "Id" }?.get(2)
            val ratings = reviews.filter { it.string("ProductId") == id }.map { it.int("Rating") }
            call.send(200, buildJsonObject {
                put("HasErrors", false); put("TotalResults", if (ratings.isEmpty()) 0 else 1)
                putJsonArray("Results") {
                    if (ratings.isNotEmpty()) add(buildJsonObject {
                        put("Id", id)
                        putJsonObject("ReviewStatistics") {
                            put("AverageOverallRating", ratings.average()); put("TotalReviewCount", ratings.size)
                            put("RatingDistribution", JsonArray(ratings.groupingBy { it }.eachCount().toSortedMap().map { (v, n) ->
                                buildJsonObject { put("RatingValue", v); put("Count", n) }
                            }))
                        }
                    })
                }
            })
        }
    }
}
