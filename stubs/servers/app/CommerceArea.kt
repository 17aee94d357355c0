/*
 * Serves the commerce routes from the commerce.json data, which is loaded once per instance, and
 * keeps each account's cart, redeemed voucher codes and shopping lists in in-memory maps keyed by
 * account id. The cart, voucher and order-history routes find the account from the bearer token
 * through withAccount and answer 401 when there is none. The shopping-list routes take accountId
 * from the query and answer 401 unless the Account-Hash header names that account. Cart and order
 * totals are BigDecimal sums of price times quantity, and delivery cost is added only when the
 * subtotal is below freeShippingMinimum.
 */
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
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import stubs.servers.string
import java.math.BigDecimal
import java.net.URLEncoder
import java.util.Base64

/**
 * Stand-in for the commerce part of the app's APIs: product search (search-api v1, search.ws v1 of the
 * newer search), product details and price (product-api), stock in a store (promotion.ws store inventory),
 * the cart (commerce-api, cart-api v1), the store finder (storefinder and the older store.ws), the scan & go
 * store of a Wi-Fi access point (sag.ws), the order
 * history (order-history-api) and the shopping list sync (shoppinglist.ws). It works on the small data set
 * in commerce.json: products with their prices, stock per store and colour variants (a group of products), stores, their access points, places, each account's orders
 * and the products each coupon applies to. Searches filter the products by the query; a cart and an order
 * sum their lines; shopping list updates are applied to the account's stored lists.
 */
class CommerceArea : AppServer.Area {

    private val data = Json.parseToJsonElement(javaClass.getResource("/app/commerce.json")!!.readText()).jsonObject
    private val products = data.getValue("products").jsonArray.map { it.jsonObject }
    private val stores = data.getValue("stores").jsonArray.map { it.jsonObject }
    private val currency = data.string("currency")!!

    /** Each account's cart: EAN to quantity, in the order added; and its redeemed voucher codes. */
    private val carts = mutableMapOf<String, LinkedHashMap<String, Int>>()
    private val vouchers = mutableMapOf<String, MutableList<String>>()

    /** Each account's shopping lists: list title to (title, EAN) to the position. */
    private val lists = mutableMapOf<String, MutableMap<String, LinkedHashMap<Pair<String, String?>, JsonObject>>>()

    private fun product(ean: String) = products.firstOrNull { it.string("ean") == ean }
    private fun JsonObject.money(key: String) = string(key)?.let(::BigDecimal)
    private fun words(text: String) = text.lowercase().split(Regex("[\\s,]+")).filter { it.isNotEmpty() }

    /** The products whose name, brand or category hold every word of the query. */
    private fun search(text: String) = products.filter { p ->
        val hay = listOf("name", "brand", "category").joinToString(" ") { p.string(it).orEmpty() }.lowercase()
        words(text).all { it in hay }
    }

