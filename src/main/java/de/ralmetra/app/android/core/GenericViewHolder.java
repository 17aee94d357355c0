package de.ralmetra.app.android.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * Abstract {@link RecyclerView.ViewHolder} which can be bound to an element as type T.
 *
 * @param <T> Type of the elements this {@link RecyclerView.ViewHolder} can be bound to.
 * @deprecated Just extend {@link RecyclerView.ViewHolder} instead and bind views to data yourself
 */
@Deprecated
public abstract class GenericViewHolder<T> extends RecyclerView.ViewHolder {

    /**
     * Constructs a new view holder
     *
     * @param parent Parent view used for creating the views
     * @param layout The layout resource ID of the item
     */
    public GenericViewHolder(@NonNull final ViewGroup parent, @LayoutRes final int layout) {
        // attachToRoot is false because the RecyclerView adds the item view itself; the parent
        // only supplies layout parameters.
        super(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * Constructs a new view bound view holder
     *
     * @param itemView Root view of the item
     */
    public GenericViewHolder(final View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Binds the view contents to the given element. The view elements will be set here.
     *
     * @param element Element to bind view contents to
     */
    protected abstract void onBind(T element);

    /**
     * The cast is unchecked, so an element of the wrong type fails only later, as a
     * ClassCastException inside the subclass's onBind.
     */
    public final void bind(final Object element) {
        onBind((T) element);
    }

}
