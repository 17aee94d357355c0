/*
 * Hosts SDK UI operations in a title-less screen with a progress bar. On creation it copies saved
 * string state into the intent, resolves a UiContentProvider through
 * UiOperationsContentProviderController and hands it the saved bundle. Lifecycle, focus and
 * new-intent events go to D360Sdk only if the SDK was initialized when the provider resolved. An
 * OverlayActivityState service is set to DISPLAYING on resume and TERMINATED on destroy. The
 * activity's own receiver and the provider's receiver are registered in onStart and removed in
 * onStop, so those two methods must stay paired.
 */
package de.d360.android.sdk.v2.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

import de.d360.android.sdk.v2.D360Sdk;
import de.d360.android.sdk.v2.core.D360SdkCore;
import de.d360.android.sdk.v2.utils.D360Log;
import de.d360.android.sdk.v2.sdk.overlay.OverlayActivityState;
import de.d360.android.sdk.v2.sdk.ui.UiContentProvider;
import de.d360.android.sdk.v2.sdk.ui.UiOperationsContentProviderController;
import de.ralmetra.app.android.R;

public class D360UiOperationsActivity extends Activity
{
	ProgressBar progressBar = null;
	/**
	 * Set when the launching intent carries performAction "firstStart"; it keeps the activity open
	 * even when no provider resolves.
	 */
	private boolean				firstStart = false;

	/**
	 * Starts as true and is refreshed from D360Sdk.isInitialized() only when a provider resolves;
	 * it gates each call forwarded to D360Sdk.
	 */
	private boolean				sdkEnabled = true;

	/**
	 * Receives the close, orientation, content-provider, progress-finished and hide-progress-bar
	 * actions in the SDK_UI_OPERATION category, as registered in onStart.
	 */
	private UiOperationReceiver actionReceiver = new UiOperationReceiver( this );

	UiContentProvider			uiHandler;

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		this.requestWindowFeature( Window.FEATURE_NO_TITLE );
		this.setContentView( R.layout.ui_operations_activity );

		progressBar = ( ProgressBar )findViewById( R.id.d360_progress_bar );

		String action = this.getIntent().getStringExtra( "performAction" );
		if ( action != null && action.equals( "firstStart" ) )
			this.firstStart = true;

