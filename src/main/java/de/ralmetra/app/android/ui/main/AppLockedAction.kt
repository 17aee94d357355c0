/*
 * Runs one of two deferred actions for an AppLockedActivity, chosen by an integer code: code 0
 * returns the activity's placeholder binding, and any other code adds a WalletFragment in lock-app
 * mode.
 */
package de.ralmetra.app.android.ui.main

import android.os.Bundle
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.wallet.WalletFragment

class AppLockedAction(
    activity: AppLockedActivity,
    code: Int,
) : Function0<Any?> {

    private val mode = code
    private val activity = activity

    public override fun invoke(): Any? {
        return when (mode) {
            0 -> activity.binding.placeholder
            else -> {
                activity.supportFragmentManager.beginTransaction().apply {
                    val fragment = WalletFragment().apply {
                        arguments = Bundle().apply {
                            putBoolean("lock_app_mode", true)
                        }
                    }
                    add(R.id.fragmentContainer, fragment, WALLET_TAG)
                    // The transaction goes on the back stack, so a back press removes the added
                    // wallet again.
                    addToBackStack(WALLET_TAG)
                    commit()
                }
                Unit
            }
        }
    }

    private companion object {

        const val WALLET_TAG = "walletFragment"
    }
}
