package com.google.android.gms.internal.oss_licenses

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** Where the licence files are read: off the main thread. */
object LicenseContexts {
    @JvmStatic
    fun loading(): CoroutineContext = Dispatchers.IO
}
