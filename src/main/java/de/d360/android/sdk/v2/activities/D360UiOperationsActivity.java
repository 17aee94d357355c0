package de.d360.android.sdk.v2.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

import de.d360.android.sdk.v2.core.SdkCore;
import de.d360.android.sdk.v2.utils.D360Log;
import de.d360.android.sdk.v2.sdk.overlay.OverlayActivityState;
import de.d360.android.sdk.v2.sdk.overlay.OverlayState;
import de.d360.android.sdk.v2.sdk.ui.UiOperationsFactory;
import de.d360.android.sdk.v2.sdk.ui.UiOperationsHandler;
import de.ralmetra.app.android.R;

public class D360UiOperationsActivity extends Activity
{
	ProgressBar progressBar = null;
	private boolean				firstStart = false;

	private boolean				sdkEnabled = true;

	private UiOperationReceiver actionReceiver = new UiOperationReceiver( this );

	UiOperationsHandler			uiHandler;

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		// This must come before setContentView, which is why it follows super.onCreate directly.
		this.requestWindowFeature( Window.FEATURE_NO_TITLE );
		this.setContentView( R.layout.ui_operations_activity );

		progressBar = ( ProgressBar )findViewById( R.id.d360_progress_bar );

		String action = this.getIntent().getStringExtra( "performAction" );
		if ( action != null && action.equals( "firstStart" ) )
			this.firstStart = true;

		// This runs after firstStart is set, because setup reads it when no handler is created.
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
			// Only String values are copied. Any other type fails the cast, is logged, and is
			// skipped.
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
		this.uiHandler = new UiOperationsFactory( this ).create();
		// With no handler on a first start, the activity stays open without one.
		if ( uiHandler != null )
		{
			// sdkEnabled stays true when no handler exists.
			sdkEnabled = uiHandler.isSdkEnabled();
			uiHandler.setUp( savedInstanceState );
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
			if ( orientation.equals( "landscape" ) )
				this.setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE );
			else if ( orientation.equals( "portrait" ) )
				this.setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
		}
	}


	@Override
	public void onBackPressed()
	{
		// The default back handling runs first, and the handler is notified afterwards.
		super.onBackPressed();

		if ( uiHandler != null )
		{
			uiHandler.onBackPressed();
		}
	}

	@Override
	protected void onNewIntent( Intent intent )
	{
		super.onNewIntent( intent );
		if ( sdkEnabled )
			android.support.a.a_2.a( this, intent );
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		
		if ( sdkEnabled )
		{
			SdkCore.onActivityResumed( this );
		}

		// mark the overlay as displayed to the user
		OverlayActivityState overlayActivityState = ( OverlayActivityState )SdkCore.getService( "de.d360.android.sdk.v2.sdk.overlay.OverlayActivityState" );
		// This pairs with onDestroy, which sets TERMINATED.
		overlayActivityState.setState( OverlayState.DISPLAYING );
	}

	@Override
	protected void onPause()
	{
		// The handler pauses before the activity's own pause.
		if ( uiHandler != null )
		{
			uiHandler.onPause();
		}

		super.onPause();
	}

	@Override
	protected void onStop()
	{
		super.onStop();

		if ( sdkEnabled )
		{
			SdkCore.onActivityStopped( this );
		}

		// Unregister broadcast receiver
		if ( actionReceiver != null )
		{
			// This is registered in onStart, so each start/stop pair registers and unregisters it
			// once.
			this.unregisterReceiver( actionReceiver );
		}

		// This uses the same condition as registerDynamicReceiver, so only a receiver that was
		// registered is unregistered.
		if ( uiHandler != null && uiHandler.getReceiver() != null && uiHandler.getIntentFilter() != null )
		{
			this.unregisterReceiver( uiHandler.getReceiver() );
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
			SdkCore.onWindowFocusChanged( this, hasFocus );
		}

		if ( uiHandler != null )
		{
			uiHandler.onWindowFocusChanged( hasFocus );
		}
	}

	@Override
	protected void onSaveInstanceState( Bundle outState )
	{
		// The handler may return a different Bundle, and that Bundle is what gets saved.
		if ( uiHandler != null )
			super.onSaveInstanceState( uiHandler.saveState( outState ) );
		else
			super.onSaveInstanceState( outState );
	}

	@Override
	protected void onDestroy()
	{
		// mark the overlay as terminated
		OverlayActivityState overlayActivityState = ( OverlayActivityState )SdkCore.getService( "de.d360.android.sdk.v2.sdk.overlay.OverlayActivityState" );
		overlayActivityState.setState( OverlayState.TERMINATED );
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
		// uiHandler was created in onCreate, so its receiver is available by the time onStart
		// runs.
		registerDynamicReceiver();
	}

	final void registerDynamicReceiver()
	{
		if ( uiHandler != null && uiHandler.getReceiver() != null && uiHandler.getIntentFilter() != null )
		{
			this.registerReceiver( uiHandler.getReceiver(), uiHandler.getIntentFilter() );
		}
	}

}
