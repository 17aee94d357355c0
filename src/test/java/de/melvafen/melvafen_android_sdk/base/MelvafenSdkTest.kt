/*
 * Exercises the receipt SDK through its public providers against the local TestServer. setUp
 * installs the test key store and starts the SDK through its manifest content provider. It then
 * saves the manifest's base URL before pointing ApiConfig at TestServer, logs out and resets the
 * server, so each test starts signed out with an empty request log. Each test sets
 * TestServer.serve, which maps a request to an Answer by a route such as "GET /user". It then
 * calls the providers and checks the results, the logged requests and the SDK's local receipt
 * cache.
 */
package de.melvafen.melvafen_android_sdk.base

import de.melvafen.melvafen_android_sdk.base.config.errors.AuthErrors
import de.melvafen.melvafen_android_sdk.base.config.internal.ApiConfig
import de.melvafen.melvafen_android_sdk.base.models.network.response.ApiResult
import de.melvafen.melvafen_android_sdk.base.models.query.order.OrderDirection
import de.melvafen.melvafen_android_sdk.base.models.query.order.ReceiptOrderField
import de.melvafen.melvafen_android_sdk.base.models.receipt.receipt.Receipt
import de.melvafen.melvafen_android_sdk.base.models.user.TokenUser
import de.melvafen.melvafen_android_sdk.base.provider.AuthProvider
import de.melvafen.melvafen_android_sdk.base.provider.ReceiptProvider
import de.melvafen.melvafen_android_sdk.base.provider.TokenProvider
import de.melvafen.melvafen_android_sdk.base.provider.init.MelvafenInitProvider
import java.io.File
import java.net.URLDecoder
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The SDK's jobs through its public providers, started by its manifest provider, against [TestServer]. */
@RunWith(RobolectricTestRunner::class)
class MelvafenSdkTest {

    /**
     * A getter, so each access reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var manifestBaseUrl: String

    // The provider installs the SDK's crash handler, which exits the process when it finds no handler
    // before it (a device always has one): each test puts back the handler it found.
    private val hostHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler(hostHandler)

    @Before
    fun setUp() {
        TestKeyStoreProvider.install()
        Robolectric.setupContentProvider(MelvafenInitProvider::class.java)
        // Read before the next line overwrites it, so that
        // initProviderReadsClientIdAndBaseUrlFromManifest can still check the manifest's value.
        manifestBaseUrl = ApiConfig.baseUrl
        ApiConfig.baseUrl = TestServer.baseUrl + "api/v4/"
        // The session is process-wide, so a login left over from an earlier test is dropped before
        // TestServer is reset.
        AuthProvider.logoutUser()
        TestServer.reset()
        forgetFileProviderRoots()
    }

    /**
     * A receipt as the server returns it, with seller "Shop <id>" and 12.5 EUR. The note key
     * appears only when note is non-null: note = "Milk" adds ,"note":"Milk" after isExample.
     */
    private fun receipt(id: String, favourite: Boolean = false, note: String? = null) =
        """{"id":"$id","head":{"date":"2024-05-01T10:00:00+02:00","seller":{"name":"Shop $id"}},
           "data":{"currency":"EUR","fullAmountInclVat":12.5},
           "misc":{"isFavourite":$favourite,"isExample":false${note?.let { ",\"note\":\"$it\"" } ?: ""}}}"""

    private fun user() = Answer(200, """{"id":"user-1","email":"a@b.example"}""")

    /**
     * expiresIn is passed as a string; the tests pass "0" to start from a token that has to be
     * refreshed before it is used.
     */
    private fun login(expiresIn: String = "3600") = runBlocking {
        AuthProvider.loginTokenUser(TokenUser("acc-1", "ref-1", expiresIn))
    }

    /**
     * Reads the SDK's local repository directly, without any request to the server.
     */
    private fun cached(id: String) = runBlocking { ReceiptProvider.receiptRepository.getReceipt(id) }

    private fun requests(route: String) = TestServer.requests.filter { it.route == route }

    @Test
    fun initProviderReadsClientIdAndBaseUrlFromManifest() {
        assertEquals("00000000-0000-0000-0000-000000000000", ApiConfig.melvafenClientId)
        assertEquals("http://127.0.0.1:8080/api/v4/", manifestBaseUrl)
    }

    @Test
    fun tokenLoginStoresTokenEncryptedAndSendsIt() {
        TestServer.serve = { if (it.route == "GET /user") user() else Answer(404) }

        assertEquals(ApiResult.EmptySuccess, login())
        // single() also proves that exactly one user request was made, and that it carried the
        // access token as a Bearer header.
        assertEquals("Bearer acc-1", requests("GET /user").single().headers["authorization"])
        val stored = app.getSharedPreferences("melvafen_token_key", 0).all.values.joinToString()
        // Joins every value stored under the token preferences; neither raw token may appear in
        // them.
        assertFalse(stored.contains("acc-1") || stored.contains("ref-1"))
        assertEquals(ApiResult.Success("Bearer acc-1"), runBlocking { TokenProvider.getAccessToken() })
        // A token valid for 3600 seconds is used as it is, with no refresh.
        assertTrue(requests("POST /authentication/refresh").isEmpty())
    }

