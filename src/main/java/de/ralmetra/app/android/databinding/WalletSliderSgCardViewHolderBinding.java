package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * CardView-rooted holder exposing one Button. Both references are final and set only here.
 */
public final class WalletSliderSgCardViewHolderBinding implements ViewBinding {

    public final CardView rootView;

    public final Button button;

    public WalletSliderSgCardViewHolderBinding(CardView rootView, Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