		setUpSdkOperations( savedInstanceState );
	}

	/**
	 * Copy string values from the saved state (if any) to the extras of the intent,<br/>
	 * then create and set up the UI operations handler.
	 * 
	 * @param savedInstanceState
	 *            state is passed on to the UI operations handler
	 */
	final void setUpSdkOperations( Bundle savedInstanceState )
	{
		// copy values from the saved state to the extras of the Intent
		if ( savedInstanceState != null && savedInstanceState.keySet() != null )
		{
			// Only String values are copied: a value of another type fails the cast and is logged
			// and skipped, while a null value passes the cast and is put as a null extra. The
			// copying runs before the provider is resolved, so restored values are already in the
			// intent by then.
			for ( String key : savedInstanceState.keySet() )
			{
				try
				{
					String value = ( String )savedInstanceState.get( key );
					getIntent().putExtra( key, value );
				}
				catch ( ClassCastException e )
				{
					D360Log.info( "(D360UiOperationsActivity#chooseContentProvider()) " + "Unexpected value found in the intent" );
				}
			}
		}

		// create the UI operations handler
		this.uiHandler = new UiOperationsContentProviderController( this ).resolveProvider();
		// With no provider the activity finishes at once, unless it was started with firstStart,
		// in which case it stays open with no handler.
		if ( uiHandler != null )
		{
			sdkEnabled = D360Sdk.isInitialized();
			uiHandler.handleBundle( savedInstanceState );
		}
		else if ( !firstStart )
		{
			// no handler available, stop the activity
			this.finish();
		}
	}

	/**
	 * Apply the orientation given by the intent extra "d360_activity_orientation".
	 */
	final void applyActivityOrientation( Intent intent )
	{
		String orientation = intent.getStringExtra( "d360_activity_orientation" );
		if ( orientation != null )
		{
			// Any other value, or a missing extra, leaves the requested orientation unchanged.
			if ( orientation.equals( "landscape" ) )
				this.setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE );
			else if ( orientation.equals( "portrait" ) )
				this.setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
		}
	}


	@Override
	public void onBackPressed()
	{
		super.onBackPressed();

		if ( uiHandler != null )
		{
			uiHandler.cleanup();
		}
	}

	@Override
	protected void onNewIntent( Intent intent )
	{
		super.onNewIntent( intent );
		if ( sdkEnabled )
			D360Sdk.handleNewIntent( this, intent );
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		
		if ( sdkEnabled )
		{
			D360Sdk.onActivityResumed( this );
		}

		// mark the overlay as displayed to the user
		OverlayActivityState overlayActivityState = ( OverlayActivityState )D360SdkCore.getService2( "de.d360.android.sdk.v2.sdk.overlay.OverlayActivityState" );
		overlayActivityState.setState( OverlayActivityState.State.DISPLAYING );
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onStop()
	{
		super.onStop();

		if ( sdkEnabled )
		{
			D360Sdk.onActivityStopped( this );
		}

		// Unregister broadcast receiver
		if ( actionReceiver != null )
		{
			this.unregisterReceiver( actionReceiver );
		}

		// Uses the same condition as registerDynamicReceiver, so only a provider receiver that
		// onStart registered is unregistered here.
		if ( uiHandler != null && uiHandler.getBroadcastReceiver() != null && uiHandler.getIntentFilter() != null )
		{
			this.unregisterReceiver( uiHandler.getBroadcastReceiver() );
		}
	}

	/**
	 * Called when the window of this activity gains or loses focus.
	 */
	@Override
	public void onWindowFocusChanged( boolean hasFocus )
	{
		super.onWindowFocusChanged( hasFocus );

		if ( sdkEnabled )
		{
			D360Sdk.onWindowFocusChanged( this, hasFocus );
		}
	}

	@Override
	protected void onSaveInstanceState( Bundle outState )
	{
		// The provider may rewrite the outgoing bundle before the framework stores it; that stored
		// bundle comes back to setUpSdkOperations when the activity is recreated.
		if ( uiHandler != null )
			super.onSaveInstanceState( uiHandler.transformBundle( outState ) );
		else
			super.onSaveInstanceState( outState );
	}

	@Override
	protected void onDestroy()
	{
		// mark the overlay as terminated
		OverlayActivityState overlayActivityState = ( OverlayActivityState )D360SdkCore.getService2( "de.d360.android.sdk.v2.sdk.overlay.OverlayActivityState" );
		overlayActivityState.setState( OverlayActivityState.State.TERMINATED );
		super.onDestroy();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		// Register broadcast receiver
		IntentFilter filter = new IntentFilter();
		filter.addAction( "de.d360.android.sdk.v2.activities.CLOSE_ACTIVITY" );
		filter.addAction( "de.d360.android.sdk.v2.activities.APPLY_ACTIVITY_ORIENTATION" );
		filter.addAction( "de.d360.android.sdk.v2.activities.CHOOSE_CONTENT_PROVIDER" );
		filter.addAction( "de.d360.android.sdk.v2.activities.SET_PROGRESS_FINISHED" );
		filter.addAction( "de.d360.android.sdk.v2.activities.HIDE_PROGRESS_BAR" );
		filter.addCategory( "de.d360.android.sdk.v2.activities.SDK_UI_OPERATION" );
		this.registerReceiver( actionReceiver, filter );
		registerDynamicReceiver();
	}

	/**
	 * Runs from onStart, after onCreate has resolved uiHandler. A provider without a receiver or
	 * without a filter registers nothing.
	 */
	final void registerDynamicReceiver()
	{
		if ( uiHandler != null && uiHandler.getBroadcastReceiver() != null && uiHandler.getIntentFilter() != null )
		{
			this.registerReceiver( uiHandler.getBroadcastReceiver(), uiHandler.getIntentFilter() );
		}
	}

}
