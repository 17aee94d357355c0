/*
 * Holds composable lambdas as top-level values, so each is built once per process and reused; only
 * the first is visible elsewhere in the package.
 */
package de.ralmetra.app.android.ui.home

import androidx.compose.runtime.internal.ComposableLambdaImpl

internal val homepageLambda = ComposableLambdaImpl(-1660959849, androidx.compose.foundation.layout.c(11), false)
private val homepageLambda2 = ComposableLambdaImpl(893183813, androidx.compose.foundation.text.d(3), false)
private val homepageLambda3 = ComposableLambdaImpl(-207703688, androidx.compose.foundation.text.d(4), false)
