/*
 * Saves a new child by sending the model to the profile manager, and snapshots its fields into a
 * SimpleChildInstanceState for state saving. Errors are turned into messages: an HTTP 422 gets a
 * dedicated validation string, which getErrorMessageArgs gives a single format argument. Every
 * other error falls back to the parent's mapping.
 */
package de.ralmetra.app.android.ui.babywelt.children

import android.os.Parcelable
import androidx.annotation.StringRes
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.account.ProfileManager
import de.ralmetra.app.android.ui.babywelt.ChildInstanceState
import de.ralmetra.app.android.ui.babywelt.ContainsChildInstanceState
import de.ralmetra.app.android.ui.babywelt.SimpleChildInstanceState
import de.ralmetra.app.web.HttpErrorTransformer
import io.reactivex.Completable
import javax.inject.Inject

open class AddChildPresenter @Inject constructor() : SaveChildPresenter<SaveChildDisplay, SimpleChildInstanceState>() {

    @Inject
    lateinit var profileManager: ProfileManager

    /**
     * Only these five model fields are captured, copied one by one into a new ChildInstanceState
     * on each call.
     */
    override fun getCurrentState(): SimpleChildInstanceState =
        SimpleChildInstanceState(
            ChildInstanceState(
                expectation = model.expectation,
                birthDate = model.birthDate,
                gender = model.gender,
                name = model.name,
                isEditable = model.isEditable
            )
        )

    /**
     * The passed state is not read. The snapshot is rebuilt from model, so it equals
     * what getCurrentState produces.
     */
    override fun toParcelable(state: ContainsChildInstanceState): Parcelable =
        SimpleChildInstanceState(
            ChildInstanceState(
                expectation = model.expectation,
                birthDate = model.birthDate,
                gender = model.gender,
                name = model.name,
                isEditable = model.isEditable
            )
        )

    override fun getErrorMessageRes(e: Throwable): Int {
        // 422: the server rejected the child data
        if (HttpErrorTransformer.transformError<Any>(e, null).statusCode == 422)
            return R.string.babyworld_child_registration_server_validation_error
        return super.getErrorMessageRes(e)
    }

    override fun getErrorMessageArgs(@StringRes messageRes: Int): Array<Any> =
        when (messageRes) {
            // The validation string gets the single format argument 3, and any other resource gets
            // an empty argument array.
            R.string.babyworld_child_registration_server_validation_error -> arrayOf(3)
            else -> arrayOf()
        }

    /**
     * Saving sends the current model to profileManager.addChild.
     */
    override fun saveCompletable(): Completable = profileManager.addChild(model)
}
