package de.ralmetra.app.android.more

import android.content.Context
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import de.ralmetra.app.android.R
import de.ralmetra.app.android.account.legalnotes.LegalNotesActivity
import java.util.Calendar

class FooterDelegate {
    @BindView(R.id.version) lateinit var versionView: TextView
    @BindView(R.id.copyright) lateinit var copyrightView: TextView

    @OnClick fun onConditionsClick(view: View) {
        val context = view.context
        openLegalNotes("termsAndConditions", context)
    }

    @OnClick fun onPrivacyClick(view: View) {
        val context = view.context
        openLegalNotes("privacyStatement", context)
    }

    @OnClick fun onImprintClick(view: View) {
        val context = view.context
        openLegalNotes("aboutUs", context)
    }

    private fun openLegalNotes(legalType: String, context: Context) {
        // The id string and the trailing 0 are fixed, so the three links differ only in legalType.
        val intent = LegalNotesActivity.createLoadIntent(context, "374", legalType, 0)
        context.startActivity(intent)
    }

    fun bindAppVersion(appVersion: String) {
        val context = versionView.context
        versionView.text = context.getString(R.string.version, appVersion)
        // The year comes from the device calendar on each bind, and both views must already be
        // bound by ButterKnife because they are lateinit.
        copyrightView.text = context.getString(R.string.copyright, Calendar.getInstance()[Calendar.YEAR])
    }
}
