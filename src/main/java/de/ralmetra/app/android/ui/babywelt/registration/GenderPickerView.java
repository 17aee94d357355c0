/*
 * Gender picker assembled in code after inflation: it adds three square items, female, male and
 * unknown, to a wrapper layout and sizes them from the screen width. Their touches are routed to
 * handleTouch, which dims a pressed item through its alpha and reports the item's gender to the
 * callback on release. The items exist only after onFinishInflate, so setEnabled must not run
 * before it.
 */
package de.ralmetra.app.android.ui.babywelt.registration;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.databinding.BabyworldRegistrationGenderPickerViewItemBinding;
import de.ralmetra.app.android.models.account.Gender;

public class GenderPickerView extends LinearLayout {

    /**
     * Null until onFinishInflate has added the items.
     */
    public GenderPickerViewItem femaleItem;
    public GenderPickerViewItem maleItem;
    public GenderPickerViewItem unknownItem;

    /**
     * While null, releases are neither reported nor consumed.
     */
    @Nullable
    public ChildDisplayContract.GenderCallback genderCallback;

    public TextView titleView;

    public GenderPickerView(final Context context, @Nullable final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Tracks the view looked up next, so the exception below names the first one missing: the
        // wrapper, then the title.
        int missingViewId = R.id.gender_picker_view_wrapper;
        RelativeLayout wrapper = ViewBindings.findChildViewById(this, R.id.gender_picker_view_wrapper);
        if (wrapper != null) {
            missingViewId = R.id.gender_picker_view_title;
            TextView title = ViewBindings.findChildViewById(this, R.id.gender_picker_view_title);
            if (title != null) {
                titleView = title;

                // Each gender item is sized relative to the screen width.
                final DisplayMetrics displayMetrics = new DisplayMetrics();
                ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                        .getDefaultDisplay()
                        .getMetrics(displayMetrics);

                // Each item is a square of the screen width divided by 3.8, rounded: on a screen
                // 1080 pixels wide that is 284.2, so 284 pixels.
                final int optimalRecognizableViewSize = Math.round(displayMetrics.widthPixels / 3.8f);

                final LayoutInflater layoutInflater = LayoutInflater.from(getContext());

                // Inflated with no parent, so the item's size and position come only from the
                // params given to addView below.
                femaleItem = BabyworldRegistrationGenderPickerViewItemBinding.bind(layoutInflater.inflate(R.layout.babyworld_registration_gender_picker_view_item, null, false)).rootView;
                femaleItem.setButtonType(Gender.FEMALE);
                RelativeLayout.LayoutParams femaleParams = new RelativeLayout.LayoutParams(optimalRecognizableViewSize, optimalRecognizableViewSize);

                // -1 is RelativeLayout.TRUE, which turns the rule on; female sits at the left,
                // male in the centre and unknown at the right.
                femaleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
                wrapper.addView(femaleItem, femaleParams);

                //noinspection ResourceType
                femaleItem.setId(R.id.gender_picker_view_female);

                // All three items share one handler, which tells them apart only by the view it
                // receives.
                femaleItem.setOnTouchListener((View view, MotionEvent event) -> handleTouch(GenderPickerView.this, view, event));

                maleItem = BabyworldRegistrationGenderPickerViewItemBinding.bind(layoutInflater.inflate(R.layout.babyworld_registration_gender_picker_view_item, null, false)).rootView;
                maleItem.setButtonType(Gender.MALE);
                RelativeLayout.LayoutParams maleParams = new RelativeLayout.LayoutParams(optimalRecognizableViewSize, optimalRecognizableViewSize);

                maleParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
                wrapper.addView(maleItem, maleParams);

                //noinspection ResourceType
                maleItem.setId(R.id.gender_picker_view_male);

                maleItem.setOnTouchListener((View view, MotionEvent event) -> handleTouch(GenderPickerView.this, view, event));

                unknownItem = BabyworldRegistrationGenderPickerViewItemBinding.bind(layoutInflater.inflate(R.layout.babyworld_registration_gender_picker_view_item, null, false)).rootView;
                unknownItem.setButtonType(Gender.UNKNOWN);
                RelativeLayout.LayoutParams unknownParams = new RelativeLayout.LayoutParams(optimalRecognizableViewSize, optimalRecognizableViewSize);

                unknownParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
                wrapper.addView(unknownItem, unknownParams);

                //noinspection ResourceType
                unknownItem.setId(R.id.gender_picker_view_unknown);

                unknownItem.setOnTouchListener((View view, MotionEvent event) -> handleTouch(GenderPickerView.this, view, event));
                // Returning here skips the exception, which is reached only when the wrapper or
                // the title is missing.
                return;
            }
        }
        String resourceName = getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * A down on an item that is not ACTIVATED dims it to 0.3 alpha and is consumed. An up reports
     * the item's gender when a callback is set. A cancel restores alpha to 0.5 for DEACTIVATED
     * items and 1.0 otherwise. Other actions, and views that are not items, return false.
     */
    public static boolean handleTouch(GenderPickerView pickerView, View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (view instanceof GenderPickerViewItem && pickerView.genderCallback != null) {
                final GenderButton genderButton = ((GenderPickerViewItem) view).getGenderButton();
                pickerView.genderCallback.onGenderSelected(genderButton.getGender());

                return true;
            }

        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (view instanceof GenderPickerViewItem) {
                final GenderPickerViewItem genderPickerViewItem = (GenderPickerViewItem) view;
                // A down on an ACTIVATED item is not consumed and keeps its alpha.
                if (genderPickerViewItem.getCurrentButtonState() != GenderPickerViewItem.GenderButtonState.ACTIVATED) {
                    genderPickerViewItem.setAlpha(0.3f);

                    return true;
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (view instanceof GenderPickerViewItem) {
                final GenderPickerViewItem genderPickerViewItem = (GenderPickerViewItem) view;

                if (genderPickerViewItem.getCurrentButtonState() == GenderPickerViewItem.GenderButtonState.DEACTIVATED) {
                    genderPickerViewItem.setAlpha(0.5f);
                } else {
                    genderPickerViewItem.setAlpha(1.0f);
                }

                return true;
            }
        }

        return false;
    }

    /**
     * Forwards the flag to the three items before the container itself; calling this before
     * inflation finishes throws, because the items are still null.
     */
    @Override
    public void setEnabled(final boolean enabled) {
        femaleItem.setEnabled(enabled);
        maleItem.setEnabled(enabled);
        unknownItem.setEnabled(enabled);

        super.setEnabled(enabled);
    }

    /**
     * Replaces any earlier callback; passing null stops reporting.
     */
    public void setGenderCallback(@Nullable final ChildDisplayContract.GenderCallback genderCallback) {
        this.genderCallback = genderCallback;
    }
}
