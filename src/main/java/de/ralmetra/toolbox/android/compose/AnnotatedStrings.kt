@file:JvmName("AnnotatedStrings")

package de.ralmetra.toolbox.android.compose

import androidx.compose.ui.text.AnnotatedString

/**
 * AnnotatedString is immutable, so one shared empty instance can be reused.
 */
val ANNOTATED_STRING_EMPTY = AnnotatedString("")