    @Test
    fun expiredTokenIsRefreshedOnceAndTheNewOneKept() {
        TestServer.serve = {
            when (it.route) {
                "POST /authentication/refresh" -> Answer(200, """{"accessToken":"acc-2","expiresIn":"3600","refreshToken":"ref-2"}""")
                "GET /user" -> user()
                else -> Answer(404)
            }
        }

        assertEquals(ApiResult.EmptySuccess, login(expiresIn = "0"))
        // The refresh body must carry the old refresh token ref-1 and the SDK's client id.
        val refresh = JSONObject(requests("POST /authentication/refresh").single().body)
        assertEquals("ref-1", refresh.getString("refreshToken"))
        assertEquals(ApiConfig.melvafenClientId, refresh.getString("clientId"))
        // The user request, which follows the refresh, already uses the new token acc-2.
        assertEquals("Bearer acc-2", requests("GET /user").single().headers["authorization"])
        assertEquals(ApiResult.Success("Bearer acc-2"), runBlocking { TokenProvider.getAccessToken() })
        // The later getAccessToken call reuses acc-2, so the refresh count stays at 1.
        assertEquals(1, requests("POST /authentication/refresh").size)
    }

    @Test
    fun refusedRefreshLogsOutAndLaterCallsSendNothing() {
        // Every route answers 401 invalid_grant, so the refresh fails.
        TestServer.serve = { Answer(401, """{"error":"invalid_grant","error_description":"expired"}""") }

        assertEquals(AuthErrors.FAILED_TOKEN_LOGIN_ERROR, login(expiresIn = "0"))
        // After that failure there is no current user, so getReceipts answers
        // NO_CURRENT_USER_RESPONSE and the next assertion confirms no receipt request was sent.
        assertEquals(AuthErrors.NO_CURRENT_USER_RESPONSE, runBlocking { ReceiptProvider.getReceipts() })
        assertTrue(requests("GET /receipt").isEmpty())
    }

    @Test
    fun refreshWithoutNetworkKeepsTheLoginForTheNextRefresh() {
        // offline: the refresh's connection closes without an answer
        TestServer.serve = { if (it.route == "POST /authentication/refresh") throw java.io.IOException("offline") else user() }
        assertEquals(AuthErrors.FAILED_TOKEN_LOGIN_ERROR, login(expiresIn = "0"))

        TestServer.serve = {
            when (it.route) {
                "POST /authentication/refresh" -> Answer(200, """{"accessToken":"acc-2","expiresIn":"3600","refreshToken":"ref-2"}""")
                else -> user()
            }
        }
        assertEquals(ApiResult.Success("Bearer acc-2"), runBlocking { TokenProvider.getAccessToken() })
        // The successful refresh still sent ref-1, so the refresh token survived the offline
        // failure.
        assertEquals("ref-1", JSONObject(requests("POST /authentication/refresh").last().body).getString("refreshToken"))
    }

    @Test
    fun receiptsArePagedWithTheSavedTokenAndOrder() {
        // The branches are checked in order: user, then 404 for any route other than receipts. A
        // receipt query with continuationToken=c1 gets page two (r3); any other receipt query gets
        // page one (r1, r2) with ContinuationToken c1. Both pages report Total-Count 3.
        TestServer.serve = {
            when {
                it.route == "GET /user" -> user()
                it.route != "GET /receipt" -> Answer(404)
                it.query!!.contains("continuationToken=c1") -> Answer(200, "[${receipt("r3")}]", mapOf("Total-Count" to "3"))
                else -> Answer(200, "[${receipt("r1")},${receipt("r2")}]", mapOf("ContinuationToken" to "c1", "Total-Count" to "3"))
            }
        }
        login()

        val first = runBlocking { ReceiptProvider.initiateReceiptQuery(2, ReceiptOrderField.Date, OrderDirection.Ascending) }
        val page = (first as ApiResult.Success).value
        assertEquals(listOf("r1", "r2"), page.receipts.map { it.id })
        assertEquals("c1", page.continuationToken)
        assertEquals(3, page.totalCount)

        val next = runBlocking { ReceiptProvider.continueReceiptQuery(2) }
        assertEquals(listOf("r3"), (next as ApiResult.Success).value.receipts.map { it.id })
        // Decoded and split into a set, so the order of the query parameters does not matter. The
        // second request repeats take, order field and direction next to the token.
        val query = URLDecoder.decode(requests("GET /receipt").last().query, "UTF-8").split("&").toSet()
        assertEquals(setOf("continuationToken=c1", "orderBy=Date", "orderByDirection=Ascending", "take=2"), query)
        // Receipts from both pages end up in the local cache.
        assertEquals(listOf("Shop r1", "Shop r2", "Shop r3"), listOf("r1", "r2", "r3").map { cached(it)!!.head.seller!!.name })
        assertEquals("Bearer acc-1", requests("GET /receipt").first().headers["authorization"])
    }

