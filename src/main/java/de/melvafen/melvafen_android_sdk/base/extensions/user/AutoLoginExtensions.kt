package de.melvafen.melvafen_android_sdk.base.extensions.user

import de.melvafen.melvafen_android_sdk.base.models.network.response.ApiResult
import de.melvafen.melvafen_android_sdk.base.models.user.MelvafenUser
import de.melvafen.melvafen_android_sdk.base.models.user.MelvafenUserWithToken

/**
 * Keeps only melvafenUser from a success; error and empty results pass through unchanged.
 */
fun ApiResult<MelvafenUserWithToken>.toUserResult(): ApiResult<MelvafenUser> {
    // No else branch, so any new ApiResult subtype must be handled here to compile.
    return when (this) {
        is ApiResult.Success -> ApiResult.Success(this.value.melvafenUser)
        is ApiResult.GenericError -> this
        is ApiResult.EmptySuccess -> this
        is ApiResult.NetworkError -> this
    }
}
