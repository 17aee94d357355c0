/*
 * Custom layout that shows three square gender buttons in a row and reports taps through a
 * GenderCallback. onFinishInflate() creates the buttons and gives them ids. bindModel() then sets
 * the title, the meaning of the third button and each button's highlight from a ChildDisplayModel.
 * Touch events dim buttons and forward the chosen gender. bindModel() works only after inflation
 * has finished, since the three item fields are null before onFinishInflate().
 */
package de.ralmetra.app.android.babyworld.registration;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTouch;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.babyworld.ChildDisplayModel;
import de.ralmetra.app.android.webservices.model.Gender;

public class GenderPickerView extends LinearLayout {

    @BindView(R.id.gender_picker_title)
    TextView genderPickerTitle;
    /**
     * Created in onFinishInflate(), not bound by ButterKnife.
     */
    GenderPickerViewItem femaleItem;
    GenderPickerViewItem maleItem;
    GenderPickerViewItem unknownItem;

    /**
     * May be null; taps are then not reported and ACTION_UP is not consumed.
     */
    private ChildDisplayContract.GenderCallback genderCallback;

    public GenderPickerView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGenderCallback(final ChildDisplayContract.GenderCallback genderCallback) {
        this.genderCallback = genderCallback;
    }

    public void bindModel(final ChildDisplayModel model) {
        final GenderPickerViewItem.GenderButtonState activated =
                GenderPickerViewItem.GenderButtonState.ACTIVATED;
        final GenderPickerViewItem.GenderButtonState deactivated =
                GenderPickerViewItem.GenderButtonState.DEACTIVATED;

        genderPickerTitle.setText(
                model.getExpectation() == ChildDisplayModel.Expectation.EXPECTED
                        ? R.string.add_child_activity_baby_gender_title_baby_is_coming
                        : R.string.add_child_activity_baby_gender_title_baby_already_here);

        // The third slot is reused: it stands for UNKNOWN while the baby is expected and for
        // DIVERS otherwise.
        if (model.getExpectation() == ChildDisplayModel.Expectation.EXPECTED) {
            unknownItem.bindGender(Gender.UNKNOWN);
        } else {
            unknownItem.bindGender(Gender.DIVERS);
        }

        // With no gender chosen, all three buttons are NORMAL; otherwise the chosen one is
        // ACTIVATED and the others DEACTIVATED.
        if (model.getGender() == null) {
            femaleItem.setButtonState(GenderPickerViewItem.GenderButtonState.NORMAL);
            maleItem.setButtonState(GenderPickerViewItem.GenderButtonState.NORMAL);
            unknownItem.setButtonState(GenderPickerViewItem.GenderButtonState.NORMAL);
        } else {
            femaleItem.setButtonState(
                    model.getGender() == Gender.FEMALE ? activated : deactivated);

            maleItem.setButtonState(
                    model.getGender() == Gender.MALE ? activated : deactivated);

            // The third slot lights up for either UNKNOWN or DIVERS, whichever label it currently
            // shows.
            if (model.getGender() == Gender.UNKNOWN
                    || model.getGender() == Gender.DIVERS) {
                unknownItem.setButtonState(activated);
            } else {
                unknownItem.setButtonState(deactivated);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        final RelativeLayout containerView =
                findViewById(R.id.gender_button_container_id);

        // getContext() must be an Activity; the casts here throw ClassCastException for any other
        // context.
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Each button is a square of about a quarter of the screen width; e.g. a 1080 px wide
        // display gives 1080 / 3.8 = 284.2, rounded to 284 px.
        int viewWidth = Math.round(displayMetrics.widthPixels / 3.8f);

        final LayoutInflater inflater = ((Activity)getContext()).getLayoutInflater();

        // female
        femaleItem = (GenderPickerViewItem) inflater.inflate(
                R.layout.babyworld_registration_gender_picker_view_item, null);
        femaleItem.bindGender(Gender.FEMALE);
        final RelativeLayout.LayoutParams femaleParams = new RelativeLayout.LayoutParams(
                viewWidth, viewWidth);
        femaleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        containerView.addView(femaleItem, femaleParams);
        femaleItem.setId(R.id.gender_female_id);

        // male
        maleItem = (GenderPickerViewItem) inflater.inflate(
                R.layout.babyworld_registration_gender_picker_view_item, null);
        maleItem.bindGender(Gender.MALE);
        final RelativeLayout.LayoutParams maleParams = new RelativeLayout.LayoutParams(
                viewWidth, viewWidth);
        maleParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        containerView.addView(maleItem, maleParams);
        maleItem.setId(R.id.gender_male_id);

        // unknown
        unknownItem = (GenderPickerViewItem) inflater.inflate(
                R.layout.babyworld_registration_gender_picker_view_item, null);
        // Starts as UNKNOWN; bindModel() may rebind it to DIVERS.
        unknownItem.bindGender(Gender.UNKNOWN);
        final RelativeLayout.LayoutParams unknownParams = new RelativeLayout.LayoutParams(
                viewWidth, viewWidth);
        unknownParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        containerView.addView(unknownItem, unknownParams);
        unknownItem.setId(R.id.gender_unknown_id);

        // Must run last: the @OnTouch handler is attached by id, so the three items must already
        // be added and have their ids set.
        ButterKnife.bind(this, this);
    }

    @OnTouch({
            R.id.gender_unknown_id,
            R.id.gender_male_id,
            R.id.gender_female_id
    })
    boolean onTouchClicked(final View v, final MotionEvent event) {
        // ACTION_UP reports the gender held by the touched item's GenderButton.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (v instanceof GenderPickerViewItem
                    && genderCallback != null) {
                final GenderButton genderButton =
                        ((GenderPickerViewItem) v).getGenderButton();
                genderCallback.onGenderSelected(genderButton.getGender());
                return true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only buttons not already ACTIVATED are dimmed on press; for an active one the event
            // falls through to return false.
            if (v instanceof GenderPickerViewItem
                    && ((GenderPickerViewItem) v).getButtonState()
                    != GenderPickerViewItem.GenderButtonState.ACTIVATED) {
                ((GenderPickerViewItem) v).setDimmed(true);
                return true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            // A cancelled gesture removes the dimming set on press.
            if (v instanceof GenderPickerViewItem) {
                ((GenderPickerViewItem) v).setDimmed(false);
                return true;
            }
        }
        // Unhandled events return false, so the view's own touch handling still runs.
        return false;
    }
}
