/*
 * A search bar view that wraps an inflated layout holding a text input, a container of optional
 * buttons and two icons whose visibility swaps with the open state. The constructor wires separate
 * listener objects into the input: a focus gain opens the search, the Enter key submits or
 * dismisses, and each text edit schedules the two reusable DeferredViewAction runnables that
 * deliver the text change and log the query. Those listeners share state with this view through
 * public fields such as searchOpen, skipDelay, the hint resources and childListeners, which they
 * read and write directly. Only searchOpen survives a save and restore, through SavedState.
 */
package de.ralmetra.app.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.databinding.LayoutRalmetraSearchViewBinding;
import de.ralmetra.toolbox.android.view.InputUtils;
import de.ralmetra.toolbox.android.view.InteractionsKt;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableFromRunnable;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.function.Function;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class RalmetraSearchView extends RelativeLayout {

    /**
     * Passed as defStyleAttr, so no theme attribute supplies default styling for this view.
     */
    private static final int noFlags = 0;

    public final ImageView searchIcon;
    public final ImageView closeButton;
    public final LinearLayout buttonContainer;
    public final EditText queryInput;
    /**
     * Set to true when the input gains focus and back to false by closeSearch; updateIcons reads
     * it, and it is the only state kept across a save and restore.
     */
    public boolean searchOpen;
    public Function querySubmitListener;
    public OnTextChangedListener textChangedListener;
    public android.view.View.OnFocusChangeListener focusChangeListener;
    public Function logger;
    public final SparseArray<View.OnClickListener> childListeners = new SparseArray<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Defaults to true from the layout attribute; when false, updateIcons leaves both icons
     * untouched.
     */
    public boolean backSupportEnabled;
    /**
     * Set just before the text is cleared so that the next text change is delivered at once
     * instead of after the 250 ms delay; SearchTextWatcher resets it after every change.
     */
    public boolean skipDelay;
    /**
     * Zero means no hint resource has been set; SearchFocusListener skips setHint when the hint it
     * picks is zero.
     */
    public int hintTextRes = 0;
    public int hintTextFocussedRes = 0;
    /**
     * Both actions are created once and reused, so removeCallbacks in SearchTextWatcher finds the
     * same instance and cancels the pending run before posting it again.
     */
    public final DeferredViewAction loggingAction;
    public final DeferredViewAction textChangedAction;
    public TrackingBehavior trackingBehavior;
    public Function0<Unit> afterSearchClosedListener;

    @SuppressWarnings("SameParameterValue")
    public RalmetraSearchView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs, noFlags);

        // The attributes are read and the TypedArray is recycled before anything else runs; a
        // missing attribute falls back to back support on and to hideInputCursor off.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RalmetraSearchView, 0, 0);
        backSupportEnabled = typedArray.getBoolean(R.styleable.RalmetraSearchView_backSupportEnabled, true);
        boolean hideInputCursor = typedArray.getBoolean(R.styleable.RalmetraSearchView_hideInputCursor, false);
        typedArray.recycle();
        this.loggingAction = new DeferredViewAction(this, 0);
        this.textChangedAction = new DeferredViewAction(this, 1);

        setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.selectable_background_primary));

        // Inflating with this view as the root attaches the layout's children to this view, so the
        // binding looks them up here instead of inflating its own copy.
        LayoutInflater
            .from(getContext())
            .inflate(R.layout.layout_ralmetra_search_view, this);

        final LayoutRalmetraSearchViewBinding binding = LayoutRalmetraSearchViewBinding
            .bind(this);
        buttonContainer = binding.container;
        closeButton = binding.searchIcon;
        queryInput = binding.searchInput;
        searchIcon = binding.clearIcon;

        // The back icon uses mode 0, which empties the query and brings the keyboard back; the
        // close button uses any other mode, which closes the search.
        binding.backIcon
            .setOnClickListener(new SearchClickListener(this, 0));
        closeButton.setOnClickListener(
            new SearchClickListener(this, 1));

        if (hideInputCursor) {
            queryInput.setImportantForAccessibility(
                IMPORTANT_FOR_ACCESSIBILITY_NO);
        }

        queryInput.setOnFocusChangeListener(new SearchFocusListener(this));
        queryInput.setOnKeyListener(new SearchKeyListener(this));
        queryInput.addTextChangedListener(new SearchTextWatcher(this));
        // Caps the input at 255 characters; longer pasted text is cut to that length.
        queryInput.setFilters(new InputFilter[]{
            new InputFilter.LengthFilter(255)
        });
    }

    public void setAfterSearchClosedListener(final Function0<Unit> afterSearchClosedListener) {
        this.afterSearchClosedListener = afterSearchClosedListener;
    }

    public void setBackSupportEnabled(final boolean backSupportEnabled) {
        this.backSupportEnabled = backSupportEnabled;
    }

    public void setHintText(@StringRes final int hintTextRes) {
        this.hintTextRes = hintTextRes;
        // Applied at once and also remembered, so SearchFocusListener can fall back to it when the
        // input loses focus or when no focused hint is set.
        queryInput.setHint(hintTextRes);
    }

    public void setHintTextFocussed(@StringRes final int hintTextFocussedRes) {
        // Only stored here; it takes effect at the next focus gain.
        this.hintTextFocussedRes = hintTextFocussedRes;
    }

    public void setLogger(final Function<String, Unit> logger) {
        this.logger = logger;
    }

    /**
     * The tracking behavior is checked only at this point, so setTrackingBehavior must be called
     * first for the wrapping to happen. The listener is not registered on this view itself;
     * SearchFocusListener calls it.
     */
    @Override
    public void setOnFocusChangeListener(final android.view.View.OnFocusChangeListener l) {
        // with a tracking behavior present, wrap the listener so focus changes reach it as well
        if (l == null || trackingBehavior == null) {
            this.focusChangeListener = l;
        } else {
            this.focusChangeListener = new TrackingFocusListener(this, l);
        }
    }

    public void setOnQuerySubmitListener(final Function<String, Unit> listener) {
        this.querySubmitListener = listener;
    }

    public void setOnTextChangedListener(final OnTextChangedListener listener) {
        this.textChangedListener = listener;
    }

    public void setQuery(@Nullable final String query) {
        // Trims before setting, so setQuery("  shoes ") shows "shoes" and places the cursor at
        // index 5, its end; null becomes the empty string.
        final String trimmedQuery = query != null ? query.toString().trim() : "";
        queryInput.setText(trimmedQuery);
        queryInput.setSelection(trimmedQuery.length());
    }

    public void setTrackingBehavior(final TrackingBehavior trackingBehavior) {
        this.trackingBehavior = trackingBehavior;
    }

    @Override
    public final void clearFocus() {
        // Clears focus on this layout and on the input, then hides the keyboard for the input.
        super.clearFocus();
        queryInput.clearFocus();
        InputUtils.hideSoftInput(queryInput);
    }

    @NonNull
    public String getQuery() {
        // The result is always trimmed and never null, so listeners never see surrounding spaces
        // or null.
        final CharSequence text = queryInput.getText();
        return text != null ? text.toString().trim() : "";
    }

    @Override
    public final void onRestoreInstanceState(final Parcelable state) {
        if (state instanceof SavedState) {
            final SavedState savedState = (SavedState) state;
            // The superclass restores its own part before the open flag is applied.
            super.onRestoreInstanceState(savedState.getSuperState());

            searchOpen = savedState.wasOpen;
            // The icons are refreshed because setting the restored flag alone does not change what
            // is shown.
            updateIcons();
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        final Parcelable parcelableState = super.onSaveInstanceState();
        final SavedState state = new SavedState(parcelableState);
        state.wasOpen = searchOpen;
        return state;
    }

    public final void addButton(
        final String contentDescription,
        final View.OnClickListener listener
    ) {
        // Wraps the caller's listener and registers it under the settings id. That entry is what
        // makes SearchTextWatcher show this button while the query is empty and hide it otherwise.
        // A second call replaces the first listener.
        final View.OnClickListener l = v -> listener.onClick(v);
        childListeners.put(R.id.search_settings, l);

        final View settings = buttonContainer.findViewById(R.id.search_settings);
        settings.setVisibility(View.VISIBLE);
        if (contentDescription != null) {
            settings.setContentDescription(contentDescription);
        }
        InteractionsKt.setThrottledClickListener(settings, l);
    }

    public final void closeSearch() {
        // Does nothing when the search is already closed, so the closed listener fires once per
        // open and close cycle.
        if (searchOpen) {
            searchOpen = false;
            updateIcons();
            // Set before the text is cleared, so the text change that follows reaches the text
            // changed listener without the 250 ms delay.
            skipDelay = true;
            queryInput.setText("");
            clearFocus();

            if (afterSearchClosedListener != null) {
                afterSearchClosedListener.invoke();
            }
        }
    }

    public final void updateIcons() {
        // With back support off, the icons keep whatever visibility the layout gave them.
        if (!backSupportEnabled) {
            return;
        }
        if (searchOpen) {
            searchIcon.setVisibility(INVISIBLE);
            closeButton.setVisibility(VISIBLE);
        } else {
            searchIcon.setVisibility(VISIBLE);
            closeButton.setVisibility(INVISIBLE);
        }
    }

    public interface OnTextChangedListener {

        void onTextChanged(String text);

        /**
         * The default ignores the end of input; RxOnTextChangedListener overrides it to cancel
         * pending emissions.
         */
        default void onTextChangeEnd() {
            // Do nothing.
        }
    }

    /**
     * Helper for hooking Rx Observables into text changed events
     */
    public static class RxOnTextChangedListener<T> implements OnTextChangedListener {

        public final CompositeDisposable disposables = new CompositeDisposable();
        /**
         * Serialized so that onNext calls arriving from several io threads reach subscribers one
         * at a time.
         */
        public final Subject<String> subject
            = PublishSubject.<String>create().toSerialized();

        /**
         * switchMap turns each text into a fetch and drops the previous fetch once newer text
         * arrives, so control receives only the latest query's result, on the main thread.
         */
        public RxOnTextChangedListener(final Control<T> control) {
            subject.switchMap(control::fetchObservable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(control);
        }

        @Override
        public final void onTextChanged(final String text) {
            // The text is pushed from an io-scheduler thread, so the chain below the subject,
            // including fetch, runs off the main thread.
            final Completable completable = new CompletableFromRunnable(() -> subject.onNext(text))
                .subscribeOn(Schedulers.io());
            final CallbackCompletableObserver observer = new CallbackCompletableObserver(() -> {
            });
            completable.subscribe(observer);
            // Kept so that onTextChangeEnd can cancel pushes that have not run yet.
            disposables.add(observer);
        }

        @Override
        public final void onTextChangeEnd() {
            disposables.clear();
        }

        public interface Control<T> extends Observer<T> {

            Object fetch(String s);

            @SuppressWarnings("unchecked")
            default Observable fetchObservable(final String s) {
                // Wraps the synchronous fetch in an Observable that calls it once per
                // subscription; a null result from fetch makes that Observable fail with an error.
                return new ObservableFromCallable<>(() -> fetchAsObject(s));
            }

            @SuppressWarnings("unchecked")
            default Object fetchAsObject(final String s) {
                return fetch(s);
            }
        }
    }

    public static class SavedState extends BaseSavedState {

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(final Parcel in) {
                final SavedState state = new RalmetraSearchView.SavedState(in);
                // Reads in the same order writeToParcel writes: the superclass state comes first
                // through the constructor, then the flag as a string.
                state.wasOpen = Boolean.parseBoolean(in.readString());
                return state;
            }

            @Override
            public SavedState[] newArray(final int i) {
                return new SavedState[i];
            }
        };
        public boolean wasOpen;

        public SavedState(final Parcelable superState) {
            super(superState);
        }

        public SavedState(final Parcel in) {
            super(in);
        }

        @Override
        public final void writeToParcel(final Parcel out, final int flags) {
            super.writeToParcel(out, flags);
            // The flag travels as a string; parseBoolean in CREATOR turns it back and treats any
            // value other than true, ignoring case, as false.
            out.writeString(Boolean.valueOf(this.wasOpen).toString());
        }
    }

    public interface TrackingBehavior {
        /**
         * Called through TrackingFocusListener with the input's new focus state.
         */
        void onFocusChanged(boolean isVisible);

        void onSearchClosed();
    }
}
