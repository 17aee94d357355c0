/*
 * Supplies one ArticleViewFragment per summary article to a ViewPager. It finds fragments that are
 * already attached by rebuilding the tag FragmentPagerAdapter gives them. Each new fragment gets
 * the article's JSON URL. Its data URL is either the article's own URL or, for an offline catalog
 * with a known path, a fixed file URL under that path.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.articleview;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import de.syritia.blaetterkatalog.xcore.android.R;

import java.util.List;

public class ArticleViewPagerAdapter extends FragmentPagerAdapter {
    private final FragmentManager fragmentManager;
    private final String catalogPath;
    private final boolean isCatalogOffline;
    /**
     * Holds the same list reference the activity passed in; getCount reads its size on every call.
     */
    private List<SummaryArticle> articles;

    public ArticleViewPagerAdapter(FragmentManager fragmentManager,
                                   List<SummaryArticle> articles,
                                   String catalogPath,
                                   boolean isCatalogOffline) {
        super(fragmentManager);

        this.fragmentManager = fragmentManager;
        this.articles = articles;
        this.catalogPath = catalogPath;
        this.isCatalogOffline = isCatalogOffline;
    }

    /**
     * Rebuilds the "android:switcher:<viewId>:<itemId>" tag that FragmentPagerAdapter assigns to
     * the fragments it adds. For example, item id 3 gives "android:switcher:" + viewId + ":3".
     */
    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    @Override
    public int getCount() {
        return articles.size();
    }

    /**
     * Returns null when the page's fragment has not been added yet or was removed. The tag is
     * built from R.id.pager, so it matches only when the hosting ViewPager has that id. The cast
     * assumes the tagged fragment is an ArticleViewFragment.
     */
    @Nullable
    public ArticleViewFragment getFragmentAtPosition(int position) {
        ArticleViewFragment fragment = null;
        String name = makeFragmentName(R.id.pager, getItemId(position));
        Fragment fragmentByTag = fragmentManager.findFragmentByTag(name);
        if (fragmentByTag != null) {
            fragment = (ArticleViewFragment) fragmentByTag;
        }
        return fragment;
    }

    /**
     * FragmentPagerAdapter calls this only when no fragment with the page's tag exists yet.
     */
    @Override
    public Fragment getItem(int i) {
        ArticleViewFragment fragment = new ArticleViewFragment();

        // The offline URL is the same for every position, and a null catalog path falls back to
        // the per-article data URL. The JSON URL below always comes from the article.
        if (isCatalogOffline && catalogPath != null) {
            fragment.setDataUrl(
                    "file://" +
                            catalogPath +
                            "/blaetterkatalog/blaetterkatalog/article/data/" +
                            "$file$");
        } else {
            fragment.setDataUrl(articles.get(i).getDataUrl());
        }
        fragment.initializeArticleFromJson(articles.get(i).getJsonUrl());

        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}
