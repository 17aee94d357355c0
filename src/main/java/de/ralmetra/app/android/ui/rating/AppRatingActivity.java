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

    @Inject
    public FeedbackController feedbackController;

    @Inject
    public AppRatingController ratingController;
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
        // The root must be a LinearLayout, or the cast below throws ClassCastException.
        View root = getLayoutInflater().inflate(2131558885, null, false);
        LinearLayout contentHolder = (LinearLayout) root;
        // Every view of the layout must be present; missingId names the first one that is not.
        int missingId = 2131362146;
        TextView laterView = (TextView) ViewBindings.findChildViewById(root, 2131362146);
        if (laterView != null) {
            missingId = 2131362147;
            TextView feedbackView = (TextView) ViewBindings.findChildViewById(root, 2131362147);
            if (feedbackView != null) {
                missingId = 2131362148;
                TextView rateView = (TextView) ViewBindings.findChildViewById(root, 2131362148);
                if (rateView != null) {
                    missingId = 2131363187;
                    // These two views are checked but not kept; their absence still aborts
                    // creation.
                    if ((TextView) ViewBindings.findChildViewById(root, 2131363187) != null) {
                        missingId = 2131363189;
                        if ((TextView) ViewBindings.findChildViewById(root, 2131363189) != null) {
                            laterButton = laterView;
                            feedbackButton = feedbackView;
                            rateButton = rateView;
                            // Listener kinds must match the AppRatingClickListener switch: 0
                            // later, 1 feedback, anything else rate.
                            laterButton.setOnClickListener(new AppRatingClickListener(this, 0));
                            feedbackButton.setOnClickListener(new AppRatingClickListener(this, 1));
                            rateButton.setOnClickListener(new AppRatingClickListener(this, 2));
                            EdgeToEdgeCompatKt.applyRespectWithOffset(contentHolder, RespectSafeSpaceStrategy.PaddingBottom.INSTANCE, 20);
                            setContentView(contentHolder);
                            // Touches outside the window do not close it, so the user has to pick
                            // a button.
                            setFinishOnTouchOutside(false);
                            if (getIntent() != null) {
                                // The later button increments the count, so after two "later" taps
                                // the count is 2 and the quit label shows.
                                laterButton.setText(this.ratingController.preferences.getInt("app rating show count", 0) >= 2 ? R.string.app_rating_quit : R.string.app_rating_later);
                            } else {
                                finish();
                            }
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails; missingId names that view in the exception.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
