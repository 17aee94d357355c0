/*
 * Renders a web request's method, URL and main-frame flag as one readable string.
 */
@file:JvmName("CheckoutFragmentKt")

package de.ralmetra.app.android.ui.cart

import android.webkit.WebResourceRequest

internal fun WebResourceRequest.describe() = "WebResourceRequest(method=$method, url=$url, isForMainFrame=$isForMainFrame)"
