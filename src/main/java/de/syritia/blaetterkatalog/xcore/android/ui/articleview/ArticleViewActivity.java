/*
 * Shows a list of summary articles as swipeable pages. The list comes from the ARTICLE_LIST extra
 * or, when that extra is missing, is loaded in the background by SummaryLoadingTask, which reports
 * back through onSuccess or onError. Once a list exists, setupArticleList picks the starting
 * article from a page-id or article-id extra, builds the adapter and moves the pager to that
 * article. currentArticleIndex is shared by the page-change listener, getPage and
 * createResultIntent. On every page change, the page id of the current article is set as the
 * activity result. The component built from xCoreDataBundle injects settings and the fragment
 * injector before super.onCreate runs.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.articleview;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import de.syritia.blaetterkatalog.android.codebase.app.exception.InvalidArgumentException;
import de.syritia.blaetterkatalog.android.codebase.app.tracking.FirebaseTrackingEvent;
import de.syritia.blaetterkatalog.android.codebase.app.tracking.FirebaseTrackingType;
import de.syritia.blaetterkatalog.android.codebase.app.util.Strings;
import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDataBundle;
import de.syritia.blaetterkatalog.xcore.android.ui.articleview.internal.di.DaggerArticleViewComponent;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

public class ArticleViewActivity extends AppCompatActivity implements
        SummaryLoadingTask.SummaryLoadedCallback,
        HasAndroidInjector {

    /**
     * Intent extra keys. CURRENT_PAGE_ID is also the key the result intent uses to return the
     * current page id.
     */
    public static final String SUMMARY_URL_JSON = "SUMMARY_URL_JSON";
    public static final String SUMMARY_URL_XML = "SUMMARY_URL_XML";
    public static final String XCORE_DATA_BUNDLE = "XCORE_DATA_BUNDLE";
    public static final String CURRENT_PAGE_ID = "CURRENT_PAGE_ID";
    public static final String CURRENT_ARTICLE_ID = "CURRENT_ARTICLE_ID";
    public static final String ARTICLE_LIST = "ARTICLE_LIST";

    private ViewPager pager;
    private ArticleViewPagerAdapter adapter;
    /**
     * Replaced in onCreate by the intent's list, which can be null, and again in onSuccess;
     * setupArticleList runs only after one of these supplies a list.
     */
    private ArrayList<SummaryArticle> articlesFromSummary = new ArrayList<>();
    /**
     * Index into articlesFromSummary and also the pager position, because the adapter maps
     * position i to articles.get(i).
     */
    private int currentArticleIndex = 0;

    @Inject
    protected XCoreAppSettings xCoreAppSettings;

    /**
     * Needed for Fragment injection
     */
    @Inject
    DispatchingAndroidInjector<Object> fragmentDispatchingAndroidInjector;
    private XCoreDataBundle xCoreDataBundle;

    /**
     * Throws when the list is empty or the index is out of range; for example, an empty list with
     * index 0 fails in get(0).
     */
    private String getCurrentPageId() {
        return articlesFromSummary.get(currentArticleIndex).getPage();
    }

    /**
     * Linear search for the first article with a matching id, falling back to 0. For ids [a, b,
     * c], "b" gives 1 and "x" gives 0.
     */
    private void initByArticleId(String intentStringExtra) {
        currentArticleIndex = 0;
        for (int i = 0; i < articlesFromSummary.size(); i++) {
            if (articlesFromSummary.get(i).getId().equals(intentStringExtra)) {
                currentArticleIndex = i;
                break;
            }
        }
    }

    /**
     * The first match wins when several articles share a page. For pages ["3", "3", "4"], "3"
     * gives 0; an unknown page gives 0.
     */
    private void initByPageId(String intentStringExtra) {
        currentArticleIndex = 0;
        for (int i = 0; i < articlesFromSummary.size(); i++) {
            if (articlesFromSummary.get(i).getPage().equals(intentStringExtra)) {
                currentArticleIndex = i;
                break;
            }
        }
    }

    /**
     * Maps a null fragment or an empty title to "", so callers test isEmpty instead of null.
     */
    @NonNull
    private String nullSafeTitleFromFragment(@Nullable ArticleViewFragment fragment) {
        return fragment != null && Strings.isNotEmpty(fragment.getTitle()) ? fragment.getTitle() : "";
    }

    /**
     * The page-id extra takes precedence over the article-id extra. With neither extra, the index
     * keeps its current value.
     */
    private void setupArticleList() {
        Intent intent = getIntent();

        if (intent != null) {
            if (intent.hasExtra(CURRENT_PAGE_ID)) {
                String intentStringExtra = intent.getStringExtra(CURRENT_PAGE_ID);
                initByPageId(intentStringExtra);
            } else if (intent.hasExtra(CURRENT_ARTICLE_ID)) {
                String intentStringExtra = intent.getStringExtra(CURRENT_ARTICLE_ID);
                initByArticleId(intentStringExtra);
            }
        }

        adapter = new ArticleViewPagerAdapter(
                getSupportFragmentManager(),
                articlesFromSummary,
                xCoreAppSettings.getCatalogURL(),
                xCoreAppSettings.isCatalogOffline());

        if (pager != null) {
            pager.setAdapter(adapter);
            pager.setCurrentItem(currentArticleIndex);
            // Tracks only if the fragment at this index is already in the FragmentManager and has
            // a title. Right after setAdapter it can still be absent, and then no event is sent
            // here.
            if (!nullSafeTitleFromFragment(adapter.getFragmentAtPosition(currentArticleIndex)).isEmpty()) {
                trackArticleView(nullSafeTitleFromFragment(adapter.getFragmentAtPosition(currentArticleIndex)), currentArticleIndex);
            }
        }
    }

    /**
     * Saved state is preferred over the intent extra, so a recreated activity rebuilds from what
     * onSaveInstanceState stored. With neither source, xCoreDataBundle stays null.
     */
    private void setupDataBundle(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            xCoreDataBundle = new XCoreDataBundle(savedInstanceState);
        } else if (getIntent() != null) {
            xCoreDataBundle = new XCoreDataBundle(getIntent().getBundleExtra(XCORE_DATA_BUNDLE));
        }
    }

    /**
     * Called on every page selection, so the caller receives the page of the last article shown.
     */
    public Intent createResultIntent() {
        final Intent intent = new Intent();
        intent.putExtra(CURRENT_PAGE_ID, getCurrentPageId());
        return intent;
    }


    public String getEditionId() {
        return xCoreAppSettings.getCatalogIdentifier();
    }

    public String getEditionName() {
        return xCoreAppSettings.getCatalogName();
    }

    public String getGroupId() {
        return xCoreAppSettings.getFirstActiveGroupId();
    }

    /**
     * Returns the article index, not a catalog page number.
     */
    public int getPage() {
        return currentArticleIndex;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setupDataBundle(savedInstanceState);

        // The component is built with xCoreDataBundle, so setupDataBundle must run first.
        // Injection happens before super.onCreate so that fragments restored there can already be
        // injected through androidInjector.
        DaggerArticleViewComponent.builder()
                .context(getApplicationContext())
                .xCoreDataBundle(xCoreDataBundle)
                .create(this).inject(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.article_pager);

        Intent intent = getIntent();
        // A null result here means the list must be fetched from the summary URLs further down.
        articlesFromSummary = intent.getParcelableArrayListExtra(ARTICLE_LIST);
        // The type check leaves pager null when the view with this id is not a ViewPager; every
        // later pager use is guarded by a null check.
        if (findViewById(R.id.pager) instanceof ViewPager) {
            pager = findViewById(R.id.pager);
            // Keeps one page on each side of the visible one alive.
            pager.setOffscreenPageLimit(1);
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset,
                                           int positionOffsetPixels) {
                }

                @Override
                @SuppressWarnings("IfStatementWithIdenticalBranches")
                public void onPageSelected(int position) {
                    if (adapter != null) {
                        ArticleViewFragment fragment = adapter.getFragmentAtPosition(
                                getCurrentArticleIndex(ArticleViewActivity.this));

                        if (fragment != null) {
                            if (fragment.getTTS() != null) {
                                fragment.getTTS().stop();
                            }

                            if (fragment.getMenuItemSpeak() != null) {
                                fragment.getMenuItemSpeak().setIcon(de.syritia.blaetterkatalog.xcore.android.R.drawable.ic_speech_disabled);
                                fragment.colorMenuItems();
                            }
                        }

                        if (fragment != null) {
                            trackArticleView(titleOfFragment(ArticleViewActivity.this, adapter.getFragmentAtPosition(position)), position);
                        } else {
                            trackArticleView(titleOfFragment(ArticleViewActivity.this, adapter.getFragmentAtPosition(position)), position);
                        }
                    }
                    // Must follow the lookup above, which depends on the old index.
                    setCurrentArticleIndex(ArticleViewActivity.this, position);

                    // pass info back to whoever starts this activity
                    setResult(Activity.RESULT_OK, createResultIntent());
                }
            });
        }

        String summaryUrlJSON = intent.getStringExtra(SUMMARY_URL_JSON);
        String summaryUrlXML = intent.getStringExtra(SUMMARY_URL_XML);
        // Loads on the thread-pool executor; setupArticleList then runs from onSuccess instead of
        // here.
        if (articlesFromSummary == null) {
            new SummaryLoadingTask(this).executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR,
                    summaryUrlJSON, summaryUrlXML);
        } else {
            setupArticleList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pager != null) {
            // Removes the anonymous listener, which holds a reference to this activity.
            pager.clearOnPageChangeListeners();
        }
    }

    @Override
    public void onError(Exception e) {
        Timber.e(e, "Error loading summary-url");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saving fails hard with IllegalStateException when no XCoreData is present, instead of
        // writing incomplete state.
        try {
            outState.putParcelable("BUNDLE_XCORE_XCOREDATA", xCoreDataBundle.getXCoreData());
        } catch (InvalidArgumentException e) {
            Timber.e(e, "Missing XCORDATA!!!");
            throw new IllegalStateException("No XCoreData available.");
        }
        outState.putParcelable("BUNDLE_XCORE_CATALOGCALLBACK", xCoreDataBundle.getCatalogCallback());
        outState.putParcelable("BUNDLE_XCORE_XCOREADD2CARTHANDLER", xCoreDataBundle.getXCoreAdd2CartHandler());
        outState.putParcelable("BUNDLE_XCORE_XCORECATALOGCONFIGEXTENSIONHANDLER", xCoreDataBundle.getXCoreConfigExtensionHandler());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSuccess(ArrayList<SummaryArticle> articles) {
        articlesFromSummary = articles;
        setupArticleList();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return fragmentDispatchingAndroidInjector;
    }

    /**
     * Does nothing unless tracking is enabled. page is the pager position, and date is always sent
     * empty.
     */
    public void trackArticleView(String article_title, int page) {
        if (xCoreAppSettings.isFirebaseTrackingEnabled()) {
            FirebaseTrackingEvent firebaseTrackingEvent = new FirebaseTrackingEvent(this, FirebaseTrackingType.openScreen);
            firebaseTrackingEvent.addParam("screenName", "article_view");
            firebaseTrackingEvent.addParam("groupId", xCoreAppSettings.getFirstActiveGroupId());
            firebaseTrackingEvent.addParam("editionId", xCoreAppSettings.getCatalogIdentifier());
            firebaseTrackingEvent.addParam("editionName", xCoreAppSettings.getCatalogName());
            firebaseTrackingEvent.addParam("date", "");
            firebaseTrackingEvent.params.putInt("page", page);
            firebaseTrackingEvent.addParam("article_title", article_title);
            firebaseTrackingEvent.track();
        }
    }

    /**
     * Static accessors that read and write the state of the given instance; the page-change
     * listener calls them with ArticleViewActivity.this.
     */
    public static int getCurrentArticleIndex(ArticleViewActivity articleViewActivity) {
        return articleViewActivity.currentArticleIndex;
    }

    public static void setCurrentArticleIndex(ArticleViewActivity articleViewActivity, int position) {
        articleViewActivity.currentArticleIndex = position;
    }

    public static String titleOfFragment(ArticleViewActivity articleViewActivity, ArticleViewFragment fragment) {
        return articleViewActivity.nullSafeTitleFromFragment(fragment);
    }

    public static ArticleViewPagerAdapter getAdapter(ArticleViewActivity articleViewActivity) {
        return articleViewActivity.adapter;
    }

}