    override fun register(server: AppServer) {
        // --- search ---
        server.route("GET", "/search.ws/v1/search/suggestions") { call ->
            call.send(200, buildJsonObject { put("suggestions", suggestions(call, call.param("text").orEmpty(), call.param("maxSuggestions")?.toInt() ?: 5)) })
        }
        server.route("GET", "/search.ws/v1/search/products/by-text") { call ->
            val text = call.param("text").orEmpty()
            call.send(200, searchResult(call, text, search(text)))
        }
        server.route("POST", "/search.ws/v1/search/products/by-list") { call ->
            val eans = call.json().jsonObject.getValue("eans").jsonArray.map { it.jsonPrimitive.content }
            call.send(200, buildJsonObject { put("products", JsonArray(eans.mapNotNull(::product).map { productV2(call, it) })) })
        }
        // the older search API: one route for the app's SearchApi and SearchWebService
        server.route("GET", "/search-api/v1/search") { call ->
            val found = call.param("text").orEmpty().let { q -> if (q.any(Char::isLetter)) search(q) else words(q).mapNotNull(::product) }
            call.send(200, buildJsonObject {
                putJsonObject("productsearchresult") {
                    put("products", JsonArray(found.map { productV1(call, it) })); put("totalresults", found.size)
                    put("facets", JsonArray(emptyList())); put("sorts", JsonArray(emptyList())); put("spellingsuggestions", JsonArray(emptyList()))
                }
            })
        }
        server.route("GET", "/search-api/v1/suggestions") { call ->
            val list = suggestions(call, call.param("text").orEmpty(), call.param("maxSuggestions")?.toInt() ?: 5)
            call.send(200, buildJsonObject { put("suggestions", list) })
        }

        // --- product details, price, stock ---
        server.route("GET", "/product-api/v1/product/{ean}/details") { call ->
            val p = product(call.vars.getValue("ean")) ?: return@route call.send(404, buildJsonObject { put("message", "unknown product") })
            call.send(200, productDetails(p))
        }
        server.route("GET", "/product-api/v1/product/{ean}/price") { call ->
            val p = product(call.vars.getValue("ean")) ?: return@route call.send(404, null)
            call.send(200, buildJsonObject {
                put("verkaufspreis", p.money("price")!!.toDouble()); put("waehrung", currency)
                p.money("strikePrice")?.let { put("streichpreis", it.toDouble()) }
                put("grundpreis", p["basePrice"]!!.jsonObject.money("price")!!.toDouble())
                put("grundpreisBasisGroesse", p["basePrice"]!!.jsonObject["size"]!!.jsonPrimitive.int)
                put("grundpreisEinheit", p["basePrice"]!!.jsonObject.string("unit"))
            })
        }
        server.route("GET", "/product-api/v1/product/{ean}/stock") { call ->
            val p = product(call.vars.getValue("ean")) ?: return@route call.send(404, null)
            val stock = p["onlineStock"]!!.jsonPrimitive.int
            call.send(200, buildJsonObject { put("bestand", stock); if (stock == 0) put("outOfStockMessage", "Online ausverkauft") })
        }
        // stock in a store, for the EANs of the body (availability 1: in stock, with its count; 0: none)
        server.route("POST", "/promotion.ws/v2/promotions/store/{id}") { call ->
            val storeId = call.vars.getValue("id")
            if (stores.none { it.string("id") == storeId }) return@route call.send(404, null)
            val eans = call.json().jsonArray.map { it.jsonPrimitive.content }
            call.send(200, buildJsonObject {
                put("storeId", storeId)
                putJsonArray("productInfos") {
                    eans.mapNotNull(::product).forEach { p ->
                        val stock = p["storeStock"]!!.jsonObject[storeId]?.jsonPrimitive?.int ?: 0
                        add(buildJsonObject { put("ean", p.string("ean")); put("stock", stock); put("availability", if (stock > 0) 1 else 0) })
                    }
                }
            })
        }

        // --- cart (the account the phantom token names) ---
        server.route("GET", "/cart-api/v1/cart") { call -> withAccount(call) { call.send(200, cart(it)) } }
        server.route("GET", "/cart-api/v1/cart/cartSummary") { call -> withAccount(call) { call.send(200, cartSummary(it)) } }
        server.route("PUT", "/cart-api/v1/cart/orderEntries") { call ->
            withAccount(call) { account ->
                val lines = carts.getOrPut(account) { LinkedHashMap() }
                val modifications = call.json().jsonArray.map { it.jsonObject }.map { update ->
                    val ean = update.string("ean")!!
                    val p = product(ean) ?: return@withAccount call.send(400, buildJsonObject { put("message", "unknown product $ean") })
                    val before = lines[ean] ?: 0
                    val wanted = update["quantity"]!!.jsonPrimitive.int
                    // an update with an entry number sets the line's quantity, one without adds to it
                    val target = (if (update["entryNumber"] != null) wanted else before + wanted).coerceIn(0, p["maxOrder"]!!.jsonPrimitive.int)
                    if (target == 0) lines.remove(ean) else lines[ean] = target
                    buildJsonObject {
                        put("quantityAdded", target - before)
                        put("cartCounter", lines.values.sum())
                        putJsonArray("cartSortIndex") { lines.keys.forEachIndexed { i, e -> add(buildJsonObject { put("ean", e); put("sortIndex", i) }) } }
                    }
                }
                call.send(200, buildJsonObject { put("cartModifications", JsonArray(modifications)); put("cartSummary", cartSummary(account)) })
            }
        }
        server.route("POST", "/cart-api/v1/cart/vouchers/add") { call ->
            withAccount(call) { account ->
                val code = call.json().jsonObject.string("voucherCode").orEmpty()
                val codes = vouchers.getOrPut(account) { mutableListOf() }
                when {
                    !Regex("[A-Z]+\\d+").matches(code) -> call.send(400, buildJsonObject { put("status", "VOUCHER_CODE_INVALID"); put("message", "Der Gutscheincode $code ist ungültig.") })
                    code in codes -> call.send(400, buildJsonObject { put("status", "VOUCHER_ALREADY_REDEEMED"); put("message", "Der Gutschein $code ist bereits eingelöst.") })
                    else -> { codes += code; call.sendText(200, code) }
                }
            }
        }
        server.route("POST", "/cart-api/v1/cart/vouchers/remove") { call ->
            withAccount(call) { account ->
                val code = call.json().jsonObject.string("voucherCode")
                if (vouchers[account]?.remove(code) == true) call.send(200, null) else call.send(404, buildJsonObject { put("message", "not redeemed: $code") })
            }
        }

        // --- store finder ---
        server.route("GET", "/storefinder/.rest/mobileapp/stores") { call -> call.send(200, storesNear(call)) }
        server.route("GET", "/store.ws/stores") { call -> call.send(200, storesNear(call)) }
        // the app's StoreApi sends the location Base64-encoded, the older StoreWebService as plain text
        server.route("GET", "/storefinder/.rest/mobileapp/places") { call ->
            call.send(200, places(String(Base64.getMimeDecoder().decode(call.param("location").orEmpty()), Charsets.UTF_8)))
        }
        server.route("GET", "/store.ws/places") { call -> call.send(200, places(call.param("location").orEmpty())) }
        // the scan & go store whose Wi-Fi access point is one of the bssIds; an unknown one answers no storeId
        server.route("GET", "/sag.ws/sag/store") { call ->
            val seen = call.query["bssId"].orEmpty().map { it.lowercase() }
            val store = data.getValue("wifiStores").jsonArray.map { it.jsonObject }
                .firstOrNull { s -> s.getValue("bssIds").jsonArray.any { it.jsonPrimitive.content in seen } }
            call.send(200, buildJsonObject { store?.let { put("storeId", it.string("storeId")) } })
        }

        // --- order history ---
        server.route("GET", "/order-history-api/v1/order-history") { call ->
            withAccount(call) { account ->
                val all = orders(account).sortedByDescending { it.string("orderDate") }
                val size = call.param("pageSize")?.toInt() ?: 10
                val index = call.param("pageIndex")?.toInt() ?: 0
                val preview = call.param("previewCount")?.toInt() ?: 0
                call.send(200, buildJsonObject {
                    put("items", JsonArray(all.drop(index * size).take(size).map { o ->
                        buildJsonObject {
                            put("id", o.string("id")); put("orderDate", o.string("orderDate")); put("orderStatus", o.string("status"))
                            put("total", money(orderTotal(o))); put("productCount", lines(o).sumOf { it.second })
                            put("parcels", parcels(o))
                            put("productPreviews", JsonArray(lines(o).take(preview).map { (p, _) ->
                                buildJsonObject { put("ean", p.string("ean")); put("productName", p.string("name")); put("image", image(p)) }
                            }))
                        }
                    }))
                    putJsonObject("pagination") { put("pageIndex", index); put("pageSize", size); put("totalRecords", all.size) }
                })
            }
        }
        server.route("GET", "/order-history-api/v1/order-history/{orderId}") { call ->
            withOrder(call) { account, o ->
                call.send(200, buildJsonObject {
                    put("customerId", account); put("orderId", o.string("id")); put("status", o.string("status"))
                    put("orderDate", o.string("orderDate")); put("paymentMethod", o.string("paymentMethod"))
                    put("total", money(orderTotal(o))); put("parcels", parcels(o)); put("hasProcessingPositions", o.string("status") == "PROCESSING")
                    put("billingAddress", o.getValue("billingAddress")); put("deliveryAddress", o.getValue("billingAddress"))
                    put("hasInvoice", o.string("status") == "DELIVERED")
                    put("productsForRebuy", JsonArray(lines(o).map { (p, q) ->
                        buildJsonObject {
                            put("productInfo", orderProductInfo(p)); put("orderedQuantity", q)
                            put("availabilityStatus", if (p["onlineStock"]!!.jsonPrimitive.int > 0) "ONLINE_AND_IN_STORE" else "IN_STORE_ONLY")
                        }
                    }))
                })
            }
        }
        server.route("GET", "/order-history-api/v1/order-history/{orderId}/parcels") { call ->
            withOrder(call) { _, o ->
                val shipped = o.string("status") in setOf("SHIPPED", "DELIVERED")
                // a parcel holds the lines of its eans (all of the order's when it names none)
                fun positions(eans: List<String>? = null) = lines(o).filter { (p, _) -> eans?.contains(p.string("ean")) ?: true }.map { (p, q) -> orderPosition(p, q) }
                call.send(200, buildJsonObject {
                    put("status", o.string("status"))
                    put("parcels", JsonArray(if (!shipped) emptyList() else o.getValue("parcels").jsonArray.map { parcel ->
                        val eans = parcel.jsonObject["eans"]?.jsonArray?.map { it.jsonPrimitive.content }
                        JsonObject(parcel.jsonObject.filterKeys { it != "trackingId" && it != "eans" } + ("content" to JsonArray(positions(eans))))
                    }))
                    put("returns", JsonArray(emptyList())); put("cancellations", JsonArray(emptyList()))
                    put("underProcessing", JsonArray(if (shipped) emptyList() else positions()))
                    put("subtotal", money(subtotal(o))); put("total", money(orderTotal(o)))
                    put("deliveryCost", money(orderTotal(o) - subtotal(o)))
                    put("orderPromotions", JsonArray(emptyList())); put("productPromotions", JsonArray(emptyList()))
                })
            }
        }
        server.route("POST", "/order-history-api/v1/order-history/{orderId}/invoice/request") { call ->
            withOrder(call) { _, o ->
                if (o.string("status") != "DELIVERED") return@withOrder call.send(409, buildJsonObject { put("message", "no invoice before delivery") })
                call.send(200, buildJsonObject { put("status", "SENT"); putJsonObject("message") { put("text", "Die Rechnung zu ${o.string("id")} ist unterwegs.") } })
            }
        }

        // --- shopping list sync (by account id and hash) ---
        server.route("PUT", "/shoppinglist.ws/modify") { call ->
            val account = call.param("accountId") ?: return@route call.send(400, null)
            if (!call.hashNames(account)) return@route call.send(401, null)
            val byTitle = lists.getOrPut(account) { mutableMapOf() }
            call.json().jsonObject["updates"]?.jsonObject?.forEach { (listTitle, updates) ->
                val positions = byTitle.getOrPut(listTitle) { LinkedHashMap() }
                updates.jsonArray.map { it.jsonObject }.forEach { u ->
                    // each update carries the change of the position's quantity
                    val key = u.string("title").orEmpty() to u.string("ean")
                    val quantity = (positions[key]?.get("quantity")?.jsonPrimitive?.int ?: 0) + (u["quantity"]?.jsonPrimitive?.int ?: 0)
                    if (quantity <= 0) positions.remove(key)
                    else positions[key] = JsonObject(u.filterKeys { it != "sortDate" } + ("quantity" to JsonPrimitive(quantity)))
                }
            }
            call.send(200, null)
        }
        server.route("GET", "/shoppinglist.ws/get") { call ->
            val account = call.param("accountId") ?: return@route call.send(400, null)
            if (!call.hashNames(account)) return@route call.send(401, null)
            call.send(200, JsonObject(lists[account].orEmpty().mapValues { (_, positions) -> JsonArray(positions.values.toList()) }))
        }
        server.route("GET", "/shoppinglist.ws/getCouponsProducts") { call -> call.send(200, data.getValue("couponProducts")) }
    }

