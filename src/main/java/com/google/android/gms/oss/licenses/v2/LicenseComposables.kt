package com.google.android.gms.oss.licenses.v2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Material 3's Text, Icon and TopAppBar under names that the compiled-shape Java lambdas of this
 * package can call (the library's own names are mangled for Java).
 */
object LicenseComposables {
    @JvmStatic
    @Composable
    fun Text(text: String) {
        androidx.compose.material3.Text(text)
    }

    @JvmStatic
    @Composable
    fun Icon(imageVector: ImageVector, contentDescription: String?) {
        androidx.compose.material3.Icon(imageVector, contentDescription)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun TopAppBar(title: @Composable () -> Unit, navigationIcon: @Composable () -> Unit) {
        androidx.compose.material3.TopAppBar(title = title, navigationIcon = navigationIcon)
    }
}
