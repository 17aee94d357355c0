/*
 * Checks a two-way sync through ShoppingManager against an AppServer. A position written directly
 * to the service's HTTP API and one added locally both end up in local storage and on the service.
 * A later local delete followed by another sync removes that position remotely while the other
 * stays. otherDevice sends the same account id and Account-Hash the test stores, so the server
 * treats both sides as one account.
 */
package de.ralmetra.app.android.ui.shopping

import de.ralmetra.app.android.models.shopping.ShoppingList
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.home.internetOn
import de.ralmetra.app.android.ui.home.publishSyncManager
import de.ralmetra.app.web.account.model.AccountDto
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.servers.app.AppServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * Shopping list job, sync: ShoppingManager's sync pushes what was put on the list here to the shopping list service and
 * brings in what another device of the same account put there; a position removed here goes from the service too.
 */
@RunWith(RobolectricTestRunner::class)
class ShoppingListSyncTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /** Another device of the signed-in account (100000004711 of the stand-in's data) talking to the service. */
    private fun otherDevice(method: String, path: String, body: String? = null): String {
        val connection = URL("${server.baseUrl}/shoppinglist.ws/$path?accountId=100000004711").openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Account-Hash", "ah-100000004711")
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        // HttpURLConnection throws from inputStream on an error status, so a failing service call
        // fails the test here.
        return connection.inputStream.use { it.readBytes().decodeToString() }
    }

    @Test
    fun syncPushesLocalPositionsBringsInRemoteOnesAndPushesRemovals() {
        publishSyncManager()
        // Stores the same account id and hash that otherDevice sends, so the app and the direct
        // calls reach one list at the service.
        runBlocking { deps().accountDataStorage().setAccount(AccountDto("100000004711", "ah-100000004711", "cp-100000004711", "ad-100000004711")) }
        internetOn()
        val shopping = deps().shoppingManager()
        // The remote position is written before the local one and before any sync, so the single
        // sync below must both pull Brot and push Milch.
        otherDevice("PUT", "modify", """{"updates":{"Standard":[{"title":"Brot","origin":1,"quantity":1}]}}""")
        shopping.addPositionToCurrentList("Milch", ShoppingList.Position.Origin.INPUT, null).blockingGet()

        shopping.syncShoppingLists().blockingAwait()

        val list = shopping.getOrCreateShoppingList().blockingGet()
        val positions = runBlocking { deps().shoppingDataStorage().loadPositions(list.id) }
        assertEquals(setOf("Milch", "Brot"), positions.map { it.title }.toSet())
        assertTrue(otherDevice("GET", "get").contains("\"Milch\""))

        // andThen starts the second sync only after the delete completes, so the push already sees
        // the removal.
        shopping.deletePositionAndRefresh(positions.first { it.title == "Milch" }).andThen(shopping.syncShoppingLists()).blockingAwait()

        val remote = otherDevice("GET", "get")
        assertTrue(remote, !remote.contains("\"Milch\"") && remote.contains("\"Brot\""))
    }
}