    private fun suggestions(call: AppServer.Call, term: String, max: Int): JsonArray {
        val t = term.lowercase()
        val texts = products.flatMap { p -> listOf("name", "brand", "category").mapNotNull { p.string(it) } }
            .filter { it.lowercase().contains(t) }.distinct().sortedBy { !it.lowercase().startsWith(t) }.take(max)
        return JsonArray(texts.map { buildJsonObject { put("text", it); put("url", searchUrl(call, it)) } })
    }

    private fun searchUrl(call: AppServer.Call, text: String, extra: String = "") =
        "http://${call.header("Host")}/search.ws/v1/search/products/by-text?text=${URLEncoder.encode(text, Charsets.UTF_8)}$extra"

    /** The newer search's result: the products found, filtered by brand, sorted, one page; brand facet and sorts. */
    private fun searchResult(call: AppServer.Call, text: String, found: List<JsonObject>): JsonObject {
        val brands = call.query["filter"].orEmpty().filter { it.startsWith("brand:") }.map { it.removePrefix("brand:") }
        val sort = call.param("sort") ?: "relevance"
        val filtered = found.filter { brands.isEmpty() || it.string("brand") in brands }
        val sorted = when (sort) {
            "price-asc" -> filtered.sortedBy { it.money("price") }
            "price-desc" -> filtered.sortedByDescending { it.money("price") }
            "name" -> filtered.sortedBy { it.string("name") }
            else -> filtered
        }
        val size = call.param("pageSize")?.toInt() ?: 20
        val index = call.param("pageIndex")?.toInt() ?: 0
        val filterParams = brands.joinToString("") { "&filter=brand:" + URLEncoder.encode(it, Charsets.UTF_8) }
        return buildJsonObject {
            putJsonObject("pagination") {
                put("pageIndex", index); put("pageSize", size); put("totalItems", sorted.size)
                if ((index + 1) * size < sorted.size) put("nextPage", searchUrl(call, text, "&sort=$sort&pageIndex=${index + 1}$filterParams"))
            }
            put("products", JsonArray(sorted.drop(index * size).take(size).map { productV2(call, it) }))
            put("sort", JsonArray(listOf("relevance" to "Relevanz", "price-asc" to "Preis aufsteigend", "price-desc" to "Preis absteigend", "name" to "Name").map { (id, name) ->
                buildJsonObject { put("id", id); put("name", name); put("isSelected", id == sort); put("url", searchUrl(call, text, "&sort=$id$filterParams")) }
            }))
            put("suggestions", JsonArray(if (found.isEmpty()) suggestions(call, words(text).firstOrNull()?.take(3).orEmpty(), 3).toList() else emptyList()))
            putJsonArray("facets") {
                add(buildJsonObject {
                    put("id", "brand"); put("name", "Marke"); put("facetSort", 0); put("resetUrl", searchUrl(call, text, "&sort=$sort"))
                    put("facetType", "MULTISELECT")
                    put("values", JsonArray(found.groupBy { it.string("brand")!! }.toSortedMap().map { (brand, items) ->
                        buildJsonObject {
                            put("id", brand); put("name", brand); put("count", items.size); put("isSelected", brand in brands)
                            put("searchUrl", searchUrl(call, text, "&sort=$sort&filter=brand:" + URLEncoder.encode(brand, Charsets.UTF_8)))
                            put("children", JsonArray(emptyList()))
                        }
                    }))
                })
            }
        }
    }

