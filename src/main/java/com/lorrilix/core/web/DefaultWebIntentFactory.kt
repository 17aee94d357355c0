/*
 * Implements WebIntentFactory by passing its arguments straight to WebActivity.createIntent, so
 * callers get an intent for that activity.
 */
package com.lorrilix.core.web

import android.content.Context
import android.content.Intent

class DefaultWebIntentFactory : WebIntentFactory {
    override fun createIntent(
        context: Context,
        title: String,
        url: String
    ): Intent {
        return WebActivity.createIntent(context, title, url)
    }
}
