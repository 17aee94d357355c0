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
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import stubs.servers.string
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit

/**
 * Stand-in for the coupon, campaign and lottery part of the app's APIs (coupon.ws, campaign.ws, lottery.ws,
 * the last also serving the loyalty game's data and points), which can't be had here. Both API sets of the
 * app (app/web and android/web) call the same paths. Every call names the account (path or accountId query)
 * and sends its Account-Hash header, which must be the one the account area registered for it
 * ([AppServer.accountHashes]). It works on the small data set in coupon.json: coupons, each account's wallet and
 * receipts, campaigns with their products and rewards, campaign banners and the lotteries with their tiers.
 * Activating a coupon puts it into the account's wallet (one coupon per EAN where only one per wallet is
 * allowed); a scanned coupon code adds that coupon; a campaign's progress and reward are summed from the
 * account's receipts since the campaign started; a lottery's points are one per full threshold on each
 * receipt since it started, and claiming puts the prizes of the tiers reached into the wallet.
 */
class CouponArea : AppServer.Area {

    private val data = Json.parseToJsonElement(javaClass.getResource("/app/coupon.json")!!.readText()).jsonObject
    private val start = Instant.now().truncatedTo(ChronoUnit.SECONDS)
    private val coupons = data.getValue("coupons").jsonArray.map { it.jsonObject }
    private val campaigns = data.getValue("campaigns").jsonArray.map { it.jsonObject }
    private val lotteries = data.getValue("lotteries").jsonObject.mapValues { it.value.jsonObject }
    private val prices = data.getValue("prices").jsonObject.mapValues { it.value.jsonPrimitive.long }

    private class InWallet(val timestamp: Long, var redeemed: Int = 0)

    /** Each account's wallet: coupon id to when it was added and whether it was redeemed. */
    private val wallets = data.getValue("wallets").jsonObject.mapValuesTo(mutableMapOf()) { (_, list) ->
        list.jsonArray.associateTo(LinkedHashMap()) { it.jsonObject.string("id")!! to InWallet(it.jsonObject.getValue("timestamp").jsonPrimitive.long, it.jsonObject.getValue("redeemed").jsonPrimitive.int) }
    }

    /** The campaigns each account joined, the lotteries it joined and the tiers whose prizes it claimed. */
    private val subscribed = mutableMapOf<String, MutableSet<Long>>()
    private val joined = mutableMapOf<String, MutableSet<String>>()
    private val claimed = mutableMapOf<String, MutableSet<Int>>()

    private fun wallet(account: String) = wallets.getOrPut(account) { LinkedHashMap() }
    private fun date(days: JsonElement) = start.plus(Duration.ofDays(days.jsonPrimitive.long))
    private fun coupon(id: String) = coupons.firstOrNull { it.string("id") == id }

    /** The data set's entry as the DTOs carry it: xDays as the date x, the keys the app doesn't know left out. */
    private fun JsonObject.sent(vararg internal: String) = JsonObject(entries.filter { it.key !in internal }.associate { (k, v) ->
        if (k.endsWith("Days")) k.removeSuffix("Days") to JsonPrimitive(date(v).toString()) else k to v
    })

    private fun JsonObject.shown(account: String) = string("hidden") == null || string("id") in wallet(account)

    private fun couponJson(c: JsonObject, account: String): JsonObject {
        val entry = wallet(account)[c.string("id")]
        return JsonObject(c.sent("hidden") + mapOf(
            "expired" to JsonPrimitive(date(c.getValue("showToDays")) < Instant.now()),
            "redeemed" to JsonPrimitive((entry?.redeemed ?: 0) > 0),
            "redemptions" to JsonPrimitive(entry?.redeemed ?: 0),
        ) + listOfNotNull(lotteries[c.string("id")]?.let { "lotteryTickets" to JsonPrimitive(tickets(account, c.string("id")!!, it)) }))
    }

