/*
 * Shows the app rating overlay as an activity. It inflates the view binding, attaches the rating,
 * later and never click handlers, and takes the label text from AppRatingController. Touches
 * outside the window do not close it, and an activity started without an intent finishes at once.
 */
package de.ralmetra.app.android.rating;

import android.os.Bundle;
import android.widget.TextView;

import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.databinding.RatingOverlayViewBinding;
import de.ralmetra.app.android.settings.FeedbackController;

import javax.inject.Inject;

public class AppRatingActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    @Inject AppRatingController ratingController;
    @Inject FeedbackController feedbackController;


    TextView ratingLabel;
    TextView laterButton;
    TextView neverButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RatingOverlayViewBinding binding = RatingOverlayViewBinding.inflate(getLayoutInflater());

        ratingLabel = binding.ratingLabel;
        laterButton = binding.laterButton;
        neverButton = binding.neverButton;

        ratingLabel.setOnClickListener(new RatingClickListener(this));
        laterButton.setOnClickListener(new LaterClickListener(this));
        neverButton.setOnClickListener(new NeverClickListener(this));

        setContentView(binding.getRoot());

        // Injection must happen before the label text is set below, because that call reads
        // ratingController.
        Injector.getAppComponent().injectAppRatingActivity(this);
        setFinishOnTouchOutside(false);

        if (getIntent() != null) {
            // The text depends on how often the rating was shown: fewer than two times gives the
            // "later" string, two or more gives the "no" string.
            ratingLabel.setText(ratingController.getRatingTextRes());
        } else {
            finish();
        }
    }
}
