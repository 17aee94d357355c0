package at.quaratro.common.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Title and subtitle fields share one type, so swapping those constructor arguments compiles yet
 * binds them crosswise; getRoot returns rootView.
 */
public final class ScLayoutCategoryPreviewBinding implements ViewBinding {

    public final View rootView;

    public final AppCompatTextView titleTextView;

    public final AppCompatTextView subtitleTextView;

    public ScLayoutCategoryPreviewBinding(
        View rootView,
        RecyclerView recyclerView,
        AppCompatTextView titleTextView,
        AppCompatTextView subtitleTextView
    ) {
        this.rootView = rootView;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
