/*
 * Full-screen, swipeable image gallery. onCreate reads a temp image directory and a list of image
 * data holders, first from the launching intent and then from saved state. It finishes with
 * RESULT_CANCELED when either value is missing, when the directory cannot be made, or when a
 * layout view has the wrong type. ImageGalleryFragmentPagerAdapter turns each holder into a
 * ViewPager page. Page changes and onResume copy the current holder's title into the toolbar, and
 * a single tap slides the toolbar out or back. The open and share menu actions use the PNG in the
 * temp directory named after the image URL, and onDestroy deletes that directory recursively.
 */
package de.syritia.blaetterkatalog.android.codebase.app.commonview.imagegallery;

import de.syritia.blaetterkatalog.android.codebase.app.R;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ShareActionProvider;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import de.syritia.blaetterkatalog.android.codebase.app.imagegallery.ImageGalleryDataHolder;
import de.syritia.blaetterkatalog.android.codebase.app.util.IOUtil;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import timber.log.Timber;

public class ImageGalleryActivity extends AppCompatActivity {

    /**
     * The same keys serve for intent extras and for the saved-state bundle, so onCreate can read
     * either source with one key.
     */
    public static final String INTENT_KEY_IMAGEGALLERY_DATAHOLDERS = "INTENT_KEY_IMAGEGALLERY_DATAHOLDERS";
    public static final String INTENT_KEY_IMAGEGALELRY_TMPIMAGEDIR = "INTENT_KEY_IMAGEGALELRY_TMPIMAGEDIR";

    /**
     * Holds 0. TapGestureListener compares the toolbar's Y against this value and animates the
     * toolbar back to it.
     */
    public final static int DEFAULT_PAGE_INDEX = 0;

