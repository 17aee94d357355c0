/*
 * Runnable that does one of two unrelated jobs, picked by the kind code given at construction,
 * with target cast to match. Kind 0 needs a BabyworldRegistrationAddressFragment and any other
 * kind a BabyworldChooseAddressBinding; a mismatch throws ClassCastException.
 */
package de.ralmetra.app.android.ui.babywelt.registration

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import de.ralmetra.app.android.business.shopping.ShoppingListCallbacks
import de.ralmetra.app.android.databinding.BabyworldChooseAddressBinding
import de.ralmetra.app.android.ui.shared.subscribeSingle

class AddressSheetRunnable(
    private val target: Any,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            // Turns loading on, then keeps what subscribeSingle returns in addressLoadObserver.
            // Consumer kind 2 shows the loaded policy and kind 3 shows none, and both turn loading
            // off again.
            0 -> {
                val fragment =
                    target as BabyworldRegistrationAddressFragment
                val presenter =
                    fragment.presenter!! as BabyworldRegistrationAddressPresenter
                presenter.display.setLoading(true)
                presenter.addressLoadObserver = subscribeSingle(
                    presenter.legalNoteManager.rxLoadLegalNotes("106")
                        .map<Any>(ShoppingListCallbacks(6)),
                    RegistrationResponseConsumer(presenter, 2),
                    RegistrationResponseConsumer(presenter, 3),
                )
            }
            else -> {
                // The peek height becomes the content's measured height, so the collapsed sheet
                // shows all of it; measuredHeight is zero until a layout pass has run.
                val binding =
                    target as BabyworldChooseAddressBinding
                (
                    (
                        (binding.root.parent as View).layoutParams
                            as CoordinatorLayout.LayoutParams
                        ).behavior as BottomSheetBehavior<*>
                    ).setPeekHeight(binding.root.measuredHeight)
            }
        }
    }
}