    private fun money(amount: BigDecimal) = buildJsonObject { put("amount", amount.toPlainString()); put("currency", currency) }
    private fun image(p: JsonObject) = buildJsonObject { put("url", "https://images.example/products/${p.string("ean")}.png"); put("altText", p.string("name")) }

    private fun productV2(call: AppServer.Call, p: JsonObject) = buildJsonObject {
        put("ean", p.string("ean")); put("dan", p.string("dan")); put("name", p.string("name")); put("brandName", p.string("brand"))
        put("orderIncrement", p["orderIncrement"]!!); put("minOrderAmount", p["minOrder"]!!); put("maxOrderAmount", p["maxOrder"]!!)
        put("rating", buildJsonObject { put("average", p["rating"]!!.jsonObject["average"]!!); put("count", p["rating"]!!.jsonObject["count"]!!); put("isRateable", true) })
        put("image", image(p))
        put("legalNotes", JsonArray(emptyList())); put("disruptors", JsonArray(emptyList())); put("variants", JsonArray(emptyList()))
        putJsonObject("price") {
            put("retailPrice", money(p.money("price")!!))
            p.money("strikePrice")?.let { put("strikethroughPrice", money(it)); put("promotionLabel", "PROMOTION") }
        }
        putJsonObject("basePricePackagingDetails") {
            put("packagingUnit", p["packageUnit"]!!)
            putJsonObject("basePriceInfo") { put("size", p["basePrice"]!!.jsonObject["size"]!!); put("unit", p["basePrice"]!!.jsonObject["unit"]!!); put("basePrice", money(p["basePrice"]!!.jsonObject.money("price")!!)) }
        }
        put("stockLevelStatus", if (p["onlineStock"]!!.jsonPrimitive.int > 0) "IN_STOCK" else "NO_STOCK")
        put("salesChannel", "BOTH"); put("hasPriceHidden", false)
        put("productUrl", "http://${call.header("Host")}/p/${p.string("dan")}")
    }

