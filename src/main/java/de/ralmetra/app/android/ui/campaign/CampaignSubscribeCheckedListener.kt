/*
 * Keeps the fragment's subscribe button enabled exactly while the watched compound button is
 * checked.
 */
package de.ralmetra.app.android.ui.campaign

import android.widget.CompoundButton

class CampaignSubscribeCheckedListener(
    private val fragment: CampaignSubscribeDialogFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.mBinding.subscribeButton.isEnabled = isChecked
    }
}