    /** A joined lottery's tickets: one for each tier its points reach whose prizes are not yet claimed. */
    private fun tickets(account: String, id: String, l: JsonObject) = if (id !in joined[account].orEmpty()) 0 else
        l.getValue("tiers").jsonArray.withIndex().count { (i, t) -> t.jsonObject.getValue("pointThreshold").jsonPrimitive.int <= points(account, l) && i !in claimed["$account/$id"].orEmpty() }

    /** The receipts of the account since the instant: their sums in cents and their lines (EAN to quantity). */
    private fun receipts(account: String, since: Instant) = data.getValue("receipts").jsonObject[account]?.jsonArray.orEmpty()
        .map { it.jsonObject }.filter { date(it.getValue("days")) >= since }

    private fun failure(call: AppServer.Call, code: Int, message: String) = call.send(code, buildJsonObject { put("message", message) })

    /** Runs [block] for the account the call names, when its Account-Hash is that account's; else 401. */
    private fun authorized(call: AppServer.Call, block: (String) -> Unit) {
        val account = call.vars["accountId"] ?: call.param("accountId")
        if (!call.hashNames(account)) return failure(call, 401, "unknown account or hash")
        block(account!!)
    }

    override fun register(server: AppServer) {
        // --- coupons and wallet (coupon.ws) ---
        server.route("GET", "/coupon.ws/coupons/{accountId}") { call ->
            authorized(call) { a -> call.send(200, JsonArray(coupons.filter { it.shown(a) }.map { couponJson(it, a) })) }
        }
        server.route("POST", "/coupon.ws/coupondata/{accountId}") { call ->
            authorized(call) { a ->
                val ids = call.json().jsonObject["couponIds"]?.jsonArray.orEmpty().map { it.jsonPrimitive.content }
                call.send(200, buildJsonObject { put("couponData", JsonArray(coupons.filter { it.string("id") in ids && it.shown(a) }.map { couponJson(it, a) })) })
            }
        }
        server.route("GET", "/coupon.ws/wallets/{accountId}") { call ->
            authorized(call) { a ->
                call.send(200, JsonArray(wallet(a).map { (id, e) -> buildJsonObject { put("id", id); put("redeemed", e.redeemed) } }))
            }
        }
        server.route("PUT", "/coupon.ws/wallets/{accountId}") { call ->
            authorized(call) { a ->
                val body = call.json().jsonObject
                val wallet = wallet(a)
                fun result(id: String?, message: String?) = buildJsonObject {
                    put("id", id); put("ean", id?.let(::coupon)?.string("ean")); put("success", message == null); message?.let { put("message", it) }
                }
                val added = body["add"]?.jsonArray.orEmpty().map { it.jsonObject }.map { e ->
                    val id = e.string("id")
                    val c = id?.let(::coupon)?.takeIf { it.shown(a) }
                    result(id, when {
                        c == null -> "unknown coupon"
                        id in wallet -> null
                        date(c.getValue("showToDays")) < Instant.now() -> "coupon expired"
                        c.string("onlyOnePerWallet") == "true" && wallet.keys.any { coupon(it)?.string("ean") == c.string("ean") } -> "only one per wallet"
                        else -> null.also { wallet[id] = InWallet(e["timestamp"]?.jsonPrimitive?.long ?: 0) }
                    })
                }
                val removed = body["remove"]?.jsonArray.orEmpty().map { it.jsonObject }.map { e ->
                    val id = e.string("id")
                    result(id, when {
                        id == null || id !in wallet -> "not in wallet"
                        wallet.getValue(id).redeemed > 0 -> "already redeemed"
                        else -> null.also { wallet.remove(id) }
                    })
                }
                call.send(200, buildJsonObject { put("add", JsonArray(added)); put("remove", JsonArray(removed)) })
            }
        }
        // a coupon's code scanned in a store or from a leaflet: the coupon of that EAN goes into the wallet
        server.route("POST", "/coupon.ws/coupons/{accountId}") { call ->
            authorized(call) { a ->
                val eans = call.json().jsonObject["eans"]?.jsonArray.orEmpty().map { it.jsonPrimitive.content }
                call.send(200, JsonArray(eans.map { ean ->
                    val c = coupons.firstOrNull { it.string("ean") == ean && date(it.getValue("showToDays")) > Instant.now() }
                    if (c != null) wallet(a).getOrPut(c.string("id")!!) { InWallet(System.currentTimeMillis()) }
                    buildJsonObject {
                        put("ean", ean); put("success", c != null)
                        if (c != null) put("data", JsonObject(couponJson(c, a) + ("scanned" to JsonPrimitive(1)))) else put("message", "unknown coupon code")
                    }
                }))
            }
        }

        // the account's redeemed coupons in the last maxDays, with what they saved (account.ws, AccountApi/AccountWebService)
        server.route("GET", "/account.ws/accounts/{accountId}/coupons") { call ->
            authorized(call) { a ->
                val all = data.getValue("redemptions").jsonObject[a]?.jsonArray.orEmpty().map { it.jsonObject }
                val since = Instant.now().minus(Duration.ofDays(call.param("maxDays")?.toLong() ?: 0))
                val recent = all.filter { date(it.getValue("days")) >= since }
                fun saved(list: List<JsonObject>) = list.sumOf { it.getValue("savedCents").jsonPrimitive.long } / 100.0
                call.send(200, buildJsonObject {
                    put("coupons", JsonArray(recent.map { r ->
                        val c = coupon(r.string("id")!!)!!
                        buildJsonObject {
                            put("id", c.string("id")); put("title", c.string("title")); put("brandName", c.string("brandName"))
                            put("redemptionDate", date(r.getValue("days")).toString()); put("amountSaved", r.getValue("savedCents").jsonPrimitive.long / 100.0)
                        }
                    }))
                    put("totalAmountSaved", saved(recent)); put("totalAmountSavedSinceSignup", saved(all))
                })
            }
        }

        // --- campaigns (campaign.ws) ---
        server.route("GET", "/campaign.ws/list") { call ->
            authorized(call) { _ ->
                val type = call.param("campaignType")?.toInt()
                call.send(200, JsonArray(campaigns.filter { it.getValue("campaignType").jsonPrimitive.int == type }.map { c ->
                    JsonObject(c.sent("campaignType", "eans", "rewardEan", "promoCodePrefix", "startDays", "endDays", "legalTexts") + mapOf(
                        "startDate" to JsonPrimitive(date(c.getValue("startDays")).toString()),
                        "endDate" to JsonPrimitive(date(c.getValue("endDays")).toString()),
                        "legalTexts" to JsonArray(c.getValue("legalTexts").jsonArray.map { id -> legalText(id.jsonPrimitive.long) }),
                    ))
                }))
            }
        }
        server.route("GET", "/campaign.ws/status") { call ->
            authorized(call) { a -> call.send(200, JsonArray(campaigns.map { status(it, a) })) }
        }
        server.route("GET", "/campaign.ws/content") { call ->
            authorized(call) { _ ->
                val now = Instant.now()
                call.send(200, JsonArray(data.getValue("campaignContent").jsonArray.map { it.jsonObject }
                    .filter { date(it.getValue("showFromDays")) <= now && now < date(it.getValue("showToDays")) }
                    .map { JsonObject(it.sent() + ("active" to JsonPrimitive(true)) + ("campaignId" to it.getValue("campaingId"))) }))
            }
        }
        server.route("POST", "/campaign.ws/join") { call ->
            authorized(call) { a ->
                val c = campaigns.firstOrNull { it.string("campaignId") == call.param("campaignId") } ?: return@authorized failure(call, 404, "unknown campaign")
                val accepted = call.json().jsonObject["legalTexts"]?.jsonArray.orEmpty().map { it.jsonPrimitive.long }
                when {
                    date(c.getValue("endDays")) < Instant.now() -> failure(call, 400, "campaign has ended")
                    !accepted.containsAll(c.getValue("legalTexts").jsonArray.map { it.jsonPrimitive.long }) -> failure(call, 400, "legal texts not accepted")
                    else -> { subscribed.getOrPut(a) { mutableSetOf() } += c.getValue("campaignId").jsonPrimitive.long; call.send(204, null) }
                }
            }
        }
        server.route("POST", "/campaign.ws/quit") { call ->
            authorized(call) { a ->
                if (subscribed[a]?.remove(call.param("campaignId")?.toLong()) == true) call.send(204, null) else failure(call, 404, "not subscribed")
            }
        }

        // --- lotteries and the loyalty game (lottery.ws) ---
        server.route("POST", "/lottery.ws/join") { call -> lottery(call) { a, id, l ->
            // a note is accepted by its container and version (the app's own ids for its stored notes are its database's)
            fun note(n: JsonElement) = n.jsonObject.string("containerId") to n.jsonObject.string("version")
            val accepted = call.json().jsonObject["legalTexts"]?.jsonArray.orEmpty().map(::note)
            when {
                id in joined[a].orEmpty() -> refused(call, 409, 1, "already participating")
                !accepted.containsAll(l.getValue("legalTexts").jsonArray.map(::note)) -> refused(call, 400, 2, "legal texts not accepted")
                else -> {
                    joined.getOrPut(a) { mutableSetOf() } += id
                    wallet(a).getOrPut(id) { InWallet(System.currentTimeMillis()) }
                    call.send(204, null)
                }
            }
        } }
        server.route("DELETE", "/lottery.ws/quit") { call -> lottery(call) { a, id, _ ->
            if (joined[a]?.remove(id) == true) { wallet(a).remove(id); call.send(204, null) } else validation(call, 404, 4, "couponId")
        } }
        server.route("GET", "/lottery.ws/status") { call -> lottery(call) { a, _, l ->
            call.send(200, buildJsonObject {
                listOf("title", "headerText", "text", "image").forEach { put(it, l.string(it)) }
                put("points", points(a, l))
                put("tiers", JsonArray(l.getValue("tiers").jsonArray.map { t ->
                    JsonObject(t.jsonObject.filterKeys { it in setOf("title", "description", "imageUrl", "pointThreshold") })
                }))
                put("productTiers", l.getValue("productTiers"))
            })
        } }
        server.route("POST", "/lottery.ws/claim") { call -> lottery(call) { a, id, l ->
            if (id !in joined[a].orEmpty()) return@lottery validation(call, 400, 3, "couponId")
            val points = points(a, l)
            val done = claimed.getOrPut("$a/$id") { mutableSetOf() }
            // each prize comes with the type of the tier that won it
            val won = l.getValue("tiers").jsonArray.withIndex().filter { (i, t) -> t.jsonObject.getValue("pointThreshold").jsonPrimitive.int <= points && done.add(i) }
                .flatMap { (_, t) -> t.jsonObject.getValue("couponIds").jsonArray.mapNotNull { coupon(it.jsonPrimitive.content) }.map { it to t.jsonObject.getValue("typeId") } }
            won.forEach { (c, _) -> wallet(a).getOrPut(c.string("id")!!) { InWallet(System.currentTimeMillis()) } }
            call.send(200, buildJsonObject { put("points", points); put("coupons", JsonArray(won.map { (c, type) -> JsonObject(couponJson(c, a) + ("tierTypeId" to type)) })) })
        } }
        server.route("GET", "/lottery.ws/animation") { call -> lottery(call) { a, id, l ->
            val animations = l.getValue("animations").jsonObject
            call.send(200, buildJsonObject {
                put("animations", JsonObject(if (claimed["$a/$id"].isNullOrEmpty()) animations.filterKeys { it == "animation1" } else animations))
            })
        } }
        server.route("GET", "/lottery.ws/data") { call -> lottery(call) { a, _, l ->
            call.send(200, buildJsonObject {
                put("receiptSumThreshold", l.getValue("receiptSumThreshold")); put("imageUrl", l.string("image"))
                put("tiers", JsonArray(l.getValue("tiers").jsonArray.map { t ->
                    JsonObject(t.jsonObject - "couponIds" + ("coupons" to JsonArray(t.jsonObject.getValue("couponIds").jsonArray.mapNotNull { coupon(it.jsonPrimitive.content) }.map { couponJson(it, a) })))
                }))
            })
        } }
        server.route("GET", "/lottery.ws/points") { call -> lottery(call) { a, _, l -> call.send(200, buildJsonObject { put("points", points(a, l)) }) } }
    }