    /** A product as the older search lists it. */
    private fun productV1(call: AppServer.Call, p: JsonObject) = buildJsonObject {
        put("ean", p.string("ean")); put("dan", p.string("dan")); put("name", p.string("name")); put("formattedBrandname", p.string("brand"))
        put("bestellschritte", p["orderIncrement"]!!); put("mindestBestellmenge", p["minOrder"]!!); put("maximaleBestellmenge", p["maxOrder"]!!)
        putJsonArray("images") { add(image(p)) }
        put("legalNotes", JsonArray(emptyList())); put("stoerer", JsonArray(emptyList())); put("variants", JsonArray(emptyList()))
        put("verpackungseinheit", "${p["packageUnit"]!!.jsonObject["amount"]} ${p["packageUnit"]!!.jsonObject.string("unit")}")
        putJsonObject("price") {
            put("verkaufspreis", p.money("price")!!.toDouble()); put("waehrung", currency); put("isStreichpreisUvp", false)
            p.money("strikePrice")?.let { put("streichpreis", it.toDouble()) }
        }
        putJsonObject("bestand") { put("bestand", p["onlineStock"]!!) }
        put("keinePreisanzeige", false); put("vertriebskanal", "BOTH")
        put("productUrl", "http://${call.header("Host")}/p/${p.string("dan")}")
    }

