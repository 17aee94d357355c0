/*
 * Default factory that builds the standalone scan-and-go launch intent by delegating to that
 * activity's companion.
 */
package com.lorrilix.core.main

import android.content.Context
import android.content.Intent

class DefaultStandaloneScanAndGoIntentFactory : StandaloneScanAndGoIntentFactory {

    override fun createIntent(context: Context): Intent {
        return StandaloneScanAndGoActivity.createIntent(context)
    }
}
