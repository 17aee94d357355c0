package de.syritia.blaetterkatalog.xcore.android.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.VisibleForTesting;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.binding.FileLoader;

import javax.annotation.Nullable;

import timber.log.Timber;

/**
 * Activity that renders an x.catalog by hosting an {@link XCoreAndroidUi} fragment.
 * <p>
 * The {@link Bundle} passed to the activity is handed to {@link XCoreAndroidUi#createFromBundle(Bundle)}.
 * On finishing, the last opened page and catalog identifier are put into the result intent.
 * <p>
 * Subclasses may use {@link #finishWithResult} instead of finish() to set their own result.
 */
public class CatalogActivity extends AppCompatActivity {

    public static final String XCOREUI_FRAGMENT_TAG = "xCoreUiFragment";

    public static final String XCORE_LAST_OPENED_PAGE_ID = "XCORE_LAST_OPENED_PAGE_ID";

    public static final String XCORE_LAST_OPENED_CATALOG_ID = "XCORE_LAST_OPENED_CATALOG_ID";

    protected Bundle fragmentDataBundle;

    protected Intent resultIntent;

    /**
     * Set by finishWithResult so that finish() does not overwrite the caller's result code with
     * 42.
     */
    private boolean isCustomFinish = false;

    /**
     * Returns a new {@link Intent} holding the rendering instructions.
     */
    public static Intent createFromBundle(Context packageContext, Bundle mFragmentBundle) {
        Intent intent = new Intent(packageContext, CatalogActivity.class);
        // These extras become the fragment data bundle in onCreate.
        intent.putExtras(mFragmentBundle);
        return intent;
    }

    /**
     * Colors the system bars and uses dark status bar icons.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void doLollipopStyling() {
        Window w = this.getWindow();

        w.setStatusBarColor(this.getColor(R.color.status_bar_color_background));
        w.setNavigationBarColor(this.getColor(R.color.navigation_bar_color_background));

        // Use dark status bar icons
        int options = w.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        w.getDecorView().setSystemUiVisibility(options);
    }

    /**
     * Injects a default x.core fragment into the content holder.
     */
    public void addXCoreFragment() {
        FragmentManager fm = this.getSupportFragmentManager();

        FragmentTransaction ft = fm.beginTransaction();
        // The tag lets getXCoreFragment find this fragment again.
        ft.add(
                android.R.id.content,
                XCoreAndroidUi.createFromBundle(this.fragmentDataBundle),
                XCOREUI_FRAGMENT_TAG
        );
        ft.commit();
    }

    /**
     * Calls {@link #injectCatalogDataIntoResultIntent()} before the default {@link #finish()} statement.
     */
    @Override
    public void finish() {
        // Runs before setResult so the page and catalog ids are part of the delivered result.
        this.injectCatalogDataIntoResultIntent();

        if (!isCustomFinish) {
            // A plain finish always reports result code 42 with the collected extras.
            setResult(42, resultIntent);
        }

        super.finish();
    }

    /**
     * Calls {@link #injectCatalogDataIntoResultIntent()} before the default {@link #finish()} statement. Allows to set own results.
     */
    public void finishWithResult(int resultCode, @Nullable Intent data) {
        isCustomFinish = true;
        this.injectCatalogDataIntoResultIntent();

        if (data != null) {
            // Merged after the catalog ids were injected, so those ids are already in
            // resultIntent.
            resultIntent.fillIn(data, 3);
        }

        this.setResult(resultCode, resultIntent);
        // finish() injects again, but the hasExtra checks keep the existing values, and
        // isCustomFinish keeps this result code.
        this.finish();
    }

    /**
     * Returns the {@link XCoreAndroidUi} fragment or null.
     */
    @VisibleForTesting
    public XCoreAndroidUi getXCoreFragment() {
        Fragment currentFragment = this.getSupportFragmentManager().findFragmentByTag(XCOREUI_FRAGMENT_TAG);
        if (currentFragment instanceof XCoreAndroidUi) {
            return (XCoreAndroidUi) currentFragment;
        }
        return null;
    }

