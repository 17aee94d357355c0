package de.d360.android.sdk.v2.banner.campaign;

import android.widget.ImageView;

import de.d360.android.sdk.v2.banner.Banner;
import de.d360.android.sdk.v2.banner.step.AbstractStep;
import de.d360.android.sdk.v2.banner.view.listener.OnClickFinishActivity;
import de.d360.android.sdk.v2.utils.D360Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chooses between showing a banner in the activity or in a fragment layout, then runs the banner's
 * current step.
 */
public class Dispatcher
{
	private Banner banner = null;
	
	private ExecutionContext context = null;
	
	/**
	 * Sets the banner object which this dispatcher will try to display either
	 * as a fragment or a dialog sharing the current activity. 
	 * 
	 * @param banner
	 */
	public void setBanner(Banner banner)
	{
		this.banner = banner;
	}
	
	
	/**
	 * Sets the context wrapping information related to the current activity and
	 * other relevant aspects that can be required. 
	 * 
	 * @param context
	 */
	public void setContext(ExecutionContext context)
	{
		this.context = context;
	}
	
	/**
	 * Invoke this method to start the display of the provided banner either on
	 * the current activity as dialog or in a provided layout as a fragment.
	 */
	public void dispatch()
	{
		// Nothing is shown without an activity and a banner.
		boolean dispatch = context.getActivity() != null && banner != null;
        // The two branches are mutually exclusive: dismissable banners go to the activity, the
        // rest to the layout.
        if (dispatch && banner.isDismissable())
		{
			displayBannerInActivity();
		}
		
		// A non-dismissable banner without a layout is not shown at all.
		if (dispatch && context.getLayout() != null && !banner.isDismissable())
		{
			dispatchFragment();
		}
	}
	
	/**
	 * Dispatches the execution of the current step to be the first one in
	 * the banner dialog. 
	 */
	public void displayBannerInActivity()
	{
        // Ensures a close button exists before it may be added to the layout.
        createBannerView();
        // The close button is added only when the banner is already started.
        if(banner.isStarted() && context.getLayout() != null && banner.getCloseButton() != null) {
            context.getLayout().addView(banner.getCloseButton());
            banner.applyCloseButtonLayout(banner.getCloseButton());
        }

		// No current step means nothing runs and no OPENED event is sent.
		AbstractStep currentStep = banner.getCurrentStep();
		
		if (currentStep != null)
		{
			// The entry step is recorded before execution, so it holds the first step shown.
			banner.setEntryStepId(currentStep.getName());
			currentStep.execute(context);
			
			JSONObject extra = new JSONObject();
			
			try
			{
				extra.put("dispatchType", "displayBannerInActivity");
				extra.put("stepCount", banner.getStepCount());
			}
			catch (JSONException ex)
			{
				D360Log.error("(Dispatcher#displayBannerInActivity()) " + "Invalid JSON. Message: "
						+ ex.getMessage());
			}
			
			banner.notifyEvent(Banner.Event.OPENED, extra);
		}
	}
	
	private void createBannerView()
	{
		// A close button already set on the banner is kept; the default one finishes the activity
		// on click.
		if (banner.getCloseButton() == null)
		{
            ImageView defaultCloseBtn = banner.getDefaultCloseButton(context);
            // Null when the btn_close drawable is missing; the banner then has no close button.
            if (defaultCloseBtn != null) {
                defaultCloseBtn.setOnClickListener(new OnClickFinishActivity(context.getActivity()));
            }
            banner.setCloseButton(defaultCloseBtn);
		}
	}
	
	private void dispatchFragment()
	{
		AbstractStep currentStep = banner.getCurrentStep();
		
		if (currentStep != null)
		{
			banner.setEntryStepId(currentStep.getName());
			currentStep.execute(context);
			
			JSONObject extra = new JSONObject();
			
			try
			{
				extra.put("dispatchType", "displayBannerInFragment");
				extra.put("stepCount", banner.getStepCount());
			}
			catch (JSONException ex)
			{
				D360Log.error("(Dispatcher#displayBannerInActivity()) " + "Invalid JSON. Message: "
						+ ex.getMessage());
			}
			
			banner.notifyEvent(Banner.Event.OPENED, extra);
		}
	}

    /**
     * Marker interface with no members.
     */
    public interface Extra {}
}
