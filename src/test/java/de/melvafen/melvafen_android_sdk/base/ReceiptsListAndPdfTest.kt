/*
 * Tests two app view models, the receipts list and the receipt PDF screen, as they are obtained
 * through ViewModelProvider from app activities, with TestServer answering the SDK's requests.
 * setUp starts the SDK, points it at TestServer, serves two receipts with the later one first plus
 * r-2's details and PDF, and logs a customer in. Each test collects the view model's flows in an
 * activity's lifecycleScope. It then spins the main looper through await until a wanted state
 * appears, and checks that state and the requests logged.
 */
package de.melvafen.melvafen_android_sdk.base

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import de.melvafen.melvafen_android_sdk.base.config.internal.ApiConfig
import de.melvafen.melvafen_android_sdk.base.models.user.TokenUser
import de.melvafen.melvafen_android_sdk.base.provider.AuthProvider
import de.melvafen.melvafen_android_sdk.base.provider.init.MelvafenInitProvider
import de.ralmetra.app.android.ui.main.ErrorActivity
import de.ralmetra.designsystem.core.molecule.WhenBottomReached
import de.ralmetra.melvafen.ui.ReceiptPdfUiState
import de.ralmetra.melvafen.ui.ReceiptPdfViewModel
import de.ralmetra.melvafen.ui.ReceiptsListViewModel
import de.ralmetra.toolbox.ui.BinaryOutcome
import java.io.File
import java.net.URLDecoder
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The purchases screen's receipts list and a receipt's PDF screen: their view models as the app's Hilt
 * graph builds them (over MelvafenSdkAdapter), against [TestServer] on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
class ReceiptsListAndPdfTest {

    // The provider installs the SDK's crash handler, which exits the process when it finds no handler
    // before it (a device always has one): each test puts back the handler it found.
    private val hostHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler(hostHandler)

    @Before
    fun setUp() {
        TestKeyStoreProvider.install()
        Robolectric.setupContentProvider(MelvafenInitProvider::class.java)
        // The base URL must point at TestServer before the login below sends its first request.
        ApiConfig.baseUrl = TestServer.baseUrl + "api/v4/"
        AuthProvider.logoutUser()
        TestServer.reset()
        forgetFileProviderRoots()
        TestServer.serve = {
            when (it.route) {
                "GET /user" -> Answer(200, """{"id":"user-1","email":"a@b.example"}""")
                "GET /receipt" -> Answer(200, "[${receipt("r-3", "2026-12-05", 54.10)},${receipt("r-2", "2026-11-20", 8.99)}]")
                "GET /receipt/r-2" -> Answer(200, receipt("r-2", "2026-11-20", 8.99))
                "GET /receipt/r-2/pdf" -> Answer(200, "%PDF-1.4 receipt r-2")
                else -> Answer(404)
            }
        }
        // The SDK session of the signed-in customer.
        runBlocking { AuthProvider.loginTokenUser(TokenUser("acc-1", "ref-1", "3600")) }
    }

    private fun receipt(id: String, date: String, total: Double) =
        """{"id":"$id","head":{"date":"${date}T10:00:00+01:00","seller":{"name":"Shop"}},
           "data":{"currency":"EUR","fullAmountInclVat":$total},"misc":{"isFavourite":false,"isExample":false}}"""

    /** A screen of the app as the view models' owner: Hilt's factory builds them from the app's graph. */
    private fun screen(receiptId: String? = null) = Robolectric.buildActivity(ErrorActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ErrorActivity::class.java).putExtra("receiptId", receiptId)).setup().get()

    /**
     * Checks the condition first and idles the main looper only while it is false, failing with
     * "timed out" once ten seconds of wall-clock time have passed.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theReceiptsListShowsTheCustomersReceiptsNewestFirst() {
        val screen = screen()
        val viewModel = ViewModelProvider(screen)[ReceiptsListViewModel::class.java]
        val outcomes = mutableListOf<BinaryOutcome>()
        // Collects receipts for the screen's lifetime; the values are read later through
        // receipts.value.
        screen.lifecycleScope.launch { viewModel.receipts.collect {} }
        screen.lifecycleScope.launch { viewModel.outcomes.collect { outcomes += it } }

        // Waits until loading has ended and at least one receipt has arrived.
        await { !viewModel.isRefreshing.value && !viewModel.receipts.value.isNullOrEmpty() }

        // Exactly one outcome is emitted for the load, and it is SUCCESS.
        assertEquals(listOf(BinaryOutcome.SUCCESS), outcomes)
        val query = URLDecoder.decode(TestServer.requests.single { it.route == "GET /receipt" }.query, "UTF-8").split("&").toSet()
        // The list asks for 100 receipts ordered by date, newest first.
        assertEquals(setOf("take=100", "orderBy=Date", "orderByDirection=Descending"), query)
        val receipts = viewModel.receipts.value!!
        assertEquals(listOf("r-3", "r-2"), receipts.map { it.id })
        // compareTo ignores scale, so the total 54.10 matches even if it is held as 54.1, where
        // equals would fail.
        assertEquals(0, receipts.first().total.value.compareTo("54.10".toBigDecimal()))
        // No continuation token: nothing more to load at the bottom.
        assertEquals(WhenBottomReached.DONE, viewModel.bottomReached.value)
    }

    @Test
    fun aReceiptsPdfIsShownAndWithoutAReceiptIdTheScreenShowsTheError() {
        // This screen carries receiptId r-2, and a second screen without an id collects the states
        // below.
        val viewModel = ViewModelProvider(screen("r-2"))[ReceiptPdfViewModel::class.java]
        val states = mutableListOf<ReceiptPdfUiState>()
        val owner = screen()
        owner.lifecycleScope.launch { viewModel.uiState.collect { states += it } }

        await { states.last() != ReceiptPdfUiState.Loading }

        val shown = states.last() as ReceiptPdfUiState.Success
        assertEquals("r-2", shown.receiptId)
        // The SDK's file provider shares the PDF it saved in the app's cache.
        val app = RuntimeEnvironment.getApplication()
        // The file name comes from the shared URI's last path segment.
        val pdf = listOfNotNull(app.externalCacheDir, app.cacheDir).map { File(it, shown.uri.lastPathSegment!!) }.first { it.exists() }
        assertEquals("%PDF-1.4 receipt r-2", pdf.readText())

        // The owner screen has no receiptId, so this view model ends in Error.
        val noId = ViewModelProvider(owner)[ReceiptPdfViewModel::class.java]
        owner.lifecycleScope.launch { noId.uiState.collect {} }
        await { noId.uiState.value != ReceiptPdfUiState.Loading }
        assertEquals(ReceiptPdfUiState.Error, noId.uiState.value)
    }
}
