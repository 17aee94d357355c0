/*
 * Shows the profile screen for a user who is not signed in. It has a register button that opens
 * the login screen and a footer that displays the app version.
 */
package de.ralmetra.app.android.profile

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

import butterknife.ButterKnife
import butterknife.OnClick

import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.login.LoginActivityOld
import de.ralmetra.app.android.more.FooterDelegate

class AnonymousProfileView(
        context: Context,
        attributeSet: AttributeSet?
) : RelativeLayout(context, attributeSet, 0) {

    private val footerDelegate = FooterDelegate()

    fun setAppVersion(appVersion: String) {
        footerDelegate.bindAppVersion(appVersion)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        ButterKnife.bind(this, this)
        // ButterKnife binds the views and click handlers of this view and of the footer delegate
        // against this layout's children, which exist only once inflation has finished.
        ButterKnife.bind(footerDelegate, this)
    }

    @OnClick(R.id.profile_anonymous_register_button)
    fun onRegisterClick() {
        context.startActivity(LoginActivityOld.createIntent(context, true, false))
    }
}
