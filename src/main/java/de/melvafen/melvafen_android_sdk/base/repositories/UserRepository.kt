package de.melvafen.melvafen_android_sdk.base.repositories

import android.content.Context

/**
 * Repository for persisting unencrypted user models (currently only the user id)
 */
internal object UserRepository : Repository(RepositoryConfig.MELVAFEN_USER_REPOSITORY) {
    //region Aliases
    /** Alias for user id shared preferences entry  */
    private const val USER_MODEL_ID: String = "user_id"
    //endregion

    /**
     * Deletes all user information from shared preferences
     *
     * @param context Android context necessary for preference access
     */
    internal fun deleteUserInformation(context: Context) =
        getSharedPrefEditor(context)
            .remove(USER_MODEL_ID)
            .apply()

    /** Retrieves user id from shared preferences */
    internal fun getUserId(context: Context): String? =
        getStringProperty(USER_MODEL_ID, context = context)

    /**
     * Save given user id to shared preferences. Overwrites an existing entry
     *
     * @param userId Id of the user
     * @param context Android context necessary for preference access
     */
    internal fun saveUserId(
        userId: String,
        context: Context
    ) = setStringProperty(USER_MODEL_ID, userId, context = context)
}
