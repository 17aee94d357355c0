/*
 * Hosts the purchases screen, made of a toolbar, an optional tab row and a Compose view showing
 * order history and receipts. The feature state is resolved once from the family-and-friends
 * repository. It decides whether the tabs appear and which toolbar title is set. When both
 * features are on, the tab row and the view model's store-receipts flag stay in step both ways:
 * the flag's flow selects tabs, and tab clicks write the flag. The view binding lives only between
 * onCreateView and onDestroyView.
 */
package de.ralmetra.app.android.ui.purchases

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.melvafen.ui.ReceiptsListScreen
import de.ralmetra.melvafen.ui.ReceiptsListViewModel
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentPurchasesBinding
import de.ralmetra.app.android.ui.more.PurchasesFeatureState
import de.ralmetra.app.android.ui.orderhistory.OrderHistoryScreen
import de.ralmetra.app.android.ui.orderhistory.OrderHistoryViewModel
import de.ralmetra.app.android.ui.profile.ProfileClickHandler
import de.ralmetra.app.android.ui.shared.DefaultMenuConfigurator
import de.ralmetra.app.android.ui.shared.configureToolbar
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.app.android.ui.view.applyRespectWithDefaults
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.android.ui.shared.view.showFragmentSnackbar
import de.ralmetra.designsystem.core.atom.errorStyle
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository
import de.ralmetra.toolbox.android.fragment.FragmentResultMediator
import de.ralmetra.toolbox.datetime.SystemTimeProvider
import javax.inject.Inject

@AndroidEntryPoint
class PurchasesFragment : Hilt_PurchasesFragment() {
    /**
     * Non-null only while the view exists, so onViewCreated reads it through an early return.
     */
    private var _binding: FragmentPurchasesBinding? = null

    /**
     * Not private, so the extension functions in this package can reach
     * storeReceiptsSelectedState.
     */
    val purchasesViewModel: PurchasesViewModel by viewModels()

    private val orderHistoryViewModel: OrderHistoryViewModel by viewModels()

    private val receiptsListViewModel: ReceiptsListViewModel by viewModels()

    @Inject
    lateinit var familyAndFriendsRepository: RsmFamilyAndFriendsRepository

    @Inject
    internal lateinit var timeProvider: SystemTimeProvider

    /**
     * First read in onCreateView, after field injection has set familyAndFriendsRepository, and
     * computed once per fragment instance, so later repository changes are not picked up.
     */
    internal val featureState: PurchasesFeatureState by lazy {
        PurchasesActions.resolve(familyAndFriendsRepository)
    }

    @Composable
    fun renderOrderHistory() =
        OrderHistoryScreen(
            orderHistoryViewModel,
            timeProvider,
            PurchasesActions(this, 0),
            PurchasesResultHandler(this, 0),
            PurchasesResultHandler(this, 1),
        )

    @Composable
    fun renderReceiptsList() =
        ReceiptsListScreen(
            receiptsListViewModel,
            PurchasesResultHandler(this, 2),
            PurchasesResultHandler(this, 3),
            PurchasesActions(this, 1),
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Registered in onCreate rather than per view, so the listener for the DELETED receipt
        // result is set once per fragment instance.
        FragmentResultMediator.setResultListener(
            this,
            ReceiptPdfFragment.Result.DELETED,
            PurchasesResultHandler(this, 4),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentPurchasesBinding.inflate(inflater, container, false)
        _binding = binding

        // Exhaustive over the four states; only BOTH keeps the tab row visible.
        when (featureState) {
            PurchasesFeatureState.BOTH -> {
                val storeReceiptsSelectedState = purchasesViewModel.storeReceiptsSelectedState
                // Bound to viewLifecycleOwner so the observer goes away with the view; true
                // selects tab 0, false selects tab 1.
                storeReceiptsSelectedState
                    .asLiveData()
                    .observe(viewLifecycleOwner) { selected ->
                        binding.purchasesTabs.selectTab(binding.purchasesTabs.getTabAt(if (selected) 0 else 1))
                    }
                // Selecting the tab that is already selected reaches onTabReselected, which does
                // nothing, so the flag to tab to flag round trip ends there.
                binding.purchasesTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        // Tab 0 gives true and tab 1 gives false, mirroring the observer above.
                        storeReceiptsSelectedState.value = (tab.position != 1)
                    }

                    override fun onTabReselected(tab: TabLayout.Tab) = Unit

                    override fun onTabUnselected(tab: TabLayout.Tab) = Unit
                })
            }
            PurchasesFeatureState.DISABLED,
            PurchasesFeatureState.ONLY_RECEIPTS,
            PurchasesFeatureState.ONLY_ONLINE,
            -> binding.purchasesTabs.isGone = true
        }
        // Read once here; PurchasesContent gets this captured Boolean, not a live subscription to
        // the flag.
        val storeReceiptsSelected = purchasesViewModel.storeReceiptsSelectedState.value
        binding.purchasesComposeView.apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, in line
            // with onDestroyView clearing the binding.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                PurchasesContent(
                    this@PurchasesFragment,
                    storeReceiptsSelected,
                    1,
                )()
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy alive while it sits
        // on the back stack.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val binding = _binding ?: return
        binding.toolbar.applyRespectWithDefaults()
        binding.toolbar.configureToolbar(
            configurator = DefaultMenuConfigurator.createNoSearch(),
        )
        binding.toolbar.setNavigationOnClickListener(ProfileClickHandler(this, 5))
        // ONLY_RECEIPTS and BOTH share the store title, ONLY_ONLINE gets its own, and DISABLED
        // leaves the title empty.
        binding.toolbar.title =
            when (featureState) {
                PurchasesFeatureState.DISABLED -> ""
                PurchasesFeatureState.ONLY_ONLINE -> getString(R.string.purchases_online_only_title)
                PurchasesFeatureState.ONLY_RECEIPTS,
                PurchasesFeatureState.BOTH,
                -> getString(R.string.purchases_real_store_only_title)
            }
    }

    /** Both purchase features are off: tells the user the screen has nothing to show. */
    fun showDisabledFeatureSnackbar() {
        // The text is supplied through a lambda and shown in error style, anchored to the wallet
        // FAB.
        showFragmentSnackbar(errorStyle, AnchorView.WalletFab) { getString(R.string.error_general) }
    }

    fun navigateToMore() {
        val options =
            navOptions {
                // Inclusive pop removes this fragment from the back stack, and saveState false
                // discards its saved state, so Back from More does not return here.
                popUpTo(R.id.purchases_fragment) {
                    inclusive = true
                    saveState = false
                }
                // Avoids stacking a second More destination if it is already on top.
                launchSingleTop = true
            }
        findNavController().navigateSafely(
            MainNavDirections.ToMore(),
            options,
        )
    }
}