    private fun productDetails(p: JsonObject) = buildJsonObject {
        put("ean", p.string("ean")); put("dan", p.string("dan")); put("name", p.string("name")); put("formattedBrandName", p.string("brand"))
        put("bestellschritte", p["orderIncrement"]!!); put("mindestBestellmenge", p["minOrder"]!!); put("maximaleBestellmenge", p["maxOrder"]!!)
        put("bewertbar", true)
        putJsonObject("bewertung") { put("mittelwert", p["rating"]!!.jsonObject["average"]!!); put("anzahl", p["rating"]!!.jsonObject["count"]!!) }
        putJsonArray("images") { add(buildJsonObject { put("url", "https://images.example/products/${p.string("ean")}.png"); put("imageType", "PRIMARY"); put("altText", p.string("name")) }) }
        putJsonArray("kategorien") { add(buildJsonObject { put("code", p.string("category")!!.lowercase()); put("name", p.string("category")); put("visible", true) }) }
        put("verpackungseinheit", "${p["packageUnit"]!!.jsonObject["amount"]} ${p["packageUnit"]!!.jsonObject.string("unit")}")
        put("vertriebskanal", "BOTH"); put("filialversandfaehig", true)
        put("shopUrl", "https://shop.example/p/${p.string("dan")}")
        putJsonArray("artikeltexte") {
            add(buildJsonObject { put("identifier", "TXT_PRODUKTBESCHREIBUNG"); put("reiterText", "Produktbeschreibung"); putJsonArray("inhalte") { add(JsonPrimitive(p.string("text"))) } })
        }
        // the colour variants: the products of its variant group
        p["variant"]?.jsonObject?.string("group")?.let { group ->
            val variants = products.mapNotNull { m -> m["variant"]?.jsonObject?.takeIf { it.string("group") == group }?.let { m to it } }
            putJsonArray("variants") {
                add(buildJsonObject {
                    put("type", "COLOR")
                    put("elements", JsonArray(variants.map { (m, v) -> buildJsonObject { put("ean", m.string("ean")); put("color", v.string("color")); put("text", v.string("text")) } }))
                })
            }
        }
        if (p.money("strikePrice") != null) putJsonArray("stoerer") { add(buildJsonObject { put("typ", "SPAREN"); put("text", "Spare ${p.money("strikePrice")!! - p.money("price")!!} €") }) }
    }

