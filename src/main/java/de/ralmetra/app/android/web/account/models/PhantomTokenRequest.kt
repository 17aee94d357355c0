/*
 * Request body holding an account id and hash, serialized by Gson under those same names.
 */
package de.ralmetra.app.android.web.account.models

import com.google.gson.annotations.SerializedName
import de.ralmetra.app.android.business.account.AccountInfo
import kotlin.jvm.JvmStatic

data class PhantomTokenRequest(

    @SerializedName("accountId")
    val accountId: String,
    @SerializedName("accountHash")
    val accountHash: String,
) {
    companion object {

        /**
         * Throws NullPointerException if either id or hash in accountInfo is null; JvmStatic lets
         * Java call it on the class.
         */
        @JvmStatic
        fun create(accountInfo: AccountInfo): PhantomTokenRequest =
            PhantomTokenRequest(
                accountInfo.accountId!!,
                accountInfo.accountHash!!,
            )
    }
}
