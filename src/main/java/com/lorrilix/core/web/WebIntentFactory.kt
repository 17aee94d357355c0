/*
 * Declares how to build an Intent from a context, title and URL.
 */
package com.lorrilix.core.web

import android.content.Context
import android.content.Intent

interface WebIntentFactory {
    fun createIntent(
        context: Context,
        title: String,
        url: String
    ): Intent
}
