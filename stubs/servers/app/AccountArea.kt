package stubs.servers.app

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import stubs.servers.string
import java.time.OffsetDateTime
import java.time.ZoneOffset

/**
 * Stand-in for the account area of the app's APIs (account.ws with its v2 paths, newsletter.ws,
 * legal.ws, device.ws), which can't be had here. It works on the small data set in account.json:
 * accounts with their password, hashes, profile (addresses, children), newsletter state and the user of
 * the receipts stand-in (stubs/servers/receipts) that holds their receipts, the
 * towns and streets that address validation knows, legal notes and legal texts, and devices. It
 * signs in by mail and password, registers and deletes accounts, keeps profiles as saved, and
 * issues the bearer tokens ([AppServer.tokens]) the other areas read; it registers each account's hash
 * ([AppServer.accountHashes]) that all areas check the Account-Hash header against.
 */
class AccountArea : AppServer.Area {

    class Account(val id: Long, var password: String, val hash: String, val cashpointHash: String, val adIdHash: String?,
        val profile: MutableMap<String, JsonElement>, var newsletter: String, var babyweltNewsletter: String,
        val acceptedLegalTexts: MutableSet<Long>)

    private val json = Json { ignoreUnknownKeys = true }
    private val data = json.parseToJsonElement(javaClass.getResource("/app/account.json")!!.readText()).jsonObject
    val accounts = data.getValue("accounts").jsonArray.map { it.jsonObject }.map { a ->
        Account(a.getValue("accountId").jsonPrimitive.long, a.string("password")!!, a.string("accountHash")!!, a.string("cashpointHash")!!,
            a.string("customerAdIdHash"), profile(a.getValue("profile").jsonObject), a.string("newsletter")!!,
            a.string("babyweltNewsletter")!!, a.getValue("acceptedLegalTexts").jsonArray.map { it.jsonPrimitive.long }.toMutableSet())
    }.toMutableList()
    private var nextId = data.getValue("nextAccountId").jsonPrimitive.long
    private val places = data.getValue("places").jsonArray.map { it.jsonObject }
    private val legalNotes = data.getValue("legalNotes").jsonArray.map { it.jsonObject }
    private val legalTexts = data.getValue("legalTexts").jsonArray.map { it.jsonObject }
    private val devices = data.getValue("devices").jsonArray.associate { it.jsonObject.string("id")!! to it.jsonObject }.toMutableMap()
    /** Each account's user of the receipts stand-in, and that stand-in's users (their tokens) from its data set. */
    private val receiptsUsers = data.getValue("accounts").jsonArray.map { it.jsonObject }
        .associate { it.getValue("accountId").jsonPrimitive.long to it.string("receiptsUser") }
    private val receiptsData = json.parseToJsonElement(javaClass.getResource("/receipts/receipts.json")!!.readText()).jsonObject
    /** The stores of the commerce area's data set (a profile's regular store is given with its address and hours). */
    private val stores = json.parseToJsonElement(javaClass.getResource("/app/commerce.json")!!.readText()).jsonObject.getValue("stores").jsonArray.map { it.jsonObject }
    /** Password-reset tokens mailed to an address, to the account each resets. */
    val resetTokens = mutableMapOf<String, Long>()

