/*
 * Shows the bootstrap splash layout and, once its view exists, starts BootstrapService from the
 * hosting activity; the resume and pause hooks only pass through to the superclass.
 */
package de.syritia.blaetterkatalog.android.codebase.app.views;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dagger.android.support.DaggerFragment;

import de.syritia.blaetterkatalog.android.codebase.app.R;
import de.syritia.blaetterkatalog.android.codebase.app.services.BootstrapService;

/**
 * A placeholder fragment containing a simple view.
 */
public class BootstrapActivityFragment extends DaggerFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bootstrap, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The splash duration is read from an integer resource and used as the delay, in
        // milliseconds, for the main-thread post below.
        long timeSplashScreen = getResources().getInteger(R.integer.splash_screen_time);

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, timeSplashScreen);

        // Starting the service does not wait for the delayed post above; it happens as soon as the
        // view has been created.
        Intent service = new Intent(getActivity(), BootstrapService.class);
        getActivity().startService(service);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }
}
