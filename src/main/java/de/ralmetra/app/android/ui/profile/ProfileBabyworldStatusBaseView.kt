/*
 * Base for views that show the Babywelt status card. Hilt injects the feedback controller.
 * onFinishInflate binds the layout and sends button clicks to onButtonClick. Subclasses fill the
 * card through setBabyweltState, which must not run before onFinishInflate because binding is set
 * only there.
 */
package de.ralmetra.app.android.ui.profile

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.databinding.ProfileBabyworldStatusViewBinding
import de.ralmetra.app.android.models.account.UserProfile
import de.ralmetra.app.android.ui.settings.FeedbackController
import javax.inject.Inject

// Stands for "no string resource".
internal const val NONE = 0

@AndroidEntryPoint
abstract class ProfileBabyworldStatusBaseView(
    context: Context,
    attrs: AttributeSet?
) : Hilt_ProfileBabyworldStatusBaseView(context, attrs) {

    @Inject
    lateinit var feedbackController: FeedbackController

    protected lateinit var binding: ProfileBabyworldStatusViewBinding

    abstract fun setBabyweltState(userProfile: UserProfile)

    abstract fun onButtonClick()

    /**
     * This is final so no subclass can skip the binding and listener setup that its two abstract
     * methods depend on.
     */
    final override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ProfileBabyworldStatusViewBinding.bind(this)

        binding.button.setOnClickListener { onButtonClick() }
    }
}
