/*
 * Runs one action chosen by id: 0 builds the fragment's ActivationsAdapter, 1 silently reloads the
 * view model, and any other id runs the adapter's action.
 */
package de.ralmetra.app.android.ui.wallet

class ActivationsFragmentActions(private val target: Any, private val id: Int) : () -> Any {
    override fun invoke(): Any {
        return when (id) {
            // The adapter receives a second instance with id 1 as its reload callback.
            0 -> with(target as ActivationsFragment) { ActivationsAdapter(timeProvider, world, couponManager, couponsDisplayController, bannerViewControllerFactory, this, couponDisplayModelFactory, couponPresenterFactory, ActivationsFragmentActions(this, 1), this::openMoreTab, imageLoaderWithCoil) }
            1 -> {
                (target as ActivationsFragment).viewModel.load(silently = true)
                Unit
            }
            else -> (target as ActivationsAdapter).action()
        }
    }
}
