/*
 * Hosts the baby world screen. It shows the babywelt layout with no toolbar title, and on each
 * resume it unlocks push notifications and reports the screen to analytics.
 */
package de.ralmetra.app.android.babyworld

import android.content.Context
import android.content.Intent
import android.os.Bundle
import de.ralmetra.app.android.R
import de.ralmetra.app.android.core.BaseActivity
import de.ralmetra.app.android.core.PushManager
import de.ralmetra.app.android.core.firebase.ScreenName

class BabyweltActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.babywelt_activity)

        setToolbarTitle(null)
    }

    override fun onResume() {
        super.onResume()

        // Passing false unlocks notifications every time this screen comes to the front, not only
        // when it is first created.
        PushManager.setNotificationsLocked(this, false)

        analyticsController.setCurrentScreen(this, ScreenName.babywelt)
    }

    companion object Intents {
        fun newIntent(context: Context): Intent {
            // CLEAR_TOP with SINGLE_TOP removes the activities above an existing instance and
            // reuses that instance, rather than stacking a second copy.
            return BaseActivity.createIntent(context, "de.ralmetra.app.android.babyworld")
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
    }
}
