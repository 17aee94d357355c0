package com.lorrilix.core.main

import android.content.Context
import android.content.Intent

/**
 * Builds the launch Intent for the given LorrilixMainActivity mode.
 */
interface LorrilixMainIntentFactory {

    fun createIntent(context: Context, mode: LorrilixMainActivity.Mode): Intent

}
