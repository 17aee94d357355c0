/*
 * Shows one catalogue article in a fragment with a collapsing image header, filling fixed views
 * from a list of ArticleJob entries that come from a Retrofit request, a setter or restored state.
 * fillArticleJobView sends each job to a view by its job type, gathers picture jobs into pictures
 * and keeps the headline job, then finishArticleJobView loads the first picture into the header
 * and places the headline. The toolbar menu opens a style dialog, shares a short text (plus the
 * header bitmap when there is one) or reads the article aloud with TextToSpeech in chunks of at
 * most 150 characters. headline, pictures and articleJobs are shared by these paths, and
 * setDataUrl must come before picture jobs are filled, because picture paths are built from
 * dataUrl. While resumed, the fragment is registered on the Otto bus so that colour events reapply
 * the styles.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.articleview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import dagger.android.support.DaggerFragment;

import de.syritia.blaetterkatalog.android.codebase.app.Named;
import de.syritia.blaetterkatalog.android.codebase.app.commonview.imagegallery.PhoneImageGalleryFragment;
import de.syritia.blaetterkatalog.android.codebase.app.commonview.imagegallery.TabletImageGalleryFragment;
import de.syritia.blaetterkatalog.android.codebase.app.tracking.FirebaseTrackingEvent;
import de.syritia.blaetterkatalog.android.codebase.app.tracking.FirebaseTrackingType;
import de.syritia.blaetterkatalog.android.codebase.app.util.IOUtil;
import de.syritia.blaetterkatalog.android.codebase.app.util.OkHttpUtil;
import de.syritia.blaetterkatalog.android.codebase.app.util.Strings;
import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;
import de.syritia.blaetterkatalog.xcore.binding.ImageGalleryPicture;
import de.syritia.blaetterkatalog.xcore.binding.XCoreRequestInterceptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

public class ArticleViewFragment extends DaggerFragment {

    /**
     * Bundle keys for onSaveInstanceState/onCreate; IMAGE_GALLERY is also the back stack name and
     * dialog tag of the gallery.
     */
    private static final String DATA_URL = "DATA_URL";
    private static final String ARTICLE_JOBS = "ARTICLE_JOBS";
    private static final String IMAGE_GALLERY = "IMAGE_GALLERY";
    private static final String PLAY_STORE_LINK = "https://play.google.com/store/apps/details?id=";
    private static final String DUMMY_BASE_URL = "http://www.test.de/";
    /**
     * Longest chunk handed to one TextToSpeech.speak call, and the longest body prefix put into
     * the share text.
     */
    private static final int MAX_CHAR_SEQUENCE = 150;

    @Inject
    SettingsDialog settingsDialog;
    @Inject
    Context applicationContext;
    @Inject
    XCoreAppSettings xCoreAppSettings;
    @Inject
    XCoreTranslator xCoreTranslator;
    @Inject
    Bus bus;
    /**
     * Parent directory of the tmpImage folder that attachImage writes the shared PNG into.
     */
    @Inject
    @Named
    File externalStoragePlace;

    ProgressBar progressBar;
    private CoordinatorLayout coordinatorLayout;
    AppBarLayout appBarLayout;
    ImageView picture;
    Toolbar toolbar;
    NestedScrollView nestedScrollView;

    private ViewGroup rootView;
    private LinearLayout content;

    private TextView title;
    private TextView text;
    private TextView author;
    private TextView section;
    private TextView subheading;
    private TextView heading;
    private TextView date;
    private TextView category;

    /**
     * Menu items tinted by colorMenuItems; each id has to exist in article_view_menu, because
     * findItem returns null for an unknown id and getIcon is then called on it.
     */
    private int[] resourceIds = new int[]{R.id.menu_settings, R.id.menu_speak, R.id.menu_share};
    /**
     * Rebuilt on every fill; entry 0 is the header image and every entry is shown in the gallery.
     */
    private ArrayList<ImageGalleryPicture> pictures = new ArrayList<>();
    /**
     * The eight article TextViews that the settings dialog restyles, filled by refreshTextViews.
     */
    private ArrayList<TextView> textViews = new ArrayList<>();
    private ArrayList<ArticleJob> articleJobs = new ArrayList<>();
    /**
     * Kept aside while jobs are processed so the headline is placed only after all pictures are
     * known; a later headline job overwrites an earlier one.
     */
    private ArticleJob headlineJob;

    /**
     * Starts empty rather than null because getTitle, sharing and speech read it before any
     * headline job may have arrived.
     */
    private String headline = "";
    /**
     * Template in which every "$file$" is replaced with a picture job's referenced file to form
     * its path.
     */
    private String dataUrl = "";
    /**
     * Remembered the first time the speak item is clicked so the icon can be switched back on stop
     * or pause; null until then.
     */
    private MenuItem menuItemSpeak;
    TextToSpeech myTTS;

    /**
     * Loads the first picture of the article into the header image.
     */
    private void addMainPicture() {

        // Expands the header with animation before the image arrives; myCallback collapses it
        // again if loading fails.
        appBarLayout.setExpanded(true, true);
        // Picasso needs a live context, so without one nothing is loaded and the progress bar
        // keeps showing.
        if (contextOrNull() != null) {

            // Asynchronous load of the first picture; myCallback hides the progress bar and
            // decides whether the header stays expanded.
            Picasso
                    .get()
                    .load(pictures.get(0).getPath())
                    .into(picture, myCallback);
        }
        // make the collapsing toolbar scrollable
        ViewCompat.setNestedScrollingEnabled(nestedScrollView, true);
    }

    /**
     * Applies the styles set by the article-json on the headline.
     *
     * @param articleJob json information
     * @param rootView current view
     */
    private void applyHeadlineStyles(ArticleJob articleJob, View rootView) {

        // Stored in every case, because the share subject, speech and gallery titles read headline
        // whether or not there is a picture.
        headline = articleJob.getContent();

        // With a picture the headline becomes the collapsing toolbar title; without one it goes
        // into the plain title TextView.
        if(pictures.size() > 0) {
            CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) rootView.findViewById(R.id.collapsing_toolbar);
            collapsingToolbarLayout.setTitle(headline);

            if(contextOrNull() != null) {
                collapsingToolbarLayout.setCollapsedTitleTextColor(contextOrNull().getColor(R.color.article_view_icon_color));
            }

        } else {
            applyStyles(title, articleJob);
        }
    }

    private void applyListeners() {
        // One-shot listener: after the first layout pass it posts a scroll to the top and removes
        // itself, so later layouts don't reset a position the user has scrolled to.
        nestedScrollView.getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                nestedScrollView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        nestedScrollView.scrollTo(0, 0);
                                    }
                                });
                                nestedScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });

        // The toolbar turns solid only when the header is fully collapsed and stays transparent
        // otherwise, so the header image shows through it.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.COLLAPSED) {
                    toolbar.setBackgroundResource(R.color.base_tint_color);
                } else if (state == State.EXPANDED || state == State.IDLE) {
                    toolbar.setBackgroundResource(R.color.transparent);
                }
            }
        });
    }

    /**
     * Adds the image path to the ImageGallery. Also adds an onClickListener
     * which opens the ImageGallery. Only the main picture gets displayed inside
     * the article, further pictures can be reached via ImageGallery.
     *
     * @param articleJob json information
     */
    private void applyPictureStyles(ArticleJob articleJob) {

        // add image to the gallery list...
        String referencedFile = articleJob.getReferencedFile().toString();
        // String.replace swaps every occurrence, e.g. "img/$file$" with referenced file "p1.jpg"
        // gives "img/p1.jpg".
        String path = this.dataUrl.replace("$file$", referencedFile);

        pictures.add(new ImageGalleryPicture("", path, articleJob.getContent(), ""));
        // Set again for each picture job, but it always opens the same gallery over all pictures.
        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImageGallery();
            }
        });
    }

    /**
     * Applies the styles set by the article-json on all components.
     *
     * @param textView the concerned TextView from the layout.
     * @param articleJob json information
     */
    private void applyStyles(TextView textView, ArticleJob articleJob) {
        // A null job or null content leaves the view with its previous text and visibility; the
        // content is parsed as HTML, so tags are rendered rather than shown.
        if (articleJob != null && articleJob.getContent() != null) {
            textView.setText(Html.fromHtml(articleJob.getContent()));
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Attaches the pictures shared by the user.
     *
     * @param shareIntent current share intent
     */
    private void attachImage(Intent shareIntent) {

        // Every share writes into the same tmpImage directory, so an earlier file there is
        // overwritten.
        File imagePath = new File(externalStoragePlace, "tmpImage");

        // Create the tmp directory if it does not exist.
        if (!imagePath.exists()) {
            if (!imagePath.mkdirs()) {
                Timber.w("Unable to attachImage(). Temporary image-directory could not be created!");
                return;
            }
        }

        // The name is "headline.png" or "image.png"; both already consist of allowed characters,
        // so the replaceAll below leaves them unchanged.
        String prefixFileName = Strings.isNotEmpty(headline) ? "headline" : "image";

        // replace characters that are not safe for file names
        File imageFile = new File(imagePath, prefixFileName.concat(".png").replaceAll("[^a-zA-Z0-9.-]", "_"));

        // Only a loaded bitmap can be exported; while Picasso is still loading or after a failure
        // the drawable is something else and the intent stays text only.
        if (picture.getDrawable() instanceof BitmapDrawable) {
            if (getActivity() != null) {
                FileOutputStream fileOutputStream = null;
                try {
                    Bitmap bitmap = ((BitmapDrawable) picture.getDrawable()).getBitmap();
                    fileOutputStream = new FileOutputStream(imageFile);
                    // PNG is lossless, so Android ignores the quality value 90.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);

                    Uri imgUri;
                    // The authority is the package name plus ".fileprovider" and has to match a
                    // FileProvider declared with that authority, otherwise getUriForFile throws
                    // IllegalArgumentException.
                    imgUri = FileProvider.getUriForFile(
                            getActivity(), getActivity().getPackageName() + ".fileprovider", imageFile);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imgUri);

                } catch (FileNotFoundException e) {
                    Timber.Forest.d("%s", e.getMessage());
                } finally {
                    // Runs on success and on FileNotFoundException alike, so the stream never
                    // stays open.
                    IOUtil.closeQuietly(fileOutputStream);
                }
            }
        }
    }

    /**
     * Returns the context of the rootView if available, otherwise the context of
     * the fragment, which may be null.
     */
    private Context contextOrNull() {

        Context fragmentContext = getContext();
        // Prefers the inflated view's context; before onCreateView it falls back to getContext,
        // which is null while the fragment is detached.
        return rootView != null ? rootView.getContext() : fragmentContext;
    }

    /**
     * Fills the rootView with information wrapped in the json string
     *
     * @param rootView the main view of the activity
     */
    private void fillArticleJobView(View rootView) {

        // Cleared so refilling doesn't duplicate gallery entries; the TextViews are not cleared,
        // so a view keeps its old text when the new list has no job for it.
        pictures.clear();

        if (!articleJobs.isEmpty()) {
            for (ArticleJob articleJob : articleJobs) {
                handleJobType(articleJob);
            }
        }
        // Runs after every job so the headline is placed by whether any picture exists, whatever
        // order the JSON lists the jobs in.
        finishArticleJobView(rootView);
    }

    /**
     * Finishes applying styles and header image.
     *
     * @param rootView the main view of the activity
     */
    private void finishArticleJobView(View rootView) {
        if (pictures.size() > 0) {
            addMainPicture();
        }

        if (headlineJob != null) {
            applyHeadlineStyles(headlineJob, rootView);
        }
    }

    /**
     * Applies the job to the matching view depending on its type.
     */
    private void handleJobType(ArticleJob articleJob) {

        // Switch on a String, so the job type must not be null (a null throws
        // NullPointerException); unknown types are ignored, and "ressort" and "article_type" are
        // aliases.
        switch (articleJob.getJobType()) {

            case "headline":
                setHeadlineJob(articleJob);
                break;

            case "author":
                applyStyles(author, articleJob);
                break;

            case "section":
            case "ressort":
                applyStyles(section, articleJob);
                break;

            case "subheading":
                applyStyles(subheading, articleJob);
                break;

            case "heading":
                applyStyles(heading, articleJob);
                break;

            case "picture":
                applyPictureStyles(articleJob);
                break;

            case "date":
                applyStyles(date, articleJob);
                break;

            case "category":
            case "article_type":
                applyStyles(category, articleJob);
                break;

            case "text":
                applyStyles(text, articleJob);
                break;

            default:
                break;
        }
    }

    /**
     * Creates tts and shows the speak item once the tts-engine has been initialized.
     */
    private void initializeTextToSpeech() {
        // The engine starts asynchronously; the speak item becomes visible only when onInit
        // reports anything other than ERROR.
        myTTS = new TextToSpeech(applicationContext, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    myTTS.setLanguage(Locale.GERMANY);

                    if (toolbar != null) {
                        // Created in onCreate, init can finish before onCreateView has inflated
                        // the toolbar; in that case this branch is skipped and the item is not
                        // shown here.
                        toolbar.getMenu().findItem(R.id.menu_speak).setVisible(true);
                    }
                }
            }
        });
    }

    /**
     * Initializes all views and components.
     *
     * @param rootView the main view of the activity
     */
    private void initializeViews(View rootView) {

        // core fields
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.article_view_coordinator_layout);
        progressBar = (ProgressBar) rootView.findViewById(R.id.article_view_progress_bar);
        content = (LinearLayout) rootView.findViewById(R.id.article_view_content);

        // static article object references e.g. picture, text and author
        picture = rootView.findViewById(R.id.picture);
        title = (TextView) rootView.findViewById(R.id.article_view_title);
        text = (TextView) rootView.findViewById(R.id.article_view_text);
        author = (TextView) rootView.findViewById(R.id.article_view_author);
        section = (TextView) rootView.findViewById(R.id.article_view_section);
        subheading = (TextView)rootView.findViewById(R.id.article_view_subheading);
        heading = (TextView)rootView.findViewById(R.id.article_view_heading);
        date = (TextView)rootView.findViewById(R.id.article_view_date);
        category = (TextView)rootView.findViewById(R.id.article_view_category);

        nestedScrollView = rootView.findViewById(R.id.article_view_scroll_view);
        // Nested scrolling stays off until a picture has loaded, so scrolling the text doesn't
        // collapse a header that has no image.
        ViewCompat.setNestedScrollingEnabled(nestedScrollView, false);

        appBarLayout = rootView.findViewById(R.id.article_view_app_bar_layout);
        CoordinatorLayout.LayoutParams appBarParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        // SmoothScrollBehavior receives the id of the scroll view that drives the app bar.
        appBarParams.setBehavior(new SmoothScrollBehavior(R.id.article_view_scroll_view));

        // Set it to false at first, because we have no picture
        appBarLayout.setExpanded(false, false);

        // add listeners, the layout listener removes itself after the first call
        applyListeners();

        // references to all textviews for the settings dialog
        refreshTextViews();
    }

    private void openImageGalleryPhone() {
        ArrayList<ImageGalleryPicture> imageGalleryPictures = new ArrayList<>();
        // Becomes true if at least one picture has a non-empty description, and the gallery then
        // shows descriptions; every picture is copied into the new list.
        boolean isDescriptionDisplayed = false;

        for (ImageGalleryPicture picture : pictures) {
            if (!isDescriptionDisplayed && picture.getDescription() != null && !picture.getDescription().isEmpty()) {
                isDescriptionDisplayed = true;
            }
            imageGalleryPictures.add(picture);
        }

        PhoneImageGalleryFragment phoneImageGalleryFragment = new PhoneImageGalleryFragment();
        phoneImageGalleryFragment.setPictures(imageGalleryPictures);
        phoneImageGalleryFragment.setShowDescriptionEnabled(isDescriptionDisplayed);

        // Replaces the content of article_pager_frame_layout and adds it to the back stack, so
        // Back returns to the article; needs a non-null activity.
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.article_pager_frame_layout, phoneImageGalleryFragment, null);
        fragmentTransaction.addToBackStack(IMAGE_GALLERY);
        fragmentTransaction.commit();
    }

    private void openImageGalleryTablet() {

        ArrayList<ImageGalleryPicture> imageGalleryPictures = new ArrayList<>();
        boolean isDescriptionDisplayed = false;

        for (ImageGalleryPicture picture : pictures) {
            if (!isDescriptionDisplayed && picture.getDescription() != null && !picture.getDescription().isEmpty()) {
                isDescriptionDisplayed = true;
            }
            imageGalleryPictures.add(picture);
        }

        TabletImageGalleryFragment tabletImageGalleryFragment = new TabletImageGalleryFragment();
        tabletImageGalleryFragment.setPictures(imageGalleryPictures);
        tabletImageGalleryFragment.setShowDescriptionEnabled(isDescriptionDisplayed);
        // Unlike the phone path, the tablet gallery is shown as a dialog, here at full width
        // ratio.
        tabletImageGalleryFragment.setWidthRatio(1.0);
        tabletImageGalleryFragment.show(getActivity().getSupportFragmentManager(), IMAGE_GALLERY);
    }

    /**
     * Opens the setting for changing the style of the article.
     */
    private void openSettingsDialog() {
        // The list is handed over again before showing, so the dialog works on this fragment's
        // current views.
        settingsDialog.setTextViews(textViews);
        settingsDialog.showDialog(getActivity(), content, coordinatorLayout);
    }

    /**
     * Fills the list of concerned textViews for current style application and color change.
     */
    private void refreshTextViews() {

        textViews.clear();
        // Called only from initializeViews after the lookups, so the list holds the inflated views
        // and not nulls.
        TextView[] textViewArray = {title, text, author, section, subheading, heading, date, category};
        textViews.addAll(Arrays.asList(textViewArray));
    }

    /**
     * Sets the article headline independent from the json-based order.
     *
     * @param articleJob job containing the headline-element.
     */
    private void setHeadlineJob(ArticleJob articleJob) {

        // Only stores the job; finishArticleJobView applies it once every picture is known.
        headlineJob = articleJob;
    }

    /**
     * Orders the "speak"-MenuItem to speak the displayed text versions.
     *
     * @param textToSpeak complete text to speak
     */
    private void speakWords(String textToSpeak) {

        // check the boolean - if something is speaking then stop the speech
        if (myTTS.isSpeaking()) {

            // change icons
            if (menuItemSpeak != null) {
                menuItemSpeak.setIcon(R.drawable.voice);
            }
            // Called after every icon change, because a newly set icon isn't tinted yet.
            colorMenuItems();

            // A second tap while speaking stops the speech and shows the voice icon again.
            myTTS.stop();
        } else {

            // change icons
            if (menuItemSpeak != null) {
                menuItemSpeak.setIcon(R.drawable.micro);
            }
            colorMenuItems();

            // Flush the queue with the first sequence and append all following ones
            boolean toggleFlag = true;

            for (String sequence : splitIntoSequences(textToSpeak)) {

                int queueMode;

                // The first chunk uses QUEUE_FLUSH to drop anything still queued; every later
                // chunk uses QUEUE_ADD so the chunks play in order.
                if (toggleFlag) {
                    queueMode = TextToSpeech.QUEUE_FLUSH;
                    toggleFlag = false;
                } else {
                    queueMode = TextToSpeech.QUEUE_ADD;
                }
                myTTS.speak(sequence, queueMode, null, null);
            }
        }
    }

    /**
     * Splits the text at whitespaces into sequences of at most MAX_CHAR_SEQUENCE chars,
     * that will be spoken consecutively.
     * @param textToSpeak complete text to split
     * @return list of string split up by the char limit.
     */
    private ArrayList<String> splitIntoSequences(String textToSpeak) {
        ArrayList<String> sequences = new ArrayList<>();

        // Example: 200 characters whose last space in the first 150 is at index 120 give a chunk
        // of 120 characters and a remainder of 80 that starts with that space.
        while(textToSpeak.length() > MAX_CHAR_SEQUENCE) {

            String superStr = textToSpeak.substring(0, MAX_CHAR_SEQUENCE);
            int whiteSpacePos = superStr.lastIndexOf(" ");
            // A remainder begins with the space it was cut at, so lastIndexOf can return 0;
            // treating 0 like -1 forces a cut at the limit, because an empty chunk would never
            // shorten the text and the loop would not end.
            if (whiteSpacePos <= 0) {
                // no usable whitespace, cut at the limit
                whiteSpacePos = MAX_CHAR_SEQUENCE;
            }
            String sequence = superStr.substring(0, whiteSpacePos);

            textToSpeak = textToSpeak.substring(sequence.length());

            sequences.add(sequence);
        }
        // The list always has at least one element, even for empty text, which startShareIntent
        // relies on when calling get(0).
        sequences.add(textToSpeak);
        return sequences;
    }

    /**
     * Method for starting the system intent to share the current article.
     */
    private void startShareIntent() {

        if (getActivity() != null) {

            String linkToApp = PLAY_STORE_LINK + getActivity().getPackageName();
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // The first chunk of the body text, at most 150 characters, serves as the preview.
            String articlePrefix = splitIntoSequences(text.getText().toString()).get(0);

            // set headline as subject
            if (Strings.isNotEmpty(headline)) {
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "\"" + headline + "\"");
            }

            // add prefix and playstore-link
            String finalText = Strings.isNotEmpty(articlePrefix) ? articlePrefix + " ...\n\n" : articlePrefix;
            finalText += linkToApp;

            shareIntent.putExtra(Intent.EXTRA_TEXT, finalText);

            // add pictures if existing
            if (pictures.size() > 0) {
                attachImage(shareIntent);
            }
            // The chooser title is looked up through xCoreTranslator.
            startActivity(Intent.createChooser(shareIntent, xCoreTranslator.translate("share_action_panel_title")));
        }
    }

    /**
     * Handles the toolbar menu items and determines which action is executed.
     */
    public void clickMenuItem(final MenuItem item) {

        int itemId = item.getItemId();

        if (itemId == R.id.menu_settings) {
            openSettingsDialog();

        } else if (itemId == R.id.menu_share) {
            startShareIntent();

        } else if (itemId == R.id.menu_speak) {
            // Stored so speakWords, onPause and getMenuItemSpeak can reach the item's icon.
            menuItemSpeak = item;
            // Avoid reading titles twice due to saving it once as headline & title.
            String headlineToSpeak = headline;
            // Without a picture the headline is also shown in the title view; when the two texts
            // are equal it is spoken once.
            if (!headline.equals(title.getText().toString())) {
                headlineToSpeak = headline.concat(" ").concat(title.getText().toString());
            }

            // Only headline, title, heading and body are read; author, date, section and category
            // are not.
            String completeText = new StringBuilder(headlineToSpeak).append(" ")
                    .append(heading.getText().toString()).append(" ")
                    .append(text.getText().toString()).toString();

            speakWords(completeText);
        }
    }

    public void colorMenuItems() {

        // Each icon is mutated before tinting so the change doesn't spread to other users of the
        // same drawable; the context is checked again for each item.
        for (int resourceId : resourceIds) {

            // load the menu item and the current drawable from it
            MenuItem menuItem = toolbar.getMenu().findItem(resourceId);
            Drawable drawable = menuItem.getIcon();

            // just in case the context is null for some reason ignore it
            // and don't crash the application
            if(contextOrNull() != null) {

                // mutate the drawable so it won't affect other views
                // (e.g. an imageview with the same image-reference)
                drawable = drawable.mutate();
                drawable.setTint(contextOrNull().getColor(R.color.article_view_icon_color));
                menuItem.setIcon(drawable);

            } else {

                Timber.w("No context available when trying to execute colorMenuItems().");
            }
        }
    }

    public MenuItem getMenuItemSpeak() {

        return menuItemSpeak;
    }

    public TextToSpeech getTTS() {

        return myTTS;
    }

    public String getTitle() {

        // Without a headline, the first 50 characters of the body stand in, e.g. an 80-character
        // body gives its first 50; with no body view either, the result is "".
        if (headline == null || headline.isEmpty()) {

            if (text != null) {
                String previewText = text.getText().toString();
                return previewText.length() > 50 ? previewText.substring(0, 50) : previewText;
            }
        } else {

            return headline;
        }
        return "";
    }

    public void initializeArticleFromJson(String data) {

        // Starts from the shared default client and adds XCoreRequestInterceptor to every request
        // of this call.
        OkHttpClient.Builder builder =
                OkHttpUtil
                        .createDefaultClient()
                        .newBuilder();

        builder.addInterceptor(new XCoreRequestInterceptor());

        OkHttpClient client = new OkHttpClient(builder);

        // Retrofit.Builder refuses to build without a base URL; the request itself is given by
        // data through ArticleAPI.loadArticle.
        Retrofit retrofit = new Retrofit
                .Builder()
                .baseUrl(DUMMY_BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();

        ArticleAPI api = retrofit.create(ArticleAPI.class);
        Call<Article> call = api.loadArticle(data);

        // Asynchronous; on Android, Retrofit delivers these callbacks on the main thread, so
        // setArticleJobs can touch views directly.
        call.enqueue(new retrofit2.Callback<Article>() {
            @Override
            public void onResponse(@NotNull Call<Article> call, @NotNull Response<Article> response) {

                // A cancelled call's response is dropped without changing the view.
                if (call.isCanceled()) {
                    // this call is already cancelled
                    Timber.i("Article-Call responds after it has been cancelled.");
                    return;
                }

                okhttp3.Response rawResponse = response.raw();
                if (rawResponse.isSuccessful()) {

                    Article article = response.body();
                    // A successful response with a null body keeps the current jobs; a body fills
                    // the view right away if it exists.
                    if (article != null) {
                        setArticleJobs(article.getArticleJobs());
                    }

                } else {

                    // Failures are only logged with code and error body; the view stays as it was.
                    int code = rawResponse.code();
                    String errorMessage = "";
                    try {
                        ResponseBody errorBody = response.errorBody();
                        if (errorBody != null) {
                            errorMessage = errorBody.string();
                        }

                    } catch (IOException e) {
                        Timber.Forest.d("Could not retrieve error body");
                    }
                    Timber.Forest.d("Loading of article failed: '%d' -> '%s'.", code, errorMessage);
                }
            }

            @Override
            public void onFailure(@NotNull Call<Article> call, @NotNull Throwable t) {
                Timber.w("Loading of article failed: '%s'.", t.getMessage());
            }
        });
    }

    public void initializeCurrentStyles() {

        // Called from onCreateView and on each colour event, so font size and colours are
        // reapplied to the current views and containers.
        settingsDialog.setTextViews(textViews);

        if (contextOrNull() != null) {
            settingsDialog.applyFontSize(contextOrNull());
            settingsDialog.updateColorValues(contextOrNull(), content, coordinatorLayout);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // rootView is still null here, so setArticleJobs only stores the restored list and
        // onCreateView fills it later, after dataUrl is restored as well.
        if (savedInstanceState != null) {

            if (savedInstanceState.containsKey(ARTICLE_JOBS)) {
                setArticleJobs(savedInstanceState.getParcelableArrayList(ARTICLE_JOBS));
            }
            if (savedInstanceState.containsKey(DATA_URL)) {
                String dataUrl = savedInstanceState.getString(DATA_URL);
                setDataUrl(dataUrl);
            }
        }

        // Created before the view exists, which is why onInit checks the toolbar for null.
        initializeTextToSpeech();
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = (ViewGroup) inflater.inflate(R.layout.article, container, false);

        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        // The menu is inflated into the toolbar itself, and its clicks go to clickMenuItem rather
        // than the activity's options menu.
        toolbar.inflateMenu(R.menu.article_view_menu);
        toolbar.setNavigationIcon(R.drawable.arrow_left);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                clickMenuItem(item);
                return true;
            }
        });

        // Order matters: the views must be looked up before styles are applied or jobs filled, and
        // icons are tinted after the menu is inflated.
        initializeViews(rootView);
        initializeCurrentStyles();
        fillArticleJobView(rootView);
        colorMenuItems();
        setHasOptionsMenu(true);
        return rootView;
    }

    /**
     * Shuts down the text-to-speech engine.
     */
    @Override
    public void onDestroy() {

        // Releases the engine created in onCreate; it is not used after this.
        if(myTTS != null) {
            myTTS.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {

        // Stops the speech when the fragment is paused
        if (myTTS != null) {

            // change icons
            if(menuItemSpeak != null) {
                menuItemSpeak.setIcon(R.drawable.voice);
            }
            colorMenuItems();

            myTTS.stop();
        }

        // Paired with register in onResume, so colour events reach the fragment only while it is
        // resumed.
        bus.unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {

        bus.register(this);
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {

        super.onSaveInstanceState(outState);

        // Only non-empty values are saved, and onCreate restores each one only if its key is
        // present.
        if (articleJobs != null && articleJobs.size() > 0) {
            outState.putParcelableArrayList(ARTICLE_JOBS, articleJobs);
        }
        if (!dataUrl.isEmpty()) {
            outState.putString(DATA_URL, dataUrl);
        }
    }

    /**
     * Opens the image gallery with all pictures of the article.
     */
    public void openImageGallery() {

        // Needed for ImageGallery
        for (ImageGalleryPicture picture : pictures) {
            // Each gallery entry takes the headline as its title before the gallery opens.
            picture.setTitle(headline);
        }

        if (pictures != null && pictures.size() > 0) {

            // Tracking casts the host to ArticleViewActivity, so it requires that activity; a null
            // group id is sent as "".
            if(getActivity() != null && xCoreAppSettings.isFirebaseTrackingEnabled()) {
                FirebaseTrackingEvent firebaseTrackingEvent = new FirebaseTrackingEvent(
                        getActivity(), FirebaseTrackingType.openScreen);
                ArticleViewActivity activity = (ArticleViewActivity) getActivity();
                firebaseTrackingEvent.addParam("screenName", "article_picture_view");

                if(activity.getGroupId() != null) {
                    firebaseTrackingEvent.addParam("groupId", activity.getGroupId());
                } else {
                    firebaseTrackingEvent.addParam("groupId", "");
                }
                firebaseTrackingEvent.addParam("editionId", activity.getEditionId());
                firebaseTrackingEvent.addParam("editionName", activity.getEditionName());
                firebaseTrackingEvent.addParam("date", "");
                firebaseTrackingEvent.addParam("page", String.valueOf(activity.getPage()));
                firebaseTrackingEvent.addParam("article_title", getTitle());
                firebaseTrackingEvent.track();
            }

            // The isTablet resource decides between the tablet dialog and the phone fragment
            // replacement.
            if(getActivity().getResources().getBoolean(R.bool.isTablet)) {
                openImageGalleryTablet();
            } else {
                openImageGalleryPhone();
            }
        }
    }

    public void setArticleJobs(ArrayList<ArticleJob> articleJobs) {

        // The list reference itself is kept; if the view already exists it is filled now,
        // otherwise onCreateView fills it.
        this.articleJobs = articleJobs;
        if(rootView != null) {
            fillArticleJobView(rootView);
        }
    }

    public void setDataUrl(String dataUrl) {

        this.dataUrl = dataUrl;
    }

    /**
     * Otto calls this for each ColorStyleUpdateEvent posted while the fragment is registered on
     * the bus.
     */
    @Subscribe
    public void updateColorValues(ColorStyleUpdateEvent colorStyleUpdateEvent) {
        initializeCurrentStyles();
    }

    /**
     * Header image result: on error the header collapses and nested scrolling turns off, so the
     * layout acts as if there were no picture; on success it expands and scrolling drives the
     * collapse.
     */
    private Callback myCallback = new Callback() {
        @Override
        public void onError(Exception e) {

            progressBar.setVisibility(View.GONE);
            picture.setVisibility(View.VISIBLE);

            appBarLayout.setExpanded(false, true);
            ViewCompat.setNestedScrollingEnabled(nestedScrollView, false);
        }

        @Override
        public void onSuccess() {

            progressBar.setVisibility(View.GONE);
            picture.setVisibility(View.VISIBLE);
            appBarLayout.setExpanded(true, true);
            ViewCompat.setNestedScrollingEnabled(nestedScrollView, true);
        }
    };
}