    private fun legalText(id: Long) = data.getValue("legalTexts").jsonArray.map { it.jsonObject }.first { it.getValue("id").jsonPrimitive.long == id }

    /** The account's progress in the campaign, summed from its receipts since the campaign started, and its reward once reached. */
    private fun status(c: JsonObject, account: String): JsonObject {
        val id = c.getValue("campaignId").jsonPrimitive.long
        val isIn = id in subscribed[account].orEmpty()
        val eans = c["eans"]?.jsonArray.orEmpty().map { it.jsonPrimitive.content }.toSet()
        val bought = receipts(account, date(c.getValue("startDays"))).filter { date(it.getValue("days")) <= date(c.getValue("endDays")) }
        val lines = bought.flatMap { r -> r.getValue("eans").jsonObject.entries }.filter { it.key in eans }
        val productsSum = lines.sumOf { (ean, n) -> prices.getValue(ean) * n.jsonPrimitive.long }
        val productsCount = lines.sumOf { it.value.jsonPrimitive.int }
        val receiptsSum = bought.sumOf { it.getValue("sumCents").jsonPrimitive.long }
        val progress = when (c.getValue("analysisType").jsonPrimitive.int) { 1 -> receiptsSum / 100.0; 2 -> productsSum / 100.0; 3 -> productsCount.toDouble(); else -> 0.0 }
        val reached = isIn && c.string("threshold")?.toDouble()?.let { progress >= it } == true
        return buildJsonObject {
            put("campaignId", id); put("subscribed", isIn)
            if (isIn) {
                put("productsSum", euros(productsSum)); put("productsCount", productsCount); put("receiptsSum", euros(receiptsSum))
                putJsonArray("couponEans") { if (reached) c.string("rewardEan")?.let { add(JsonPrimitive(it)) } }
                putJsonArray("promoCodes") { if (reached) c.string("promoCodePrefix")?.let { add(JsonPrimitive("$it-$account-$id")) } }
            }
        }
    }