    private fun <T> withAccount(call: AppServer.Call, action: (String) -> T) {
        val account = call.accountId ?: return call.send(401, buildJsonObject { put("message", "no valid token") })
        action(account)
    }

    private fun withOrder(call: AppServer.Call, action: (String, JsonObject) -> Unit) = withAccount(call) { account ->
        val order = orders(account).firstOrNull { it.string("id") == call.vars["orderId"] }
            ?: return@withAccount call.send(404, buildJsonObject { put("message", "no such order") })
        action(account, order)
    }

    // --- cart sums ---
    private fun cartLines(account: String) = carts[account].orEmpty().mapNotNull { (ean, q) -> product(ean)?.let { it to q } }
    private fun formatted(amount: BigDecimal) = amount.setScale(2).toPlainString().replace('.', ',') + " €"
    private fun price(amount: BigDecimal) = buildJsonObject { put("value", amount); put("currencyIso", currency); put("formattedValue", formatted(amount)) }

    private fun cartSummary(account: String) = buildJsonObject {
        put("cartCounter", carts[account].orEmpty().values.sum())
    }

    private fun cart(account: String): JsonObject {
        val lines = cartLines(account)
        val subtotal = lines.fold(BigDecimal.ZERO) { sum, (p, q) -> sum + p.money("price")!! * q.toBigDecimal() }
        val minimum = data.money("freeShippingMinimum")!!
        val delivery = if (lines.isEmpty() || subtotal >= minimum) BigDecimal.ZERO else data.money("deliveryCost")!!
        return buildJsonObject {
            put("id", "cart-$account")
            put("cartEntries", JsonArray(lines.mapIndexed { i, (p, q) ->
                buildJsonObject {
                    putJsonObject("productInfo") {
                        put("ean", p.string("ean")); put("dan", p.string("dan")); put("name", p.string("name")); put("formattedBrandName", p.string("brand"))
                        put("imageUrl", "https://images.example/products/${p.string("ean")}.png")
                        put("orderIncrement", p["orderIncrement"]!!); put("mindestBestellmenge", p["minOrder"]!!); put("maximaleBestellmenge", p["maxOrder"]!!)
                        putJsonObject("stock") { put("stockLevel", p["onlineStock"]!!); put("stockLevelStatus", if (p["onlineStock"]!!.jsonPrimitive.int > 0) "INSTOCK" else "OUTOFSTOCK") }
                    }
                    put("quantity", q); put("sortIndex", i); put("updateable", true)
                    putJsonObject("basePrice") { put("value", p.money("price")!!); put("currencyIso", currency); put("formattedValue", formatted(p.money("price")!!)) }
                    val total = p.money("price")!! * q.toBigDecimal()
                    put("totalPrice", price(total)); put("totalReducedPrice", price(total))
                }
            }))
            put("orderVouchers", JsonArray(vouchers[account].orEmpty().map { buildJsonObject { put("voucherCode", it) } }))
            put("cartSummary", cartSummary(account))
            put("subtotal", price(subtotal)); put("deliveryCost", price(delivery)); put("total", price(subtotal + delivery))
            put("totalDiscounts", price(BigDecimal.ZERO))
            putJsonObject("freeDeliveriesValue") {
                put("freeShippingReached", subtotal >= minimum); put("freeShippingMinimum", price(minimum))
                put("freeShippingValue", price((minimum - subtotal).max(BigDecimal.ZERO)))
            }
            put("paketAnzahl", if (lines.isEmpty()) 0 else 1); put("calculated", true)
        }
    }