    override fun register(server: AppServer) {
        areas[server] = this
        accounts.forEach { server.accountHashes[it.hash] = it.id.toString() }
        // account.ws, v2: sign-in and registration (AccountApiV2, LegacyAccountWebService)
        server.route("POST", "/account.ws/v2/accounts/login") { call ->
            val body = call.json().jsonObject
            val account = byMail(body.string("email"))?.takeIf { it.password == body.string("password") }
                ?: return@route call.send(401, error("LOGIN_FAILED", "Wrong e-mail address or password", null))
            // an account whose profile is incomplete (type A) is not signed in: 412 with the profile still to be completed
            if (incomplete(account)) return@route call.send(412, JsonObject(account.profile))
            call.send(200, login(account))
        }
        server.route("POST", "/account.ws/v2/accounts/emailstate") { call ->
            val mail = call.json().jsonObject.string("email").orEmpty()
            call.send(if (!MAIL.matches(mail)) 400 else if (byMail(mail) != null) 200 else 404, null)
        }
        server.route("POST", "/account.ws/v2/accounts") { call -> register(call, null) }
        server.route("POST", "/account.ws/v2/accounts/registrationlogin") { call ->
            val body = call.json().jsonObject
            // an incomplete account that signs in with its mail and password, else the (anonymous) account the app holds
            register(call, byMail(body.string("email"))?.takeIf { incomplete(it) && it.password == body.string("password") }
                ?: accounts.firstOrNull { it.id.toString() == body.string("accountId") && it.hash == body.string("accountHash") })
        }
        server.route("POST", "/account.ws/v2/accounts/resetPassword") { call ->
            val account = byMail(call.json().jsonObject.string("email")) ?: return@route call.send(404, null)
            resetTokens["reset-${account.id}-${resetTokens.size + 1}"] = account.id
            call.send(204, null)
        }
        // the receipts service's tokens of the account's user there; an account without one has no receipts account (204)
        server.route("GET", "/account.ws/v2/accounts/{accountId}/receipt/auth") { call ->
            val account = owner(call) ?: return@route
            val user = receiptsData.getValue("users").jsonArray.map { it.jsonObject }
                .firstOrNull { it.getValue("user").jsonObject.string("id") == receiptsUsers[account.id] } ?: return@route call.send(204, null)
            call.send(200, buildJsonObject { put("accessToken", user.string("accessToken")); put("refreshToken", user.string("refreshToken")); put("expiresIn", 3600) })
        }
        server.route("PUT", "/account.ws/v2/accounts/{accountId}/consent") { call ->
            val account = owner(call) ?: return@route
            account.profile["consentId"] = JsonPrimitive(call.json().jsonObject.string("consentId"))
            call.send(204, null)
        }
        // account.ws: anonymous accounts, tokens, profile, children (AccountApi, LegacyAccountWebService, AccountWebService)
        server.route("POST", "/account.ws/accounts") { call ->
            val accepted = call.json().jsonObject["policyArray"]?.jsonArray.orEmpty().map { it.jsonObject }
            // an account needs the programme's privacy statement and terms; campaigns' own policies are accepted where one joins them
            val missing = notes("374").filter { it.string("type") != "privacyPolicy" }.filter { note -> accepted.none { it.string("type") == note.string("type") && it.string("version") == note.string("version") } }
            if (missing.isNotEmpty()) return@route call.send(400, error("POLICY_NOT_ACCEPTED", "Policies not accepted", missing.first().string("type")))
            val account = newAccount(server, "A")
            call.send(201, hashes(account, buildJsonObject { put("accountId", account.id) }))
        }
        server.route("POST", "/account.ws/accounts/token") { call ->
            val body = call.json().jsonObject
            val account = accounts.firstOrNull { it.id.toString() == body.string("accountId") && it.hash == body.string("accountHash") }
                ?: return@route call.send(403, null)
            call.send(200, buildJsonObject { put("token", issue(server, "pt", account)) })
        }
        server.route("POST", "/account.ws/accounts/webcheckout/token") { call ->
            val account = server.tokens[call.json().jsonObject.string("token")]?.let { id -> accounts.firstOrNull { it.id.toString() == id } }
                ?: return@route call.send(401, null)
            call.send(200, buildJsonObject { put("token", issue(server, "wc", account)) })
        }
        server.route("PUT", "/account.ws/accounts/password") { call ->
            val body = call.json().jsonObject
            val account = resetTokens.remove(body.string("token"))?.let { id -> accounts.first { it.id == id } }
                ?: return@route call.send(400, error("TOKEN_INVALID", "Reset link no longer valid", "token"))
            account.password = body.string("password")!!
            call.send(204, null)
        }
        server.route("GET", "/account.ws/accounts/{accountId}") { call ->
            val account = owner(call) ?: return@route
            call.send(200, hashes(account, JsonObject(account.profile)))
        }
        server.route("PUT", "/account.ws/accounts/{accountId}") { call -> saveProfile(call) }
        server.route("DELETE", "/account.ws/accounts/{accountId}") { call ->
            val account = owner(call) ?: return@route
            if (call.header("password") != account.password) return@route call.send(401, null)
            accounts.remove(account)
            server.accountHashes.remove(account.hash)
            server.tokens.values.removeAll { it == account.id.toString() }
            call.send(204, null)
        }
        server.route("PUT", "/account.ws/accounts/{accountId}/resendConfirmation") { call ->
            val account = accounts.firstOrNull { it.id.toString() == call.vars["accountId"] }
            call.send(if (account?.hash == call.json().jsonObject.string("accountHash")) 204 else 403, null)
        }
        server.route("POST", "/account.ws/accounts/{accountId}/adMe") { call ->
            val body = call.json().jsonObject
            val account = accounts.firstOrNull { it.id.toString() == call.vars["accountId"] && it.hash == body.string("accountHash") }
                ?: return@route call.send(403, null)
            account.profile["adMe"] = body.getValue("enabled")
            call.send(204, null)
        }
        server.route("POST", "/account.ws/accounts/{accountId}/children") { call ->
            val account = owner(call) ?: return@route
            val child = call.json().jsonObject
            if (children(account).any { it.string("firstName").equals(child.string("firstName"), true) }) return@route call.send(409, null)
            call.send(201, addChild(account, child))
        }
        server.route("PUT", "/account.ws/accounts/{accountId}/children/{childId}") { call ->
            val account = owner(call) ?: return@route
            val children = children(account)
            val index = children.indexOfFirst { it.string("childId") == call.vars["childId"] }
            if (index < 0) return@route call.send(404, error("CHILD_NOT_FOUND", "No such child", "childId"))
            val child = JsonObject(children[index] + call.json().jsonObject.filterKeys { it != "childId" })
            account.profile["children"] = JsonArray(children.toMutableList().also { it[index] = child })
            call.send(200, child)
        }
        server.route("DELETE", "/account.ws/accounts/{accountId}/children/{childId}") { call ->
            val account = owner(call) ?: return@route
            val children = children(account)
            if (children.none { it.string("childId") == call.vars["childId"] }) return@route call.send(404, null)
            account.profile["children"] = JsonArray(children.filter { it.string("childId") != call.vars["childId"] })
            call.send(204, null)
        }
        server.route("POST", "/account.ws/accounts/{accountId}/babywelt") { call ->
            // joining the baby club: its conditions (campaign 106) accepted in their versions, the address valid, each
            // child named; then the membership runs a year, the children are added and the opt-ins subscribe
            val account = owner(call) ?: return@route
            val body = call.json().jsonObject
            val accepted = body["legalTexts"]?.jsonArray.orEmpty().map { it.jsonObject }
            val legalOk = notes("106").all { n -> accepted.any { it.string("containerId") == n.string("containerId") && it.string("version") == n.string("version") } }
            val address = body["address"]?.jsonObject
            val validation = address?.takeIf { call.param("performAddressValidation") == "true" }?.let(::validate)
            val children = body["children"]?.jsonArray.orEmpty().map { it.jsonObject }
            val joined = legalOk && validation == null && children.none { it.string("firstName").isNullOrBlank() }
            if (joined) {
                account.profile["isBabyweltUser"] = JsonPrimitive(true)
                account.profile["babyweltExpiryDate"] = JsonPrimitive(OffsetDateTime.now(ZoneOffset.UTC).plusYears(1).toString())
                if (address != null) account.profile["billingAddresses"] = JsonArray(listOf(JsonObject(address + ("preferred" to JsonPrimitive(true)))))
                children.forEach { addChild(account, it) }
                if (body["optIns"]?.jsonArray.orEmpty().isNotEmpty()) account.babyweltNewsletter = "subscribed"
            }
            call.send(if (joined || validation != null) 200 else 400, buildJsonObject {
                validation?.let { put("address", it) }
                put("children", JsonArray(children.map { c ->
                    if (c.string("firstName").isNullOrBlank()) buildJsonObject {
                        put("success", false); put("errors", buildJsonArray { add(buildJsonObject { put("context", "firstName"); put("message", "Name fehlt") }) })
                    } else buildJsonObject { put("success", true) }
                }))
                put("legal", buildJsonObject { put("success", legalOk) })
            })
        }
        server.route("GET", "/account.ws/legalnotes/{campaignId}") { call ->
            val notes = notes(call.vars.getValue("campaignId"))
            if (notes.isEmpty()) call.send(404, null) else call.send(200, buildJsonObject { put("legalNotes", JsonArray(notes)) })
        }
        newsletter(server)
        legal(server)
        // device.ws: a device is registered the first time it asks for its record
        server.route("GET", "/device.ws/devices/{deviceId}") { call ->
            val id = call.vars.getValue("deviceId")
            call.send(200, devices.getOrPut(id) {
                buildJsonObject { put("id", id); put("allowAnonymousAccount", true); put("allowRegistration", true) }
            })
        }
    }

