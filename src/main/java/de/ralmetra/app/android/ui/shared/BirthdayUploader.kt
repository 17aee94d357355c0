/*
 * Uploads a chosen Date as the user's date of birth. view, profileManager and userProfile must be
 * assigned before accept is called; world is never read here. Each call drops the previous upload
 * subscription and builds an edit DTO from the profile with only dayOfBirth replaced. Success does
 * nothing, and a failure shows a general error on the main thread.
 */
package de.ralmetra.app.android.ui.shared

import android.view.View
import de.ralmetra.app.android.business.account.ProfileManager
import de.ralmetra.app.android.models.account.UserProfile
import de.ralmetra.app.android.ui.system.World
import de.ralmetra.app.business.factory.toUserProfileEditDto
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.Date

open class BirthdayUploader : Consumer<Date> {

    lateinit var view: View
    lateinit var world: World
    lateinit var profileManager: ProfileManager
    lateinit var userProfile: UserProfile
    var subscription: Disposable? = null

    override fun accept(date: Date) {
        subscription.disposeQuietly()
        val userProfileEditDto = userProfile.toUserProfileEditDto(null)
        userProfileEditDto.dayOfBirth = date
        subscription = profileManager.uploadUserProfile(userProfileEditDto)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { },
                {
                    ErrorHandler.showGeneralError(view.context)
                }
            )
    }
}
