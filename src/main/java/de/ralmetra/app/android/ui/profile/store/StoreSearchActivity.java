/*
 * Finds stores near the device's current location. A tap on the search button, or a successful
 * return from the Play services error dialog, runs checkPlayServices, which connects a
 * GoogleApiClient. onConnected then runs requestLocation, which may ask for permission, use the
 * last known location, or wait for one update in onLocationChanged before opening StoresActivity
 * with the coordinates. The client, the loading view and searchPending are shared by these
 * callbacks, and stopLocationUpdates or showErrorMessage ends each attempt. The toolbar search
 * view instead sends a text query, such as a zip code, to PlacesActivity along with the caller's
 * return intent.
 */
package de.ralmetra.app.android.ui.profile.store;

import android.Manifest;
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

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.databinding.StoreSearchActivityBinding;
import de.ralmetra.app.android.ui.shared.controller.LegacyActivity;
import de.ralmetra.app.android.ui.system.DIComponentKt;
import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.app.android.ui.view.LoadingView;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Activity to search for stores.
 */

public class StoreSearchActivity extends LegacyActivity implements GoogleApiClient.ConnectionCallbacks, LocationListener {
    public static final int DEFAULT_VALUE = 0;

    /**
     * requestLocation reads this object's permission helper, so it must be injected before any
     * location request runs.
     */
    @Inject World world;

    private LoadingView loadingView;
    /**
     * Null until the first search; each connectApiClient call disconnects the old client and
     * replaces it.
     */
    private GoogleApiClient googleApiClient;
    /**
     * Set in onPause only when a connection was still in progress, so that onResume can start the
     * search again; a client that is already connected and waiting for updates does not count.
     */
    private boolean searchPending;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection comes first so that world is set before any callback can reach
        // requestLocation.
        DIComponentKt.getInjector().injectStoreSearchActivity(this);

        StoreSearchActivityBinding binding = StoreSearchActivityBinding.inflate(getLayoutInflater());

        loadingView = binding.loadingView.loadingView;
        binding.searchButton.setOnClickListener(
            view -> onLocationButtonClicked(this, view)
        );

        setContentView(binding.getRoot());

        setToolbarTitle(getString(R.string.store_choose_title));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 42 is the request code that checkPlayServices gives the Play services error dialog.
        // RESULT_OK means the user resolved the problem, so the check and the search run again;
        // any other result leaves the screen idle.
        if (requestCode == 42) {
            if (resultCode == RESULT_OK) {
                checkPlayServices();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // This must be read before stopLocationUpdates, because that method disconnects the client
        // and isConnecting would then be false.
        searchPending = googleApiClient != null && googleApiClient.isConnecting();
        stopLocationUpdates();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (searchPending) {
            searchPending = false;
            // The search restarts from the availability check, because onPause dropped the
            // connection that was in progress.
            checkPlayServices();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.profile_store_menu, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        MenuItem searchMenuItem = menu.findItem(R.id.action_search);

        // A zipCode extra pre-fills the search field; false makes setQuery fill the text without
        // submitting it.
        final String zipCode = getIntent().getStringExtra("zipCode");
        if (!TextUtils.isEmpty(zipCode)) {
            searchMenuItem.expandActionView();
            ((SearchView) searchMenuItem.getActionView()).setQuery(zipCode, false);
        }

        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        // The caller's return intent goes into the search view's app data, which the search
        // framework attaches to the search intent, so PlacesActivity receives it together with the
        // query.
        Intent returnIntent = getIntent().getParcelableExtra("return intent");
        Bundle extras = new Bundle();
        extras.putParcelable("return intent", returnIntent);
        searchView.setAppSearchData(extras);
        // The searchable configuration is read for PlacesActivity, so submitting a query launches
        // that activity rather than this one.
        searchView.setSearchableInfo(
            searchManager.getSearchableInfo(
                new ComponentName(this, PlacesActivity.class)
            )
        );

        return true;
    }

    /**
     * Static click target set in onCreate; it only forwards to checkPlayServices, and the view
     * argument is not used.
     */
    public static void onLocationButtonClicked(StoreSearchActivity activity, View view) {
        activity.checkPlayServices();
    }

    /**
     * Works through ordered checks, each returning early: the Android permission, the client
     * connection, the World permission, the last known location, then the provider state. It ends
     * in StoresActivity being opened, an error toast, a permission dialog, or an update request
     * answered in onLocationChanged.
     */
    private void requestLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) {
            // Only coarse location is requested, with request code 7; onRequestPermissionsResult
            // calls this method again on a grant.
            ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                7);
            return;
        }

        // When no client is connected yet, a fresh one is built, and onConnected re-enters this
        // method.
        if (googleApiClient == null || !googleApiClient.isConnected()) {
            connectApiClient();
            return;
        }

