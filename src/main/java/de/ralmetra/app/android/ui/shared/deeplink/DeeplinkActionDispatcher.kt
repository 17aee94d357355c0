/*
 * Packs many small, unrelated callbacks into one Function1, where the arity0 value fixed at
 * construction picks which callback an instance runs. invoke casts its single argument to whatever
 * that branch expects and returns that branch's result. The argument can be a Context, Throwable,
 * Response, database handle, view or String, and side-effect-only branches return Unit. Passing
 * the wrong argument type fails with a ClassCastException. Branches share no state: each database
 * branch prepares, steps and closes its own statement, and the rest build intents, handle Rx
 * errors, call interceptor helpers or build an animation transform.
 */
package de.ralmetra.app.android.ui.shared.deeplink

import android.content.Context
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import com.fentavio.peltedor.PeltedorView
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.scanner.ScannerActivity
import de.ralmetra.app.android.ui.shared.createIntent
import de.ralmetra.app.business.repository.LandingPageRepository
import de.ralmetra.app.core.consent.Consent
import de.ralmetra.app.persistence.TypeConverters
import de.ralmetra.app.persistence.model.PromotionPeriodEntity
import de.ralmetra.app.persistence.model.SearchDataEntity
import de.ralmetra.app.web.interceptor.DefaultRequestHeadersInterceptor
import de.ralmetra.app.web.interceptor.MutexInterceptor
import de.ralmetra.app.web.rx2.toMaybe
import io.reactivex.exceptions.UndeliverableException
import kotlinx.collections.immutable.persistentMapOf
import retrofit2.Response
import timber.log.Timber
import java.io.IOException

/**
 * arity0 is read on every invoke and cannot change, so one instance always runs the same branch.
 */
