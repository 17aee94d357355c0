/*
 * Bundles many small callbacks into one function object: the integer kind [a] selects a branch of
 * invoke, and the captured [b] and [c] are cast to whatever that branch expects before it acts on
 * the invoke argument. The branches log sync state, forward errors and plain values to callbacks,
 * update a login screen, restyle a button from a TypedArray, resolve deeplinks into RxJava
 * Singles, filter product disruptors and map Room query rows into a CampaignEntity list. Nothing
 * checks at construction that a kind matches its captured values, so a wrong pairing fails with a
 * ClassCastException when invoked, or later for generic function types whose casts are unchecked.
 */
package androidx.compose.foundation.text.input.internal

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.Button

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection


import de.ralmetra.app.android.business.sync.SyncComponent
import de.ralmetra.app.android.models.campaign.CollectionType
import de.ralmetra.app.android.models.campaign.VariantType
import de.ralmetra.app.android.models.product.ProductOverview
import de.ralmetra.app.android.ui.banner.BannerDisplayModel
import de.ralmetra.app.android.ui.login.LoginActivity
import de.ralmetra.app.android.ui.login.LoginViewModel
import de.ralmetra.app.android.ui.main.MainViewModel
import de.ralmetra.app.android.ui.shared.OpenScreenReminder
import de.ralmetra.app.android.ui.shared.markReminderShown
import de.ralmetra.app.android.ui.shared.deeplink.AemDeeplink
import de.ralmetra.app.android.ui.shared.deeplink.CmsDeeplink
import de.ralmetra.app.android.ui.shared.deeplink.DeeplinkHandler
import de.ralmetra.app.android.ui.shared.deeplink.PreviewLaunchCallable
import de.ralmetra.app.android.ui.shared.view.Gallery
import de.ralmetra.app.android.ui.splash.SplashScreenViewModel
import de.ralmetra.app.android.ui.splash.SplashScreenViewState
import de.ralmetra.app.business.repository.ContentRepositoryImpl
import de.ralmetra.app.business.repository.SearchDataRepositoryImpl
import de.ralmetra.app.persistence.TypeConverters
import de.ralmetra.app.persistence.dao.AddressDao_Impl
import de.ralmetra.app.persistence.dao.ChildDao_Impl
import de.ralmetra.app.persistence.model.CampaignEntity
import de.ralmetra.toolbox.android.content.getDrawableCompat

import io.reactivex.Single
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.single.SingleFromCallable

import java.util.ArrayList
import java.util.UUID

import kotlin.NoWhenBranchMatchedException


import timber.log.Timber

