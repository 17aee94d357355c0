/*
 * A two-sided toggle that lets the user choose between Expectation.ALREADY_HERE on the left and
 * Expectation.EXPECTED on the right, and reports taps on an inactive side to a listener.
 * ButterKnife fills the five view fields in onFinishInflate, so showExpectation and the click
 * handlers depend on the view having been inflated from XML. showExpectation turns an
 * ExpectationState into activation flags and text styling through updateToggles. A click never
 * changes the display itself; the display changes only when showExpectation is called again.
 */
package de.ralmetra.app.android.babyworld.registration;

import android.content.Context;
import android.graphics.Typeface;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.babyworld.ExpectationState;
import de.ralmetra.app.android.babyworld.ChildDisplayModel.Expectation;

public class ExpectationToggleView extends LinearLayout {

  @BindView(R.id.toggle_left_frame_id)
  FrameLayout toggleLeft;

  @BindView(R.id.toggle_left_text_id)
  TextView toggleLeftText;

  @BindView(R.id.toggle_right_frame_id)
  FrameLayout toggleRight;

  @BindView(R.id.toggle_right_text_id)
  TextView toggleRightText;

  @BindView(R.id.toggle_title_text_id)
  TextView toggleTitleText;

  /**
   * May stay null; both click handlers check for that and then do nothing.
   */
  private ExpectationListener listener;

  public ExpectationToggleView(Context context) {
    super(context);
  }

  public ExpectationToggleView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ExpectationToggleView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Frame activation comes from left and right, while text colour and weight come from
   * expectation; for NOT_SELECTED, both texts fall back to font_dark with the normal typeface.
   */
  private void updateToggles(boolean left, boolean right, Expectation expectation) {
    toggleLeft.setActivated(left);
    toggleRight.setActivated(right);

    if(expectation == Expectation.ALREADY_HERE) {
      toggleLeftText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
      toggleLeftText.setTypeface(Typeface.DEFAULT_BOLD);
    } else {
      toggleLeftText.setTextColor(ContextCompat.getColor(getContext(), R.color.font_dark));
      toggleLeftText.setTypeface(Typeface.DEFAULT);
    }

    if(expectation == Expectation.EXPECTED) {
      toggleRightText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
      toggleRightText.setTypeface(Typeface.DEFAULT_BOLD);
    } else {
      toggleRightText.setTextColor(ContextCompat.getColor(getContext(), R.color.font_dark));
      toggleRightText.setTypeface(Typeface.DEFAULT);
    }
  }

  /**
   * Example: EXPECTED gives updateToggles(false, true, EXPECTED), so the left frame is inactive
   * with dark, normal text and the right frame is active with white, bold text. Any other value
   * deactivates both sides.
   */
  public final void showExpectation(ExpectationState expectation) {
    if(expectation.getExpectation() == Expectation.ALREADY_HERE) {
      updateToggles(true, false, Expectation.ALREADY_HERE);
    } else if(expectation.getExpectation() == Expectation.EXPECTED) {
      updateToggles(false, true, Expectation.EXPECTED);
    } else {
      updateToggles(false, false, Expectation.NOT_SELECTED);
    }
  }

  public final void setListener(ExpectationListener listener) {
    this.listener = listener;
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // Until this runs, every @BindView field is null.
    ButterKnife.bind(this);
  }

  @OnClick(R.id.toggle_left_frame_id)
  void onLeftClick() {
    // A tap on the side that is already active is ignored, so the listener hears only about a
    // change.
    if(listener != null  && !toggleLeft.isActivated()) {
      listener.expectationClicked(Expectation.ALREADY_HERE);
    }
  }

  @OnClick(R.id.toggle_right_frame_id)
  void onRightClick() {
    if(listener != null  && !toggleRight.isActivated()) {
      listener.expectationClicked(Expectation.EXPECTED);
    }
  }
}
