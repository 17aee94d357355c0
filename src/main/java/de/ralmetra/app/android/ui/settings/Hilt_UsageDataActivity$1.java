package de.ralmetra.app.android.ui.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_UsageDataActivity$1 implements OnContextAvailableListener
{
    public final Hilt_UsageDataActivity activity;
    
    public Hilt_UsageDataActivity$1(Hilt_UsageDataActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
