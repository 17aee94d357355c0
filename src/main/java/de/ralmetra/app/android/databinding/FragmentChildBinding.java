package de.ralmetra.app.android.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import de.ralmetra.app.android.ui.shared.view.RalmetraTextInputLayout;
import de.ralmetra.app.android.ui.view.RalmetraToggle;

/**
 * Of the many views passed in, only root, button and line are stored as fields.
 */
public final class FragmentChildBinding implements ViewBinding {
    public final Button button;
    public final View line;
    public final ConstraintLayout root;

    /**
     * button is the sixteenth argument and line the seventeenth. The earlier toggleButton is not
     * the one exposed as button.
     */
    public FragmentChildBinding(ConstraintLayout constraintLayout, BabyworldRegistrationChildFragmentToolbarBinding babyworldRegistrationChildFragmentToolbarBinding, TextInputEditText firstInput, TextView firstLabel, RalmetraTextInputLayout firstInputLayout, TextInputEditText secondInput, TextView secondLabel, RalmetraTextInputLayout secondInputLayout, Button toggleButton, RalmetraToggle ralmetraToggle, ViewStub viewStub, TextView thirdLabel, LoadingViewDefaultBinding loadingViewDefaultBinding, TextView fourthLabel, ScrollView scrollView, Button actionButton, View lineView) {
        this.root = constraintLayout;
        this.button = actionButton;
        this.line = lineView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
