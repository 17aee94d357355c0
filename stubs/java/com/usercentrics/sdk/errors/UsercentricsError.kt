// Stand-in for the Usercentrics consent SDK's error type (see ../Usercentrics.kt).
package com.usercentrics.sdk.errors

class UsercentricsError(message: String, cause: Throwable?) : Exception(message, cause)
