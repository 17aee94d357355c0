/*
 * Callback for an ad tap with its optional title and URL.
 */
package com.lorrilix.core.home.content.ad

interface AdListener {
    fun onAdClick(title: String?, url: String)
}
