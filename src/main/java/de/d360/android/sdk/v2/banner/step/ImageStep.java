/*
 * Shows an image banner when the step runs. execute does nothing without an image URL. Otherwise
 * it builds an ImageBannerAdapter for the context, sets a click handler and starts the download
 * for the step's banner. A following step takes precedence over a listener given to
 * setOnClickListener, so that listener is used only on the last step of a chain, where getNextStep
 * is null.
 */
package de.d360.android.sdk.v2.banner.step;

import android.view.View;

import de.d360.android.sdk.v2.banner.campaign.ExecutionContext;
import de.d360.android.sdk.v2.banner.exception.CampaignNotConfiguredException;
import de.d360.android.sdk.v2.banner.view.adapter.ImageBannerAdapter;
import de.d360.android.sdk.v2.banner.view.listener.OnClickPerformNextStep;
import de.d360.android.sdk.v2.utils.D360Log;

/**
 * Step that downloads and displays an image banner.
 */
public class ImageStep extends AbstractStep {

	private String imageUrl;

	private View.OnClickListener onClickListener;


	/**
	 * Downloads the image and displays it; a click performs the next step if there is one.
	 */
	private void downloadAndDisplay2(ExecutionContext ctx) {
		ImageBannerAdapter imageBannerAdapter = new ImageBannerAdapter(ctx);
		imageBannerAdapter.setImageUri(getImageUrl());

		if(getNextStep() != null)
			imageBannerAdapter.setClickListener(new OnClickPerformNextStep(getNextStep(), ctx, getBanner()));
		else if(onClickListener != null)
			imageBannerAdapter.setClickListener(onClickListener);
		// A campaign that is not configured is only logged; the image is then not shown and the
		// exception does not reach the caller of execute.
		try {
			imageBannerAdapter.startDownload(getBanner());
		}  catch (CampaignNotConfiguredException e) {
			D360Log.warning("(ImageStep#downloadAndDisplay())Image can't be displayed correctly for this banner");
		}
	}


	public void setOnClickListener(View.OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}


	@Override
	public void execute(ExecutionContext ctx) {
		if (this.imageUrl != null) {
			downloadAndDisplay2(ctx);
		}
	}


	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}


	public String getImageUrl() {
		return imageUrl;
	}


}
