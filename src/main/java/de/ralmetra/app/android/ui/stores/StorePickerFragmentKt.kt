@file:JvmName("StorePickerFragmentKt")

package de.ralmetra.app.android.ui.stores

import androidx.core.graphics.Insets

/**
 * Last system insets applied to the store picker; cleared when the picker is destroyed.
 */
var systemInsets: Insets? = null