    /**
     * Adds the current page id and the catalog identifier of the x.core fragment to the result intent.
     */
    public void injectCatalogDataIntoResultIntent() {
        XCoreAndroidUi xCoreUi = this.getXCoreFragment();
        // Without the fragment, the result intent carries no catalog data.
        if (xCoreUi == null) {
            return;
        }

        // Only inject page information if not already present.
        if (!this.resultIntent.hasExtra(XCORE_LAST_OPENED_PAGE_ID) && xCoreUi.currentPage != null) {
            this.resultIntent.putExtra(XCORE_LAST_OPENED_PAGE_ID, xCoreUi.currentPage.pageId);
        }

        if (!this.resultIntent.hasExtra(XCORE_LAST_OPENED_CATALOG_ID)) {
            this.resultIntent.putExtra(XCORE_LAST_OPENED_CATALOG_ID, xCoreUi.getCatalogIdentifier());
        }
    }

    /**
     * Finishes the activity when a result for request code 1 arrives.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Any result for request code 1, including a cancel, also finishes this activity.
            case 1:

                // The current activity just passes back the result
                this.finish();
                break;

            default:
                // Do nothing
                break;
        }
    }

    /**
     * Lets the x.core fragment handle the back press first.
     */
    @Override
    public void onBackPressed() {
        if (this.getXCoreFragment() != null && this.getXCoreFragment().onBackPressed()) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // onSaveInstanceState copied the fragment data flat into the saved state, so the whole
            // saved bundle is reused as fragment data.
            this.fragmentDataBundle = new Bundle(savedInstanceState);
            // Restores the result intent so extras gathered before recreation survive.
            resultIntent = savedInstanceState.getParcelable("xCoreResultIntent");
        } else if (this.getIntent().getExtras() != null) {
            this.fragmentDataBundle = new Bundle(this.getIntent().getExtras());
        }

        if (resultIntent == null) {
            resultIntent = new Intent();
        }

        this.doLollipopStyling();

        // If neither the saved state nor the intent supplied data, this finishes the activity
        // immediately.
        this.addOrRefreshFragment();

        // Resize the content when the keyboard is shown
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Finishes the activity on the home button unless the x.core fragment handles it as back press.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home acts as back: the activity finishes only when the fragment is missing or does
            // not consume the press.
            if (this.getXCoreFragment() == null || !this.getXCoreFragment().onBackPressed()) {
                this.finish();

                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("xCoreResultIntent", resultIntent);
        // Stored flat so that onCreate can rebuild the fragment data from savedInstanceState.
        outState.putAll(fragmentDataBundle);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (this.getXCoreFragment() != null) {
            this.getXCoreFragment().handleParentTouch();
        }

        // Hide the keyboard on touch
        InputMethodManager imm = (InputMethodManager)this.getSystemService(INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (view == null) {
            // hideSoftInputFromWindow needs a view. A new view that is not attached has no window
            // token.
            view = new View(this);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        return super.onTouchEvent(event);
    }

    /**
     * Pass system memory information to remove unused resources.
     *
     * @param level the level of current memory availability as described in the {@link android.content.ComponentCallbacks2}.
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Timber.w("onTrimMemory: %d", level);
        // Called for every trim level, not just the critical ones.
        FileLoader.onLowMemory();
    }

    /**
     * Adds a new {@link XCoreAndroidUi} fragment if none is present and fragment data is available.
     * If there is no fragment data, the method calls finish().
     */
    private void addOrRefreshFragment() {
        // Avoids adding a second fragment when one already exists, for example one the
        // FragmentManager restored after recreation.
        if (this.getXCoreFragment() == null && this.fragmentDataBundle != null) {
            this.addXCoreFragment();
        } else {
            if (this.fragmentDataBundle == null) {
                this.finish();
            }
        }
    }
}
