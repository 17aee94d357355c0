package de.ralmetra.app.android.ui.babywelt.registration

import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.ui.shared.controller.Presenter
import de.ralmetra.app.android.ui.shared.navigate
import javax.inject.Inject

@AndroidEntryPoint
class ChildFragment : Hilt_ChildFragment<ChildPresenter>(), CreateChildOnRegistrationDisplay {

    private val args: ChildFragmentArgs by navArgs()

    @Inject
    lateinit var mPresenter: ChildPresenter

    /**
     * The presenter gets the registration state from the navigation arguments each time it is
     * requested, so a recreated fragment starts from the passed state.
     */
    override val createPresenter: Presenter
        get() = mPresenter.apply {
            this.childInstanceState = args.registrationState
        }

    /**
     * Birthday editing stays locked in this step.
     */
    override val isBirthdayPickerDisabled: Boolean
        get() = true

    /**
     * The updated state goes on to the address step as a navigation argument.
     */
    override fun showChildState(
        instanceState: InstanceState,
    ) {
        navigate(
            NavHostFragment.findNavController(this),
            ChildFragmentDirections.ToBabyworldRegistrationAddress().setRegistrationState(instanceState),
        )
    }
}
