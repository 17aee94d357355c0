/*
 * Picks a banner provider from a stored banner model and then, on a background task, turns each
 * provider's banner into a displayed one or clears the banner container. createProvider reads the
 * model's source: for "miyuki" it builds a MiyukiProvider wired with shared preferences, device
 * info, config context, external storage and the events service, and for "viewBased" it builds a
 * D360Provider. DisplayBannerInActivity receives the providers as AsyncTask parameters and shares
 * one activity, fragment and container across all of them. Each banner that is built is wrapped in
 * an ExecutionContext, handed to the fragment and passed to a Dispatcher. When no banner is built,
 * RemoveAllViews is posted to the UI thread to clear the container.
 */
package de.d360.android.sdk.v2.banner;

import de.d360.android.sdk.v2.banner.provider.AbstractBannerProvider;
import de.d360.android.sdk.v2.banner.provider.D360Provider;
import de.d360.android.sdk.v2.banner.provider.MiyukiProvider;
import de.d360.android.sdk.v2.core.D360SdkCore;
import de.d360.android.sdk.v2.infoUtils.DeviceInfo;
import de.d360.android.sdk.v2.storage.ExternalStorage;
import de.d360.android.sdk.v2.storage.db.model.BannerModel;
import android.view.ViewGroup;
import android.app.Activity;
import android.os.AsyncTask;
import de.d360.android.sdk.v2.D360Sdk;
import de.d360.android.sdk.v2.banner.campaign.Dispatcher;
import de.d360.android.sdk.v2.banner.campaign.ExecutionContext;

public class Helper {
	
	/**
	 * Returns null when the model is null, its source is null, or the source matches neither id;
	 * the comparison is case-sensitive, so "Miyuki" also gives null.
	 */
	public static AbstractBannerProvider createProvider(BannerModel bannerModel, BannerCallbackInterface callback) {
		
		String providerId = null;
		AbstractBannerProvider provider = null;
		
		if (bannerModel != null) {
			providerId = bannerModel.getSource();
		}
		
		if (providerId != null) {
			
			if (providerId.equals("miyuki")) {
				
				// The external storage service is looked up by its class name as a string and
				// cast, so it can be handed to the provider below.
				ExternalStorage externalStorage = (ExternalStorage) D360SdkCore
						.getService2("de.d360.android.sdk.v2.storage.ExternalStorage");
			
				provider = new MiyukiProvider(bannerModel, callback);
				
				((MiyukiProvider) provider).setSharedPreferences(D360SdkCore
						.getD360SharedPreferences2());
				((MiyukiProvider) provider).setDeviceInfo(new DeviceInfo());
				((MiyukiProvider) provider).setConfigContext(D360SdkCore
						.getConfigContext());
				((MiyukiProvider) provider).setExternalStorage(externalStorage);
				// Only the Miyuki branch receives the events service here; the viewBased provider
				// is built with just the model and the callback.
				provider.setEvents(D360SdkCore.getEventsService2());

				
			} else if (providerId.equals("viewBased")) {

				provider = new D360Provider(bannerModel, callback);
			}
			
		}
		
		return provider;		
		
	}

    /**
     * Wraps the clearing of a container as a Runnable so it can be posted with runOnUiThread,
     * because Android only allows view hierarchy changes on the UI thread.
     */
    static class RemoveAllViews implements Runnable {
        private ViewGroup container = null;
    
        public RemoveAllViews(ViewGroup container) {
        
            this.container = container;
        
        }
    
        @Override
        public void run() {
        
            // Expects a non-null container; a null one throws NullPointerException when this runs
            // on the UI thread.
            container.removeAllViews();
        
        }
    
    }

    /**
     * The providers arrive as execute() varargs, and the task produces no progress or result
     * values.
     */
    static class DisplayBannerInActivity extends AsyncTask<AbstractBannerProvider, Void, Void> {
    
        private Activity activity = null;
        private D360BannerFragment fragment = null;
        private ViewGroup container = null;
    
        public DisplayBannerInActivity(Activity activity, D360BannerFragment fragment, ViewGroup container) {
        
            this.activity = activity;
            this.fragment = fragment;
            this.container = container;
        
        }
    
        @Override
        protected Void doInBackground(AbstractBannerProvider... params) {
        
            // Runs on the AsyncTask's worker thread, so the whole provider loop, including
            // buildBanner and the dispatch, runs off the UI thread.
            displayBanners(params);
        
            return null;
        
        }
    
        protected Void displayBanners(AbstractBannerProvider... params) {
        
            Banner banner = null;
        
            // Iterate over the providers
            for (AbstractBannerProvider provider : params) {
            
                // With several providers, each iteration calls fragment.setBanner, so the fragment
                // ends up holding the banner of the last provider processed.
                banner = provider.buildBanner();
            
                if (banner != null) {
                
                    // Build mandatory execution context
                    ExecutionContext context = new ExecutionContext(activity, container);

                    // Inject the actual fragment is there is one
                    context.setFragment(fragment);
                
                    // If placeholder sizes are set, add them to the execution context
                    String bannerWidth = D360Sdk.Ads.getPlaceholder(D360Sdk.Ads.Placeholder.BANNER_PLACEHOLDER_WIDTH_PX);
                    // The placeholder strings are parsed with Integer.valueOf, so "320" becomes
                    // 320, while a non-numeric value throws NumberFormatException and ends the
                    // loop. When a size is not set, or is 0, ExecutionContext falls back to the
                    // container's own width or height.
                    String bannerHeight = D360Sdk.Ads.getPlaceholder(D360Sdk.Ads.Placeholder.BANNER_PLACEHOLDER_HEIGHT_PX);
                
                    if (bannerWidth != null) {
                        context.setWidth(Integer.valueOf(bannerWidth));
                    }
                
                    if (bannerHeight != null) {
                        context.setHeight(Integer.valueOf(bannerHeight));
                    }
                
                
                    banner.setExecutionContext(context);
                
                    // Register fragment as event listener
                
                    banner.addObserver(fragment);
                
                    // register events
                
                    banner.setEvents(D360SdkCore.getEventsService2());
                
                    // Provide banner object to the fragment
                
                    fragment.setBanner(banner);

                    // dispatch() shows a dismissable banner in the activity and otherwise places
                    // it in the container, which must then be non-null.
                    Dispatcher dispatcher = new Dispatcher();
                    dispatcher.setBanner(banner);
                    dispatcher.setContext(context);
                
                    dispatcher.dispatch();
                
                
                } else {
                
                    // remove views from container and execute in UI thread

                    fragment.setBanner(null);
                
                    // The fragment's banner is cleared first, so a later onPause does not send a
                    // closed event for a banner that was never shown.
                    Helper.RemoveAllViews removeAllViews = new Helper.RemoveAllViews(container);
                
                    activity.runOnUiThread(removeAllViews);
                
                }
                        
            }
        
            return null;
        
        }
    
    
    }
}
