/*
 * Checks the app's Room database from two sides. First, the shopping-list storage reached through
 * the Hilt entry point must keep, list and move rows into history. Second, a database built by
 * hand at schema version 2 is opened through the app's own provider, which must migrate it to
 * version 10 and keep its rows. The version 2 schema comes from the current one, dumped from an
 * in-memory database's sqlite_master, with each later change undone by string replacements, so
 * those replacements must match the generated SQL exactly. insertRow fills required columns so
 * that one row fits any of these tables.
 */
package de.ralmetra.app.persistence

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import dagger.hilt.android.EntryPointAccessors
import de.ralmetra.app.android.di.PersistenceModule
import de.ralmetra.app.android.models.shopping.ShoppingList
import de.ralmetra.app.android.ui.system.SingletonDependencies
import de.ralmetra.app.web.account.model.AccountDto
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun shoppingListRowsGoThroughTheAppsDatabase() = runBlocking {
        val dependencies = EntryPointAccessors.fromApplication(app, SingletonDependencies::class.java)
        // A list is created only for a logged-in account (the login stores these hashes).
        dependencies.accountInfo().saveAccountHashes(AccountDto("42", "account-hash", "cashpoint-hash"))
        val storage = dependencies.shoppingDataStorage()

        val list = storage.getOrCreateShoppingList("Einkauf")
        // Asking again for the same name must return the existing list, not create a second one.
        assertEquals(list.id, storage.getOrCreateShoppingList("Einkauf").id)
        // The saved position is kept so that the same object can be deleted below; its title and
        // quantity 3 are what the next assertion reads back.
        val position = storage.save(
            ShoppingList.Position(0, "Marke", "4001234567890", null, null, list.id,
                ShoppingList.Position.Origin.INPUT, 3, Date(0), "Milch", emptyList()),
            enforceLatestChange = true, writeInHistory = true,
        )
        assertEquals(listOf("Milch" to 3), storage.loadPositions(list.id).map { it.title to it.quantity })

        // Deleting with history moves the product into the list's history.
        storage.deletePositions(listOf(position), writeInHistory = true)
        // After the deletion the list itself has no positions left.
        assertTrue(storage.loadPositions(list.id).isEmpty())
        // The history, read with a null second argument, must hold the deleted product's title.
        assertEquals(listOf("Milch"), storage.loadShoppingListHistory(list.id, null).map { it.title })
    }

    @Test
    fun aVersion2DatabaseMigratesTo10WithItsRows() {
        // The current schema as the app's generated open delegate creates it.
        val current = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
        // Room's bookkeeping table and SQLite's internal tables are left out, and entries whose
        // sql is null are skipped, so only the app's tables and indexes remain as name and sql
        // pairs.
        val schema = current.openHelper.writableDatabase
            .query("SELECT name, sql FROM sqlite_master WHERE sql IS NOT NULL AND name NOT IN ('room_master_table', 'sqlite_sequence', 'android_metadata')")
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) to c.getString(1) else null }.toList() }
        current.close()

        // Version 2: each auto-migration's step undone (columns added later taken out, dropped ones put back).
        val v2 = schema.filterNot { (name, _) -> name.contains("categories") }.map { (_, sql) ->
            sql.replace(", `is_trigger_sheet` INTEGER NOT NULL DEFAULT 0", ", `is_expired` INTEGER NOT NULL")
                .replace(", `consent_id` TEXT)", ", `feature_toggles` TEXT)")
                .replace(", `pickupStation` INTEGER", "")
                .replace(", `rateable` INTEGER NOT NULL DEFAULT 1", "")
                .replace("`is_super_spar_tipp` INTEGER NOT NULL, PRIMARY KEY", "`is_super_spar_tipp` INTEGER NOT NULL, `rated_advice_id` TEXT, `rating` INTEGER, PRIMARY KEY")
        } + listOf("home_elements", "home_element_objects", "catalogs").map { "CREATE TABLE `$it` (`id` INTEGER PRIMARY KEY)" }

        // in a folder of this test's own: the app's own database, which its start may open meanwhile, is at the app's
        // database path (and writes its journal files there)
        val folder = java.nio.file.Files.createTempDirectory("databases").toFile()
        // Only getDatabasePath is overridden, so both this test's version 2 file and the Room
        // database the provider opens resolve into the temp folder, while everything else comes
        // from the app.
        val context = object : android.content.ContextWrapper(app) { override fun getDatabasePath(name: String) = java.io.File(folder, name) }
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(PersistenceModule.DATABASE_NAME), null).use { db ->
            v2.forEach(db::execSQL)
            // Each row puts a value in a column that the migration keeps or replaces; for example,
            // feature_toggles exists only in the version 2 schema and becomes consent_id later.
            db.insertRow("user_profiles", "id" to 1, "email" to "a@b.example", "feature_toggles" to "x")
            db.insertRow("stores", "store_id" to "S1", "user_profile_id" to 1)
            db.insertRow("coupons", "id" to "C1", "ean" to "123", "is_expired" to 1)
            db.insertRow("promotions", "ean" to "P1", "rating" to 4)
            db.insertRow("products", "ean" to "E1", "name" to "Milch")
            // The user version of 2 makes Room run the migrations from 2 upward when the provider
            // opens this file.
            db.version = 2
        }

        val database = PersistenceModule().providesRalmetraDatabase(context)
        val migrated = database.openHelper.writableDatabase
        // Opening the writable database runs the migrations, so any version other than 10 means
        // the chain did not reach the current schema.
        assertEquals(10, migrated.version)
        // Reads the first row's columns as strings, so an INTEGER 0 comes back as "0" and SQL NULL
        // comes back as null.
        fun row(sql: String) = migrated.query(sql).use { c -> c.moveToFirst(); (0 until c.columnCount).map { c.getString(it) } }
        assertEquals(listOf("a@b.example", null), row("SELECT email, consent_id FROM user_profiles"))
        assertEquals(listOf("S1", null), row("SELECT store_id, pickupStation FROM stores"))
        // Old rows take the new columns' defaults: is_trigger_sheet 0 here and rateable 1 below,
        // while consent_id and pickupStation stay null.
        assertEquals(listOf("C1", "0"), row("SELECT id, is_trigger_sheet FROM coupons"))
        assertEquals(listOf("P1"), row("SELECT ean FROM promotions"))
        assertEquals(listOf("E1", "1"), row("SELECT ean, rateable FROM products"))
        database.close()
        folder.deleteRecursively()
    }

    /** Inserts a row with the given values; every other NOT NULL column without a default gets 0. */
    private fun SQLiteDatabase.insertRow(table: String, vararg values: Pair<String, Any>) {
        val row = ContentValues()
        rawQuery("PRAGMA table_info(`$table`)", null).use { c ->
            while (c.moveToNext()) if (c.getInt(3) == 1 && c.isNull(4) && c.getInt(5) == 0) row.put(c.getString(1), 0)
        }
        // Given values override those zeros; Ints are stored as integers and everything else as
        // its text.
        values.forEach { (key, value) -> if (value is Int) row.put(key, value) else row.put(key, value.toString()) }
        // insertOrThrow raises on a constraint failure instead of returning -1, so a version 2
        // schema that does not fit these rows fails the test here.
        insertOrThrow(table, null, row)
    }
}
