/*
 * Copies legacy data out of SharedPreferences into newer stores on startup, gated by an integer
 * version kept in those same preferences. create injects its fields, compares the stored version
 * with the target and, if it is lower, runs the steps in a fixed order while blocking the startup
 * thread with runBlocking. Account hashes are saved first, then the account data is read once and
 * handed to the shopping-list and adMe steps, which skip when it is null. Cleanup then clears the
 * preferences except a few kept values, and only after that is the new version written.
 */
package de.ralmetra.app.android.ui.startup

import android.content.Context
import android.content.SharedPreferences
import androidx.startup.Initializer
import de.ralmetra.app.android.business.LastAdMeRequest
import de.ralmetra.app.android.business.account.AccountInfo
import de.ralmetra.app.android.business.lastAdMeRequestStore
import de.ralmetra.app.web.account.model.AdMeRequestDto
import de.ralmetra.app.web.account.model.ContainsAccountHashes
import de.ralmetra.app.web.account.model.ContainsAccountInfos
import de.ralmetra.toolbox.storage.kvs.KeyValueStore
import javax.inject.Inject
import kotlin.time.Instant
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * There is one version indicator: rsm_storage_version
 * It starts at 0 untill the first migration was done.
 *
 */
class StorageMigrationInitializer : Initializer<Unit> {

    @Inject
    lateinit var accountInfo: AccountInfo
    @Inject
    lateinit var sharedPreferences: SharedPreferences
    @Inject
    lateinit var kvs: KeyValueStore

    override fun create(context: Context) {
        // Must run before any field access, because the lateinit fields throw until injection
        // fills them.
        InitializerEntryPoint.getEntryPoint(context).injectStorageMigrationInitializer(this)

        // A missing key reads as 0, so a device that has never migrated (0 < 1) takes the
        // migration branch, while one that stored 1 skips it.
        val currentStorageVersion =
            sharedPreferences.getInt(RSM_STORAGE_VERSION_KEY, 0)
        Timber.d(
            "Storage versions: device = %d, target = %d",
            currentStorageVersion,
            CURRENT_STORAGE_VERSION
        )

        if (currentStorageVersion < CURRENT_STORAGE_VERSION) {
            migrateAccountInfo()
            // Read after migrateAccountInfo, so any hashes saved there are stored before this
            // read; a null result makes the shopping-list and adMe steps return early.
            val account = runBlocking { accountInfo.getData() }
            migrateUnseenShoppingListPositions(account)
            migrateFreeCouponLookupTimestamp()
            migrateAdMe(context, account)
            // Must follow the migration steps, since clearing removes the preference keys they
            // read.
            cleanupSharedPreferences()
            // Written last; if this commit fails, the stored version stays below the target and
            // the whole migration runs again on the next start.
            markStorageMigrationAsDone()
        } else {
            Timber.d("No storage migration required.")
        }
    }

    /**
     * Ensures the dependency graph exists before create asks the entry point for injection.
     */
    override fun dependencies() = listOf(
        DependencyGraphInitializer::class.java
    )

    private fun migrateAccountInfo() {
        // Account id, account hash and cashpoint hash are all required; the first missing one ends
        // the step without writing anything.
        val accountId = sharedPreferences.getString(PREF_ACCOUNT_ID, null)
        if (accountId == null) {
            Timber.d(
                "No account id found in shared preferences. " +
                    "Resuming without account info migration."
            )
            return
        }

        val accountHash = sharedPreferences.getString(PREF_ACCOUNT_HASH, null)
        if (accountHash == null) {
            Timber.w(
                "Found account id but no account hash in shared preferences. " +
                    "Resuming without account info migration."
            )
            return
        }

        val cashpointHash = sharedPreferences.getString(PREF_CASHPOINT_HASH, null)
        if (cashpointHash == null) {
            Timber.w(
                "Found account id and account hash but no cashpoint hash " +
                    "in shared preferences. Resuming without account info migration."
            )
            return
        }

        // customer ad id hash is not mandatory
        val customerAdIdHash = sharedPreferences.getString(PREF_CUSTOMER_AD_ID_HASH, null)

        // A failed save is only logged, so the remaining migration steps still run.
        try {
            runBlocking {
                // Combines the three required strings and the optional customerAdIdHash, which may
                // be null, into one object for saveAccountHashes.
                val accountHashes = object : ContainsAccountHashes, ContainsAccountInfos {
                    override val accountId = accountId
                    override val accountHash = accountHash
                    override val cashpointHash = cashpointHash
                    override val customerAdIdHash = customerAdIdHash
                }
                accountInfo.saveAccountHashes(accountHashes)
            }
            Timber.d("Successfully migrated account info.")
        } catch (e: Exception) {
            Timber.e(e, "Error while migrating account info.")
        }
    }

    private fun migrateUnseenShoppingListPositions(accountData: AccountInfo.Data?) {
        if (accountData == null) {
            Timber.d(
                "No account data found. Resuming without unseen shopping list positions migration."
            )
            return
        }

        // The legacy key carries the account id as a suffix; an empty set is passed on as null,
        // the same as a missing one.
        sharedPreferences.getStringSet("unseenShoppingListPositons_${accountData.accountId}", null)
            .let {
                runBlocking {
                    kvs.putStringSet(
                        UNSEEN_SHOPPING_COUPONS_KEY,
                        it?.takeUnless { it.isEmpty() }
                    )
                }
            }
    }

