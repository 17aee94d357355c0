package de.ralmetra.app.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.webservices.model.Gender;

/**
 * Custom view for gender selection.
 */
public class GenderView extends LinearLayout {

    @BindView(R.id.p1_frau_selectItem)
    RalmetraButton femaleButton;

    @BindView(R.id.p1_mann_selectItem)
    RalmetraButton maleButton;

    private GenderChangeListener listener;

    /**
     * Constructor.
     *
     * @param context context
     */
    public GenderView(final Context context) {
        super(context);
    }

    /**
     * Constructor.
     *
     * @param context context
     * @param attrs   attributes
     */
    public GenderView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor.
     *
     * @param context      context
     * @param attrs        attributes
     * @param defStyleAttr style attributes
     */
    public GenderView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called through the click listeners installed by GenderView_ViewBinding.
     */
    @OnClick
    void onFemaleButtonClicked() {
        // Clearing first keeps at most one button selected.
        clearSelection();
        femaleButton.setSelected(true);
        notifyGenderChanged(Gender.FEMALE);
    }

    @OnClick
    void onMaleButtonClicked() {
        clearSelection();
        maleButton.setSelected(true);
        notifyGenderChanged(Gender.MALE);
    }

    private void clearSelection() {
        maleButton.setSelected(false);
        femaleButton.setSelected(false);
    }

    /**
     * The listener may be null. It fires only on user clicks, never from setGender.
     */
    private void notifyGenderChanged(final Gender gender) {
        if (listener != null) {
            listener.onGenderChanged(gender);
        }
    }

    /**
     * Returns the currently selected gender.
     *
     * @return gender
     */
    public final Gender getGender() {
        // With neither button selected this reports FEMALE, the same as an explicit female choice.
        if (maleButton.isSelected()) {
            return Gender.MALE;
        } else {
            return Gender.FEMALE;
        }
    }

    /**
     * Sets a listener for gender selection changed event.
     *
     * @param genderChangeListener gender selection changed listener
     */
    public final void setOnGenderChangeListener(final GenderChangeListener genderChangeListener) {
        this.listener = genderChangeListener;
    }

    /**
     * Sets gender selection to provided value.
     *
     * @param gender gender to be set
     */
    public final void setGender(final Gender gender) {
        clearSelection();

        // Any value other than MALE, null included, selects the female button.
        if (gender == Gender.MALE) {
            maleButton.setSelected(true);
        } else {
            femaleButton.setSelected(true);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The buttons are null until this runs, so every method here requires the view to have
        // been inflated from XML.
        ButterKnife.bind(this);
    }

    /**
     * Told of each gender the user picks.
     */
    public interface GenderChangeListener {
        void onGenderChanged(Gender gender);
    }
}
