/*
 * Shows one gender choice as a button whose background, title and icon come from the GenderButton
 * that bindGender picks. A GenderButtonState then sets its visibility, alpha, activated flag and
 * icon. The text and image children are bound in onFinishInflate, so bindGender and setButtonState
 * work only after inflation. setButtonState also needs bindGender to have run first, because every
 * state except ACTIVATED reads the icon from genderButton. setDimmed lays a temporary alpha over
 * the state's alpha and later restores it from the stored state.
 */
package de.ralmetra.app.android.babyworld.registration;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.webservices.model.Gender;

public class GenderPickerViewItem extends RelativeLayout {

    @BindView(R.id.button_text_id)
    TextView buttonText;

    @BindView(R.id.button_image_id)
    ImageView buttonImage;

    /**
     * Starts as NORMAL; setDimmed reads it to pick the alpha to return to when undimmed.
     */
    private GenderPickerViewItem.GenderButtonState buttonState = GenderPickerViewItem.GenderButtonState.NORMAL;

    /**
     * Stays null until bindGender runs.
     */
    private GenderButton genderButton;

    public GenderPickerViewItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GenderPickerViewItem.GenderButtonState getButtonState() {
        return buttonState;
    }

    public GenderButton getGenderButton() {
        return genderButton;
    }

    /**
     * Dimming uses 0.3 in every state; undimming restores the state's own alpha. For example, a
     * DEACTIVATED item goes from 0.5 to 0.3 and back to 0.5, while any other state returns to 1.
     */
    public void setDimmed(boolean dimmed) {
        if (dimmed) {
            setAlpha(0.3f);
        } else {
            setAlpha(buttonState == GenderPickerViewItem.GenderButtonState.DEACTIVATED ? 0.5f : 1f);
        }
    }

    public void bindGender(Gender gender) {
        genderButton = GenderButton.fromGender(gender);
        setBackground(ContextCompat.getDrawable(getContext(), genderButton.getBackgroundRes()));
        buttonText.setText(genderButton.getTitleRes());
        buttonImage.setImageResource(genderButton.getIconRes());
    }

    public void setButtonState(@NonNull GenderPickerViewItem.GenderButtonState state) {
        buttonState = state;
        switch (state) {
            case ACTIVATED:
                setActivated(true);
                setVisibility(VISIBLE);
                setAlpha(1f);
                // Only ACTIVATED swaps the gender icon for a check mark; the other states put the
                // gender icon back.
                buttonImage.setImageResource(R.drawable.babywelt_ic_check_gender);
                break;
            case DEACTIVATED:
                setActivated(false);
                setVisibility(VISIBLE);
                setAlpha(0.5f);
                buttonImage.setImageResource(genderButton.getIconRes());
                break;
            case INVISIBLE:
                setActivated(false);
                // GONE rather than INVISIBLE, so the item also gives up its layout space.
                setVisibility(GONE);
                setAlpha(1f);
                buttonImage.setImageResource(genderButton.getIconRes());
                break;
            case NORMAL:
            default:
                setActivated(false);
                setVisibility(VISIBLE);
                setAlpha(1f);
                buttonImage.setImageResource(genderButton.getIconRes());
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding waits until here because the child views exist only once inflation has finished.
        ButterKnife.bind(this, this);
    }

    public enum GenderButtonState {INVISIBLE, NORMAL, ACTIVATED, DEACTIVATED}
}
