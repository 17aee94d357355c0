package de.melvafen.melvafen_android_sdk.base.repositories

import android.content.Context
import android.content.SharedPreferences

import de.melvafen.melvafen_android_sdk.base.models.continuation.PaginationData
import de.melvafen.melvafen_android_sdk.base.models.query.order.OrderDirection
import de.melvafen.melvafen_android_sdk.base.models.query.order.ReceiptOrderField
import de.melvafen.melvafen_android_sdk.base.models.query.order.orderFromInteger
import de.melvafen.melvafen_android_sdk.base.models.query.order.orderFieldFromInteger

/**
 * Repository for persisting pagination continuation tokens for receipt list queries
 */
internal object ContinuationRepository : Repository(RepositoryConfig.MELVAFEN_CONTINUATION_REPOSITORY) {

    /** Alias for continuation token shared preferences entry */
    private const val CONTINUATION_TOKEN_KEY: String = "ContinuationToken_receipts"
    /** Alias for sort direction shared preferences entry */
    private const val ORDER_DIRECTION_KEY: String = "OrderDirection_receipts"
    /** Alias for sort field shared preferences entry */
    private const val ORDER_FIELD_KEY: String = "OrderField_receipts"

    /**
     * Deletes pagination data from [SharedPreferences]
     *
     * @param context Android context necessary for preference access
     */
    internal fun deletePaginationData(context: Context) {
        // The token, field and direction are removed through one editor and one apply(), so they
        // are cleared together. apply() updates the in-memory preferences at once and writes to
        // disk in the background.
        getSharedPrefEditor(context).apply {
            remove(CONTINUATION_TOKEN_KEY)
            remove(ORDER_DIRECTION_KEY)
            remove(ORDER_FIELD_KEY)
        }.apply()
    }

    /**
     * Retrieves pagination data from [SharedPreferences]
     *
     * @param context Android context necessary for preference access
     */
    internal fun getPaginationData(context: Context ): PaginationData? {
        // Only the token decides whether pagination data exists. The order field and direction are
        // read only when a token is present.
        val continuationToken = getStringProperty(CONTINUATION_TOKEN_KEY, context)
        // An empty token counts as missing, which matches the save methods that delete on null or
        // empty. A missing field or direction entry is read as 0 and passed to the converters.
        return if(continuationToken.isNullOrEmpty())
            null
        else
            PaginationData(
                continuationToken = continuationToken,
                orderBy = orderFieldFromInteger(getIntegerProperty(ORDER_FIELD_KEY, context)),
                orderDirection = orderFromInteger(getIntegerProperty(ORDER_DIRECTION_KEY, context))
            )
    }

    /**
     * Stores continuation token for returned receipt list portion.
     *
     * @param continuationToken Fresh continuation token for next requests
     * @param context Android context necessary for preference access
     */
    fun saveContinuationToken(continuationToken: String? = null, context: Context) {
        // A null or empty token clears all three entries, not just the token. Otherwise only the
        // token is overwritten, and any field and direction stored by an earlier
        // savePaginationData are kept.
        if(continuationToken.isNullOrEmpty()) deletePaginationData(context = context) // delete
        else
            setStringProperty(CONTINUATION_TOKEN_KEY, continuationToken, context)
    }

    /**
     * Persists pagination data to preferences. If no continuation token is provided stored data is being deleted
     *
     * @param continuationToken Fresh continuation token for next requests
     * @param orderDirection Sort direction of the followup list to ensure correct order
     * @param orderField Sort field of the followup list to ensure correct order
     * @param context Android context necessary for preference access
     */
    internal fun savePaginationData(
        continuationToken: String? = null,
        orderDirection: OrderDirection?,
        orderField: ReceiptOrderField?,
        context: Context
    ) {
        // Field and direction are stored as enum ordinals, so reordering the enum constants
        // changes what getPaginationData reads back. A null field becomes Date and a null
        // direction becomes Descending, so a stored token always has both entries. All three
        // writes go out in one apply().
        if(continuationToken.isNullOrEmpty()) deletePaginationData(context = context) // delete
        else
            getSharedPrefEditor(context = context)
                .putString(CONTINUATION_TOKEN_KEY, continuationToken)
                .putInt(ORDER_FIELD_KEY, (orderField ?: ReceiptOrderField.Date).ordinal)
                .putInt(ORDER_DIRECTION_KEY, (orderDirection ?: OrderDirection.Descending).ordinal)
                .apply()
    }
}