    // --- stores ---
    private fun storesNear(call: AppServer.Call): JsonArray {
        val lat = call.param("latitude")!!.toDouble()
        val lon = call.param("longitude")!!.toDouble()
        val dan = call.param("dan")
        val p = dan?.let { d -> products.firstOrNull { it.string("dan") == d } }
        // nearest first (squared distance on a local flat projection is enough for the order)
        return JsonArray(stores.sortedBy { s ->
            val dLat = s["latitude"]!!.jsonPrimitive.content.toDouble() - lat
            val dLon = (s["longitude"]!!.jsonPrimitive.content.toDouble() - lon) * Math.cos(Math.toRadians(lat))
            dLat * dLat + dLon * dLon
        }.map { store ->
            val s = JsonObject(store + ("id" to JsonPrimitive(store.string("id")!!.toLong())))
            if (p == null) s else {
                val stock = p["storeStock"]!!.jsonObject[s.string("id")]?.jsonPrimitive?.int ?: 0
                JsonObject(s + ("productInfos" to buildJsonArray {
                    add(buildJsonObject { put("dan", dan); put("available", stock > 0); put("stock", stock.toString()) })
                }))
            }
        })
    }

    private fun places(location: String): JsonArray {
        val w = words(location)
        return JsonArray(data.getValue("places").jsonArray.map { it.jsonObject }.filter { place ->
            val hay = listOf("city", "district", "zipCode").joinToString(" ") { place.string(it).orEmpty() }.lowercase()
            w.isNotEmpty() && w.all { it in hay }
        })
    }

    // --- orders ---
    private fun orders(account: String) = data["orders"]!!.jsonObject[account]?.jsonArray?.map { it.jsonObject }.orEmpty()
    private fun lines(o: JsonObject) = o.getValue("lines").jsonArray.map { it.jsonObject }.map { product(it.string("ean")!!)!! to it["quantity"]!!.jsonPrimitive.int }
    private fun subtotal(o: JsonObject) = lines(o).fold(BigDecimal.ZERO) { sum, (p, q) -> sum + p.money("price")!! * q.toBigDecimal() }
    private fun orderTotal(o: JsonObject) = subtotal(o).let { if (it >= data.money("freeShippingMinimum")!!) it else it + data.money("deliveryCost")!! }

    private fun parcels(o: JsonObject) = JsonArray(o.getValue("parcels").jsonArray.map { parcel ->
        JsonObject(parcel.jsonObject.filterKeys { it != "eans" } + ("isShippedExternally" to JsonPrimitive(false)) + ("shippingProvider" to JsonPrimitive("DHL")))
    })

    private fun orderProductInfo(p: JsonObject) = buildJsonObject {
        put("image", image(p)); put("brand", p.string("brand")); put("name", p.string("name")); put("ean", p.string("ean")); put("dan", p.string("dan"))
        put("legalNotes", JsonArray(emptyList())); put("articlePrice", money(p.money("price")!!))
        putJsonObject("basePricePackagingDetails") {
            putJsonObject("packageUnit") { put("unit", p["packageUnit"]!!.jsonObject["unit"]!!); put("amount", p["packageUnit"]!!.jsonObject["amount"]!!); put("amountFloat", p["packageUnit"]!!.jsonObject["amount"]!!) }
        }
    }

    private fun orderPosition(p: JsonObject, q: Int) = buildJsonObject {
        put("productInfo", orderProductInfo(p)); put("isRefunded", false)
        putJsonObject("priceInfo") { put("unitCount", q); put("unitPrice", money(p.money("price")!!)); put("totalPrice", money(p.money("price")!! * q.toBigDecimal())) }
    }
}
