/*
 * Handles clicks on the search screens by mode. It opens the product filter with tracking,
 * navigates up from a toolbar or a search binding, or finishes the activity from the search result
 * binding. The target's type must match the mode, or the cast throws.
 */
package de.ralmetra.app.android.ui.search

import android.view.View
import androidx.navigation.findNavController
import com.google.android.material.appbar.MaterialToolbar
import de.ralmetra.app.android.databinding.FragmentSearchBinding
import de.ralmetra.app.android.databinding.FragmentSearchResultBinding
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.app.android.ui.view.navController
import de.ralmetra.app.android.ui.view.finishActivity
import de.ralmetra.tracking.trackProductFilterOpened

class SearchResultClickListener(
    val target: Any,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> (target as ProductSearchResultFragment).apply {
                // The filter-opened event is tracked before navigation, using the same search
                // context that is passed on to the filter screen.
                this.tracking.trackProductFilterOpened(this.args.trackingSearchContext)
                view.findNavController()
                    .navigateSafely(
                        ProductSearchResultFragmentDirections
                            .ToProductsFilter(this.args.trackingSearchContext)
                    )
            }

            1 -> (target as MaterialToolbar).findNavController().navigateUp()
            2 -> (target as FragmentSearchBinding).navController.navigateUp()
            else -> (target as FragmentSearchResultBinding).finishActivity(view)
        }
    }
}
