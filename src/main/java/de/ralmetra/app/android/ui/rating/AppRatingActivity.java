/*
 * Shows the app rating prompt with three choices: later, feedback and rate. onCreate inflates the
 * layout and checks that all five expected views exist. It then gives the three buttons
 * AppRatingClickListener instances with kinds 0, 1 and 2, and labels the later button from the
 * stored show count.
 */
package de.ralmetra.app.android.ui.rating;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import dagger.hilt.android.AndroidEntryPoint;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.business.rating.AppRatingController;
import de.ralmetra.app.android.ui.settings.FeedbackController;
import de.ralmetra.app.android.ui.shared.IntentsKt;
import de.ralmetra.app.android.ui.view.EdgeToEdgeCompatKt;
import de.ralmetra.app.android.ui.view.RespectSafeSpaceStrategy;

import javax.inject.Inject;

@AndroidEntryPoint
public class AppRatingActivity extends Hilt_AppRatingActivity {
    public static final int defaultCode;

    /**
     * Set by Hilt before onCreate's own code runs: the base class injects from a context-available
     * listener, and ComponentActivity dispatches that listener during super.onCreate.
     */
    @Inject
    public FeedbackController feedbackController;

    @Inject
    public AppRatingController ratingController;
    /**
     * The buttons are kept in fields; the title and text views are only checked for presence and
     * are not stored.
     */
    public TextView laterButton;
    public TextView feedbackButton;
    public TextView rateButton;

    static {
        defaultCode = 0;
    }

    public static Intent createIntent(Context context) {
        return IntentsKt.createIntent(context, AppRatingActivity.class, null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root must be a LinearLayout, or the cast below throws ClassCastException. The layout and ids are
        // named: the numbers this class was compiled with are those of other resources (a catalog row, the login dialog).
        View root = getLayoutInflater().inflate(R.layout.activity_app_rating, null, false);
        LinearLayout contentHolder = (LinearLayout) root;
        // Every view of the layout must be present; missingId names the first one that is not.
        int missingId = R.id.app_rating_later;
        // Each lookup runs only if the one before it found its view. For example, if the later and
        // feedback views exist but the rate view does not, the chain stops with missingId set to
        // R.id.app_rating_rate.
        TextView laterView = (TextView) ViewBindings.findChildViewById(root, R.id.app_rating_later);
        if (laterView != null) {
            missingId = R.id.app_rating_feedback;
            TextView feedbackView = (TextView) ViewBindings.findChildViewById(root, R.id.app_rating_feedback);
            if (feedbackView != null) {
                missingId = R.id.app_rating_rate;
                TextView rateView = (TextView) ViewBindings.findChildViewById(root, R.id.app_rating_rate);
                if (rateView != null) {
                    missingId = R.id.app_rating_title;
                    if ((TextView) ViewBindings.findChildViewById(root, R.id.app_rating_title) != null) {
                        missingId = R.id.app_rating_text;
                        if ((TextView) ViewBindings.findChildViewById(root, R.id.app_rating_text) != null) {
                            laterButton = laterView;
                            feedbackButton = feedbackView;
                            rateButton = rateView;
                            // Kinds 0, 1 and 2 map to the later, feedback and rate branches of
                            // AppRatingClickListener's switch, whose default branch handles any
                            // kind other than 0 and 1.
                            laterButton.setOnClickListener(new AppRatingClickListener(this, 0));
                            feedbackButton.setOnClickListener(new AppRatingClickListener(this, 1));
                            rateButton.setOnClickListener(new AppRatingClickListener(this, 2));
                            EdgeToEdgeCompatKt.applyRespectWithOffset(contentHolder, RespectSafeSpaceStrategy.PaddingBottom.INSTANCE, 20);
                            setContentView(contentHolder);
                            // A tap outside the activity's window does not finish it.
                            setFinishOnTouchOutside(false);
                            if (getIntent() != null) {
                                // The show count rises by one on each later click. At a count of 0
                                // or 1 the button reads later, and from 2 on it reads quit.
                                laterButton.setText(this.ratingController.preferences.getInt("app rating show count", 0) >= 2 ? R.string.app_rating_quit : R.string.app_rating_later);
                            } else {
                                // Without an intent the activity finishes right away and the later
                                // button keeps its label from the layout.
                                finish();
                            }
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        // getResourceName returns the package-qualified name, so the message ends in something
        // like :id/app_rating_title for the view that is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
