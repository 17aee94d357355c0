package de.d360.android.sdk.v2.banner;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.ralmetra.app.android.R;
import de.d360.android.sdk.v2.utils.D360Log;

import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that hosts a banner and watches it as an Observer so a failed banner can be cleared
 * from the screen.
 */
public class D360BannerFragment extends Fragment implements Observer {

	private Banner banner = null;
	
	public D360BannerFragment() {
		
		D360Log.debug("(D360BannerFragment#D360BannerFragment()) Fragment constructed. Instance #" + this);
		
	}

	/**
	 * Creates a JSON object holding the reason for closing the banner.
	 * @param reason
	 */
	private JSONObject createClosingParams(String reason) {
		// If the put fails, the error is logged and an empty object is still returned, so callers
		// never get null.
		JSONObject messageObject = new JSONObject();
		
		try {
			messageObject.put("reason", reason);
		} catch(JSONException ex) {
			D360Log.error("(D360BannerFragmenty#createClosingParams()) Invalid JSON. Message: " + ex.getMessage());
		}
		
		return messageObject;
	}
	
	/**
	 * Handle error during banner rendering in the fragment by removing all views contained
	 * in the banner fragment container layout and setting to null the banner member variable.
	 */
	private void handleBannerError() {
		
		// Stays null if the view is not a ViewGroup; then only the banner reference is cleared.
		ViewGroup bannerContainer = null;

		try {
			// Looks up the container in the whole activity, not in this fragment's own view.
			bannerContainer = (ViewGroup) getActivity().findViewById(R.id.d360_bannerFragmentContainer);
		} catch (ClassCastException ex) {
			D360Log.error("(D360BannerFragment#handleBannerError()) "
					+ "Layout expected to be Banner Fragment container "
					+ "is not what we are expecting...");
		}
		
		if (bannerContainer != null) {
			bannerContainer.removeAllViews();
		}
				
		setBanner(null);
	}
    
    /**
     * This method should be only invoked by D360 SDK when the Fragment instance 
     * is ready. Through this method the banner object is injected.
     * 
     * @param banner the object holding all the information to display the banner. 
     */
    public void setBanner(Banner banner) {
    	D360Log.debug("(D360BannerFragment#setBanner()) Banner object injected. Instance #" + this);
    	this.banner = banner;
    }
 
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
						
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container.
		D360Log.debug("(D360BannerFragment#onCreateView()) " + "View created. Inflating layout");
		
	    // Inflate the layout for this fragment
		
	    return inflater.inflate(R.layout.d360_banner_fragment, container, false);
	}

	@Override
	public void onPause() {
		
		super.onPause();

		D360Log.debug("(D360BannerFragment#D360BannerFragment()) " + "onPause invoked");	
		
		// With no injected banner, pausing sends no CLOSED event.
		if (banner != null) {
			
			D360Log.debug("(D360BannerFragment#D360BannerFragment()) " + 
					"Notifying banner that view is closing");
			
			// banner is not replaced at this point
			banner.setReplaced(false);
			
			// Create message object
			String reason = "Activity.onPause";
			JSONObject mesageObject = createClosingParams(reason);
			
			// notify the close event
			banner.notifyEvent(Banner.Event.CLOSED, mesageObject);			
			
		}
	}
	
	@Override
	public void update(Observable observable, Object data) {
		
		// Any notification from an observed banner reaches this method, but only a failed banner
		// triggers cleanup.
		if (banner != null && banner.hasFailed() == true) {

			// banner could not be loaded, notify and set to null

			handleBannerError();
            
		}
		
        
	}

}
