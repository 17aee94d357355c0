package de.melvafen.melvafen_android_sdk.base.repositories

/**
 * Configured shared preferences repositories
 */
internal object RepositoryConfig {
    /** Name of continuation token repository */
    const val MELVAFEN_CONTINUATION_REPOSITORY: String = "melvafen_continuation_key"
    /** Name of authentication token repository */
    const val MELVAFEN_TOKEN_REPOSITORY: String = "melvafen_token_key"
    /** Name of user information repository */
    const val MELVAFEN_USER_REPOSITORY: String = "melvafen_user_key"
}
