package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import de.ralmetra.app.android.ui.shared.view.RalmetraTextInputLayout;
import de.ralmetra.app.android.ui.stores.views.StoreOpeningDaysView;

/**
 * Binding for a layout whose root is a ConstraintLayout. Of the views passed in, only three are
 * stored, so callers can reach no others through this binding.
 */
public final class FragmentSearchForStorePreselectedBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ConstraintLayout contentLayout;

    public final View divider;

    public FragmentSearchForStorePreselectedBinding(final ConstraintLayout rootLayout, final Group group,
        final TextView firstTextView, final StoreSelectionViaLocationServicesBinding locationServicesBinding,
        final ConstraintLayout innerLayout, final FragmentContainerView fragmentContainer,
        final View dividerView, final Button button, final NestedScrollView scrollView,
        final TextView secondTextView, final StoreOpeningDaysView openingDaysView,
        final TextView thirdTextView, final TextView fourthTextView, final ToolbarBinding toolbarBinding,
        final TextInputEditText searchInput, final RalmetraTextInputLayout searchInputLayout) {
        // getRoot returns this outer layout, not contentLayout; the two are separate parameters
        // and may differ.
        root = rootLayout;
        contentLayout = innerLayout;
        divider = dividerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
