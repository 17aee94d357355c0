/*
 * Shows a fixed set of six interests, created in onFinishInflate, as a grid of selectable cells.
 * The interests list is the single source of selection state: taps in the cells,
 * setSelectedIndices and selectDeselectPosition all change it, and rebuildGrid redraws every cell
 * from it. In portrait, resizeItems makes the cells square once the grid has a width, retrying
 * from a layout listener. Selection survives state saving as a list of positions.
 */
package de.ralmetra.app.android.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;

import androidx.annotation.IdRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.view.event.InterestGridItemChangeEvent;

import icepick.Icepick;

import java.util.ArrayList;
import java.util.List;

/**
 * An custom view used to display a set of {@link Interest Interests}.
 */
public class InterestsView extends FrameLayout
        implements View.OnLayoutChangeListener {

    /**
     * Interests in display order; positions in this list are the indices used by the
     * selected-index methods and by the saved state.
     */
    private List<Interest> interests;

    /**
     * Set only after a resize has actually applied sizes; a landscape or zero-width attempt leaves
     * it false so the layout listener retries.
     */
    private boolean itemsSized;

    /**
     * The id of the newsletter switch that last drove a position (RegistrationInterestsView).
     */
    @IdRes
    private int switchId;

    @BindView(R.id.gridlayout)
    GridLayout gridLayout;

    public InterestsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clickable by default; onInterceptTouchEvent swallows every touch while it is false.
        setClickable(true);
    }

    /**
     * Clears the grid, inflates the item layout once per interest and binds the interest to the
     * container view found there, then resizes. It runs after every programmatic selection change.
     */
    private void rebuildGrid() {
        gridLayout.removeAllViews();
        for (Interest interest : interests) {
            View root = inflate(getContext(), R.layout.interests_grid_item, gridLayout);
            InterestGridItem view = root.findViewById(R.id.container);
            view.bind(interest);
        }
        resizeItems();
    }

    /**
     * Resize individual grid items to form a perfect square.
     */
    private void resizeItems() {
        // Items are not resized in landscape
        if (getContext().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
            return;
        }

        int columnCount = gridLayout.getColumnCount();

        final int space = (int) getResources().getDimension(R.dimen.interest_item_margin);
        // Each gap between neighbouring columns holds one margin from each side, hence two margins
        // per gap and columnCount minus one gaps.
        final int combinedSpacing = (columnCount - 1) * 2 * space;
        final float overallMargins = getResources().getDimension(R.dimen.interest_grid_margin);

        // With a width of 1080 px, 3 columns, an 8 px item margin and a 32 px grid margin: spacing
        // is 2·2·8 = 32, so (1080 − 32 − 32) / 3 gives 338 px squares. Before layout the width is
        // 0, the result is negative and the method returns early.
        final int targetSize = (int) (getWidth() - combinedSpacing - overallMargins) / columnCount;

        if (targetSize <= 0) {
            return;
        }

        for (int i = 0, l = gridLayout.getChildCount(); i < l; i++) {
            View child = gridLayout.getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            lp.width = targetSize;
            lp.height = targetSize;
            child.setLayoutParams(lp);
        }

        itemsSized = true;
    }

    /**
     * Gets indices of selected items.
     *
     * @return The list of indices of selected items.
     */
    public ArrayList<Integer> getSelectedIndices() {
        ArrayList<Integer> selectedIndices = new ArrayList<>();

        // If the second and fifth interests are selected, the result is [1, 4].
        for (int i = 0, l = interests.size(); i < l; i++) {
            final Interest interest = interests.get(i);
            if (interest.isSelected()) {
                selectedIndices.add(i);
            }
        }

        return selectedIndices;
    }

    /**
     * Allows programmatic selection of indices.
     *
     * @param indices The indices to select.
     */
    public void setSelectedIndices(List<Integer> indices) {
        // Reset
        for (Interest interest : interests) {
            interest.setSelected(false);
        }

        // Since all interests were cleared first, the call replaces the selection; a null list
        // leaves nothing selected and returns before the grid is rebuilt.
        if (indices == null) {
            return;
        }

        // Null entries are skipped, duplicates just select the same interest again, and an index
        // outside the list makes ArrayList.get throw IndexOutOfBoundsException.
        for (Integer index : indices) {
            if (index != null) {
                interests.get(index).setSelected(true);
            }
        }

        rebuildGrid();
    }

    /**
     * Notes which switch drives the next position change.
     */
    public void setSwitchId(@IdRes int switchId) {
        this.switchId = switchId;
    }

    /**
     * Selects or deselects the item at one position, like a tap on it, and posts the same change
     * event, so listeners read the new selection.
     */
    public void selectDeselectPosition(int position, boolean selected) {
        // Sets the state rather than toggling it, so passing the current state still rebuilds the
        // grid and posts an event; a position outside the list throws.
        final Interest interest = interests.get(position);
        interest.setSelected(selected);
        rebuildGrid();
        EventBus.getDefault().post(new InterestGridItemChangeEvent(interest));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The grid's layout listener exists only while attached, and gives resizeItems a chance to
        // run once the grid has a real size.
        gridLayout.addOnLayoutChangeListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        gridLayout.removeOnLayoutChangeListener(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come first, because rebuildGrid below uses gridLayout, which is null until
        // it is bound.
        ButterKnife.bind(this, this);

        // With default margins off, GridLayout adds no spacing of its own around the cells.
        gridLayout.setUseDefaultMargins(false);

        Context context = getContext();

        interests = new ArrayList<>();
        interests.add(new Interest(R.drawable.icon_nature,
                context.getString(R.string.natural_products), R.id.p2_naturprodukte_selectItem));
        interests.add(new Interest(R.drawable.icon_parfum,
                context.getString(R.string.perfume), R.id.p2_parfuem_selectItem));
        interests.add(new Interest(R.drawable.icon_baby,
                context.getString(R.string.baby_and_child), R.id.p2_BabyundKind_selectItem));
        interests.add(new Interest(R.drawable.icon_men,
                context.getString(R.string.for_men), R.id.p2_forMen_selectItem));
        interests.add(new Interest(R.drawable.icon_animal,
                context.getString(R.string.animal_need), R.id.p2_tierbedarf_selectItem));
        interests.add(new Interest(R.drawable.icon_wine,
                context.getString(R.string.wine), R.id.p2_wein_selectItem));

        rebuildGrid();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Disable events if not clickables, disables scrolling etc.
        //noinspection SimplifiableIfStatement
        if (!isClickable()) {
            // Returning true intercepts every touch, so while the view is not clickable no cell
            // receives taps or scroll gestures.
            return true;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Sizing is attempted again only until it has succeeded once.
        if (!itemsSized) {
            resizeItems();
        }
        removeOnLayoutChangeListener(this);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The state is the Bundle built in onSaveInstanceState: the parent's state is stored under
        // "View" and the selected indices under "InterestsView".
        Bundle bundle = (Bundle) state;
        Parcelable superState = bundle.getParcelable(View.class.getSimpleName());
        // Icepick restores the annotated fields and hands back the parent's state for super.
        super.onRestoreInstanceState(Icepick.restoreInstanceState(this, superState));

        ArrayList<Integer> selected = bundle.getIntegerArrayList(InterestsView.class.getSimpleName());
        // The indices are restored through setSelectedIndices, which rebuilds the grid with the
        // saved selection.
        setSelectedIndices(selected);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList(InterestsView.class.getSimpleName(), getSelectedIndices());
        bundle.putParcelable(View.class.getSimpleName(), super.onSaveInstanceState());
        return bundle;
    }
}
