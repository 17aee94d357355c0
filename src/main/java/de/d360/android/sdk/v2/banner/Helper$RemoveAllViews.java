package de.d360.android.sdk.v2.banner;

import android.view.ViewGroup;

/**
 * Empties a container when run; intended to be posted to the UI thread.
 */
class Helper$RemoveAllViews implements Runnable {
    private ViewGroup container = null;
    
    public Helper$RemoveAllViews(ViewGroup container) {
        
        this.container = container;
        
    }
    
    @Override
    public void run() {
        
        // The container passed in must be non-null.
        container.removeAllViews();
        
    }
    
}
