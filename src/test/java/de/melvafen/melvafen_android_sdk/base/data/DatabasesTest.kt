/*
 * Round-trip tests for two Room databases held in memory on the Robolectric application: one
 * caches receipts, the other keeps the signed-in user and their QR code data. Each test builds its
 * own database, writes through the DAO, reads back and compares with data-class equality, then
 * closes the database. The receipt test parses a fully populated JSON receipt with the shared Gson
 * instance, so the nested head, data and misc sections all pass through the stored row and back.
 */
package de.melvafen.melvafen_android_sdk.base.data

import androidx.room.Room
import de.melvafen.melvafen_android_sdk.base.data.auth.AuthDatabase
import de.melvafen.melvafen_android_sdk.base.data.receipt.ReceiptDatabase
import de.melvafen.melvafen_android_sdk.base.models.receipt.receipt.CachedReceipt
import de.melvafen.melvafen_android_sdk.base.models.receipt.receipt.Receipt
import de.melvafen.melvafen_android_sdk.base.models.user.MelvafenUser
import de.melvafen.melvafen_android_sdk.base.models.user.QRCodeData
import de.melvafen.melvafen_android_sdk.base.provider.serialization.GsonProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Rows written through the SDK's Room databases read back as they went in. */
@RunWith(RobolectricTestRunner::class)
class DatabasesTest {

    /**
     * A getter, so each use asks Robolectric for the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Head, data and misc are all filled in, with lists of lines, line discounts, payment methods,
     * custom sections, matching information and references. The equality check after a round trip
     * therefore covers nested and list-valued fields, not only the id.
     */
    private val fullReceipt = """{"id":"r1",
        "head":{"date":"2024-05-01T10:00:00+02:00","externalReceiptId":"x-1",
                "seller":{"name":"Shop","vatId":"DE1","address":{"street":"Main 1","city":"Town","postalCode":"12345","countryCode":"DE"}}},
        "data":{"currency":"EUR","fullAmountInclVat":9.5,"fullAmountInclVatBeforeDiscounts":10.0,"tip":0.5,"positionCount":2,
                "paymentMethods":[{"name":"Card","amount":9.5,"type":"CardPayment"}],
                "lines":[{"type":"Default","text":"Milk","sequenceNumber":1,"fullAmountInclVat":2.0,
                          "item":{"number":"4001","quantity":2.0,"quantityMeasure":"Count","pricePerUnit":1.0},
                          "discounts":[{"sequenceNumber":1,"discountId":"d1","fullAmountInclVat":-0.5}]},
                         {"type":"Text","text":"Thanks","sequenceNumber":2},
                         {"type":"Discount","text":"Promo","sequenceNumber":3,"fullAmountInclVat":-0.5,"relatedLines":[1]}],
                "discounts":[{"id":"d1","name":"Promo","value":0.5,"type":"Monetary","fullAmountInclVat":-0.5}]},
        "misc":{"isFavourite":true,"isExample":false,"note":"n","returnBarcode":"123","returnBarcodeType":"Ean13",
                "customSections":[{"position":"After","section":"Lines","title":"T","data":[{"type":"Text","sequenceNumber":1,"text":"hi"}]}],
                "matchingInformation":[{"identifier":"card-1"}],
                "receiptReferences":[{"type":"Return","receiptId":"r0"}]}}"""

    @Test
    fun receiptRowKeepsEveryPartAndIsReplacedById() = runBlocking {
        // An in-memory database is gone once closed, so rows written here never reach a later
        // test.
        val db = Room.inMemoryDatabaseBuilder(app, ReceiptDatabase::class.java).build()
        val dao = db.receiptDao()
        val receipt = GsonProvider.mainGsonInstance.fromJson(fullReceipt, Receipt::class.java)

        // Inserting and then reading by id checks that the CachedReceipt wrapping and the
        // toReceipt conversion lose nothing. The flow's first emission then lists the one stored
        // row.
        dao.insertReceipts(listOf(CachedReceipt(receipt)))
        assertEquals(receipt, dao.getReceipt("r1")!!.toReceipt())
        assertEquals(listOf("r1"), dao.getAllReceiptsFlow().first().map { it.id })

        // A second insert under the same id r1 must replace the first row. The read returns the
        // edited note, and there is still one row for r1.
        val edited = receipt.copy(misc = receipt.misc.copy(note = "changed"))
        dao.insertReceipts(listOf(CachedReceipt(edited)))
        assertEquals(edited, dao.getReceipt("r1")!!.toReceipt())

        // clearAndInsertReceipts drops r1 and leaves only r2 and r3. The ids are sorted before
        // comparing, so the check does not depend on the order the flow lists rows in.
        dao.clearAndInsertReceipts(listOf(CachedReceipt(Receipt("r2")), CachedReceipt(Receipt("r3"))))
        assertEquals(listOf("r2", "r3"), dao.getAllReceiptsFlow().first().map { it.id }.sorted())
        // Deleting by a set of ids empties the table again.
        dao.deleteReceipts(setOf("r2", "r3"))
        assertTrue(dao.getAllReceiptsFlow().first().isEmpty())
        db.close()
    }

    @Test
    fun authRowsAreReplacedByKey() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(app, AuthDatabase::class.java).build()
        val dao = db.authDao()

        // Both inserts use the user id u1. The read returns only the second, with its new email
        // and external id, so the later row replaces the earlier one by key.
        dao.insertUserData(MelvafenUser("u1", "old@b.example"))
        dao.insertUserData(MelvafenUser("u1", "new@b.example", externalId = "e1"))
        // The null entry in the list survives storage, as the equality check below shows.
        dao.insertQRCodeData(QRCodeData("u1", listOf("open", null)))

        assertEquals(MelvafenUser("u1", "new@b.example", externalId = "e1"), dao.getUserData())
        assertEquals(QRCodeData("u1", listOf("open", null)), dao.getQRData())
        // After clearQRCodeData the lookup returns null instead of throwing.
        dao.clearQRCodeData()
        assertEquals(null, dao.getQRData())
        db.close()
    }
}