/** Runs one of several bundled callbacks, chosen by [a], with the captured values [b] and [c]. */
class h_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : (Any?) -> Any? {
    /**
     * The result depends on the kind: most side-effect branches return Unit, kind 20 returns a
     * Single, kind 24 a Boolean and kind 28 a list of entities, while any kind without a branch
     * returns Unit and never reads the input.
     */
    override fun invoke(input: Any?): Any? {
        return when (a) {
            // Kinds 0 to 12 were callbacks of the libraries (Compose text input, window insets, drawing, the
            // Recomposer, WorkManager's Room DAOs); those libraries build and hold their own.
            13 -> {
                val uuid = b as UUID
                val syncComponent = c as SyncComponent
                // The input is cast to a nullable Boolean, so a null sync result is logged as null
                // instead of failing the cast.
                val needsSync = input as Boolean?
                Timber.d("[Sync ID: %s] Component %s needs sync: %s", uuid, syncComponent.name, needsSync)
                Unit
            }
            14 -> {
                val error = b as Function2<Exception, BannerDisplayModel, Unit>
                val bannerDisplayModel = c as BannerDisplayModel
                val throwable = input as Throwable
                // The throwable becomes the cause of a new Exception, so the callback always gets
                // an Exception even when an Error or another Throwable arrived; the banner model
                // is passed through unchanged.
                error.invoke(Exception(throwable), bannerDisplayModel)
                Unit
            }
            15 -> {
                val loginActivity = b as LoginActivity
                val reminder = c as OpenScreenReminder
                val state = input as LoginViewModel.LoginState
                // Back presses are intercepted only while the login is pending: Waiting enables
                // the callback and every other state disables it, and the safe call skips this
                // when no callback is set.
                val isWaitingForResponse = state == LoginViewModel.LoginState.Waiting
                loginActivity.backPressedCallback?.isEnabled = isWaitingForResponse
                // Only a Success state marks the reminder as shown, so pending or failed logins
                // leave it unmarked.
                if (state is LoginViewModel.LoginState.Success) {
                    loginActivity.reminderController.markReminderShown(reminder)
                }
                Unit
            }
            17 -> {
                val deeplinkHandler = b as DeeplinkHandler
                val context = c as Context
                val uri = input as Uri
                // The resolved source does no work until it is subscribed to; subscribing here
                // starts the resolution and discards its Boolean result.
                val deeplink = deeplinkHandler.resolveUri(context, uri)
                val onSuccess = Functions.emptyConsumer<Boolean>()
                // Errors go to RxJava's default error consumer, which passes them to
                // RxJavaPlugins.onError rather than dropping them silently.
                val onError = Functions.ERROR_CONSUMER
                deeplink.subscribe(onSuccess, onError)
                Unit
            }
            18 -> {
                val button = b as Button
                val textRes = c as Int
                val typedArray = input as TypedArray
                // Index 0 of the styled attributes holds the text appearance and index 1 the
                // background; an attribute that is not set yields resource id 0.
                val textAppearance = typedArray.getResourceId(0, 0)
                val background: Drawable? = getDrawableCompat(typedArray.getResourceId(1, 0), button.context)
                val text: CharSequence = button.context.getString(textRes) ?: button.text
                // The enabled state is read before restyling and written back afterwards, so
                // applying the style leaves the button as clickable as it was.
                val enabled = button.isEnabled
                button.setTextAppearance(textAppearance)
                button.background = background
                button.text = text
                button.isEnabled = enabled
                button.isAllCaps = true
                Unit
            }
            19 -> {
                // The invoke argument is ignored; the captured string is always the value passed
                // to the callback.
                val callback = b as (String) -> Unit
                val value = c as String
                callback.invoke(value)
                Unit
            }
            20 -> {
                val aemDeeplink = b as AemDeeplink
                val context = c as Context
                val path = input as AemDeeplink.Path
                // Example: a PAGE path whose URI has page=home and an empty isPreview builds a
                // callable with page home, a null preview flag and the authToken parameter, or
                // null when it is absent. NO_PATH and a missing page parameter both give
                // Single.just(false), and any other path throws NoWhenBranchMatchedException.
                when (path) {
                    AemDeeplink.Path.NO_PATH -> Single.just(false)
                    AemDeeplink.Path.PAGE -> {
                        val pageUri: String? = aemDeeplink.uri.getQueryParameter("page")
                        if (pageUri == null) {
                            Single.just(false)
                        } else {
                            val isPreview: String? = aemDeeplink.uri.getQueryParameter("isPreview")
                            // An absent or blank isPreview is turned into null, so the callable
                            // sees a single value meaning not set.
                            val isPreviewFlag = if (isPreview == null || isPreview.isBlank()) null else isPreview
                            val authToken: String? = aemDeeplink.uri.getQueryParameter("authToken")
                            // SingleFromCallable defers the work: the callable runs only when the
                            // returned Single is subscribed to, once per subscription.
                            SingleFromCallable(PreviewLaunchCallable(context, pageUri, isPreviewFlag, authToken))
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Kind 21 (the CMS deeplink's path resolver) is dropped: nothing builds it (CmsDeeplink.resolve
            // resolves its paths itself) and its landing-page callable, com.airbnb.lottie.d, is nowhere.
            22 -> {
                val gallery = b as Gallery<*>
                val callback = c as Function1<Int, Unit>
                val position = input as Int
                // The callback is not called within this invocation; gallery.post queues an a_2
                // built from the gallery, the callback, the position and the kind 2, to run later.
                gallery.post(androidx.profileinstaller.a_2(gallery, callback, position, 2))
                Unit
            }
            24 -> {
                val disruptorA = b as ProductOverview.Disruptor
                val disruptorB = c as ProductOverview.Disruptor
                // Returns true for every coupon disruptor and for any disruptor equal to one of
                // the two captured ones; with captured A and B, a non-coupon C gives false and B
                // gives true.
                val disruptor = input as ProductOverview.Disruptor
                ((disruptor is ProductOverview.Disruptor.Coupon) ||
                (disruptor == disruptorA) ||
                (disruptor == disruptorB))
            }
            28 -> {
                val sql = b as String
                val keys = c as Collection<Long>
                // The invoke argument is the connection; the prepared statement is closed in the
                // finally block whether the mapping completes or throws.
                val statement = (input as SQLiteConnection).prepare(sql)
                // Placeholders are numbered from 1 and one is bound per key in the collection's
                // iteration order: keys [7, 9] bind 7 to the first placeholder and 9 to the
                // second.
                var _argIndex = 1
                try {
                    for (_item in keys) {
                        statement.bindLong(_argIndex, _item)
                        _argIndex++
                    }
                    // Column positions are looked up by name once, before any row is stepped, so a
                    // missing column throws before a single row is read.
                    val _stmtIdx = getColumnIndexOrThrow(statement, "id")
                    val _stmtIdx_1 = getColumnIndexOrThrow(statement, "variant_type")
                    val _stmtIdx_2 = getColumnIndexOrThrow(statement, "collection_type")
                    val _stmtIdx_3 = getColumnIndexOrThrow(statement, "is_active")
                    val _stmtIdx_4 = getColumnIndexOrThrow(statement, "title")
                    val _stmtIdx_5 = getColumnIndexOrThrow(statement, "text")
                    val _stmtIdx_6 = getColumnIndexOrThrow(statement, "shipment_text")
                    val _stmtIdx_7 = getColumnIndexOrThrow(statement, "image_url")
                    val _stmtIdx_8 = getColumnIndexOrThrow(statement, "valid_from")
                    val _stmtIdx_9 = getColumnIndexOrThrow(statement, "valid_to")
                    val _stmtIdx_10 = getColumnIndexOrThrow(statement, "is_subscribed")
                    val _stmtIdx_11 = getColumnIndexOrThrow(statement, "threshold")
                    val _stmtIdx_12 = getColumnIndexOrThrow(statement, "progress_products_sum")
                    val _stmtIdx_13 = getColumnIndexOrThrow(statement, "progress_products_count")
                    val _stmtIdx_14 = getColumnIndexOrThrow(statement, "progress_receipts_sum")
                    val _stmtIdx_15 = getColumnIndexOrThrow(statement, "coupon_ean")
                    val _stmtIdx_16 = getColumnIndexOrThrow(statement, "promo_code")
                    val _stmtIdx_17 = getColumnIndexOrThrow(statement, "priority")
                    val _stmtIdx_18 = getColumnIndexOrThrow(statement, "is_highlight")
                    val _result = ArrayList<CampaignEntity>()
                    // Each step advances to the next row until none remain; an empty result
                    // returns an empty list.
                    while (statement.step()) {
                        val _tmpId = statement.getLong(_stmtIdx).toLong()
                        val _tmpVariantType = statement.getLong(_stmtIdx_1).toInt()
                        val _tmp = VariantType.fromValue(_tmpVariantType)
                        val _tmpCollectionType = statement.getLong(_stmtIdx_2).toInt()
                        // A stored collection type with no matching entry falls back to UNKNOWN
                        // instead of failing; the variant type mapping is left to
                        // VariantType.fromValue.
                        val _tmp_1 = CollectionType.values().find { it.value == _tmpCollectionType } ?: CollectionType.UNKNOWN
                        val _tmpIsActive = statement.getLong(_stmtIdx_3).toInt()
                        // Booleans are stored as integers: any nonzero value reads as true and 0
                        // as false, as for is_subscribed and is_highlight below.
                        val _tmp_2 = _tmpIsActive != 0
                        // Each nullable text column is checked with isNull first, so SQL NULL
                        // becomes Kotlin null instead of being read as text.
                        val _tmpTitle = if (statement.isNull(_stmtIdx_4)) null else statement.getText(
                            _stmtIdx_4
                        )
                        val _tmpText = if (statement.isNull(_stmtIdx_5)) null else statement.getText(
                            _stmtIdx_5
                        )
                        val _tmpShipmentText = if (statement.isNull(_stmtIdx_6)) null else statement.getText(
                            _stmtIdx_6
                        )
                        val _tmpImageUrl = if (statement.isNull(_stmtIdx_7)) null else statement.getText(
                            _stmtIdx_7
                        )
                        // Both date columns pass a nullable long to TypeConverters.longToDate, so
                        // a NULL column reaches the converter as null.
                        val _tmp_3 = TypeConverters.longToDate(if (statement.isNull(_stmtIdx_8)) null else statement.getLong(_stmtIdx_8))
                        val _tmp_4 = TypeConverters.longToDate(if (statement.isNull(_stmtIdx_9)) null else statement.getLong(_stmtIdx_9))
                        val _tmpIsSubscribed = statement.getLong(_stmtIdx_10).toInt()
                        val _tmp_5 = _tmpIsSubscribed != 0
                        val _tmpThreshold = if (statement.isNull(_stmtIdx_11)) null else statement.getText(
                            _stmtIdx_11
                        )
                        val _tmpProgressProductsSum = if (statement.isNull(_stmtIdx_12)) null else statement.getText(
                            _stmtIdx_12
                        )
                        // The product count is the one nullable numeric column; a NULL stays null
                        // instead of reading as 0.
                        val _tmpProgressProductsCount = if (statement.isNull(_stmtIdx_13)) null else statement.getLong(_stmtIdx_13).toInt()
                        val _tmpProgressReceiptsSum = if (statement.isNull(_stmtIdx_14)) null else statement.getText(
                            _stmtIdx_14
                        )
                        val _tmpCouponEan = if (statement.isNull(_stmtIdx_15)) null else statement.getText(
                            _stmtIdx_15
                        )
                        val _tmpPromoCode = if (statement.isNull(_stmtIdx_16)) null else statement.getText(
                            _stmtIdx_16
                        )
                        val _tmpPriority = statement.getLong(_stmtIdx_17).toInt()
                        val _tmpIsHighlight = statement.getLong(_stmtIdx_18).toInt()
                        val _tmp_6 = _tmpIsHighlight != 0
                        _result.add(CampaignEntity(_tmpId, _tmp, _tmp_1, _tmp_2, _tmpTitle, _tmpText, _tmpShipmentText, _tmpImageUrl, _tmp_3, _tmp_4, _tmp_5, _tmpThreshold, _tmpProgressProductsSum, _tmpProgressProductsCount, _tmpProgressReceiptsSum, _tmpCouponEan, _tmpPromoCode, _tmpPriority, _tmp_6))
                    }
                    // The list holds one entity per row in the order the query returned them and
                    // becomes the invoke result.
                    _result
                } finally {
                    statement.close()
                }
            }
            // Kinds 16, 23, 25, 26, 27 and the last were callbacks whose code now stands in their classes,
            // which no longer build them: MainViewModel's badge removal, SplashScreenViewModel's StartApp
            // step, ContentRepositoryImpl's campaign refresh, SearchDataRepositoryImpl's tag-job completion,
            // AddressDao_Impl's and ChildDao_Impl's inserts.
            else -> Unit
        }
    }
}
