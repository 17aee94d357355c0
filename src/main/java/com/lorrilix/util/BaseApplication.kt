package com.lorrilix.util

import android.app.Application
import com.lorrilix.util.util.ContextProvider

/**
 * Base Application of an app that hosts the SDK: hands the application context to
 * ContextProvider before anything of the SDK reads it.
 */
abstract class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        ContextProvider.context = applicationContext
    }
}
