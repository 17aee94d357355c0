/*
 * Fragment for the child step: its injected presenter gets the registration state from the
 * navigation arguments, and a state it is handed is passed on to the address screen through
 * navigation directions.
 */
package de.ralmetra.app.android.ui.babywelt.registration

import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.ui.shared.navigate
import javax.inject.Inject

@AndroidEntryPoint
class ChildFragment : Hilt_ChildFragment<ChildPresenter>(), CreateChildOnRegistrationDisplay {

    private val args: ChildFragmentArgs by navArgs()

    @Inject
    lateinit var mPresenter: ChildPresenter

    override fun createPresenter(): ChildPresenter = mPresenter.apply {
        this.childInstanceState = args.registrationState
    }

    /**
     * Reports the birthday picker as disabled in every case.
     */
    override val isBirthdayPickerDisabled: Boolean
        get() = true

    override fun showChildState(
        instanceState: InstanceState,
    ) {
        NavHostFragment.findNavController(this).navigate(
            ChildFragmentDirections.ToBabyworldRegistrationAddress().setRegistrationState(instanceState),
        )
    }
}
