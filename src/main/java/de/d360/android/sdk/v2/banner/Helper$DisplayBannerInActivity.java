package de.d360.android.sdk.v2.banner;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.ViewGroup;

import de.d360.android.sdk.v2.D360Sdk$Ads;
import de.d360.android.sdk.v2.D360Sdk$Ads$Placeholder;
import de.d360.android.sdk.v2.banner.campaign.Dispatcher;
import de.d360.android.sdk.v2.banner.campaign.ExecutionContext;
import de.d360.android.sdk.v2.banner.provider.AbstractBannerProvider;
import de.d360.android.sdk.v2.core.D360SdkCore;

/**
 * Builds a banner from each provider off the UI thread and hands each built one to the Dispatcher.
 */
class Helper$DisplayBannerInActivity extends AsyncTask<AbstractBannerProvider, Void, Void> {
    
    private Activity activity = null;
    private D360BannerFragment fragment = null;
    private ViewGroup container = null;
    
    
    @Override
    protected Void doInBackground(AbstractBannerProvider... params) {
        
        // Called from here, the loop and each dispatch run on the background thread.
        displayBanners(params);
        
        return null;
        
    }
    
    protected Void displayBanners(AbstractBannerProvider... params) {
        
        Banner banner = null;
        
        // Iterate over the providers
        for (AbstractBannerProvider provider : params) {
            
            banner = provider.buildBanner();
            
            if (banner != null) {
                
                // Build mandatory execution context
                ExecutionContext context = new ExecutionContext(activity, container);

                // Inject the actual fragment is there is one
                context.setFragment(fragment);
                
                // If placeholder sizes are set, add them to the execution context
                String bannerWidth = D360Sdk$Ads.getPlaceholder(D360Sdk$Ads$Placeholder.BANNER_PLACEHOLDER_WIDTH_PX);
                // Placeholders must hold decimal integers; Integer.valueOf throws
                // NumberFormatException otherwise. A missing value leaves the size to fall back to
                // the layout.
                String bannerHeight = D360Sdk$Ads.getPlaceholder(D360Sdk$Ads$Placeholder.BANNER_PLACEHOLDER_HEIGHT_PX);
                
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
                
                banner.setEvents(D360SdkCore.getEventsService());
                
                // Provide banner object to the fragment
                
                fragment.setBanner(banner);

                Dispatcher dispatcher = new Dispatcher();
                dispatcher.setBanner(banner);
                dispatcher.setContext(context);
                
                dispatcher.dispatch();
                
                
            } else {
                
                // remove views from container and execute in UI thread

                fragment.setBanner(null);
                
                // View changes must happen on the UI thread, so clearing the container is posted
                // there.
                Helper$RemoveAllViews removeAllViews = new Helper$RemoveAllViews(container);
                
                activity.runOnUiThread(removeAllViews);
                
            }
                        
        }
        
        return null;
        
    }
    
    
}
