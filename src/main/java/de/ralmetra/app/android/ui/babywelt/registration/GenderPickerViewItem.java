/*
 * Picker tile that shows one gender option with a background, label and icon, and switches between
 * four visual states. onFinishInflate binds the views. setButtonType must then run before
 * applyButtonState, because most states read genderButton. applyButtonState stores the state so
 * callers can read it back.
 */
package de.ralmetra.app.android.ui.babywelt.registration;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.databinding.BabyworldRegistrationGenderPickerViewItemBinding;
import de.ralmetra.app.android.models.account.Gender;

public class GenderPickerViewItem extends RelativeLayout {

    public ImageView imageView;
    public TextView labelView;

    /**
     * Stays null until setButtonType runs. applyButtonState dereferences it for every state except
     * ACTIVATED.
     */
    public GenderButton genderButton = null;
    /**
     * Only this field starts as NORMAL; no visuals are applied until applyButtonState is called.
     */
    public GenderButtonState buttonState = GenderButtonState.NORMAL;

    public GenderPickerViewItem(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each state sets activation, visibility, alpha and icon together, so a new state fully
     * replaces the previous look. For example, DEACTIVATED shows the gender icon at half opacity,
     * and ACTIVATED shows a check mark at full opacity.
     */
    public final void applyButtonState(final GenderButtonState state) {
        buttonState = state;
        switch (state) {
            case NORMAL:
                setActivated(false);
                setVisibility(VISIBLE);
                setAlpha(1);
                imageView.setImageResource(genderButton.getButtonImage());
                break;

            case ACTIVATED:
                setActivated(true);
                setVisibility(VISIBLE);
                setAlpha(1);
                imageView.setImageResource(R.drawable.ic_check_large);
                break;

            case DEACTIVATED:
                setActivated(false);
                setVisibility(VISIBLE);
                setAlpha(0.5f);
                imageView.setImageResource(genderButton.getButtonImage());
                break;

            case INVISIBLE:
                setActivated(false);
                // GONE takes the tile out of the layout, so it leaves no empty space.
                setVisibility(GONE);
                setAlpha(1);
                imageView.setImageResource(genderButton.getButtonImage());
                break;
        }
    }

    public GenderButtonState getCurrentButtonState() {
        return buttonState;
    }

    public GenderButton getGenderButton() {
        return genderButton;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // imageView and labelView are null until this binding fills them, so setButtonType must
        // not run earlier.
        final BabyworldRegistrationGenderPickerViewItemBinding binding = BabyworldRegistrationGenderPickerViewItemBinding.bind(this);
        imageView = binding.genderIcon;
        labelView = binding.genderLabel;
    }

    public void setButtonType(final Gender gender) {
        genderButton = GenderButton.fromGender(gender);
        // The background colour, label text and icon all come from the GenderButton mapped from
        // the gender.
        setBackground(getContext().getDrawable(genderButton.getButtonColor()));
        labelView.setText(genderButton.getButtonText());
        imageView.setImageResource(genderButton.getButtonImage());
    }

    public enum GenderButtonState {
        INVISIBLE,
        NORMAL,
        ACTIVATED,
        DEACTIVATED
    }

}
