package de.ralmetra.app.android.ui.login

import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import de.ralmetra.app.android.models.legals.Legals
import kotlin.Unit

/**
 * Callback for the links in the legal hint view.
 * Determines whether the privacy statement link or the terms and conditions link was clicked.
 * Uses the legals already held by [viewModel] if present, otherwise loads them.
 * The result is passed to [HintTextCallback] with [hintView].
 */
class LegalLinkClickHandler(
    val privacyStatementKey: String,
    val viewModel: UsesLegalHintViewModel,
    val termsAndConditionsKey: String,
    val owner: LifecycleOwner,
    val hintView: TextView,
) : (String) -> Unit {

    /**
     * A link name that matches neither key is ignored. The two branches differ only in the legal
     * type they look up.
     */
    override fun invoke(linkName: String) {
        when {
            linkName == privacyStatementKey -> {
                val type = Legals.Type.PRIVACY_STATEMENT
                val legals = viewModel.legals
                // Legals that are already loaded are wrapped in a LiveData, so both paths can be
                // observed the same way. Otherwise loadLegals supplies the LiveData.
                val legalLiveData = if (legals != null) {
                    MutableLiveData(UsesLegalHintViewModel.findLegal(legals, type))
                } else {
                    viewModel.loadLegals(type)
                }
                // Every click registers another observer on the owner.
                legalLiveData.observe(owner, Observer(HintTextCallback(hintView, 2)))
            }
            linkName == termsAndConditionsKey -> {
                val type = Legals.Type.TERMS_AND_CONDITIONS
                val legals = viewModel.legals
                val legalLiveData = if (legals != null) {
                    MutableLiveData(UsesLegalHintViewModel.findLegal(legals, type))
                } else {
                    viewModel.loadLegals(type)
                }
                legalLiveData.observe(owner, Observer(HintTextCallback(hintView, 2)))
            }
        }
    }
}