    /** newsletter.ws: the newsletters with their policies, and each account's subscriptions (NewsletterApi, NewsletterWebService). */
    private fun newsletter(server: AppServer) {
        server.route("GET", "/newsletter.ws/newsletters") { call -> call.send(200, buildJsonObject { put("newsletters", data.getValue("newsletters")) }) }
        server.route("GET", "/newsletter.ws/legalnotes/{noteId}") { call ->
            val note = legalNotes.firstOrNull { it.string("containerId") == call.vars["noteId"] && it.string("version") == call.param("version") }
            if (note == null) call.send(404, null) else call.send(200, note)
        }
        server.route("GET", "/newsletter.ws/status") { call -> subscriber(call)?.let { call.send(200, status(it.newsletter)) } }
        server.route("GET", "/newsletter.ws/babywelt/status") { call -> subscriber(call)?.let { call.send(200, status(it.babyweltNewsletter)) } }
        server.route("POST", "/newsletter.ws/save") { call ->
            val account = subscriber(call) ?: return@route
            val body = call.json().jsonObject
            val policies = data.getValue("newsletters").jsonArray.map { it.jsonObject }
                .firstOrNull { it.string("campaignId") == body.string("newsletterCampaignId") }?.get("policyArray")?.jsonArray?.map { it.jsonObject }
                ?: return@route call.send(404, null)
            val accepted = body["legalTexts"]?.jsonArray.orEmpty().map { it.jsonObject }
            val ok = policies.all { p -> accepted.any { it.string("containerId") == p.string("containerId") && it.string("version") == p.string("version") } }
            if (ok) account.newsletter = "subscribed"
            call.send(200, buildJsonObject { put("success", ok) })
        }
        server.route("POST", "/newsletter.ws/babywelt/add") { call ->
            val account = subscriber(call) ?: return@route
            val current = legalTexts.filter { it.string("context") == "5" && it.string("type") == "newsletter" }.map { it.string("id") }
            val ok = call.json().jsonObject["legalTexts"]?.jsonArray.orEmpty().map { it.jsonPrimitive.content }.containsAll(current)
            if (ok) account.babyweltNewsletter = "subscribed"
            call.send(200, buildJsonObject { put("success", ok); put("subscriptionStatus", account.babyweltNewsletter) })
        }
        server.route("DELETE", "/newsletter.ws/delete") { call ->
            subscriber(call)?.let { it.newsletter = "not_subscribed"; call.send(200, buildJsonObject { put("success", true) }) }
        }
        server.route("DELETE", "/newsletter.ws/babywelt/delete") { call ->
            subscriber(call)?.let { it.babyweltNewsletter = "not_subscribed"; call.send(200, buildJsonObject { put("success", true) }) }
        }
    }

