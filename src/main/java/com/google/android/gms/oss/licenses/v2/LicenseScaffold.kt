/*
 * Picks a Material 3 colour scheme from the dark and dynamic flags and the API level, then wraps
 * the given content in MaterialTheme with it.
 */
package com.google.android.gms.oss.licenses.v2

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * The licences screen's theme around its content: light or dark, or the device's own colours when
 * dynamicColor is set (API 31+).
 */
object LicenseScaffold {
    /**
     * darkTheme defaults to the system setting, read at composition.
     */
    @JvmStatic
    @Composable
    fun Scaffold(
        darkTheme: Boolean = isSystemInDarkTheme(),
        dynamicColor: Boolean = false,
        content: @Composable () -> Unit,
    ) {
        val context = LocalContext.current
        val colorScheme = when {
            // Dynamic colours need Android 12 (API 31). Below that, dynamicColor is ignored and
            // the fixed dark or light scheme is used.
            dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
                if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
            darkTheme -> darkColorScheme()
            else -> lightColorScheme()
        }
        // Material components inside content take their colours from this scheme.
        MaterialTheme(colorScheme = colorScheme, content = content)
    }
}
