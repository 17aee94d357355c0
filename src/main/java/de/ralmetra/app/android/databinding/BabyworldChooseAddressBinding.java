package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding rooted at a ConstraintLayout. Of its children, only the separator view is exposed as a
 * field.
 */
public final class BabyworldChooseAddressBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    @NonNull
    public final View separatorView;

    public BabyworldChooseAddressBinding(@NonNull ConstraintLayout rootView,
        @NonNull Button confirmButton, @NonNull ImageButton closeButton,
        @NonNull RadioButton firstRadioButton, @NonNull RadioButton secondRadioButton,
        @NonNull TextView subtitleText, @NonNull View separatorView) {
        this.rootView = rootView;
        this.separatorView = separatorView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
