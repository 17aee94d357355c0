package de.ralmetra.app.android.ui.shared

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import de.ralmetra.app.android.business.account.ProfileManager
import de.ralmetra.app.android.ui.profile.address.EditAddressViewModel
import de.ralmetra.app.android.ui.system.injector
import javax.inject.Inject

/**
 * Builds the ViewModels of the screens injected through the Dagger 2 component (DIComponent).
 * [args] are the values a screen's builder hands on (see BuilderViewModelFactoryProducer).
 */
@Suppress("UNCHECKED_CAST")
class ViewModelFactory(val args: Map<String, Any> = emptyMap()) : ViewModelProvider.Factory {

    /**
     * The objects the ViewModels are built from, filled by DIComponent.injectDependencies.
     */
    class Dependencies {
        @Inject
        lateinit var profileManager: ProfileManager
    }

    /**
     * Injected on the first create, so the component must be initialized by then.
     */
    private val dependencies: Dependencies by lazy { Dependencies().also { injector.injectDependencies(it) } }

    /**
     * A ViewModel without a branch here is built through its public no-argument constructor.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        EditAddressViewModel::class.java -> EditAddressViewModel(dependencies.profileManager)
        else -> modelClass.getDeclaredConstructor().newInstance()
    } as T
}
