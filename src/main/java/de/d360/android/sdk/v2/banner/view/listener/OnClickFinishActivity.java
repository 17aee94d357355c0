/*
 * Finishes the activity given at construction whenever the view it is attached to is clicked,
 * whichever view that is.
 */
package de.d360.android.sdk.v2.banner.view.listener;

import android.app.Activity;
import android.view.View;

/**
 * This listener closes the passed activity
 * 
 */
public class OnClickFinishActivity implements View.OnClickListener {
	private Activity activity;

	public OnClickFinishActivity(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}

}