    public Toolbar toolbar;
    public ViewPager viewPager;
    /**
     * This list is passed to the pager adapter by reference, so its indices match ViewPager
     * positions.
     */
    public ArrayList<ImageGalleryDataHolder> dataHolders;
    /**
     * Directory where page images are expected as PNG files; onDestroy removes it.
     */
    public String tmpImageDir;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_gallery);

        // image temp directory
        tmpImageDir = null;
        // The intent extra takes precedence over saved state.
        if (getIntent() != null && getIntent().hasExtra(INTENT_KEY_IMAGEGALELRY_TMPIMAGEDIR)) {
            tmpImageDir = getIntent().getStringExtra(INTENT_KEY_IMAGEGALELRY_TMPIMAGEDIR);
        } else if (savedInstanceState != null && savedInstanceState.get(INTENT_KEY_IMAGEGALELRY_TMPIMAGEDIR) != null) {
            tmpImageDir = savedInstanceState.getString(INTENT_KEY_IMAGEGALELRY_TMPIMAGEDIR);
        }
        // Accepts a directory that already exists or one that mkdirs manages to create. A null
        // path or a failed creation cancels the activity.
        if (tmpImageDir == null
                || ((!new File(tmpImageDir).isDirectory()) && (!new File(tmpImageDir).mkdirs()))) {
            setResult(RESULT_CANCELED);
            finish();
        } else {
            // data holders
            boolean dataHoldersFound = true;
            // Uses the same precedence as the directory: intent first, then saved state, otherwise
            // the activity is cancelled.
            if (getIntent() != null && getIntent().hasExtra(INTENT_KEY_IMAGEGALLERY_DATAHOLDERS)) {
                dataHolders = getIntent().getParcelableArrayListExtra(INTENT_KEY_IMAGEGALLERY_DATAHOLDERS);
            } else if (savedInstanceState != null && savedInstanceState.get(INTENT_KEY_IMAGEGALLERY_DATAHOLDERS) != null) {
                dataHolders = savedInstanceState.getParcelable(INTENT_KEY_IMAGEGALLERY_DATAHOLDERS);
            } else {
                dataHolders = null;
                dataHoldersFound = false;
                setResult(RESULT_CANCELED);
                finish();
            }

            // get views
            if (dataHoldersFound) {
                // Each view is type-checked before it is assigned. Any mismatch ends the activity
                // with RESULT_CANCELED.
                if (findViewById(R.id.viewPager) instanceof ViewPager) {
                    viewPager = findViewById(R.id.viewPager);
                    if (findViewById(R.id.toolbar) instanceof Toolbar) {
                        toolbar = findViewById(R.id.toolbar);
                        if (findViewById(R.id.title) instanceof TextView) {
                            TextView title = findViewById(R.id.title);
                        } else {
                            setResult(RESULT_CANCELED);
                            finish();
                        }
                    } else {
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                } else {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }
        }

        // Once the toolbar is the support action bar, the getSupportActionBar titles and the
        // inflated menu appear on it.
        setSupportActionBar(toolbar);
        registerForContextMenu(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Leaving through the navigation button reports RESULT_OK, unlike the failure
                // paths above.
                setResult(RESULT_OK);
                finish();
            }
        });

        // setup viewpager
        ImageGalleryFragmentPagerAdapter imageGalleryFragmentPagerAdapter =
                new ImageGalleryFragmentPagerAdapter(getSupportFragmentManager(), dataHolders);
        viewPager.setAdapter(imageGalleryFragmentPagerAdapter);

        final GestureDetectorCompat gestureDetector =
                new GestureDetectorCompat(this, new TapGestureListener());
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the event to the ViewPager so swipes still work. The
                // detector only observes the events to spot taps.
                gestureDetector.onTouchEvent(event);
                return false;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public final void onPageSelected(int position) {
                // A page without a title clears the toolbar title, so the previous page's title
                // does not stay on screen.
                if (getSupportActionBar() != null && hasTitleAt(position)) {
                    ImageGalleryDataHolder dataHolder = dataHolders.get(position);
                    getSupportActionBar().setTitle(dataHolder.getTitle());
                } else if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle("");
                }
            }

            @Override
            public final void onPageScrollStateChanged(int state) {
            }
        });

        // hide UI
        int uiFlags = getWindow().getDecorView().getSystemUiVisibility();
        // XOR flips each flag. Starting with none set, this hides the navigation and status bars
        // in sticky immersive mode.
        uiFlags ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        uiFlags ^= View.SYSTEM_UI_FLAG_FULLSCREEN;
        uiFlags ^= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(uiFlags);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Sets the title for whichever page is current. This covers the page that is already
        // showing when the activity resumes.
        if (hasTitleAt(viewPager.getCurrentItem()) && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(dataHolders.get(viewPager.getCurrentItem()).getTitle());
        } else if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values are stored so that onCreate can recover them when the intent lacks the
        // extras.
        outState.putParcelableArrayList(INTENT_KEY_IMAGEGALLERY_DATAHOLDERS, dataHolders);
        outState.putString(INTENT_KEY_IMAGEGALELRY_TMPIMAGEDIR, tmpImageDir);
    }

    /**
     * True only for an in-range position whose holder is non-null and has a non-null, non-empty
     * title. Positions -1 and size() return false instead of throwing.
     */
    public final boolean hasTitleAt(int position) {
        return (dataHolders != null && position < dataHolders.size() && position >= 0
                && dataHolders.get(position) != null && dataHolders.get(position).getTitle() != null
                && !dataHolders.get(position).getTitle().isEmpty());
    }

    /**
     * Toggles the toolbar's visibility with a slide animation on each single tap.
     */
    public class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public final boolean onSingleTapUp(MotionEvent event) {
            // A toolbar at Y 0 counts as shown and slides up by its bottom coordinate, for example
            // -56 for a bottom at 56, which moves it fully off screen. Any other Y slides it back
            // to 0.
            if (toolbar.getY() == DEFAULT_PAGE_INDEX) {
                toolbar.animate()
                        .translationY(-toolbar.getBottom())
                        .setInterpolator(new AccelerateInterpolator())
                        .start();
            } else {
                toolbar.animate()
                        .translationY(DEFAULT_PAGE_INDEX)
                        .setInterpolator(new DecelerateInterpolator())
                        .start();
            }
            // This return value only affects the detector; the touch listener above still returns
            // false.
            return true;
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_image_gallery, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Deletes the PNG files that the open and share actions rely on, together with the
        // directory itself.
        IOUtil.deleteRecursively(new File(tmpImageDir));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.imagegallery_action_open
                || id == R.id.imagegallery_action_share) {

            Fragment activeFragment =
                    getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + viewPager.getCurrentItem());
            ImageGalleryFragment fragment = (activeFragment instanceof ImageGalleryFragment) ? (ImageGalleryFragment) activeFragment : null;
            // Proceeds only when the current page fragment exists and has created its view.
            if (fragment != null && fragment.view != null) {
                File image = null;
                try {
                    URL url = new URL(dataHolders.get(viewPager.getCurrentItem()).getImagePath());
                    // The file name is derived from the holder's image URL by toPngFileName.
                    File pngFile = new File(tmpImageDir, ImageGalleryActivity.toPngFileName(url));
                    // Without an existing PNG, image stays null and neither action does anything.
                    if (pngFile.exists()) {
                        image = pngFile;
                    }
                } catch (MalformedURLException e) {
                    Timber.e(e, "Invalid URL in image path.");
                }

                if (image != null) {

                    if (id == R.id.imagegallery_action_open) {
                        // Asks the system to let the user choose an app to use the image in,
                        // passing the file URI with a PNG MIME type.
                        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setDataAndType(Uri.fromFile(image), "image/png");
                        intent.putExtra("mimeType", "image/png");
                        startActivity(Intent.createChooser(intent, getString(R.string.action_open_image)));
                    }

                    if (id == R.id.imagegallery_action_share) {
                        // The cast assumes the menu item's action provider is a
                        // ShareActionProvider.
                        ShareActionProvider shareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(item);
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        // The shared text is the title, a newline, the description and three
                        // newlines. A null title or description is concatenated as the text
                        // "null".
                        intent.putExtra(Intent.EXTRA_TEXT, dataHolders.get(viewPager.getCurrentItem()).getTitle() + "\n" +
                                dataHolders.get(viewPager.getCurrentItem()).getDescription() + "\n\n\n");
                        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image));
                        shareActionProvider.setShareIntent(intent);
                    }
                }
            }
        }
        // Every menu item is reported as handled, including ones this method ignores.
        return true;
    }

    /**
     * Takes the URL text from its last slash, keeping the slash, and replaces the final extension
     * with .png. For example, a URL ending in /img/photo.jpg gives "/photo.png", which File(dir,
     * name) places inside dir. If there is no dot after the last slash, substring receives -1 and
     * throws.
     */
    public static String toPngFileName(URL urlToImage) {
        String fileNameUnSanitized = urlToImage.toString().substring(urlToImage.toString().lastIndexOf("/"));
        fileNameUnSanitized = fileNameUnSanitized.substring(0, fileNameUnSanitized.lastIndexOf(".")) + ".png";
        return fileNameUnSanitized;
    }
}
