/*
 * Search bar widget built from a text field, search and close icons and a row of action buttons.
 * Each edit feeds two timers: a throttled 250 ms notify that pushes a TextChangedEvent into an Rx
 * subject wired to the SearchViewControl, and a 2 second debounce that posts a search event on the
 * EventBus. Whether the view runs in live mode, read from its XML attributes, picks between a
 * shopping search event and a deduplicated coupon search event. Focus drives the hint text and the
 * icon swap, and clearing the search uses the immediateUpdate flag so the emptied text is pushed
 * at once.
 */
package de.ralmetra.app.android.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.event.StartSpeechToTextEvent;
import de.ralmetra.app.android.coupon.CouponSearchUsedEvent;
import de.ralmetra.app.android.shopping.ShoppingItemSearchedEvent;
import de.ralmetra.app.android.util.InputUtils;
import de.ralmetra.app.android.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.operators.completable.CompletableFromRunnable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import timber.log.Timber;

public class RalmetraSearchView extends RelativeLayout {

    /**
     * Sentinel for "no string resource set", used by both hint fields and by the hint logic in
     * onQueryFocusChange.
     */
    public static final int NO_RESOURCE = 0;

    /**
     * Holds the forwarding tasks started by notifyTextChanged; dispose clears them.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    @BindView(R.id.search_icon)
    View searchIcon;
    @BindView(R.id.close_icon)
    View closeIcon;
    @BindView(R.id.search_query_input)
    EditText queryInput;
    @BindView(R.id.button_container)
    ViewGroup buttonContainer;

    private boolean iconsEnabled = true;

    @StringRes
    private int hintResId = NO_RESOURCE;
    @StringRes
    private int focusHintResId = NO_RESOURCE;

    /**
     * Null while no control is set; setControl replaces it, so each control gets its own stream.
     */
    private Subject<TextChangedEvent> textChanges;

    /**
     * Last query posted as a coupon search event in live mode, used to skip repeated identical
     * posts.
     */
    private String lastQuery = null;

    /**
     * Flag that indicates a currently running typing
     */
    private boolean updatePending;

    /**
     * Flag that indicates whether the change event should be fired right now
     */
    private boolean immediateUpdate;

    /**
     * Optional receiver of focus changes, Enter submits, clears and search results; every use
     * checks it for null first.
     */
    private SearchViewControl control;

    /**
     * Extra buttons by view id; being registered here is what keeps a button visible while the
     * query is empty.
     */
    private final SparseArray<OnClickListener> extraButtons = new SparseArray<>();
    /**
     * Set true only when the input gains focus and set back to false only by clearSearch, which
     * does nothing unless it is true.
     */
    private boolean focused;
    private final Runnable notifyRunnable;
    private boolean liveMode;

