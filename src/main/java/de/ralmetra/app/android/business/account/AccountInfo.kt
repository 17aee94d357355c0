package de.ralmetra.app.android.business.account

import javax.inject.Inject
import de.ralmetra.toolbox.storage.kvs.observe
import de.ralmetra.toolbox.storage.kvs.write
import de.ralmetra.app.core.account.Account
import de.ralmetra.app.web.account.model.ContainsAccountHashes
import de.ralmetra.toolbox.storage.kvs.KeyValueStore
import io.reactivex.rxjava3.core.Single
import java.util.Optional
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx3.rxSingle

@Singleton
class AccountInfo @Inject constructor(
    private val kvs: KeyValueStore,
) : Account {

    companion object {
        /**
         * Single cannot emit null, so a missing record is delivered as an empty Optional.
         */
        val AccountInfo.rxGetData: Single<Optional<Data>>
            get() = rxSingle { Optional.ofNullable(getData()) }
    }

    override fun observeAccount(): Flow<String?> = kvs.observe<String>(
        "account id",
    )

    // The store the account keys live in, for writers that fill them all at once.
    internal val store: KeyValueStore get() = kvs

    suspend fun saveAccountHashes(hashes: ContainsAccountHashes) {
        kvs.write(AccountHashBulkWriter(hashes))
    }

    data class Data(
        val accountId: String,
        val accountHash: String,
        val cashpointHash: String,
    )

    suspend fun getData(): Data? {
        // All three values are read before any of them is checked.
        val accountId = kvs.observe<String>(
            "account id",
        ).first()
        val accountHash = kvs.observe<String>(
            "account hash",
        ).first()
        val cashpointHash = kvs.observe<String>(
            "cashpoint hash",
        ).first()
        /**
         * If any one of the three keys is missing, no partial Data is built.
         */
        if (accountId == null || accountHash == null || cashpointHash == null) {
            return null
        }
        return Data(
            accountId = accountId,
            accountHash = accountHash,
            cashpointHash = cashpointHash,
        )
    }

    /**
     * These getters block the calling thread until the store yields its first value.
     */
    val accountId: String?
        get() = runBlocking {
            kvs.observe<String>(
                "account id",
            ).first()
        }

    val accountHash: String?
        get() = runBlocking {
            kvs.observe<String>(
                "account hash",
            ).first()
        }

    val cashpointHash: String?
        get() = runBlocking {
            kvs.observe<String>(
                "cashpoint hash",
            ).first()
        }

    /**
     * Only the id and account hash are checked, not the cashpoint hash. If the id is null, &&
     * skips reading the hash.
     */
    fun hasValidAccount(): Boolean = runBlocking {
        kvs.observe<String>(
            "account id"
        ).first() != null
                && kvs.observe<String>("account hash").first() != null
    }

    // The login check the screens ask for: the account keys are stored on login and removed on logout.
    fun isLoggedIn(): Boolean = hasValidAccount()

    /**
     * The stored account's newsletter state as the newsletter service last gave it (the feedback
     * mails name it); null for an account whose state was never loaded.
     */
    val newsletterStatus: String?
        get() = accountId?.let { id -> runBlocking { kvs.observe<String>("newsletter status $id").first() } }

    suspend fun saveNewsletterStatus(status: String) {
        getData()?.let { kvs.putString("newsletter status ${it.accountId}", status) }
    }

}
