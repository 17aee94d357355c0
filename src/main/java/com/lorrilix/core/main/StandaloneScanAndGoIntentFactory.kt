/*
 * Declares how to build the Intent that launches the scan-and-go screen.
 */
package com.lorrilix.core.main

import android.content.Context
import android.content.Intent

interface StandaloneScanAndGoIntentFactory {
    fun createIntent(context: Context): Intent
}
