/*
 * Finds stores near the device. A tap on the local store button checks Google Play services and
 * connects a GoogleApiClient with the location API. On connection, requestLocation works through
 * permission, connection, network and provider checks, then takes the last known location or waits
 * for one update. A found location goes to StoresActivity together with the caller's "return
 * intent", and each failure hides the loading view and shows a toast. Request code 42 routes a
 * resolved Play services dialog back into the tap handler, and request code 7 routes the
 * permission answer back into requestLocation. The search menu sends typed queries, such as a zip
 * code, to PlacesActivity instead.
 */
package de.ralmetra.app.android.profile.store;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.NetworkMonitor;
import de.ralmetra.app.android.ui.view.LoadingView;

import javax.inject.Inject;

import timber.log.Timber;

public class StoreSearchActivity extends BaseActivity implements GoogleApiClient.ConnectionCallbacks,
    LocationListener {
  /**
   * Used both as the array index into the permission results and as the fastest update interval.
   */
  public static final int ZERO = 0;
  /**
   * Request code for the Play services error dialog; onActivityResult matches it to repeat the
   * tap.
   */
  private static final int REQUEST_CODE_PLAY_SERVICES = 42;
  @BindView(R.id.loading_view)
  LoadingView loadingView;
  /**
   * Replaced on each connectGoogleApi call and null until the first tap.
   */
  private GoogleApiClient googleApiClient;
  /**
   * Set in onPause when a connect was still running, and consumed by onResume to restart the
   * search.
   */
  private boolean searchPending;
  @Inject
  NetworkMonitor networkMonitor;

  /**
   * Any earlier client is disconnected first, so only the newest client reports to this activity's
   * callbacks; its onConnected then drives requestLocation.
   */
  private void connectGoogleApi() {
    if (googleApiClient != null) {
      googleApiClient.disconnect();
    }
    googleApiClient = new GoogleApiClient.Builder(this)
        .addConnectionCallbacks(this)
        .addApi(LocationServices.API)
        .build();

    googleApiClient.connect();
  }

  private void requestLocation() {
    // Either fine or coarse permission is enough. Only when both are missing is coarse requested,
    // with code 7, which onRequestPermissionsResult answers.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager
        .PERMISSION_GRANTED &&
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager
            .PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(this,
          new String[] { Manifest.permission.ACCESS_COARSE_LOCATION }, 7);
      return;
    }

    // This branch is reached when permission is granted after the client has dropped; reconnecting
    // makes onConnected call back into this method.
    if (googleApiClient == null || !googleApiClient.isConnected()) {
      connectGoogleApi();
      return;
    }

    if (!networkMonitor.isOnline()) {
      showErrorMessage(R.string.no_connection_error);
      return;
    }

    // This may be null when no fix is cached; a fresh one is then requested, unless both the
    // network and GPS providers are off.
    Location location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);

    if (location != null) {
      openStoreList(location);
    }
    else {
      LocationManager lm = (LocationManager) getSystemService(LOCATION_SERVICE);
      boolean network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
      boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);

      if (!network_enabled && !gps_enabled) {
        showErrorMessage(R.string.regular_store_no_location_found);
      }
      else {
        // Low power priority with a 5000 ms interval and no fastest limit; onLocationChanged stops
        // updates at the first fix, so only one fix is ever used.
        LocationRequest locationRequest = LocationRequest.create()
            .setInterval(5000)
            .setFastestInterval(ZERO)
            .setPriority(LocationRequest.PRIORITY_LOW_POWER);

        LocationServices.FusedLocationApi.requestLocationUpdates(
            googleApiClient, locationRequest, this);
      }
    }
  }

  /**
   * Ends the search: the client is disconnected so no further callbacks arrive, the spinner is
   * hidden and the message is shown briefly.
   */
  private void showErrorMessage(@StringRes int messageResId) {
    if (googleApiClient != null && googleApiClient.isConnected()) {
      googleApiClient.disconnect();
    }

    loadingView.setVisibility(View.GONE);
    Toast.makeText(this, messageResId, Toast.LENGTH_SHORT).show();
  }

  /**
   * A null title makes StoresActivity fall back to its default toolbar title, and the caller's
   * return intent is passed on as received.
   */
  private void openStoreList(Location location) {
    startActivity(StoresActivity.createIntent(this,
        getIntent().getParcelableExtra("return intent"),
        location.getLatitude(),
        location.getLongitude(), null));
  }

  /**
   * Updates are removed only from a connected client; a client still connecting is just
   * disconnected. The loading view is hidden in both cases.
   */
  private void stopLocationUpdates() {
    if (googleApiClient != null && googleApiClient.isConnected()) {
      LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
      googleApiClient.disconnect();
    } else if (googleApiClient != null && googleApiClient.isConnecting()) {
      googleApiClient.disconnect();
    }

    loadingView.setVisibility(View.GONE);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      // A positive result from the Play services dialog repeats the tap, so the search starts
      // without a second click; other codes go to the base class.
      case REQUEST_CODE_PLAY_SERVICES:
        if (resultCode == Activity.RESULT_OK) {
          onClickLocalStore();
        }
        break;
      default:
        super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @OnClick
  void onClickLocalStore() {
    // Hides the keyboard that a focused search field may have open before the spinner appears.
    if (getCurrentFocus() != null) {
      final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }

    GoogleApiAvailability availability = GoogleApiAvailability.getInstance();

    int result = availability.isGooglePlayServicesAvailable(this);
    boolean playServicesInstalled = true;
    // When the error can be resolved the user sees the Play services dialog, whose result returns
    // with request code 42; in every failing case the search stops here.
    if (result != ConnectionResult.SUCCESS) {
      if (availability.isUserResolvableError(result)) {
        Dialog errorDialog = availability.getErrorDialog(this, result, REQUEST_CODE_PLAY_SERVICES);
        errorDialog.show();
      }

      playServicesInstalled = false;
    }

    if (!playServicesInstalled) {
      return;
    }

    // The loading view stays visible until showErrorMessage or stopLocationUpdates hides it.
    connectGoogleApi();
    loadingView.setVisibility(View.VISIBLE);
  }

  /**
   * Each successful connect, including the reconnect from requestLocation, starts a new location
   * attempt.
   */
  @Override
  public void onConnected(@Nullable Bundle bundle) {
    Timber.d("googleApiClient onConnected");
    requestLocation();
  }

  /**
   * Only logs the cause; nothing is retried here.
   */
  @Override
  public void onConnectionSuspended(int cause) {
    String status;
    switch (cause) {
      case CAUSE_NETWORK_LOST:
        status = "network lost";
        break;
      case CAUSE_SERVICE_DISCONNECTED:
        status = "service disconnected";
        break;
      default:
        status = "unknown";
        break;
    }
    Timber.d("onConnectionSuspended, cause=" + status);
  }

  /**
   * Injection runs before the layout is set, and ButterKnife binds the decor view so that
   * loadingView and the local store button click are wired.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Injector.getAppComponent().injectStoreSearchActivity(this);
    setContentView(R.layout.store_search_activity);
    setToolbarTitleRes(R.string.regular_store);
    ButterKnife.bind(this, getWindow().getDecorView());
  }

  /**
   * A zipCode extra expands the search field and fills it without submitting. Submitted queries go
   * to PlacesActivity's searchable configuration.
   */
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.store_search_menu, menu);
    SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
    MenuItem searchMenuItem = menu.findItem(R.id.search);
    SearchView searchView = (SearchView) searchMenuItem.getActionView();
    String zipcode = getIntent().getStringExtra("zipCode");

    if (!TextUtils.isEmpty(zipcode)) {
      searchMenuItem.expandActionView();
      searchView.setQuery(zipcode, false);
    }

    // Hand the return intent on to the search results
    Bundle appSearchData = new Bundle();
    appSearchData.putParcelable("return intent", getIntent().getParcelableExtra("return intent"));
    ((SearchView) searchMenuItem.getActionView())
            .setAppSearchData(appSearchData);
    ((SearchView) searchMenuItem.getActionView())
            .setSearchableInfo(searchManager.getSearchableInfo(
                    new ComponentName(this, PlacesActivity.class)));
    return true;
  }

  /**
   * Updates are stopped before handling, so the first fix is the only one used; a null fix ends
   * the search with the not-found message.
   */
  @Override
  public void onLocationChanged(Location location) {
    Timber.d("onLocationChanged");

    stopLocationUpdates();

    if (location != null) {
      openStoreList(location);
    }
    else {
      showErrorMessage(R.string.regular_store_no_location_found);
    }
  }

  /**
   * Records whether a connect was still running, then tears the client down; a search already
   * waiting for updates is not marked and so is not resumed.
   */
  @Override
  protected void onPause() {
    super.onPause();
    searchPending = googleApiClient != null && googleApiClient.isConnecting();
    stopLocationUpdates();
  }

  @Override
  protected void onResume() {
    // Restarts a search that was interrupted mid-connect by replaying the tap, including the Play
    // services check.
    super.onResume();
    if (searchPending) {
      searchPending = false;
      onClickLocalStore();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      // Code 7 is the coarse location request from requestLocation; an empty result, as when the
      // request is interrupted, counts as a denial.
      case 7:
        if (grantResults.length > ZERO && grantResults[ZERO] == PackageManager.PERMISSION_GRANTED) {
          requestLocation();
        }
        else {
          showErrorMessage(R.string.regular_store_no_location_permission);
        }
        break;
      default:
        // ignore
    }
  }
}
