/*
 * Sets up the scan button for embedded mode, where it acts as a close button. A click finishes the
 * activity, and the setup supplies close text and colour plus back-arrow and scanner-close
 * drawables.
 */
package com.lorrilix.core.main

import android.view.View
import at.quaratro.common.R
import com.lorrilix.core.views.ScanButton

class ScanButtonOwnerForEmbeddedMode(private val activity: LorrilixMainActivity) : ScanButton.ScanButtonOwner{

    override fun getOnClickListener(): View.OnClickListener {
        return object: View.OnClickListener {
            override fun onClick(view: View) {
                activity.finish()
            }
        }
    }

    override fun getSetup(): ScanButton.ScanButtonSetup {
        return ScanButton.ScanButtonSetup(
            R.string.sc_button_close,
            R.color.sc_high_contrast_on_neutral,
            R.drawable.sc_ic_nav_back_arrow,
            R.drawable.sc_drawable_scanner_close
        )
    }
}
