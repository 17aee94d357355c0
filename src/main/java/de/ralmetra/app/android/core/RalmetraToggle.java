/*
 * Two or three way toggle widget whose selection is a State (left, center, right, or none) and
 * which can present that selection as any value type through a ValueConverter. Labels and title
 * come from XML attributes in the constructor; onFinishInflate binds the views and hides each
 * option whose label is missing. Clicks go through select, which updates the visuals and then
 * tells the listener the converted value, while setState, setValue and setRawValue change the
 * selection without notifying anyone. Any value-based call, or a click while a listener is set,
 * needs a converter set first, or it throws.
 */
package de.ralmetra.app.android.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.ralmetra.app.android.R;

import java.util.Objects;

public class RalmetraToggle<VALUE> extends FrameLayout {

    /**
     * NONE means no option is activated, which is the starting state.
     */
    public enum State {
        NONE,
        LEFT,
        CENTER,
        RIGHT
    }

    public interface ValueConverter<VALUE> {

        @NonNull
        State toState(VALUE value);
        @NonNull
        VALUE toValue(@NonNull State state);

        // accepts Object to keep the generic handling as small as possible.
        @NonNull
        default VALUE fromRaw(Object raw) {
            throw new UnsupportedOperationException("Not implemented");
        }

        /**
         * Identity converter for callers that use State itself as the value; toState rejects null,
         * and fromRaw is not overridden.
         */
        static ValueConverter<State> stateConverter() {
            return new ValueConverter<State>() {
                @Override
                @NonNull
                public State toState(final State state) {
                    return Objects.requireNonNull(state);
                }

                @Override
                @NonNull
                public State toValue(@NonNull final State state) {
                    return state;
                }
            };
        }
    }

    public interface ValueChangedListener<VALUE> {
        void onValueChanged(@NonNull VALUE value);
    }

    @BindView(R.id.toggle_title_text_id)
    TextView titleView;
    @BindView(R.id.toggle_left_frame_id)
    FrameLayout toggleLeft;
    @BindView(R.id.toggle_left_text_id)
    TextView toggleLeftText;
    @BindView(R.id.toggle_center_frame_id)
    FrameLayout toggleCenter;
    @BindView(R.id.toggle_center_text_id)
    TextView toggleCenterText;
    @BindView(R.id.toggle_right_frame_id)
    FrameLayout toggleRight;
    @BindView(R.id.toggle_right_text_id)
    TextView toggleRightText;


    private final String title;
    private final String leftLabel;
    private final String centerLabel;
    private final String rightLabel;

    /**
     * Changed only through setState, so the fields and the activated views stay in step.
     */
    private State state = State.NONE;

    // optional value converter
    @Nullable
    private ValueConverter<VALUE> valueConverter;

    // optional listener
    @Nullable
    private ValueChangedListener<VALUE> valueListener;

    public RalmetraToggle(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs, 0);

        final TypedArray typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.RalmetraToggle, 0, 0);

        title = typedArray.getString(3);
        leftLabel = typedArray.getString(1);
        centerLabel = typedArray.getString(0);
        rightLabel = typedArray.getString(2);
        typedArray.recycle();

        final LayoutInflater inflater = LayoutInflater.from(context);
        // attach _this_ as parent of layout
        inflater.inflate(R.layout.ralmetra_toggle, this, true);
    }

    /**
     * Gives a clearer failure than a NullPointerException when the converter is missing.
     */
    private void requireConverter() {
        if (valueConverter == null) {
            throw new RuntimeException("No value converter set");
        }
    }

    /**
     * The only path that notifies the listener; it is reached from the click handlers alone. The
     * converter is checked only when a listener is present.
     */
    private void select(@NonNull final State state) {
        setState(state);
        if (valueListener != null) {
            requireConverter();
            valueListener.onValueChanged(valueConverter.toValue(state));
        }
    }

    private void setTextStyle(final TextView textField, final boolean isSelected) {
        if (isSelected) {
            textField.setTextAppearance(R.style.RalmetraToggle_TextAppearance_Activated);
        } else {
            textField.setTextAppearance(R.style.RalmetraToggle_TextAppearance);
        }
    }

    public State getState() {
        return state;
    }

    public VALUE getValue() {
        requireConverter();
        return valueConverter.toValue(state);
    }

    /**
     * Activates at most one frame and styles its text; for NONE all three are shown as not
     * selected.
     */
    public void setState(@NonNull final State state) {
        this.state = state;
        toggleLeft.setActivated(state == State.LEFT);
        toggleCenter.setActivated(state == State.CENTER);
        toggleRight.setActivated(state == State.RIGHT);
        setTextStyle(toggleLeftText, state == State.LEFT);
        setTextStyle(toggleCenterText, state == State.CENTER);
        setTextStyle(toggleRightText, state == State.RIGHT);
    }

    public void setValue(@NonNull final VALUE value) {
        requireConverter();
        setState(valueConverter.toState(value));
    }

    public void setValueChangedListener(
        ValueChangedListener<VALUE> valueListener) {
        this.valueListener = valueListener;
    }

    public void setValueConverter(
        ValueConverter<VALUE> valueConverter) {
        this.valueConverter = valueConverter;
    }

    /**
     * Converts through fromRaw and then toState, so the converter must implement both.
     */
    public void setRawValue(final Object raw) {
        requireConverter();
        final VALUE typed = valueConverter.fromRaw(raw);
        requireConverter();
        setState(valueConverter.toState(typed));
    }

    @OnClick(R.id.toggle_center_frame_id)
    void onCenterClick() {
        select(State.CENTER);
    }

    /**
     * Views exist only after binding here, so setters that touch views must not be called earlier.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this, this);

        // update UI
        titleView.setText(title);

        toggleLeftText.setText(leftLabel);
        toggleCenterText.setText(centerLabel);
        toggleRightText.setText(rightLabel);

        // A missing label hides that option completely, for example a two way toggle with no
        // center label.
        toggleLeft.setVisibility(leftLabel == null ? GONE : VISIBLE);
        toggleCenter.setVisibility(centerLabel == null ? GONE : VISIBLE);
        toggleRight.setVisibility(rightLabel == null ? GONE : VISIBLE);
    }

    @OnClick(R.id.toggle_left_frame_id)
    void onLeftClick() {
        select(State.LEFT);
    }

    @OnClick(R.id.toggle_right_frame_id)
    void onRightClick() {
        select(State.RIGHT);
    }
}
