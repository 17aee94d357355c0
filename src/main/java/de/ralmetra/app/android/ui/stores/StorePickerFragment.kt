/*
 * Provides a bottom-sheet dialog that hosts the store picker navigation graph and shares one drag
 * blocker with its screens. Child screens register views with the drag blocker, and the picker
 * applies it to the sheet's behavior. Child fragments reach the picker through findStorePicker,
 * which expects it two parent levels up. A chosen store is passed through the StoreSelected
 * mediator, which packs the Store into a Bundle under "store". Destroying the picker resets the
 * shared systemInsets.
 */
package de.ralmetra.app.android.ui.stores

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.store.Store
import de.ralmetra.app.android.ui.shared.view.NavHostBottomSheetDialogFragment
import de.ralmetra.app.android.ui.shared.view.RalmetraBottomSheetBehavior
import de.ralmetra.toolbox.android.fragment.FragmentResultMediator

class StorePickerFragment : NavHostBottomSheetDialogFragment() {

    object StoreSelected : FragmentResultMediator<Store>("StoreSelected") {

        /**
         * checkNotNull throws IllegalStateException when the bundle has no "store" entry, and a
         * parcelable of another type fails the cast.
         */
        override fun fromBundle(bundle: Bundle): Store =
            checkNotNull(bundle.getParcelable<Parcelable>("store")) as Store

        override fun toBundle(value: Store): Bundle = bundleOf("store" to value)
    }

    private val dragBlocker = DragBlockerHelper()

    override val navHostId = R.navigation.nav_store_picker

    private val themeResId: Int = R.style.ThemeOverlay_MaterialComponents_BottomSheetDialog

    override fun getTheme(): Int = themeResId

    override fun onDestroy() {
        super.onDestroy()

        // Resets the shared insets so that later screens do not reuse the insets recorded while
        // this picker was shown.
        systemInsets = null
    }

    override fun configureBehavior(behavior: RalmetraBottomSheetBehavior<View>) {
        // The drag blocker adjusts the sheet behavior using the views attached to it through
        // attachDragBlocker.
        dragBlocker.configureBehavior(behavior)
    }

    fun attachDragBlocker(label: String, view: View?) {
        dragBlocker.attach(label, view)
    }

    companion object {
        /**
         * Finds the [StorePickerFragment] hosting the given child fragment.
         * Throws an [IllegalStateException] if not found.
         */
        fun findStorePicker(child: Fragment): StorePickerFragment {
            // Looks exactly two levels up: the child's parent must itself be a direct child of the
            // picker, or the lookup fails.
            val storePickerFragment = child.parentFragment?.parentFragment
            return storePickerFragment as? StorePickerFragment
                ?: throw IllegalStateException(buildString {
                    append("Cannot find StorePickerFragment from child. ")
                    append("Child fragment must be used within the nested navigation ")
                    append("of the StorePickerFragment.")
                })
        }
    }
}
