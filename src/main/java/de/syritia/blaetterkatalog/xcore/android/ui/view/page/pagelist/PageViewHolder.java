/*
 * Displays one page-list entry, a page label and a thumbnail loaded with Picasso, placed against
 * the left or right edge of its row. The constructor sets the alignment and click handling once
 * for each holder. bind is then called each time the holder is reused, to fill the views or blank
 * them. A click passes the holder itself to the select listener, which can then read its position.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.pagelist;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.ViewHolderSelectListener;
import de.syritia.blaetterkatalog.xcore.binding.FileLoaderFactory;

/**
 * Page list RecyclerView ViewHolder
 */
public class PageViewHolder extends RecyclerView.ViewHolder {

    private Picasso picasso;

    private final TextView tvLabel;
    private ImageView ivThumbnail;

    public PageViewHolder(final View itemView, boolean isRightAligned, Picasso picasso, final ViewHolderSelectListener selectListener) {
        super(itemView);
        this.picasso = picasso;
        tvLabel = itemView.findViewById(R.id.page_label);
        ivThumbnail = itemView.findViewById(R.id.page_thumbnail);

        // For right alignment the container loses its right margin and moves to the end edge. For
        // left alignment it loses its left margin and moves to the start edge. Either way the page
        // sits flush against one side of its row.
        View container = itemView.findViewById(R.id.page_container);
        FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        if (isRightAligned) {
            containerParams.rightMargin = 0;
            containerParams.gravity = Gravity.END;
        } else {
            containerParams.leftMargin = 0;
            containerParams.gravity = Gravity.START;
        }
        container.setLayoutParams(containerParams);

        FrameLayout.LayoutParams imageViewParams = (FrameLayout.LayoutParams) ivThumbnail.getLayoutParams();
        if (isRightAligned) {
            imageViewParams.gravity = Gravity.END;
        } else {
            imageViewParams.gravity = Gravity.START;
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null) selectListener.onSelect(PageViewHolder.this);
            }
        });
    }

    /**
     * A null item hides both the label and the thumbnail, leaving an empty slot. Holders are
     * recycled, so every non-null bind sets visibility, text, image, background and colour again,
     * and no styling from an earlier item carries over.
     */
    public void bind(final OverviewItem item) {
        if (item != null) {
            tvLabel.setVisibility(View.VISIBLE);
            ivThumbnail.setVisibility(View.VISIBLE);

            tvLabel.setText(item.pageName);
            // resize(0, 250) sets a target height of 250 pixels, and the width of 0 lets the width
            // follow the aspect ratio. onlyScaleDown leaves images that are already under 250
            // pixels high at their own size.
            picasso.load(FileLoaderFactory.getFileUri(item.thumbUrl)).resize(0, 250).onlyScaleDown().into(ivThumbnail);

            if (item.isSelected) {
                Drawable labelBackground = AppCompatResources.getDrawable(itemView.getContext(), R.drawable.page_preview_label_background);
                int labelTextColor = itemView.getContext().getColor(R.color.page_list_item_page_name_highlighted_color);
                tvLabel.setBackground(labelBackground);
                tvLabel.setTextColor(labelTextColor);
            } else {
                int labelTextColor = itemView.getContext().getColor(R.color.page_list_item_page_name_color);
                // Resource id 0 removes any highlight background left over from a selected item.
                tvLabel.setBackgroundResource(0);
                tvLabel.setTextColor(labelTextColor);
            }
        } else {
            tvLabel.setVisibility(View.GONE);
            ivThumbnail.setVisibility(View.GONE);
        }
    }
}
