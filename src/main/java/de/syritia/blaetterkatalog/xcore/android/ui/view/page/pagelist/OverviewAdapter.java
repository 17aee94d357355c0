/*
 * Lists OverviewItems as page previews in a RecyclerView, each as a PageViewHolder inflated from
 * page_preview_element. The first holder creation lazily builds one Picasso instance with an
 * OkHttp cached client, and every holder shares it. Detaching the adapter shuts that instance
 * down, and the next holder creation builds a new one. A tapped holder is reported to
 * PageSelectListener with the item at its current adapter position.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.pagelist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import de.syritia.blaetterkatalog.android.codebase.app.util.OkHttpUtil;
import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.ViewHolderSelectListener;

import java.util.List;

class OverviewAdapter extends RecyclerView.Adapter<PageViewHolder> {

    /**
     * Used by reference, not copied, so the fragment's list and this adapter read the same
     * entries, including the null entry at index 0.
     */
    private List<OverviewItem> pageList;
    private Picasso picasso;
    private final PageSelectListener pageSelectListener;

    public OverviewAdapter(List<OverviewItem> pages, PageSelectListener pageSelectListener) {
        this.pageList = pages;
        this.pageSelectListener = pageSelectListener;
    }

    /**
     * Only the first call builds an instance, and later holders reuse it until
     * onDetachedFromRecyclerView clears the field.
     */
    private void initPicassoInstance(View view) {
        if (picasso == null) {
            Picasso.Builder builder = new Picasso.Builder(view.getContext());
            builder.downloader(new OkHttp3Downloader(OkHttpUtil.createCachedClient(view.getContext(), "PageViewHolder")));
            picasso = builder.build();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Even and odd positions use different view types
        return position % 2;
    }

    @Override
    public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.page_preview_element, parent, false);
        initPicassoInstance(v);
        // viewType 0 means an even position, so the holder receives true for even positions and
        // false for odd ones.
        return new PageViewHolder(v, viewType == 0, picasso, new ViewHolderSelectListener() {
            @Override
            public void onSelect(RecyclerView.ViewHolder viewHolder) {
                if (pageSelectListener != null) {
                    // The holder's current adapter position picks the item. The item may be null,
                    // and the fragment's listener ignores null.
                    pageSelectListener.onSelect(pageList.get(viewHolder.getAdapterPosition()));
                }
            }
        });
    }


    @Override
    public void onBindViewHolder(PageViewHolder holder, int position) {
        holder.bind(pageList.get(position));
    }

    @Override
    public int getItemCount() {
        return pageList.size();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Setting the field to null after shutdown means a later reattach builds a new Picasso
        // instance instead of reusing one that was shut down.
        if (picasso != null) {
            picasso.shutdown();
            picasso = null;
        }
    }

    public interface PageSelectListener {
        void onSelect(OverviewItem item);
    }
}