    /** legal.ws: the legal texts of a context, and which of them an account has accepted (LegalsApi, LegalWebService, LegalsWebService). */
    private fun legal(server: AppServer) {
        fun texts(list: List<JsonObject>) = buildJsonObject { put("legalTexts", JsonArray(list.map { JsonObject(it - "context") })) }
        server.route("GET", "/legal.ws/getLegalTexts") { call -> call.send(200, texts(legalTexts.filter { it.string("context") == call.param("context") })) }
        server.route("GET", "/legal.ws/checkForNewLegalTexts") { call ->
            val account = subscriber(call) ?: return@route
            call.send(200, texts(legalTexts.filter { it.string("context") == call.param("context") && it.getValue("id").jsonPrimitive.long !in account.acceptedLegalTexts }))
        }
        server.route("POST", "/legal.ws/confirmLegalText") { call ->
            val account = subscriber(call) ?: return@route
            val ids = call.json().jsonObject["legalTexts"]?.jsonArray.orEmpty().map { it.jsonPrimitive.long }
            if (ids.any { id -> legalTexts.none { it.getValue("id").jsonPrimitive.long == id } }) return@route call.send(400, null)
            account.acceptedLegalTexts += ids
            call.send(204, null)
        }
    }

    /** A profile of the data set, its children's birthDateDays (days from now) sent as their birthDate. */
    private fun profile(p: JsonObject) = p.toMutableMap().apply {
        p["children"]?.let { children -> put("children", JsonArray(children.jsonArray.map { c -> JsonObject(c.jsonObject.entries.associate { (k, v) ->
            if (k == "birthDateDays") "birthDate" to JsonPrimitive(OffsetDateTime.now(ZoneOffset.UTC).plusDays(v.jsonPrimitive.long).toString()) else k to v
        }) })) }
    }