class DeeplinkActionDispatcher(@JvmField val arity0: Int) : Function1<Any?, Any?> {
    /**
     * Values without a branch, such as 6, 7 or anything above 28, fall through to else and return
     * the content transition.
     */
    override fun invoke(p0: Any?): Any? = when (arity0) {
        0 -> MainActivity.newTabIntent(p0 as Context, MainNavigationController.Tab.MORE)
        1 -> (p0 as Context).createIntent(ScannerActivity::class.java, null)
        2 -> MainActivity.newTabIntent(p0 as Context, MainNavigationController.Tab.SHOPPING_LIST)
        // Resolves the raw string resource id against the Context that is passed in.
        3 -> (p0 as Context).getString(2132018907)
        4 -> {
            // Global Rx error handler: ignore I/O and interruption errors, crash on programming errors, log the rest
            var error = p0 as Throwable
            // The wrapper only carries the real error, so it is unwrapped first so the type checks
            // below see the cause; a wrapper with a null cause throws NullPointerException here
            // instead.
            if (error is UndeliverableException) {
                error = error.cause!!
            }
            // IOException and InterruptedException are swallowed without logging, and the branch
            // still returns Unit.
            if (error !is IOException && error !is InterruptedException) {
                // NullPointerException, IllegalArgumentException and IllegalStateException are
                // handed directly to the current thread's uncaught-exception handler; the !!
                // throws if no handler is set.
                if (error is NullPointerException || error is IllegalArgumentException) {
                    Thread.currentThread().uncaughtExceptionHandler!!
                        .uncaughtException(Thread.currentThread(), error)
                } else if (error is IllegalStateException) {
                    Thread.currentThread().uncaughtExceptionHandler!!
                        .uncaughtException(Thread.currentThread(), error)
                } else {
                    // Every other error type is only logged, and execution continues.
                    Timber.e(error)
                }
            }
            Unit
        }
        // Turns the Retrofit response into an Rx Maybe through the toMaybe extension.
        5 -> (p0 as Response<*>).toMaybe()
        // Only status 404 becomes NOT_FOUND; any other code, for example 403 or 500, becomes
        // UNKNOWN.
        8 -> if ((p0 as Response<*>).code() == 404) LandingPageRepository.Failure.NOT_FOUND
        else LandingPageRepository.Failure.UNKNOWN
        // Stored consent is corrupt: start over with an empty consent
        9 -> Consent(persistentMapOf())
        10 -> PeltedorView(p0 as Context)
        // Clears the listener so the view no longer holds a reference to its previous callback.
        11 -> {
            (p0 as PeltedorView).peltedorListener = null
            Unit
        }
        // Schema migration step: dropping any existing product_color_variants table first lets its
        // CREATE succeed even if a table of that name is left over.
        12 -> {
            val database = p0 as SupportSQLiteDatabase
            database.execSQL("DROP TABLE IF EXISTS product_color_variants")
            database.execSQL("CREATE TABLE 'product_color_variants'\n(\n  'ean' TEXT NOT NULL,\n  'color' TEXT NOT NULL,\n  'text' TEXT NOT NULL,\n  PRIMARY KEY('ean')\n)")
            // Both foreign keys use ON DELETE CASCADE, so removing a variant or a product also
            // removes its mapping rows; the composite primary key allows each variant/product pair
            // only once.
            database.execSQL("CREATE TABLE 'product_color_variant_mappings'\n(\n  'variant_ean' TEXT NOT NULL,\n  'product_ean' TEXT NOT NULL,\n  'sort_index' INTEGER NOT NULL,\n  PRIMARY KEY('variant_ean', 'product_ean'),\n  FOREIGN KEY('variant_ean') REFERENCES 'product_color_variants'('ean') \n    ON UPDATE NO ACTION ON DELETE CASCADE,\n  FOREIGN KEY('product_ean') REFERENCES 'products'('ean') \n    ON UPDATE NO ACTION ON DELETE CASCADE\n)")
            // One index per foreign-key column, so lookups and cascades from either parent table
            // can use an index.
            database.execSQL("CREATE INDEX 'index_product_color_variant_mappings_product_ean' \nON 'product_color_variant_mappings' ('product_ean')")
            database.execSQL("CREATE INDEX 'index_product_color_variant_mappings_variant_ean' \nON 'product_color_variant_mappings' ('variant_ean')")
            Unit
        }
        13 -> {
            // COUNT(*) returns exactly one row, so the 0L fallback is reached only if step yields
            // no row.
            val statement = (p0 as SQLiteConnection).prepare("SELECT COUNT(*) FROM contents")
            // finally closes the statement even when step or getLong throws.
            try {
                if (statement.step()) statement.getLong(0) else 0L
            } finally {
                statement.close()
            }
        }
        14 -> {
            // A single step runs the DELETE and removes every row; its boolean result is not used.
            val statement = (p0 as SQLiteConnection).prepare("DELETE FROM contents")
            try {
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        15 -> {
            val statement = (p0 as SQLiteConnection).prepare("delete from coupon_product_ean_mappings")
            try {
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        16 -> {
            // Loads only the promotion periods whose promotion_ean is NULL and maps each row into
            // a PromotionPeriodEntity.
            val statement = (p0 as SQLiteConnection).prepare("SELECT * FROM promotion_periods where promotion_ean is null")
            try {
                // Column positions are resolved by name once, before the loop; a missing column
                // throws instead of reading the wrong index.
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val promotionEanIndex = getColumnIndexOrThrow(statement, "promotion_ean")
                val isPromotionWeekIndex = getColumnIndexOrThrow(statement, "is_promotion_week")
                val inStoresFromIndex = getColumnIndexOrThrow(statement, "in_stores_from")
                val inStoresUntilIndex = getColumnIndexOrThrow(statement, "in_stores_until")
                val visibleFromIndex = getColumnIndexOrThrow(statement, "visible_from")
                val visibleUntilIndex = getColumnIndexOrThrow(statement, "visible_until")
                val list = ArrayList<PromotionPeriodEntity>()
                while (statement.step()) {
                    val id = statement.getLong(idIndex)
                    val promotionEan = if (statement.isNull(promotionEanIndex)) null else statement.getText(promotionEanIndex)
                    // Booleans are stored as integers: 0 becomes false, and any other value, such
                    // as 1 or 2, becomes true.
                    val isPromotionWeek = statement.getLong(isPromotionWeekIndex).toInt() != 0
                    // A NULL column is passed to longToDate as null rather than read as 0.
                    val inStoresFrom = TypeConverters.longToDate(
                        if (statement.isNull(inStoresFromIndex)) null else statement.getLong(inStoresFromIndex)
                    )
                    val inStoresUntil = TypeConverters.longToDate(
                        if (statement.isNull(inStoresUntilIndex)) null else statement.getLong(inStoresUntilIndex)
                    )
                    val visibleFrom = TypeConverters.longToDate(
                        if (statement.isNull(visibleFromIndex)) null else statement.getLong(visibleFromIndex)
                    )
                    val visibleUntil = TypeConverters.longToDate(
                        if (statement.isNull(visibleUntilIndex)) null else statement.getLong(visibleUntilIndex)
                    )
                    list.add(
                        PromotionPeriodEntity(
                            id, promotionEan, isPromotionWeek, inStoresFrom, inStoresUntil, visibleFrom, visibleUntil
                        )
                    )
                }
                // A query with no matching rows returns an empty list, not null.
                list
            } finally {
                statement.close()
            }
        }
        17 -> {
            val statement = (p0 as SQLiteConnection).prepare("DELETE FROM redeemed_coupons")
            try {
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        18 -> {
            // Same single-row count pattern as the contents count, applied to search_datas.
            val statement = (p0 as SQLiteConnection).prepare("select count(*) from search_datas")
            try {
                if (statement.step()) statement.getLong(0) else 0L
            } finally {
                statement.close()
            }
        }
        19 -> {
            val statement = (p0 as SQLiteConnection).prepare("select * from search_datas")
            try {
                // As with promotion periods, every column index is resolved before any row is
                // read.
                val eanIndex = getColumnIndexOrThrow(statement, "ean")
                val brandIndex = getColumnIndexOrThrow(statement, "brand")
                val flagsIndex = getColumnIndexOrThrow(statement, "flags")
                val imageUrlIndex = getColumnIndexOrThrow(statement, "image_url")
                val isLoadDetailsIndex = getColumnIndexOrThrow(statement, "is_load_details")
                val nameIndex = getColumnIndexOrThrow(statement, "name")
                val searchTextIndex = getColumnIndexOrThrow(statement, "search_text")
                val wptNameIndex = getColumnIndexOrThrow(statement, "wpt_name")
                val list = ArrayList<SearchDataEntity>()
                while (statement.step()) {
                    // ean and name are read without a null check, unlike brand, imageUrl,
                    // searchText and wptName.
                    val ean = statement.getText(eanIndex)
                    val brand = if (statement.isNull(brandIndex)) null else statement.getText(brandIndex)
                    // flags is read as a Long and narrowed to Int.
                    val flags = statement.getLong(flagsIndex).toInt()
                    val imageUrl = if (statement.isNull(imageUrlIndex)) null else statement.getText(imageUrlIndex)
                    val isLoadDetails = statement.getLong(isLoadDetailsIndex).toInt() != 0
                    val name = statement.getText(nameIndex)
                    val searchText = if (statement.isNull(searchTextIndex)) null else statement.getText(searchTextIndex)
                    val wptName = if (statement.isNull(wptNameIndex)) null else statement.getText(wptNameIndex)
                    list.add(SearchDataEntity(ean, brand, flags, imageUrl, isLoadDetails, name, searchText, wptName))
                }
                list
            } finally {
                statement.close()
            }
        }
        20 -> {
            // Clears the whole search_datas table in one step.
            val statement = (p0 as SQLiteConnection).prepare("delete from search_datas")
            try {
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        21 -> {
            val statement = (p0 as SQLiteConnection).prepare("DELETE FROM user_profiles")
            try {
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        22 -> {
            // AND binds tighter than OR, so the WHERE clause matches exactly the mismatched flag
            // pairs (1,0) and (0,1). EXISTS yields a single 1 or 0, so 1 maps to true, and an
            // empty step result gives false.
            val statement = (p0 as SQLiteConnection).prepare("\n      select exists(\n         select * from coupons\n         where is_in_wallet=1 and is_in_wallet_local=0\n            or is_in_wallet=0 and is_in_wallet_local=1\n      )\n    ")
            try {
                if (statement.step()) statement.getLong(0).toInt() != 0 else false
            } finally {
                statement.close()
            }
        }
        // The three header branches pass the string straight to the matching
        // DefaultRequestHeadersInterceptor helper and return its result.
        23 -> DefaultRequestHeadersInterceptor.resolveHeader(p0 as String)
        24 -> DefaultRequestHeadersInterceptor.resolveHeaderName(p0 as String)
        25 -> DefaultRequestHeadersInterceptor.resolveHeaderValue(p0 as String)
        // Returns the mutex that MutexInterceptor creates for the given string.
        26 -> MutexInterceptor.createMutex(p0 as String)
        // No-op WebView callback
        27 -> Unit
        // No-op text layout callback
        28 -> Unit
        else -> {
            // Content transition: fade and scale in, fade and scale out
            val enter = fadeIn(animationSpec = tween(200)) +
                scaleIn(animationSpec = tween(200), initialScale = 0.8f)
            // The exit takes 100 ms, half as long as the 200 ms enter. The new content grows from
            // 0.8 to full size while the old content grows to 1.2 as it fades.
            val exit = fadeOut(animationSpec = tween(100)) +
                scaleOut(animationSpec = tween(100), targetScale = 1.2f)
            ContentTransform(enter, exit)
        }
    }
}
