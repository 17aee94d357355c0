package de.ralmetra.app.android.ui.shared.controller;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_LegacyActivity$1 implements OnContextAvailableListener
{
    public final Hilt_LegacyActivity activity;
    
    public Hilt_LegacyActivity$1(LegacyActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