    private fun byMail(mail: String?) = accounts.firstOrNull { it.profile["email"]?.jsonPrimitive?.content.equals(mail, ignoreCase = true) }

    /** The account of the path's {accountId} when the Account-Hash header is its hash; else answers 404 or 403 and gives null. */
    private fun owner(call: AppServer.Call): Account? {
        val account = accounts.firstOrNull { it.id.toString() == call.vars["accountId"] } ?: return null.also { call.send(404, null) }
        return account.takeIf { call.hashNames(it.id.toString()) } ?: null.also { call.send(403, null) }
    }

    /** The account of the query's accountId with its hash in the Account-Hash header (newsletter.ws, legal.ws). */
    private fun subscriber(call: AppServer.Call): Account? =
        accounts.firstOrNull { it.id.toString() == call.param("accountId") && call.hashNames(call.param("accountId")) } ?: null.also { call.send(403, null) }

    private fun notes(campaignId: String) = legalNotes.filter { it.string("campaignId") == campaignId }

    private fun status(value: String) = buildJsonObject { put("subscriptionStatus", value) }

    private fun issue(server: AppServer, kind: String, account: Account): String =
        "$kind-${account.id}-${server.tokens.size + 1}".also { server.tokens[it] = account.id.toString() }

    private fun newAccount(server: AppServer, type: String) = (nextId++).let { id -> Account(id, "", "ah-$id", "cp-$id", null,
        mutableMapOf("accountType" to JsonPrimitive(type), "amountSaved" to JsonPrimitive(0), "redeemedCoupons" to JsonPrimitive(0)),
        "not_subscribed", "not_subscribed", mutableSetOf()).also { accounts += it; server.accountHashes[it.hash] = id.toString() } }

    private fun hashes(account: Account, into: JsonObject) = JsonObject(into + buildJsonObject {
        put("accountHash", account.hash); put("cashpointHash", account.cashpointHash); account.adIdHash?.let { put("customerAdIdHash", it) }
    })

    private fun incomplete(account: Account) = account.profile["accountType"]?.jsonPrimitive?.content == "A"

    /** The answer to a sign-in: the account's id and hashes with its profile. */
    private fun login(account: Account) = hashes(account, buildJsonObject { put("accountId", account.id); put("profileData", JsonObject(account.profile)) })

    /**
     * A registration: a full (P) account made from the account the request names (registration
     * login: an anonymous account, or one whose profile is incomplete, named by its mail address and
     * password or by its id and hash, keeps its mail address, password unless new ones come),
     * else a new one. A taken address, a short password, missing
     * names or a registration policy (campaign 362) not acknowledged is refused.
     */
    private fun register(call: AppServer.Call, existing: Account?) {
        val body = call.json().jsonObject
        val mail = body.string("email") ?: existing?.profile?.get("email")?.jsonPrimitive?.content.orEmpty()
        val password = body.string("password") ?: existing?.password.orEmpty()
        val accepted = body["legal"]?.jsonObject?.get("acknowledgedPolicy")?.jsonArray.orEmpty().map { it.jsonObject.string("type") }
        val fault = when {
            !MAIL.matches(mail) -> error("EMAIL_INVALID", "Invalid e-mail address", "email")
            byMail(mail).let { it != null && it !== existing } -> return call.send(409, error("EMAIL_IN_USE", "E-mail address already registered", "email"))
            password.length < 8 -> error("PASSWORD_TOO_SHORT", "Password needs 8 characters", "password")
            body.string("firstName").isNullOrBlank() -> error("FIRSTNAME_MISSING", "First name missing", "firstName")
            body.string("lastName").isNullOrBlank() -> error("LASTNAME_MISSING", "Last name missing", "lastName")
            notes("362").any { it.string("type") !in accepted } -> error("POLICY_NOT_ACCEPTED", "Policies not accepted", "legal")
            else -> null
        }
        if (fault != null) return call.send(400, fault)
        val account = existing ?: newAccount(call.server, "P")
        account.password = password
        account.profile["accountType"] = JsonPrimitive("P")
        account.profile["email"] = JsonPrimitive(mail)
        for (key in listOf("firstName", "lastName", "gender", "zipCode", "dayOfBirth", "interests")) body[key]?.let { account.profile[key] = it }
        if (body["newsletterAcknowledgement"]?.jsonPrimitive?.content == "true") account.newsletter = "subscribed"
        call.send(200, login(account))
    }