    private fun migrateFreeCouponLookupTimestamp() {
        // A stored value of 0 cannot be told apart from a missing key, so both skip the migration.
        val timestamp = sharedPreferences.getLong(FREE_COUPON_LOOK_UP_TIMESTAMP, 0)
        if (timestamp != 0L) {
            runBlocking {
                kvs.putInstant(
                    FREE_COUPON_LOOK_UP_TIMESTAMP,
                    Instant.fromEpochMilliseconds(timestamp)
                )
            }
        } else {
            Timber.d(
                "No free coupon lookup timestamp found in shared preferences. " +
                    "Resuming without migration."
            )
        }
    }

    private fun migrateAdMe(context: Context, accountData: AccountInfo.Data?) {
        if (accountData == null) {
            Timber.d("No account data found. Resuming without adMe migration.")
            return
        }
        val accountId = accountData.accountId

        // The contains checks keep absent flags as null, because getBoolean alone would report a
        // missing key as false.
        val disableAdMeFailed = if (sharedPreferences.contains("disableAdMeFailed_:$accountId")) {
            sharedPreferences.getBoolean("disableAdMeFailed_:$accountId", false)
        } else {
            null
        }
        val lastGaid = sharedPreferences.getString("lastGaid_:$accountId", null)
        val adMeEnabled = if (sharedPreferences.contains("adMeEnabled_:$accountId")) {
            sharedPreferences.getBoolean("adMeEnabled_:$accountId", false)
        } else {
            null
        }
        // The step is skipped only when all three values are absent; if only disableAdMeFailed
        // exists, a request is still written with an empty adId and enabled set to false.
        if (lastGaid == null && adMeEnabled == null && disableAdMeFailed == null) {
            Timber.d("No adMe data found in shared preferences. Resuming without adMe migration.")
            return
        }

        runBlocking {
            context.lastAdMeRequestStore.updateData {
                LastAdMeRequest(
                    AdMeRequestDto(
                        accountHash = accountData.accountHash,
                        adId = lastGaid.orEmpty(),
                        enabled = adMeEnabled ?: false
                    )
                )
            }
        }
    }

    /**
     * Removing all preferences except first app start, app rating and initial push for the shp list.
     */
    private fun cleanupSharedPreferences() {
        val firstAppStartUpdate = sharedPreferences.getBoolean("first app start update", false)
        val appRatingShowCount = sharedPreferences.getInt("app rating show count", 0)
        val appRatingEventsCount = sharedPreferences.getInt("app rating events count", 0)
        val appRatingShowNextTime = sharedPreferences.getLong("app rating show next time", 0)
        // Tracked separately so an absent next-time value stays absent, whereas the other kept
        // values are rewritten with their defaults, so a missing show count becomes 0.
        val hasAppRatingShowNextTime = sharedPreferences.contains("app rating show next time")

        val shoppingListKey = "shoppingListPreparedForInitialPush_${accountInfo.accountId}"
        val shoppingListPreparedForInitialPush = sharedPreferences.getBoolean(
            shoppingListKey,
            false
        )

        val edit = sharedPreferences.edit()
        // SharedPreferences applies clear before any puts in the same editor at commit, so the
        // values put below survive.
        edit.clear()

        edit.putBoolean("first app start update", firstAppStartUpdate)
        edit.putInt("app rating show count", appRatingShowCount)
        edit.putInt("app rating events count", appRatingEventsCount)
        edit.putBoolean(shoppingListKey, shoppingListPreparedForInitialPush)
        if (hasAppRatingShowNextTime) {
            edit.putLong("app rating show next time", appRatingShowNextTime)
        }

        // commit writes synchronously and reports success, so the result is known before the
        // version is marked.
        if (edit.commit()) {
            Timber.d("Successfully cleaned up shared preferences.")
        } else {
            Timber.d("Failed to clean up shared preferences.")
        }
    }

    private fun markStorageMigrationAsDone() {
        val success = sharedPreferences
            .edit()
            .putInt(RSM_STORAGE_VERSION_KEY, CURRENT_STORAGE_VERSION)
            .commit()
        if (success) {
            Timber.d("Successfully marked storage migration as done.")
        } else {
            Timber.d("Failed to mark storage migration as done.")
        }
    }
}

private const val RSM_STORAGE_VERSION_KEY = "rsm_storage_version"
/**
 * Raising this value makes every device with a lower stored version run the full migration again.
 */
private const val CURRENT_STORAGE_VERSION = 1

private const val PREF_ACCOUNT_ID = "account id"
private const val PREF_ACCOUNT_HASH = "account hash"
private const val PREF_CASHPOINT_HASH = "cashpoint hash"
private const val PREF_CUSTOMER_AD_ID_HASH = "customer ad id hash"

private const val UNSEEN_SHOPPING_COUPONS_KEY = "unseenShoppingListPositons"
private const val FREE_COUPON_LOOK_UP_TIMESTAMP = "free_coupon_look_up_timestamp"