    @Test
    fun receiptDetailsComeFromServerThenFromCache() {
        TestServer.serve = {
            when (it.route) {
                "GET /user" -> user()
                "GET /receipt/r1" -> Answer(200, receipt("r1"))
                else -> Answer(404)
            }
        }
        login()

        val fetched = runBlocking { ReceiptProvider.getReceipt("r1") }
        assertEquals(12.5, (fetched as ApiResult.Success).value.data.fullAmountInclVat, 0.0)
        // From here on, every server answer is 500.
        TestServer.serve = { Answer(500) }
        // useCache returns the cached receipt equal to the fetched one, and the next assertion
        // confirms the server saw only one detail request.
        assertEquals(fetched, runBlocking { ReceiptProvider.getReceipt("r1", useCache = true) })
        assertEquals(1, requests("GET /receipt/r1").size)
        val missing = runBlocking { ReceiptProvider.getReceipt("r9", useCache = true) }
        // r9 is not cached, so the call reaches the server and gets the 500 back as a
        // GenericError.
        assertEquals(500, (missing as ApiResult.GenericError).code)
    }

    @Test
    fun favouriteAndNoteAreStoredFromTheServerAnswerOnly() {
        TestServer.serve = {
            when (it.route) {
                "GET /user" -> user()
                "PUT /receipt/r1/favourite" -> Answer(200, receipt("r1", favourite = true))
                "PUT /receipt/r1/note" -> Answer(200, receipt("r1", favourite = true, note = "Milk"))
                else -> Answer(404)
            }
        }
        login()

        assertTrue((runBlocking { ReceiptProvider.toggleIsFavourite("r1") } as ApiResult.Success).value.misc.isFavourite)
        assertTrue(cached("r1")!!.misc.isFavourite)
        runBlocking { ReceiptProvider.updateReceiptNote("Milk", "r1") }
        // The note is sent as a JSON string literal, so "Milk" travels with its quotes.
        assertEquals("\"Milk\"", requests("PUT /receipt/r1/note").single().body)
        assertEquals("Milk", cached("r1")!!.misc.note)

        // A failed note update must leave the cached note as the last server answer set it.
        TestServer.serve = { Answer(500, """{"errors":[{"code":"note-failed","message":"no"}],"title":"t","status":"500"}""") }
        val failed = runBlocking { ReceiptProvider.updateReceiptNote("Bread", "r1") }
        assertEquals(500, (failed as ApiResult.GenericError).code)
        assertEquals("Milk", cached("r1")!!.misc.note)
    }

    @Test
    fun pdfIsCachedAndSharedThroughTheSdkFileProvider() {
        TestServer.serve = {
            when (it.route) {
                "GET /user" -> user()
                "GET /receipt/r1/pdf" -> Answer(200, "%PDF-1.4 receipt")
                else -> Answer(404)
            }
        }
        login()

        val result = runBlocking { ReceiptProvider.getReceiptPdf("r1", app.packageName, isPrintedVersion = true) }
        val uri = (result as ApiResult.Success).value
        assertEquals("de.ralmetra.app.android.melvafen_android_sdk.base.provider.file", uri.authority)
        // isPrintedVersion = true becomes IsPrintedVersion=true, and return receipts default to
        // excluded.
        assertEquals("IsPrintedVersion=true&IncludeReturnReceipts=false", requests("GET /receipt/r1/pdf").single().query)
        // The PDF lands in the external cache directory or, when there is none, in the cache
        // directory.
        val file = listOfNotNull(app.externalCacheDir, app.cacheDir).map { File(it, "r1.pdf") }.first { it.exists() }
        assertEquals("%PDF-1.4 receipt", file.readText())
    }

    @Test
    fun exportSendsTheIdsAndPartialDeleteKeepsOnlyTheFailedOnes() {
        TestServer.serve = {
            when (it.route) {
                "GET /user" -> user()
                "POST /receipt/export" -> Answer(204)
                "DELETE /receipt" -> Answer(400, """{"errors":[{"code":"receipts-delete-failed","message":"x","receiptIds":["b"]}],"title":"t","status":"400"}""")
                else -> Answer(404)
            }
        }
        login()

        assertEquals(ApiResult.EmptySuccess, runBlocking { ReceiptProvider.exportReceipts(listOf("a", "b")) })
        assertEquals(JSONArray(listOf("a", "b")).toString(), JSONArray(requests("POST /receipt/export").single().body).toString())

        // Both receipts are cached first, so the delete's effect on the cache can be seen.
        runBlocking { ReceiptProvider.receiptRepository.insertReceipts(listOf(Receipt("a"), Receipt("b"))) }
        val deleted = runBlocking { ReceiptProvider.deleteReceipts(listOf("a", "b", "a")) }
        // The duplicate "a" is sent only once.
        assertEquals(JSONArray(listOf("a", "b")).toString(), JSONArray(requests("DELETE /receipt").single().body).toString())
        // A 400 listing failed ids is reported as code 480, carrying the ids that failed.
        assertEquals(480, (deleted as ApiResult.GenericError).code)
        assertEquals(listOf("b"), deleted.error!!.receiptIds)
        // The receipt that was deleted leaves the cache, while the failed one b stays.
        assertNull(cached("a"))
        assertEquals("b", cached("b")!!.id)
    }
}
