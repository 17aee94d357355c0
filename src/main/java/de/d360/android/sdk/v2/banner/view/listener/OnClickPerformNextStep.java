/*
 * Runs a preset step with its execution context when the attached view is clicked.
 */
package de.d360.android.sdk.v2.banner.view.listener;

import android.view.View;

import de.d360.android.sdk.v2.banner.Banner;
import de.d360.android.sdk.v2.banner.campaign.ExecutionContext;
import de.d360.android.sdk.v2.banner.step.AbstractStep;

/**
 * A click on this listener executes the given step
 * 
 */
public class OnClickPerformNextStep implements View.OnClickListener {
	private AbstractStep step;
	private ExecutionContext context;
	private Banner banner;

	public OnClickPerformNextStep(AbstractStep nextStep, ExecutionContext context, Banner banner) {
		this.step = nextStep;
		this.context = context;
		this.banner = banner;
	}

	@Override
	public void onClick(View v) {
		// Uses the step and context captured at construction, so every click runs the same step
		// against the same context.
		this.step.execute(this.context);
	}

}
