package de.syritia.blaetterkatalog.xcore.android.ui.articleview;

import com.google.android.material.appbar.AppBarLayout;

/**
 * This is an abstract class that {@link AppBarLayout.OnOffsetChangedListener} uses to
 * notify a listening class of the state of the {@link AppBarLayout}. So here, we abstract the
 * {@link AppBarLayout.OnOffsetChangedListener#onOffsetChanged(AppBarLayout, int)} state into one of either three:
 * <p>
 * <ol>
 * <li>{@link State#EXPANDED}</li>
 * <li>{@link State#COLLAPSED}</li>
 * <li>{@link State#IDLE}</li>
 * </ol>
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * The state of {@link AppBarLayout} from the onOffsetChanged event
     */
    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so a first offset between the two ends fires no callback.
     */
    private State mCurrentState = State.IDLE;

    /**
     * Implemented as that an onStateChanged event (State) can be retrieved.
     * @param appBarLayout The {@link AppBarLayout} this listens to
     * @param i vertical offset
     */
    @Override
    public final void onOffsetChanged(final AppBarLayout appBarLayout, final int i) {
        // Offset 0 means fully expanded; this is checked first, so a bar with a scroll range of 0
        // and offset 0 counts as expanded.
        if (i == 0) {
            // onStateChanged fires only on a change of state, not on every offset event.
            if (mCurrentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            mCurrentState = State.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (mCurrentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            mCurrentState = State.COLLAPSED;
        } else {
            if (mCurrentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            mCurrentState = State.IDLE;
        }
    }

    /**
     * Called when the state of {@link AppBarLayout} changes
     * @param appBarLayout The {@link AppBarLayout} this listens to
     * @param state The new state of {@link AppBarLayout}
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

}
