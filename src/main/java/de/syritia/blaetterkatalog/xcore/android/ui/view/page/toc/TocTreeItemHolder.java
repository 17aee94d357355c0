/*
 * Builds and styles one row of the tree-view table of contents. The tree library calls
 * createNodeView with a TocTreeItem. That call inflates the row, keeps its container, label and
 * expand icon in fields, and wires the icon to expand or collapse the node. It then calls bind to
 * apply colors, indentation and bold highlighting. toggle later rotates the icon to show the
 * node's expanded state, so it relies on createNodeView having run.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.toc;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unnamed.b.atv.model.TreeNode;

import de.syritia.blaetterkatalog.xcore.android.R;

/**
 * The ViewHolder for the Table Of Content Tree View
 */
public class TocTreeItemHolder extends TreeNode.BaseNodeViewHolder<TocTreeItemHolder.TocTreeItem> {

    private static final int PADDING_LEFT_DP = 15;

    private ImageView imageView;
    private TextView textView;
    private RelativeLayout tocElement;

    public TocTreeItemHolder(Context context) {
        super(context);
    }

    /**
     * Indents the icon by level in density-scaled pixels, rounded by adding 0.5 before the cast.
     * At density 2.0 and level 2, the 15 dp step is 30 px and the 5 dp base offset is 10 px, so
     * the left margin is 70 px and the top margin is 10 px.
     */
    private void calculatePadding(TocListItem tocListItem) {
        float scale = this.context.getResources().getDisplayMetrics().density;
        int padding_3dp = (int) (5 * scale + 0.5f);
        RelativeLayout.LayoutParams itemLayout = new RelativeLayout.LayoutParams(imageView.getLayoutParams());
        int padding_left = (int) (PADDING_LEFT_DP * scale + 0.5f);
        itemLayout.setMargins((padding_left * tocListItem.getLevel()) + padding_3dp, padding_3dp, 0, 0);
        imageView.setLayoutParams(itemLayout);
    }

    /**
     * A color value of 0 counts as unset, so each color falls back to the row background or an app
     * resource color.
     */
    public void bind(TocListItem tocListItem, boolean highlighted) {
        if (tocElement != null) {
            if (highlighted && tocListItem.getActiveColor() != 0) {
                tocElement.setBackgroundColor(tocListItem.getActiveColor());
            } else {
                tocElement.setBackgroundColor(tocListItem.getBackgroundColor());
            }
            calculatePadding(tocListItem);
        }
        if (imageView != null) {
            if (tocListItem.getExpandIconColor() != 0) {
                Drawable d = imageView.getDrawable();
                // mutate gives this icon its own drawable state so the tint does not spread to
                // other rows sharing the same drawable.
                d = d.mutate();
                d.setTint(tocListItem.getExpandIconColor());
                imageView.setImageDrawable(d);
            } else {
                Drawable d = imageView.getDrawable();
                d = d.mutate();
                d.setTint(imageView.getContext().getColor(R.color.colorPrimary));
                imageView.setImageDrawable(d);
            }
        }
        if (textView != null) {
            if (highlighted) {
                textView.setText(Html.fromHtml("<b>" + tocListItem.label + "</b>"));
                // Reports the label as the focused child to its parent, so scrolling containers
                // above it can bring the highlighted row into view.
                textView.getParent().requestChildFocus(textView, textView);
            } else {
                textView.setText(tocListItem.label);
            }
            if (tocListItem.getTextColor() != 0) {
                textView.setTextColor(tocListItem.getTextColor());
            } else {
                textView.setTextColor(textView.getContext().getColor(R.color.primaryTextColor));
            }
        }

    }

    @Override
    public View createNodeView(final TreeNode node, TocTreeItem tocTreeItem) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.toc_layout_node, null, false);
        tocElement = view.findViewById(R.id.toc_element);
        textView = view.findViewById(R.id.toc_node_text);
        textView.setText(tocTreeItem.listItem.label);
        imageView = view.findViewById(R.id.toc_node_icon);
        imageView.setPadding(20, 10, 10, 10);
        // Leaf rows hide the icon with INVISIBLE rather than GONE, so it still takes its space in
        // the layout; toggle checks this to leave their icon unrotated.
        if(node.getChildren().size() == 0){
            imageView.setVisibility(View.INVISIBLE);
        } else {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tView.toggleNode(node);
                }
            });
        }
        bind(tocTreeItem.listItem, tocTreeItem.highlighted);
        return view;
    }

    @Override
    public void toggle(boolean active) {
        if (imageView.getVisibility() != View.INVISIBLE) {
            if (active) {
                imageView.setRotation(90);
            } else {
                imageView.setRotation(0);
            }
        }
    }

    public static class TocTreeItem {
        public TocListItem listItem;
        public boolean highlighted;

        public TocTreeItem(TocListItem li, boolean highlighted) {
            this.listItem = li;
            this.highlighted = highlighted;
        }
    }
}
