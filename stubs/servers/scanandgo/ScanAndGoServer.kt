package stubs.servers.scanandgo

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
import kotlinx.serialization.json.putJsonArray
import stubs.servers.onePagePdf
import stubs.servers.send
import stubs.servers.sendBytes
import stubs.servers.string
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.LocalDate
import java.time.Period
import java.util.UUID
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.round
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Stand-in for the scan & go backend (API version 18, under chronosear/rest/18/) that the SDK in
 * com/lorrilix talks to, which can't be had here. It listens on this machine's loopback only and
 * works on the small data set in scanandgo.json: sites, products with their EANs and categories,
 * promotions and vouchers, and customers with their birth dates for the age verification. The SDK
 * reaches it through its server setting (LorrilixSettings' settings_server_url), set to [baseUrl].
 */
class ScanAndGoServer(port: Int = 8081) {

    private class Verification(val customerId: String?, val minimumAge: Int, var status: String)

    /** A payment at the cash register: its cart as evaluated at init, and where it stands (status and the app's next action). */
    private class Transaction(val id: String, val siteId: String, val customerId: String?, val cart: JsonObject, val lines: List<JsonObject>) {
        var status = "INITIATED"
        var action = "DO_PAYMENT"
        val orderDate: Instant = Instant.now()
    }

    private class Failure(val code: Int, val error: String, message: String? = null) : Exception(message)

    private val json = Json { ignoreUnknownKeys = true }
    private val data = json.parseToJsonElement(javaClass.getResource("/scanandgo/scanandgo.json")!!.readText()).jsonObject
    private val sites = data.list("sites")
    private val categories = data.list("categories")
    private val products = data.list("products")
    private val promotions = data.list("promotions")
    private val customers = data.list("customers")
    private val verifications = mutableMapOf<String, Verification>()
    private val transactions = mutableMapOf<String, Transaction>()
    /** The requests received, as "METHOD path", in arrival order. */
    val received = mutableListOf<String>()
    /** Feedback the app sent, in arrival order. */
    val feedback = mutableListOf<JsonObject>()

    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    init {
        server.createContext("/chronosear/rest/18/") { exchange -> synchronized(this) { handle(exchange) } }
    }

    val port: Int get() = server.address.port

    /** The value of the SDK's server setting that points it here. */
    val baseUrl: String get() = "http://127.0.0.1:$port/chronosear/rest/"

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun handle(ex: HttpExchange) {
        received += "${ex.requestMethod} ${ex.requestURI.rawPath}"
        val path = ex.requestURI.rawPath.removePrefix("/chronosear/rest/18/").trimEnd('/').split('/')
            .map { URLDecoder.decode(it, "UTF-8") }
        val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
        val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val body = if (text.isBlank()) JsonObject(emptyMap()) else json.parseToJsonElement(text).jsonObject
        val customer = ex.requestHeaders.getFirst("customerId") ?: ex.requestHeaders.getFirst("deviceId")
        try { route(ex, path, query, body, customer) } catch (f: Failure) { fail(ex, f.code, f.error, f.message) }
    }

    private fun route(ex: HttpExchange, path: List<String>, query: Map<String, String>, body: JsonObject, customer: String?) {
        when {
            path == listOf("versioninfo", "allowed") -> versionInfo(ex, query)
            path == listOf("site", "list") -> send(ex, 200, sitesResponse(sites.map { site(it, null) }))
            path.size == 5 && path[0] == "site" && path[1] == "list" -> nearbySites(ex, path, query)
            path == listOf("site", "find") -> siteOr404(ex, sites.firstOrNull {
                it.string("id") == query["internalOrExternalId"] || it.string("externalIdentifier") == query["internalOrExternalId"]
            })
            path.size == 4 && path[0] == "site" && path[2] == "externalId" -> siteOr404(ex, sites.firstOrNull { it.string("externalIdentifier") == path[3] })
            path.size == 3 && path[0] == "site" && path[1] == "single" -> siteOr404(ex, sites.firstOrNull { it.string("id") == path[2] })
            path.size == 4 && path[0] == "site" && path[1] == "single" -> siteOr404(ex, sites.firstOrNull { site ->
                site.list("beacons").any { it.string("major") == path[2] && it.string("minor") == path[3] }
            })
            path == listOf("site", "beaconlist") -> siteOr404(ex, beaconSite(body.list("beacons")))
            path.size >= 3 && path[0] == "product" && path[1] == "scan" -> scan(ex, path[2])
            path.size >= 3 && path[0] == "product" && path[1] == "detail" -> productOr404(ex, products.firstOrNull { it.string("productId") == path[2] })
            path.size >= 3 && path[0] == "product" && path[1] == "qr" -> productOr404(ex, products.firstOrNull { it.string("productNumber") == path[2] })
            path == listOf("product", "weight") -> weighed(ex, body)
            path == listOf("product", "fallback", "list", "csv") -> sendBytes(ex, "text/csv", fallbackCsv().toByteArray())
            path.size in 2..3 && path[0] == "homescreencontent" && path[1] == "listslots" -> send(ex, 200, homeContent())
            path == listOf("basket", "evaluate") -> send(ex, 200, evaluate(body, "positions", customer))
            path == listOf("search", "find") -> send(ex, 200, buildJsonObject { put("foundItems", JsonArray(search(body))) })
            path == listOf("search", "findcategorized") -> send(ex, 200, buildJsonObject {
                put("categorizedResults", JsonArray(search(body).filter { it.string("type") == "PRODUCT" }
                    .groupBy { found -> products.first { it.string("productId") == found.string("productId") }.string("category") }
                    .map { (categoryId, items) ->
                        buildJsonObject {
                            put("id", categoryId); put("name", categories.first { it.string("id") == categoryId }.string("name"))
                            put("foundItems", JsonArray(items))
                        }
                    }))
            })
            path == listOf("voucher", "list") -> {
                val valid = vouchers().filter { isValid(it) }
                send(ex, 200, buildJsonObject { put("vouchers", JsonArray(valid.map { voucher(it) })); put("numEntries", valid.size) })
            }
            path.size == 3 && path[0] == "voucher" && path[1] == "scan" -> {
                val found = vouchers().firstOrNull { it.string("ean") == path[2] } ?: return fail(ex, 404, "VOUCHER_NOT_FOUND")
                if (isValid(found)) send(ex, 200, voucher(found)) else fail(ex, 400, "VOUCHER_EXPIRED")
            }
            path.size == 3 && path[0] == "verification" && path[1] == "status" -> verificationStatus(ex, path[2])
            path == listOf("feedback", "app") -> { feedback += body; send(ex, 204, null) }
            path == listOf("payment-methods", "list") -> send(ex, 200, buildJsonObject { put("paymentMethods", JsonArray(listOf(cashRegister(null)))) })
            path == listOf("payment", "init") -> initPayment(ex, body, customer)
            path == listOf("payment", "do") -> doPayment(ex, body)
            path == listOf("payment", "action") -> send(ex, 200, action(transaction(query["transactionId"]).also { startAtCashRegister(it, query["paymentMethodType"]) }))
            path == listOf("payment", "exitcodescan") -> exitCodeScan(ex, body)
            path.size == 3 && path[0] == "payment" && path[1] == "status" -> send(ex, 200, order(transaction(path[2])))
            path.size == 3 && path[0] == "payment" && path[1] == "cancel" -> {
                val tx = transaction(path[2])
                if (tx.status == "SUCCESS") throw Failure(400, "UNKNOWN", "The payment is already done")
                tx.status = "CANCEL"; tx.action = "SHOW_CANCELLED"
                send(ex, 204, null)
            }
            path == listOf("payment", "orders") -> {
                val done = transactions.values.filter { it.status == "SUCCESS" }.sortedByDescending { it.orderDate }
                val page = done.drop(query["from"]?.toIntOrNull() ?: 0).take(((query["to"]?.toIntOrNull() ?: done.size) - (query["from"]?.toIntOrNull() ?: 0)).coerceAtLeast(0))
                send(ex, 200, buildJsonObject { put("numOfEntries", done.size); put("orders", JsonArray(page.map { order(it) })) })
            }
            path.size == 4 && path[0] == "payment" && path[1] == "order" && path[2] == "validation" ->
                send(ex, 200, buildJsonObject { put("state", if (transaction(path[3]).status == "SUCCESS") "VALIDATED" else "NOT_VALIDATED") })
            path.size == 3 && path[0] == "invoice" && path[1] == "exists" ->
                if (transaction(path[2]).status == "SUCCESS") send(ex, 204, null) else fail(ex, 404, "RECEIPT_DOES_NOT_EXIST")
            path.size == 2 && path[0] == "invoice" -> transaction(path[1]).takeIf { it.status == "SUCCESS" }
                ?.let { sendBytes(ex, "application/pdf", invoice(it)) } ?: fail(ex, 404, "RECEIPT_DOES_NOT_EXIST")
            path == listOf("ageverification", "verify") -> {
                val tx = transaction(body.string("transactionId"))
                val nonce = tx.cart.string("verificationNonce") ?: throw Failure(400, "UNKNOWN", "Nothing to verify")
                checkAge(nonce)
                nextAction(tx)
                send(ex, 204, null)
            }
            else -> fail(ex, 404, "UNKNOWN", "No route ${ex.requestMethod} ${path.joinToString("/")}")
        }
    }

    /** Allowed from the data set's minimum build number on, on its platforms; the answer holds no licence key. */
    private fun versionInfo(ex: HttpExchange, query: Map<String, String>) {
        val build = query["buildnumber"]?.toIntOrNull() ?: 0
        val platformAllowed = data.getValue("platforms").jsonArray.any { it.jsonPrimitive.content.equals(query["platform"], true) }
        if (build < data.getValue("minimumBuildNumber").jsonPrimitive.content.toInt() || !platformAllowed) {
            fail(ex, 426, "UNKNOWN", "This app version is no longer supported, please update")
        } else send(ex, 200, JsonObject(emptyMap()))
    }

    /** Sites within distance metres of latitude/longitude, nearest first. */
    private fun nearbySites(ex: HttpExchange, path: List<String>, query: Map<String, String>) {
        val lat = path[2].toDouble(); val lon = path[3].toDouble(); val distance = path[4].toDouble()
        val near = sites.map { it to metres(lat, lon, it.double("latitude")!!, it.double("longitude")!!) }
            .filter { (site, d) -> d <= distance && (query["onlySelfcheckoutEnabled"] != "true" || site.bool("selfcheckoutEnabled")) }
            .sortedBy { it.second }
        send(ex, 200, sitesResponse(near.map { (site, d) -> site(site, d) }))
    }

    /** The site that most of the beacons seen belong to (none when no beacon is a site's). */
    private fun beaconSite(seen: List<JsonObject>) = sites.map { site ->
        site to seen.count { b -> site.list("beacons").any { it.string("major") == b.string("major") && it.string("minor") == b.string("minor") } }
    }.filter { it.second > 0 }.maxByOrNull { it.second }?.first

    private fun sitesResponse(list: List<JsonObject>) = buildJsonObject { put("sites", JsonArray(list)); put("numOfEntries", list.size) }

    private fun siteOr404(ex: HttpExchange, site: JsonObject?) =
        if (site == null) fail(ex, 404, "INVALID_STORE") else send(ex, 200, site(site, null))

    private fun site(site: JsonObject, distance: Double?) = JsonObject(
        site.filterKeys { it != "beaconUUID" } + ("maps" to JsonArray(emptyList())) + ("distanceInMeters" to JsonPrimitive(distance))
    )

    /** Every product holding the code among its EANs (compared padded to 13 digits), or an error naming what the code is. */
    private fun scan(ex: HttpExchange, code: String) {
        if (code.isEmpty() || !code.all { it.isDigit() }) return fail(ex, 400, "SCAN_RESPONSE_ERROR_ILLEGAL_BARCODE")
        if (vouchers().any { it.string("ean") == code }) return fail(ex, 400, "SCAN_RESPONSE_ERROR_IS_PROMOTION")
        val found = products.filter { p -> p.strings("eans").any { it.content.padStart(13, '0') == code.padStart(13, '0') } }
        if (found.isEmpty()) return fail(ex, 404, "PRODUCT_NOT_FOUND")
        send(ex, 200, buildJsonObject { put("products", JsonArray(found.map { product(it) })) })
    }

    /** The home screen's slots, the same at every site: the first on top, the others appended, each product in full. */
    private fun homeContent(): JsonObject {
        val slots = data.list("homeContent").map { slot ->
            val parameters = JsonObject(slot - "type" - "productId" - "productIds" + listOfNotNull(
                slot.string("productId")?.let { id -> "product" to product(resolve(id)!!) },
                slot["productIds"]?.let { "products" to JsonArray(slot.strings("productIds").map { id -> product(resolve(id.content)!!) }) },
            ))
            buildJsonObject { put("type", slot.string("type")); put("parameters", parameters) }
        }
        return buildJsonObject { put("topHomeContent", slots.first()); put("appendedHomeContent", JsonArray(slots.drop(1))) }
    }

    private fun productOr404(ex: HttpExchange, product: JsonObject?) =
        if (product == null) fail(ex, 404, "PRODUCT_NOT_FOUND") else send(ex, 200, product(product))

    /** A product sold by weight, weighed: its own id "productId@grams", priced by the weight. */
    private fun weighed(ex: HttpExchange, request: JsonObject) {
        val product = products.firstOrNull { it.string("productId") == request.string("productId") && it.double("pricePerKg") != null }
            ?: return fail(ex, 404, "PRODUCT_NOT_FOUND")
        val grams = request.string("weightInGrams")?.toIntOrNull()?.takeIf { it > 0 } ?: return fail(ex, 400, "UNKNOWN", "No weight")
        send(ex, 200, product(resolve("${product.string("productId")}@$grams")!!))
    }

    /** A product of the data set by id; "id@grams" is that product weighed, its price taken from pricePerKg. */
    private fun resolve(id: String): JsonObject? {
        val product = products.firstOrNull { it.string("productId") == id.substringBefore('@') } ?: return null
        val grams = id.substringAfter('@', "").toIntOrNull() ?: return product.takeIf { '@' !in id }
        val price = money(product.double("pricePerKg")!! * grams / 1000)
        return JsonObject(product + mapOf(
            "productId" to JsonPrimitive(id), "price" to JsonPrimitive(price),
            "unityDescription" to JsonPrimitive("$grams g"), "quantifiable" to JsonPrimitive(false), "maxQuantity" to JsonPrimitive(1),
        ))
    }

    private fun product(p: JsonObject) = buildJsonObject {
        put("productId", p.string("productId")); put("productNumber", p.string("productNumber"))
        put("productName", p.string("productName")); put("description", p.string("description"))
        put("price", p.double("price")); put("basePrice", p.double("price")); put("imageHash", "")
        put("offer", promotions.any { it.string("productId") == p.string("productId") && !it.bool("voucher") })
        put("recommendedProductItems", JsonArray(emptyList())); put("positions", JsonArray(emptyList()))
        put("pricePerUnit", p.string("pricePerUnit"))
        put("identifiers", JsonArray(p.strings("eans").map { ean -> buildJsonObject { put("type", "EAN"); put("value", ean) } }))
        put("unityDescription", p.string("unityDescription")); putJsonArray("badges") {}
        put("priceDescription", p.string("pricePerUnit")); put("ageRestricted", p.double("minimumAge") != null)
        put("quantifiable", (p["quantifiable"] as? JsonPrimitive)?.content?.toBoolean() ?: true)
        p.double("maxQuantity")?.let { put("maxQuantity", it.toInt()) }
        put("canManuallyIncreaseQuantity", p.double("pricePerKg") == null); put("cacheable", true)
        p.double("deposit")?.let { deposit ->
            putJsonArray("supplementalCosts") { add(buildJsonObject { put("type", "DEPOSIT"); put("name", "Deposit"); put("quantity", 1); put("price", deposit); put("value", deposit) }) }
        }
    }

    /** Search result of a product, as search/find lists it. */
    private fun found(p: JsonObject) = JsonObject(product(p) + mapOf(
        "type" to JsonPrimitive("PRODUCT"), "id" to JsonPrimitive(p.string("productId")), "headline" to JsonPrimitive(p.string("productName")),
        "maxQuantity" to JsonPrimitive(p.double("maxQuantity")?.toInt() ?: Int.MAX_VALUE),
    ))

    /** The kinds of product that the search filters name: a product of a kind a filter excludes (false) is left out; where
     *  a filter asks for kinds (true), only products of those kinds are found (the search without a barcode asks for both). */
    private fun kinds(p: JsonObject) = listOfNotNull("WEIGHTPRODUCT".takeIf { p.double("pricePerKg") != null }, "DIRECTCARTPRODUCT".takeIf { p.bool("directCart") })

    /**
     * Products whose name, description, category or tags hold every word of the query, narrowed by the filters
     * (CATEGORY by name or id, WEIGHTPRODUCT, DIRECTCARTPRODUCT), and departments whose name holds the query.
     */
    private fun search(request: JsonObject): List<JsonObject> {
        val words = request.string("searchQuery").orEmpty().lowercase().split(' ').filter { it.isNotBlank() }
        val types = request["types"]?.jsonArray?.map { it.jsonPrimitive.content } ?: listOf("PRODUCT")
        val filters = (request["filters"] as? JsonObject).orEmpty().mapValues { (it.value as? JsonPrimitive)?.content.orEmpty() }
        fun categoryName(p: JsonObject) = categories.first { it.string("id") == p.string("category") }.string("name")!!
        val hits = products.filter { p ->
            val text = listOfNotNull(p.string("productName"), p.string("description"), categoryName(p)).plus(p.strings("tags").map { it.content })
                .joinToString(" ").lowercase()
            words.all { it in text } &&
                filters["CATEGORY"].let { it == null || it.equals(categoryName(p), true) || it == p.string("category") } &&
                kinds(p).let { kind -> kind.none { filters[it] == "false" } && (filters.none { it.value == "true" } || kind.any { filters[it] == "true" }) }
        }.takeIf { "PRODUCT" in types }.orEmpty().map { found(it) }
        val departments = categories.filter { c -> words.isNotEmpty() && words.all { it in c.string("name")!!.lowercase() } }
            .takeIf { "DEPARTMENT" in types }.orEmpty()
            .map { buildJsonObject { put("type", "DEPARTMENT"); put("id", it.string("id")); put("headline", it.string("name")); putJsonArray("positions") {} } }
        return hits + departments
    }

    /**
     * Sums the cart's lines at the site's prices and applies the data set's promotions: those on a product
     * (x for the price of y, percent off) always, vouchers (percent off a product or the cart, an amount off
     * from a minimum total) when the request names them. Age-restricted lines need the customer's age verified.
     */
    private fun evaluate(request: JsonObject, positionsKey: String, customer: String?): JsonObject {
        if (sites.none { it.string("id") == request.string("siteId") }) throw Failure(400, "INVALID_STORE")
        val requested = request["promotions"]?.jsonArray?.mapNotNull { it.jsonObject.string("promotionId") }.orEmpty().toSet()
        val active = promotions.filter { !it.bool("voucher") || (it.string("promotionId") in requested && isValid(it)) }
        val lines = request[positionsKey]?.jsonArray?.map { it.jsonObject }.orEmpty()
        val resolved = lines.map { line -> line to (resolve(line.string("productId").orEmpty()) ?: throw Failure(404, "PRODUCT_NOT_FOUND")) }
        var total = 0.0
        var discount = 0.0
        val positions = resolved.mapIndexed { index, (line, product) ->
            val quantity = line.string("quantity")?.toIntOrNull() ?: 1
            val price = product.double("price")!!
            val value = money(price * quantity)
            val applied = active.filter { it.string("productId") == product.string("productId")?.substringBefore('@') && quantity >= (it.double("minQuantity") ?: 1.0) }
                .map { promo ->
                    val off = when {
                        promo.double("freeItems") != null -> price * promo.double("freeItems")!! * floor(quantity / promo.double("minQuantity")!!)
                        promo.double("percentOff") != null -> value * promo.double("percentOff")!! / 100
                        else -> promo.double("amountOff")!!
                    }
                    promo to money(minOf(off, value))
                }
            val lineDiscount = money(applied.sumOf { it.second })
            val deposit = product.double("deposit")
            total += value + (deposit ?: 0.0) * quantity
            discount += lineDiscount
            buildJsonObject {
                put("productId", product.string("productId")); put("description", product.string("productName"))
                put("price", price); put("value", value); put("quantity", quantity); put("sort", index)
                put("discountedValue", money(value - lineDiscount)); put("discountedPrice", money((value - lineDiscount) / quantity))
                put("promotions", JsonArray(applied.map { (promo, off) -> promotion(promo, off) }))
                deposit?.let { put("deposit", buildJsonObject { put("quantity", quantity); put("price", it); put("total", money(it * quantity)) }) }
                put("supplementalCosts", JsonArray(emptyList())); put("vatCode", product.string("vatCode"))
                put("hasIngredients", false)
            }
        }
        val cartPromotions = active.filter { it.string("productId") == null && total - discount >= (it.double("minTotal") ?: 0.0) && lines.isNotEmpty() }
            .map { promo ->
                val off = money(minOf(promo.double("amountOff") ?: ((total - discount) * promo.double("percentOff")!! / 100), total - discount))
                discount += off
                promotion(promo, off)
            }
        val minimumAge = resolved.mapNotNull { it.second.double("minimumAge")?.toInt() }.maxOrNull()
        val nonce = request.string("validationNonce")
        val verified = nonce != null && verifications[nonce]?.let { it.status == "VERIFIED" || it.status == "DONE" } == true
        val verificationNonce = if (minimumAge == null || verified) nonce else
            (nonce?.takeIf { it in verifications } ?: UUID.randomUUID().toString().also { verifications[it] = Verification(customer, minimumAge, "PENDING") })
        return buildJsonObject {
            put("positions", JsonArray(positions)); put("promotions", JsonArray(cartPromotions))
            put("total", money(total)); put("discount", money(discount)); put("discountedTotal", money(total - discount))
            put("needsVerification", minimumAge != null && !verified); put("verificationNonce", verificationNonce)
        }
    }

    private fun promotion(promo: JsonObject, off: Double) = buildJsonObject {
        put("description", promo.string("description")); put("value", -off); put("promotionId", promo.string("promotionId"))
    }

    /** The verification a cart evaluation asked for: the customer's age by the data set, else pending (checked at the till). */
    private fun verificationStatus(ex: HttpExchange, nonce: String) {
        send(ex, 200, buildJsonObject { put("verificationStatus", checkAge(nonce)) })
    }

    /** Decides a pending verification by the customer's birth date in the data set; an unknown customer stays pending. */
    private fun checkAge(nonce: String): String {
        val verification = verifications[nonce] ?: throw Failure(404, "UNKNOWN", "No verification $nonce")
        if (verification.status == "PENDING") {
            customers.firstOrNull { it.string("customerId") == verification.customerId }?.let {
                val age = Period.between(LocalDate.parse(it.string("birthDate")), LocalDate.now()).years
                verification.status = if (age >= verification.minimumAge) "VERIFIED" else "DECLINED"
            }
        }
        return verification.status
    }

    // The cash register (the one payment method the app enables). A payment moves DO_PAYMENT -> (payment/do, or the first
    // action asked for with the cash register) -> (WAIT_FOR_AGE_VERIFICATION)
    // -> WAIT_FOR_CASH_REGISTER_HANDOVER -> WAIT_FOR_CASH_REGISTER_PAYMENT_CONFIRMATION -> SHOW_SUCCESS; the till's steps
    // are [handOverAtCashRegister] and [payAtCashRegister], which the till's side (a test, a cashier) calls.

    private fun cashRegister(transactionId: String?) = buildJsonObject {
        put("id", "pay-at-cash-register"); put("title", "Pay at the cash register"); put("type", "PAY_AT_CASH_REGISTER")
        put("primary", true); put("addable", false); put("recurring", false)
        put("details", buildJsonObject { put("basketId", transactionId); put("availableCashRegisterTypes", "ONLY_CASH_REGISTER") })
    }

    private fun transaction(id: String?) = transactions[id] ?: throw Failure(404, "UNKNOWN", "No transaction $id")

    private fun initPayment(ex: HttpExchange, request: JsonObject, customer: String?) {
        val cart = evaluate(request, "orderPositions", customer)
        if (cart.getValue("positions").jsonArray.isEmpty()) throw Failure(400, "UNKNOWN", "The cart is empty")
        val tx = Transaction(UUID.randomUUID().toString(), request.string("siteId")!!, customer, cart,
            cart.getValue("positions").jsonArray.map { it.jsonObject })
        transactions[tx.id] = tx
        val rates = data.getValue("vatRates").jsonObject
        val tax = tx.lines.sumOf { line ->
            val gross = line.double("discountedValue")!!
            val rate = rates.double(line.string("vatCode").orEmpty()) ?: 0.0
            gross - gross / (1 + rate / 100)
        }
        val deposits = tx.lines.mapNotNull { (it["deposit"] as? JsonObject)?.double("total") }.sum()
        send(ex, 200, buildJsonObject {
            put("transactionId", tx.id)
            put("paymentMethods", JsonArray(listOf(cashRegister(tx.id))))
            put("priceBreakdown", buildJsonObject {
                put("currency", data.getValue("currency"))
                put("total", cart.double("discountedTotal")); put("tax", money(tax))
                put("subtotal", money(cart.double("discountedTotal")!! - deposits)); put("subtotalTax", money(tax))
                put("discount", cart.double("discount"))
                put("supplemental", buildJsonObject {
                    put("total", money(deposits))
                    putJsonArray("breakdown") { if (deposits > 0) add(buildJsonObject { put("type", "DEPOSIT"); put("title", "Deposit"); put("value", money(deposits)) }) }
                })
            })
        })
    }

    private fun doPayment(ex: HttpExchange, request: JsonObject) {
        val tx = transaction(request.string("transactionId"))
        if (tx.status != "INITIATED") throw Failure(400, "PAYMENT_FAILED", "The payment is ${tx.status}")
        if ((request["paymentDetails"] as? JsonObject)?.string("methodId") != "pay-at-cash-register") throw Failure(400, "PAYMENT_FAILED", "Unknown payment method")
        tx.status = "PENDING"
        nextAction(tx)
        send(ex, 200, buildJsonObject {
            put("transactionId", tx.id); put("discountedTotal", tx.cart.double("discountedTotal")); put("paymentStatus", tx.status)
        })
    }

    /** An app that pays at the cash register only skips its payment step and asks for the next action with that method: the payment starts at the till. */
    private fun startAtCashRegister(tx: Transaction, methodType: String?) {
        if (tx.action != "DO_PAYMENT" || tx.status != "INITIATED" || methodType != "PAY_AT_CASH_REGISTER") return
        tx.status = "PENDING"
        nextAction(tx)
    }

    /** After the app's payment step: the age check the cart needs, if any, then the hand-over at the till. */
    private fun nextAction(tx: Transaction) {
        val nonce = tx.cart.string("verificationNonce")
        tx.action = when (nonce?.let { verifications[it]?.status }) {
            "PENDING" -> "WAIT_FOR_AGE_VERIFICATION"
            "DECLINED" -> "AGE_VERIFICATION_FAILED".also { tx.status = "FAILURE" }
            else -> "WAIT_FOR_CASH_REGISTER_HANDOVER"
        }
    }

    private fun action(tx: Transaction) = buildJsonObject {
        put("currentAction", tx.action); put("isPaymentDone", tx.status == "SUCCESS")
        when (tx.action) {
            "WAIT_FOR_AGE_VERIFICATION" -> put("additionalFields", buildJsonObject {
                put("codeContent", tx.cart.string("verificationNonce")); put("useQRCode", true)
                put("storingVerificationAfterSuccessfulCheckAllowed", false); put("selfVerificationAvailableViaBiometricAuthentication", false)
            })
            "WAIT_FOR_CASH_REGISTER_HANDOVER", "CONTINUE_PAYMENT_AT_CASH_REGISTER_AFTER_SUCCESSFUL_SPOT_CHECK", "SPOT_CHECK", "SPOT_CHECK_AT_EXIT_GATE_INITIATED" -> put("additionalFields", buildJsonObject { put("codeContent", tx.id); put("useQRCode", true) })
            "WAIT_FOR_CASH_REGISTER_PAYMENT_CONFIRMATION" -> put("additionalFields", buildJsonObject { put("cashRegisterType", "CASH_REGISTER") })
        }
    }

    /** The till verified the customer's age for the payment's cart (the nonce the app shows); the payment goes on. */
    fun verifyAgeAtCashRegister(nonce: String) = synchronized(this) {
        verifications[nonce]?.status = "DONE"
        transactions.values.filter { it.cart.string("verificationNonce") == nonce && it.action == "WAIT_FOR_AGE_VERIFICATION" }.forEach { nextAction(it) }
    }

    /** The till scanned the code the app shows (the transaction id), also after a passed spot check: it now waits for the customer to pay there. */
    fun handOverAtCashRegister(code: String) = synchronized(this) {
        val tx = transactions[code]?.takeIf { it.action == "WAIT_FOR_CASH_REGISTER_HANDOVER" || it.action == "CONTINUE_PAYMENT_AT_CASH_REGISTER_AFTER_SUCCESSFUL_SPOT_CHECK" }
            ?: return@synchronized false
        tx.action = "WAIT_FOR_CASH_REGISTER_PAYMENT_CONFIRMATION"
        true
    }

    /** The customer paid the given amount at the till: enough ends the payment successfully. */
    fun payAtCashRegister(transactionId: String, amount: Double) = synchronized(this) {
        val tx = transactions[transactionId]?.takeIf { it.action == "WAIT_FOR_CASH_REGISTER_PAYMENT_CONFIRMATION" } ?: return@synchronized false
        if (amount + 0.005 < tx.cart.double("discountedTotal")!!) return@synchronized false
        tx.status = "SUCCESS"
        tx.action = if (site(tx).string("exitCode") != null) "SCAN_QR_CODE_BEFORE_LEAVING_STORE" else "SHOW_SUCCESS"
        true
    }

    /** At a site with an exit code, the app scans it on the way out after paying; any other code is refused. */
    private fun exitCodeScan(ex: HttpExchange, request: JsonObject) {
        val tx = transaction(request.string("transactionId"))
        if (tx.action != "SCAN_QR_CODE_BEFORE_LEAVING_STORE") throw Failure(400, "UNKNOWN", "No exit code is awaited")
        if (request.string("scannedCode") != site(tx).string("exitCode")) throw Failure(400, "INVALID_STORE", "Not this store's exit code")
        tx.action = "SHOW_SUCCESS"
        send(ex, 200, action(tx))
    }

    /** Staff pick the payment for a spot check (the forced verification): the app shows its code until they are done. */
    fun spotCheck(transactionId: String) = synchronized(this) {
        val tx = transactions[transactionId]?.takeIf { it.status == "PENDING" } ?: return@synchronized false
        tx.action = "SPOT_CHECK"
        true
    }

    /** The spot check is over: passed, the payment goes on at the till; failed, it ends. */
    fun spotCheckDone(transactionId: String, passed: Boolean) = synchronized(this) {
        val tx = transactions[transactionId]?.takeIf { it.action == "SPOT_CHECK" || it.action == "SPOT_CHECK_AT_EXIT_GATE_INITIATED" } ?: return@synchronized false
        val paid = tx.status == "SUCCESS" // a spot check at the exit gate comes after the payment, which stands whatever it finds
        if (passed) tx.action = if (paid) "SHOW_SUCCESS" else "CONTINUE_PAYMENT_AT_CASH_REGISTER_AFTER_SUCCESSFUL_SPOT_CHECK"
        else { tx.action = "SPOT_CHECK_FAILED"; if (!paid) tx.status = "FAILURE" }
        true
    }

    /** Staff at the exit gate pick a paid purchase for a spot check before the customer leaves. */
    fun spotCheckAtExitGate(transactionId: String) = synchronized(this) {
        val tx = transactions[transactionId]?.takeIf { it.status == "SUCCESS" } ?: return@synchronized false
        tx.action = "SPOT_CHECK_AT_EXIT_GATE_INITIATED"
        true
    }

    private fun site(tx: Transaction) = sites.first { it.string("id") == tx.siteId }

    private fun order(tx: Transaction): JsonObject {
        val site = site(tx)
        val rates = data.getValue("vatRates").jsonObject
        return buildJsonObject {
            put("orderPositions", JsonArray(tx.lines.map { line ->
                val product = resolve(line.string("productId")!!)!!
                buildJsonObject {
                    put("id", product.string("productId")); put("productNumber", product.string("productNumber")); put("productName", product.string("productName"))
                    put("quantity", line.double("quantity")!!.toInt()); put("price", line.double("price")); put("basePrice", line.double("price"))
                    put("totalPrice", line.double("discountedValue")); put("taxPercentage", rates.double(line.string("vatCode").orEmpty())?.toInt() ?: 0)
                    put("sort", line.double("sort")!!.toInt()); put("offer", line["promotions"]!!.jsonArray.isNotEmpty())
                    put("unityDescription", product.string("unityDescription")); put("pricePerUnit", product.string("pricePerUnit"))
                }
            }))
            put("promotions", JsonArray(tx.lines.flatMap { it["promotions"]!!.jsonArray } + tx.cart.getValue("promotions").jsonArray))
            put("paymentStatus", tx.status); put("orderTotal", tx.cart.double("discountedTotal"))
            put("orderNr", tx.id.take(8).uppercase()); put("paymentType", "PAY_AT_CASH_REGISTER"); put("paymentTypeName", "Pay at the cash register")
            put("orderDate", tx.orderDate.truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString()); put("transactionId", tx.id)
            put("city", site.string("city")); put("street", site.string("street")); put("country", site.string("country"))
            put("hasInvoice", tx.status == "SUCCESS")
        }
    }

    /** A one-page PDF invoice: the site, the order's lines and its total. */
    private fun invoice(tx: Transaction): ByteArray {
        val order = order(tx)
        val lines = listOf("${order.string("street")}, ${order.string("city")}", "Order ${order.string("orderNr")}  ${order.string("orderDate")}") +
            order.getValue("orderPositions").jsonArray.map { it.jsonObject.let { p -> "${p.string("quantity")} x ${p.string("productName")}  ${p.string("totalPrice")}" } } +
            "Total ${order.string("orderTotal")} ${data.getValue("currency").jsonObject.string("code")}"
        return onePagePdf(lines)
    }

    private fun vouchers() = promotions.filter { it.bool("voucher") }

    private fun isValid(promo: JsonObject): Boolean {
        val now = Instant.now()
        return promo.string("validFrom")?.let { Instant.parse(it) <= now } != false && promo.string("validTo")?.let { Instant.parse(it) >= now } != false
    }

    private fun voucher(promo: JsonObject) = buildJsonObject {
        put("promotionId", promo.string("promotionId")); put("name", promo.string("name")); put("subtitle", promo.string("subtitle"))
        put("promotionValidityFrom", promo.string("validFrom")); put("promotionValidityTo", promo.string("validTo"))
        put("details", buildJsonObject { put("conditions", promo.string("conditions")); put("detailsTitle", promo.string("name")); put("detailsDescription", promo.string("description")) })
    }

    /** The offline product list the SDK downloads for scanning without a connection. */
    private fun fallbackCsv() = buildString {
        append("productId,productName,unitDescription,ageRestriction,theftProtectionDevice,productNumber,imageHash,eanCodes\n")
        products.forEach { p ->
            val fields = listOf(p.string("productId"), p.string("productName"), p.string("unityDescription"),
                if (p.double("minimumAge") != null) "t" else "f", "", p.string("productNumber"), "",
                p.strings("eans").joinToString(",") { it.content })
            append(fields.joinToString(",") { "\"" + it.orEmpty().replace("\"", "\"\"") + "\"" }).append('\n')
        }
    }

    private fun metres(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1); val dLon = Math.toRadians(lon2 - lon1)
        val a = sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2) * sin(dLon / 2)
        return 6_371_000 * 2 * atan2(sqrt(a), sqrt(1 - a))
    }

    private fun money(value: Double) = round(value * 100) / 100

    private fun fail(ex: HttpExchange, code: Int, error: String, message: String? = null) =
        send(ex, code, buildJsonObject { putJsonArray("errors") { add(buildJsonObject { put("error", error); put("fallbackMessage", message) }) } })

    private fun JsonObject.list(key: String) = (this[key] as? JsonArray).orEmpty().map { it.jsonObject }

    private fun JsonObject.strings(key: String) = (this[key] as? JsonArray).orEmpty().map { it.jsonPrimitive }

    private fun JsonObject.double(key: String) = string(key)?.toDoubleOrNull()

    private fun JsonObject.bool(key: String) = string(key) == "true"
}
