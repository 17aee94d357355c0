/*
 * Feeds search result items into a RecyclerView. The adapter creates one Picasso instance from the
 * first inflated view and shares it among all holders, and shuts it down when the adapter is
 * detached from its RecyclerView. A click is mapped from the holder's position back to its item
 * for the ResultListener.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import de.syritia.blaetterkatalog.android.codebase.app.util.OkHttpUtil;
import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;

import java.util.List;

import okhttp3.OkHttpClient;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultViewHolder> {

    private final XCoreTranslator xCoreTranslator;
    /**
     * Kept by reference, not copied, and read by position. It must not change without the adapter
     * being notified.
     */
    private final List<SearchResultListItem> searchResultList;
    private Picasso picasso;
    private final ResultListener selectListener;

    public SearchResultAdapter(List<SearchResultListItem> searchResultList, ResultListener selectListener, XCoreTranslator xCoreTranslator) {
        this.searchResultList = searchResultList;
        this.selectListener = selectListener;
        this.xCoreTranslator = xCoreTranslator;
    }

    @Override
    public SearchResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View searchResultLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_element, parent, false);

        // Builds the shared Picasso only on the first call. Every holder gets that same instance
        // and the translated hits label.
        initPicassoInstance(searchResultLayoutView);

        SearchResultViewHolder searchResultViewHolder = new SearchResultViewHolder(searchResultLayoutView,  xCoreTranslator.translate("search_panel_result_item_hits"), picasso, new SearchResultViewHolder.SelectListener() {
            @Override
            public void onSelect(RecyclerView.ViewHolder holder) {
                // The position is read when the click happens, so it refers to the item currently
                // bound to this holder.
                if (selectListener != null)
                    selectListener.onSelect(searchResultList.get(holder.getAdapterPosition()));
            }
        });
        return searchResultViewHolder;
    }

    @Override
    public void onBindViewHolder(SearchResultViewHolder holder, int position) {
        SearchResultListItem item = searchResultList.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return searchResultList.size();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Shutting Picasso down and nulling the field makes the next onCreateViewHolder build a
        // new instance, so the adapter can be attached again.
        if (picasso != null) {
            picasso.shutdown();
            picasso = null;
        }
    }

    public interface ResultListener {
        void onSelect(SearchResultListItem overviewItem);
    }

    private void initPicassoInstance(View view) {
        if (picasso == null) {
            Context context = view.getContext();
            Picasso.Builder picassoBuilder = new Picasso.Builder(context);
            // Image downloads use the client from OkHttpUtil.createCachedClient, which is given
            // the holder class's simple name.
            OkHttpClient okHttpClient = OkHttpUtil.createCachedClient(view.getContext(), SearchResultViewHolder.class.getSimpleName());
            picassoBuilder.downloader(new OkHttp3Downloader(okHttpClient));
            picasso = picassoBuilder.build();
        }
    }
}
