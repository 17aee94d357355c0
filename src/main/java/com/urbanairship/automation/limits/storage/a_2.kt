package com.urbanairship.automation.limits.storage

import de.ralmetra.app.android.business.account.AccountManager
import de.ralmetra.app.android.business.persistence.promotion.PromotionV2
import de.ralmetra.app.android.business.toModel
import io.reactivex.Single
import java.util.Optional
import retrofit2.HttpException
import retrofit2.Response

/**
 * The app's one-argument mappers that capture nothing; [kind] picks the body. The class sits in an
 * Airship package only because the app's lambdas were merged there.
 */
class a_2(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        // Created account: true when the request succeeded.
        18 -> (value as Response<*>).isSuccessful
        // Failed account deletion: 401 means a wrong password.
        21 -> Single.just(
            if ((value as? HttpException)?.code() == 401) AccountManager.DeleteAccountResult.WRONG_PASSWORD
            else AccountManager.DeleteAccountResult.UNKNOWN_ERROR
        )
        // Mail check: success means the address is free, 412 that it exists, 417 a syntax error.
        22 -> {
            val response = value as Response<*>
            when {
                response.isSuccessful -> AccountManager.ValidateMailStatus.NOT_EXISTS
                response.code() == 412 -> AccountManager.ValidateMailStatus.EXISTS
                response.code() == 417 -> AccountManager.ValidateMailStatus.SYNTAX_ERROR
                else -> AccountManager.ValidateMailStatus.UNKNOWN
            }
        }
        // Stored promotion detail, wrapped for the Optional chain.
        28 -> Optional.of(value!!)
        // The loaded promotion detail as the app's model; empty when no promotion has the EAN.
        29 -> (value as Optional<*>).map { (it as PromotionV2).toModel() }
        else -> throw IllegalStateException("Unknown kind $kind")
    }
}
