/*
 * Shows the newsletter details page and shows the babywelt text and description only when the
 * launching intent says the user is a babywelt user.
 */
package de.ralmetra.app.android.newsletter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.databinding.NewsletterDetailsActivityBinding;

public class NewsletterDetailsActivity extends BaseActivity {

	private TextView babyweltText;
	private TextView babyweltDescription;

	@Override
	protected void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		NewsletterDetailsActivityBinding newsletterDetailsActivityBinding = NewsletterDetailsActivityBinding.inflate(getLayoutInflater());
		babyweltText = newsletterDetailsActivityBinding.babyweltText;
		babyweltDescription = newsletterDetailsActivityBinding.babyweltDescription;
		setContentView(newsletterDetailsActivityBinding.getRoot());
		setToolbarTitleRes(R.string.newsletter_more_informations_toolbar_title);
		// The key must match the one NewsletterActivity puts; a missing extra reads as false and
		// hides both babywelt views.
		boolean isBabywelUser = getIntent().getBooleanExtra("intent show babywelt", false);
		babyweltText.setVisibility(isBabywelUser? View.VISIBLE : View.GONE);
		babyweltDescription.setVisibility(isBabywelUser? View.VISIBLE : View.GONE);
	}
}
