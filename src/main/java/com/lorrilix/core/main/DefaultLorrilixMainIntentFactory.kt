package com.lorrilix.core.main

import android.content.Context
import android.content.Intent

/**
 * Only delegates, so the intent's contents are decided by LorrilixMainActivity.createIntent.
 */
internal class DefaultLorrilixMainIntentFactory : LorrilixMainIntentFactory {

    override fun createIntent(
        context: Context,
        mode: LorrilixMainActivity.Mode
    ): Intent = LorrilixMainActivity.createIntent(context, mode)
}