    public RalmetraSearchView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs, 0);

        final TypedArray typedArray =
            getContext()
                .obtainStyledAttributes(attrs, R.styleable.RalmetraSearchView, 0, 0);

        // Live mode decides which event searchRunnable posts and whether the 255 character limit
        // is applied.
        liveMode = typedArray.getBoolean(0, false);

        typedArray.recycle();

        // Runs 2 seconds after the last edit. Outside live mode a non-empty query is posted as a
        // shopping search. In live mode, with a control set, it posts a coupon search only when
        // the query differs from the last one posted. The null check stops an empty query from
        // posting before anything was searched: "" at start posts nothing, "milk" posts and
        // becomes lastQuery, clearing to "" then posts once more.
        searchRunnable = () -> {
            final String query = getQuery();

            // report a non-empty search unless the view runs in live mode
            if (!"".equals(query)) {
                if (!liveMode) {
                    EventBus.getDefault().post(new ShoppingItemSearchedEvent(query));
                }
            }

            if(liveMode && this.control != null) {
                if (lastQuery != null || !StringUtils.isNullOrEmpty(query)) {
                    if (!query.equals(lastQuery)) {
                        lastQuery = query;
                        EventBus.getDefault()
                            .post(control.createCouponSearchEvent(getContext(), query));
                    }
                }
            }
        };

        notifyRunnable = this::notifyTextChanged;

        final Drawable border = getResources().getDrawable(R.drawable.bg_white_rounded_grey);
        setBackground(border);

        // inflate the view
        final View view = inflate(getContext(), R.layout.layout_ralmetra_search_view, this);

        // assign UI references by injection
        ButterKnife.bind(this, view);

        // set change listeners
        queryInput.setOnFocusChangeListener(this::onQueryFocusChange);
        // Consumes every Enter event so the field never acts on Enter itself, but submits only on
        // ACTION_DOWN, so one key press submits once. Empty or whitespace-only queries are not
        // submitted.
        queryInput.setOnKeyListener((v, keyCode, event) -> {
            boolean isEnterPressed = false;

            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                isEnterPressed = true;

                if (event.getAction() == KeyEvent.ACTION_DOWN) {

                    final String query = getQuery();
                    if (control != null && !StringUtils.isNullOrEmpty(query)) {
                        control.submitQuery(query);
                    }
                }
            }

            return isEnterPressed;
        });

        // set text changes listeners
        queryInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before,
                                      final int count) {
                scheduleTextChanged(RalmetraSearchView.this);

                // True when the trimmed text is non-empty, so whitespace alone counts as an empty
                // query for button visibility.
                final boolean showVoiceAndHidePlaceholder = StringUtils.isNotNullOrEmpty(trimText(s));
                updateButtonVisibility(RalmetraSearchView.this, !showVoiceAndHidePlaceholder);

                // schedule a task for searching which is executed if the user stopped typing for some time
                removeCallbacks(searchRunnable);
                postDelayed(searchRunnable, 2000L);
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count,
                                          final int after) {
                // current implementation does not need that
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // current implementation does not need that
            }
        });

        if (!liveMode) {
            // The 255 character limit applies only outside live mode.
            queryInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(255)});
        }
    }

    /**
     * Assigned in the constructor before any listener that posts it is attached.
     */
    final Runnable searchRunnable;

    /**
     * Sets visibility for each child of the button container. With showQuerySearch true (empty
     * query) only the voice button and registered extra buttons stay visible; otherwise only the
     * clear button does.
     */
    static void updateButtonVisibility(final RalmetraSearchView _this,
                                       boolean showQuerySearch) {
        for (int i = 0; i < _this.buttonContainer.getChildCount(); i++) {
            final View child = _this.buttonContainer.getChildAt(i);
            final int id = child.getId();

            boolean hide;

            final boolean isClearQueryButton = id == R.id.clear_query_input_icon;
            final boolean isSpeechToTextButton = id == R.id.voice_icon;
            final boolean isExtraButton = _this.extraButtons.get(id) != null;

            if (showQuerySearch) {
                // empty query, only speech to text and extra buttons are shown
                hide = !isSpeechToTextButton && !isExtraButton;
            } else {
                // query entered, only the clear button is shown
                hide = !isClearQueryButton;
            }

            child.setVisibility(hide ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Immutable payload pushed into the control's search stream, holding the trimmed query at the
     * moment notifyTextChanged ran.
     */
    public static class TextChangedEvent {

        private final String text;

        public TextChangedEvent(@NonNull final String text) {
            this.text = text;
        }

        @NonNull
        public String getText() {
            return text;
        }

        @Override
        public String toString() {
            return "TextChangedEvent{" +
                "text='" + text + '\'' +
                '}';
        }
    }

    /**
     * Throttles rather than debounces: the first edit schedules a notify 250 ms later and later
     * edits add nothing while one is pending, for example edits at 0, 100 and 200 ms give one
     * notify at 250 ms carrying the text as it is then. When immediateUpdate is set, any pending
     * notify is cancelled and one is posted at once. The flag is consumed here, so it only affects
     * the next edit.
     */
    static void scheduleTextChanged(final RalmetraSearchView _this) {
        if (_this.immediateUpdate) {
            // ensure that there is no pending execution, and immediately schedule this one
            _this.removeCallbacks(_this.notifyRunnable);
            _this.post(_this.notifyRunnable);
        } else if (!_this.updatePending) {
            // schedule text changed execution
            _this.updatePending = true;

            final int textChangedTimeout = 250;
            _this.postDelayed(_this.notifyRunnable, textChangedTimeout);
        }

        // reset flag that this was an immediate update
        _this.immediateUpdate = false;
    }

    @NonNull
    final String trimText(final CharSequence s) {
        return s != null ? s.toString().trim() : "";
    }

    /**
     * With icons disabled the icons are left in whatever state they already have.
     */
    private void updateIcons() {
        // early exit
        if (!iconsEnabled) {
            return;
        }

        // show the close icon while focused, otherwise the search icon
        if (focused) {
            searchIcon.setVisibility(INVISIBLE);
            closeIcon.setVisibility(VISIBLE);
        } else {
            searchIcon.setVisibility(VISIBLE);
            closeIcon.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void clearFocus() {
        super.clearFocus();
        queryInput.clearFocus();
        InputUtils.hideKeyboard(queryInput);
    }

    /**
     * Registering the listener first lets updateButtonVisibility keep the scan button visible on
     * later empty queries; the container must contain a view with this id.
     */
    public void setScanListener(@NonNull final OnClickListener listener) {
        extraButtons.put(R.id.scan, listener);

        final View button = buttonContainer.findViewById(R.id.scan);
        button.setVisibility(VISIBLE);
        button.setOnClickListener(listener);
    }

    /**
     * Does nothing unless the input had focus. immediateUpdate is set before the text is cleared
     * so the resulting empty text event reaches the control without the 250 ms wait.
     */
    public void clearSearch() {
        if (focused) {
            focused = false;
            updateIcons();
            immediateUpdate = true;
            queryInput.setText("");
            clearFocus();
            if (control != null) {
                control.onCleared();
            }
        }
    }

    public void dispose() {
        disposables.clear();
    }

    @NonNull
    public String getQuery() {
        return trimText(queryInput.getText());
    }

    /**
     * The hint change is posted to run after the focus change completes. On gaining focus the
     * focus hint wins over the normal hint; on losing focus the normal hint is restored. Losing
     * focus does not reset focused or the icons here; only clearSearch does that.
     */
    public void onQueryFocusChange(final View view, final boolean gainFocus) {
        post(() -> {
            int hintRes = NO_RESOURCE;

            if (gainFocus) { // on gain focus query input
                if (focusHintResId != NO_RESOURCE) {
                    hintRes = focusHintResId;
                } else if (hintResId != NO_RESOURCE) {
                    hintRes = hintResId;
                }
            } else { // on lost focus query input
                if (hintResId != NO_RESOURCE) {
                    queryInput.setHint(hintResId);
                }
            }

            // set hint if provided
            if (hintRes != NO_RESOURCE) {
                queryInput.setHint(hintRes);
            }
        });

        if (gainFocus) {
            focused = true;
            updateIcons();
        }

        // forward event
        if (control != null) {
            control.onFocusChange(view, gainFocus);
        }
    }

    /**
     * Runs through notifyRunnable on the UI thread, then moves the push into the subject onto an
     * io thread and logs any failure. Clearing updatePending lets the next edit schedule a new
     * notify.
     */
    public void notifyTextChanged() {
        // event changed event
        if (textChanges != null) {
            TextChangedEvent textChangedEvent = new TextChangedEvent(getQuery());

            disposables.add(
                new CompletableFromRunnable(() -> textChanges.onNext(textChangedEvent))
                    .subscribeOn(Schedulers.io())
                    .subscribe(() -> { }, throwable -> Timber.e(throwable, "Could not forward %s", textChangedEvent)));
        }

        // timer expired, no more pending execution
        updatePending = false;
    }

    @OnClick(R.id.clear_query_input_icon)
    protected void onClearClicked() {
        // clear text
        immediateUpdate = true;
        queryInput.setText("");

        // show keyboard
        InputUtils.showKeyboard(queryInput);
    }

    @OnClick(R.id.close_search_icon)
    protected void onCloseClicked() {
        clearSearch();
    }

    public void setIconsEnabled(boolean enabled) {
        iconsEnabled = enabled;
    }

    public void setHintRes(@StringRes final int hintResId) {
        this.hintResId = hintResId;
        queryInput.setHint(hintResId);
    }

    public void setFocusHintRes(@StringRes final int focusHintResId) {
        this.focusHintResId = focusHintResId;
    }

    public void setQuery(String query) {
        queryInput.setText(trimText(query));
    }

    @OnClick(R.id.voice_icon)
    protected void startSpeechToText() {
        EventBus.getDefault().post(new StartSpeechToTextEvent(hintResId));
    }

    /**
     * Completes the previous stream first, so the old control receives onComplete and its chain
     * ends. The new chain uses switchMap, so a newer event drops the results of an older search
     * still running, and results reach the control on the main thread. Passing null detaches the
     * control and stops text events.
     */
    public <D> void setControl(final SearchViewControl<D> control) {
        if (this.textChanges != null) {
            this.textChanges.onComplete();
        }

        this.control = control;
        if (control != null) {
            // create new output stream and connect control
            this.textChanges = PublishSubject.<TextChangedEvent>create().toSerialized();

            this.textChanges
                .switchMap(control::search)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(control);
        } else {
            this.textChanges = null;
        }
    }

    /**
     * A control is both the focus listener and the Observer of search results; search maps each
     * text event to a result stream.
     */
    public interface SearchViewControl<T> extends OnFocusChangeListener, Observer<T> {
        Observable<T> search(@NonNull TextChangedEvent event);

        void submitQuery(@NonNull String query);

        void onCleared();

        T toResult(@NonNull TextChangedEvent event);

        CouponSearchUsedEvent createCouponSearchEvent(final Context context, final String query);
    }
}