    /**
     * PUT accounts/{id}: takes the edited fields into the profile (pos is the regular store). With
     * performAddressValidation, an address the validation changes or refuses is not saved; its
     * result comes back instead.
     */
    private fun saveProfile(call: AppServer.Call) {
        val account = owner(call) ?: return
        val edit = call.json().jsonObject
        val address = edit["billingAddresses"]?.jsonArray?.map { it.jsonObject }?.let { list -> list.firstOrNull { it.string("preferred") == "true" } ?: list.firstOrNull() }
        val validation = address?.takeIf { call.param("performAddressValidation") == "true" }?.let(::validate)
        if (validation == null) {
            for ((key, value) in edit) when (key) {
                "pos" -> account.profile["store"] = JsonObject((stores.firstOrNull { it.string("id") == value.jsonPrimitive.content } ?: emptyMap()) + ("id" to JsonPrimitive(value.jsonPrimitive.long)))
                else -> account.profile[key] = value
            }
        }
        call.send(200, JsonObject(account.profile + listOfNotNull(validation?.let { "address" to it })))
    }

    /** Checks an address against the known towns and streets: null when it is right, else the validation result. */
    private fun validate(address: JsonObject): JsonObject? {
        val zip = address.string("zipCode")
        val street = address.string("street")
        val place = places.firstOrNull { it.string("zipCode") == zip }
            ?: places.firstOrNull { it.string("city").equals(address.string("city"), true) && street in it.streets() }
        fun result(status: String, of: JsonObject, corrected: List<String> = emptyList(), invalid: String? = null) = buildJsonObject {
            put("address", buildJsonObject {
                for (k in listOf("city", "houseNumber", "street", "zipCode")) put(k, of.string(k).orEmpty())
                of.string("addressExtras")?.let { put("addressExtras", it) }
            })
            put("addressStatus", buildJsonObject {
                put("corrected", JsonArray(corrected.map(::JsonPrimitive)))
                invalid?.let { put("invalid", buildJsonArray { add(JsonPrimitive(it)) }); put("messages", buildJsonArray { add(buildJsonObject { put("field", it); put("text", "unbekannt") }) }) }
            })
            put("status", status)
        }
        return when {
            place == null -> result("NOT_FOUND", address)
            street !in place.streets() -> result("INVALID", address, invalid = "street")
            else -> {
                val right = JsonObject(address + ("city" to place.getValue("city")) + ("zipCode" to place.getValue("zipCode")))
                val corrected = listOf("city", "zipCode").filter { right.string(it) != address.string(it) }
                if (corrected.isEmpty()) null else result("CORRECTED", right, corrected)
            }
        }
    }

    private fun JsonObject.streets() = getValue("streets").jsonArray.map { it.jsonPrimitive.content }

    private fun children(account: Account) = (account.profile["children"] as? JsonArray).orEmpty().map { it.jsonObject }

    /** Adds the child to the profile under the next free id and gives it back as stored. */
    private fun addChild(account: Account, child: JsonObject): JsonObject {
        val children = children(account)
        val id = (children.maxOfOrNull { it.getValue("childId").jsonPrimitive.long } ?: 0) + 1
        val stored = JsonObject(child + ("childId" to JsonPrimitive(id)))
        account.profile["children"] = JsonArray(children + stored)
        return stored
    }

    /** The body of a refused request: RegisterErrorResultDto's errors, each a RalmetraWebErrorDto. */
    private fun error(code: String, message: String, property: String?) = buildJsonObject {
        put("errors", buildJsonArray { add(buildJsonObject { put("errorCode", code); put("message", message); property?.let { put("property", it) } }) })
    }

    companion object {
        private val areas = java.util.WeakHashMap<AppServer, AccountArea>()

        /** The account area of [server], for tests that read what it mailed (reset tokens). */
        fun of(server: AppServer): AccountArea = areas.getValue(server)

        private val MAIL = Regex("[^@\\s]+@[^@\\s]+\\.[a-z]{2,}", RegexOption.IGNORE_CASE)
    }
}