    private fun euros(cents: Long) = "%d.%02d".format(cents / 100, cents % 100)

    /** One point for every full threshold (in euros) on each of the account's receipts since the lottery started. */
    private fun points(account: String, l: JsonObject): Int {
        val threshold = l.getValue("receiptSumThreshold").jsonPrimitive.long * 100
        return receipts(account, date(l.getValue("startDays"))).sumOf { (it.getValue("sumCents").jsonPrimitive.long / threshold).toInt() }
    }

    /** A refused participation, as the app reads it (ParticipationData: code 1 already in, 2 legal texts, 3 account state). */
    private fun refused(call: AppServer.Call, status: Int, code: Int, message: String) =
        call.send(status, buildJsonObject { put("code", code); put("message", message) })

    private fun validation(call: AppServer.Call, code: Int, error: Int, field: String) = call.send(code, buildJsonObject {
        put("validationErrors", buildJsonArray { add(buildJsonObject { put("code", error); put("field", field); put("message", "refused") }) })
    })

    /** Runs [block] for the account and the lottery the call's couponId names; 404 for an unknown lottery. */
    private fun lottery(call: AppServer.Call, block: (String, String, JsonObject) -> Unit) = authorized(call) { a ->
        val id = call.param("couponId").orEmpty()
        lotteries[id]?.let { block(a, id, it) } ?: failure(call, 404, "unknown lottery")
    }
}