        if (!world.getPermission().hasPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION) &&
                !world.getPermission().hasPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
            showErrorMessage(R.string.store_location_denied);
            return;
        }

        // A cached fix is used at once; a null result leads on to the provider check and the
        // update request below.
        Location lastLocation =
                LocationServices.FusedLocationApi.getLastLocation(googleApiClient);

        if (lastLocation != null) {
            openStoresWithLocation(lastLocation);
            return;
        }

        LocationManager locationManager =
                (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // The search is abandoned only when both the network and GPS providers are off; one
        // enabled provider is enough to wait for an update.
        boolean isLocationDisabled = !locationManager.isProviderEnabled(
                LocationManager.NETWORK_PROVIDER) &&
                        !locationManager.isProviderEnabled(
                                LocationManager.GPS_PROVIDER);

        if (isLocationDisabled) {
            showErrorMessage(R.string.store_location_failure);
        } else {
            // Asks for updates every 5000 ms (1000 * 5) at low power, with no lower bound on how
            // fast they may come; onLocationChanged stops them after the first fix.
            LocationRequest locationRequest = LocationRequest.create()
                    .setInterval(1000 * 5)
                    .setFastestInterval(0)
                    .setPriority(LocationRequest.PRIORITY_LOW_POWER);

            LocationServices.FusedLocationApi.requestLocationUpdates(
                    googleApiClient,
                    locationRequest,
                    this);
        }
    }

    /**
     * Hides any open soft keyboard, then checks Play services. On success it connects the client
     * and shows loading; on a user-resolvable error it shows the dialog with request code 42; on
     * any other error it returns without a message.
     */
    private void checkPlayServices() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        boolean available = false;

        GoogleApiAvailability googleApiAvailability =
                GoogleApiAvailability.getInstance();

        int resultCode =
                googleApiAvailability.isGooglePlayServicesAvailable(this);

        if (resultCode != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(resultCode)) {
                googleApiAvailability
                        .getErrorDialog(this,
                                resultCode, 42)
                        .show();
            }
        } else {
            available = true;
        }

        if (!available) {
            return;
        }

        connectApiClient();
        // Loading stays visible until stopLocationUpdates or showErrorMessage turns it off.
        loadingView.setLoading(true);
    }

    /**
     * Ends the current attempt: disconnecting the client stops further callbacks, the loading view
     * hides, and the string resource shows as a short toast.
     */
    private void showErrorMessage(@StringRes int message) {
        if (googleApiClient != null && googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }
        loadingView.setLoading(false);
        Toast.makeText(this,
                message,
                Toast.LENGTH_SHORT).show();
    }

    /**
     * The title is passed as null, so StoresActivity falls back to its default title.
     */
    private void openStoresWithLocation(Location mLastLocation) {
        Intent returnIntent = getIntent().getParcelableExtra("return intent");

        startActivity(StoresActivity.createIntent(this,
                returnIntent,
                mLastLocation.getLatitude(),
                mLastLocation.getLongitude(),
                null));
    }

    /**
     * Updates are removed before disconnecting, because removal needs a connected client; a client
     * that is still connecting is only disconnected. This runs from onPause and after the first
     * fix, and it always hides the loading view.
     */
    private void stopLocationUpdates() {
        if (googleApiClient != null && googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            googleApiClient.disconnect();
        } else if (googleApiClient != null && googleApiClient.isConnecting()) {
            googleApiClient.disconnect();
        }
        loadingView.setLoading(false);
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Timber.d("googleApiClient onConnected");
        requestLocation();
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // The cause is only logged; the search is not restarted here.
        String causeMsg;
        switch (cause) {
            case CAUSE_NETWORK_LOST:
                causeMsg = "network lost";
                break;
            case CAUSE_SERVICE_DISCONNECTED:
                causeMsg = "service disconnected";
                break;
            default:
                causeMsg = "unknown";
        }
        Timber.d("onConnectionSuspended, cause=%s", causeMsg);
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        Timber.d("onLocationChanged");
        // Stopping first keeps later fixes from the running request from opening StoresActivity a
        // second time.
        stopLocationUpdates();
        if (location != null) {
            openStoresWithLocation(location);
        } else {
            showErrorMessage(R.string.store_location_failure);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // 7 matches the request made in requestLocation. Only the first result is checked, because
        // a single permission was asked for; an empty array counts as denied.
        if (requestCode == 7) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestLocation();
            } else {
                showErrorMessage(R.string.store_location_disabled);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Disconnecting the existing client first keeps two live clients from calling back into this
     * activity. Only connection callbacks are registered, so a failed connection produces no
     * callback here.
     */
    private void connectApiClient() {
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this).addApi(LocationServices.API).build();
        googleApiClient.connect();
    }

}
