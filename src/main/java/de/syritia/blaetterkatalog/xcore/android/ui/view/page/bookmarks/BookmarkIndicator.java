/*
 * Combines a bookmark icon button with a text-bubble label in one LinearLayout, arranged by
 * DisplayType, and updates the icon image and the label's visibility by State. init reads the
 * state, layout, label text and colors from XML attributes; setDisplayType then rebuilds the
 * children and setState refreshes them. Tapping the icon asks the listener to remove the bookmark
 * when the state is SET or JUST_ADDED, or to set it when UNSET; tapping the label asks to add a
 * comment. Taps never change the state here; the owner must call setState.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.bookmarks;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import de.syritia.blaetterkatalog.xcore.android.R;

public class BookmarkIndicator extends LinearLayout
{
	/**
	 * Ids are the integer values of the displayType XML attribute read in init.
	 */
	public enum DisplayType
	{
		LEFT_BUBBLE_RIGHT(0),
		RIGHT_BUBBLE_LEFT(1),
		LEFT_BUBBLE_TOP(2),
		RIGHT_BUBBLE_TOP(3);

		private final int id;

		private DisplayType (int id)
		{
			this.id = id;
		}

		/**
		 * Uses a linear scan; an id outside 0 to 3 throws IllegalArgumentException, so a bad
		 * attribute value makes inflation fail.
		 */
		public static DisplayType fromId (int id)
		{
			for (DisplayType displayType : values()) {
				if (displayType.id == id) {
					return displayType;
				}
			}
			throw new IllegalArgumentException();
		}
	}

	public interface OnUserInteractionListener
	{
		public void onAddComment ();

		public void onRemoveBookmark ();

		public void onSetBookmark ();
	}

	public enum State
	{
		UNSET(0), // User has not set a bookmark.
		SET(1), // User has set a bookmark.
		JUST_ADDED(2); // User has just added a bookmark.

		private final int id;

		private State (int id)
		{
			this.id = id;
		}

		/**
		 * Uses a linear scan; an id outside 0 to 2 throws IllegalArgumentException.
		 */
		public static State fromId (int id)
		{
			for (State s : values()) {
				if (s.id == id) {
					return s;
				}
			}
			throw new IllegalArgumentException();
		}
	}

	private DisplayType              displayType;

	private String                   labelText;

	private ImageView                icon;

	private TextView                 label;

	private State                    state;

	/**
	 * Set only when attributes are present; with the one-argument constructor it keeps the int
	 * default 0.
	 */
	private int                      iconColor;

	private int                      iconBackgroundColor;

	private OnUserInteractionListener listener;

	public BookmarkIndicator (Context context)
	{
		super(context);

		this.init(null);
	}

	public BookmarkIndicator (Context context, AttributeSet attrs)
	{
		super(context, attrs);

		this.init(attrs);
	}

	public BookmarkIndicator (Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);

		this.init(attrs);
	}

	/**
	 * The icon is inflated without attaching and then appended, so the order of the addIcon and
	 * addTextField calls sets the child order.
	 */
	private void addIcon ()
	{
		this.icon = (ImageView) LayoutInflater.from(this.getContext()).inflate(R.layout.bookmark_button, this, false);
		this.icon.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick (View v)
			{
				if (BookmarkIndicator.this.listener != null) {
					if ((BookmarkIndicator.this.state == State.SET) || (BookmarkIndicator.this.state == State.JUST_ADDED)) {
						BookmarkIndicator.this.listener.onRemoveBookmark();
					} else if (BookmarkIndicator.this.state == State.UNSET) {
						BookmarkIndicator.this.listener.onSetBookmark();
					}
				}
			}
		});
		// Applies the colors that init read before setDisplayType was called.
		this.icon.setColorFilter(this.iconColor);

		this.icon
				.getBackground()
				.setTint(this.iconBackgroundColor);


		this.addView(this.icon);
	}

	private void addTextField ()
	{
		this.label = (TextView) LayoutInflater.from(this.getContext()).inflate(R.layout.text_bubble, this, false);

		// The bubble drawable follows displayType; SRC_ATOP recolors only the bubble's opaque
		// pixels with the base tint.
		Drawable drawable = null;
		if (this.displayType == DisplayType.LEFT_BUBBLE_RIGHT) {
			drawable = getResources().getDrawable(R.drawable.bubble_left);
		} else if (this.displayType == DisplayType.RIGHT_BUBBLE_LEFT) {
			drawable = getResources().getDrawable(R.drawable.bubble_right);
		} else if (this.displayType == DisplayType.LEFT_BUBBLE_TOP) {
			drawable = getResources().getDrawable(R.drawable.bubble_left_top);
		} else if (this.displayType == DisplayType.RIGHT_BUBBLE_TOP) {
			drawable = getResources().getDrawable(R.drawable.bubble_right_top);
		}
		if (drawable != null) {
			drawable.setColorFilter(getResources().getColor(R.color.base_tint_color), PorterDuff.Mode.SRC_ATOP);
		}

		this.label.setBackgroundDrawable(drawable);
		this.label.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick (View v)
			{
				if (BookmarkIndicator.this.listener != null) {
					BookmarkIndicator.this.listener.onAddComment();
				}
			}
		});
		// Sets the text before attaching, so a label from the attributes or from setLabel survives
		// a rebuild.
		this.refreshLabel();

		this.addView(this.label);
	}

	private void hideText ()
	{
		this.label.setVisibility(View.GONE);
	}

	/**
	 * UNSET and LEFT_BUBBLE_RIGHT apply when there are no attributes or an attribute is absent.
	 */
	private void init (AttributeSet attrs)
	{
		State       state         = State.UNSET;
		DisplayType displayTypeId = DisplayType.LEFT_BUBBLE_RIGHT;

		if (attrs != null) {
			// Extract custom attribute values.
			final TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.BookmarkIndicator, 0, 0);

			try {
				if (typedArray.hasValue(R.styleable.BookmarkIndicator_state)) {
					state = State.fromId(typedArray.getInt(R.styleable.BookmarkIndicator_state, 0));
				}

				if (typedArray.hasValue(R.styleable.BookmarkIndicator_displayType)) {
					displayTypeId = DisplayType.fromId(typedArray.getInt(R.styleable.BookmarkIndicator_displayType, 0));
				}

				if (typedArray.hasValue(R.styleable.BookmarkIndicator_labelText)) {
					this.labelText = typedArray.getString(R.styleable.BookmarkIndicator_labelText);
				}

				this.iconColor = typedArray.getColor(R.styleable.BookmarkIndicator_iconColor, Color.WHITE);

				this.iconBackgroundColor = typedArray.getColor(R.styleable.BookmarkIndicator_iconBackgroundColor, 0x77000000);
			} finally {
				// Recycled in finally, so the TypedArray is returned even when fromId throws.
				typedArray.recycle();
			}
		}

		// The order is required because setDisplayType creates the icon and label that
		// refreshState uses. The state field is still null during that rebuild, so no branch
		// applies; setState then differs from null and sets the icon.
		this.setDisplayType(displayTypeId);
		this.setState(state);
	}

	private void refreshLabel ()
	{
		if (this.labelText != null) {
			this.label.setText(this.labelText);
		} else {
			this.label.setText("");
		}
	}

	/**
	 * Only JUST_ADDED shows the label bubble; the other states hide it.
	 */
	private void refreshState ()
	{
		if (this.state == State.UNSET) {
			this.icon.setImageDrawable(AppCompatResources.getDrawable(this.getContext(), R.drawable.ic_tag));
			this.hideText();
		} else if (this.state == State.SET) {
			this.icon.setImageDrawable(AppCompatResources.getDrawable(this.getContext(), R.drawable.ic_tag_faces));
			this.hideText();
		} else if (this.state == State.JUST_ADDED) {
			this.icon.setImageDrawable(AppCompatResources.getDrawable(this.getContext(), R.drawable.ic_tag_faces_added));
			this.showText();
		}
	}

	private void showText ()
	{
		this.label.setVisibility(View.VISIBLE);
	}

	public void setDisplayType (DisplayType type)
	{
		// Passing the current type is a no-op. Otherwise the old children are discarded and new
		// ones are inflated with fresh listeners and colors. Since the field starts null, the
		// first call always builds.
		if (type != this.displayType) {
			this.displayType = type;

			this.removeAllViews();

			// Side-by-side layouts are horizontal; the bubble-on-top variants stack vertically.
			if ((this.displayType == DisplayType.LEFT_BUBBLE_RIGHT) || (this.displayType == DisplayType.RIGHT_BUBBLE_LEFT)) {
				this.setOrientation(LinearLayout.HORIZONTAL);
			} else {
				this.setOrientation(LinearLayout.VERTICAL);
			}

			if (this.displayType == DisplayType.LEFT_BUBBLE_RIGHT) {
				this.addIcon();
				this.addTextField();
			} else if (this.displayType == DisplayType.RIGHT_BUBBLE_LEFT) {
				this.addTextField();
				this.addIcon();
			} else {
				// For the top variants the text is added first so the bubble sits above the icon,
				// and gravity aligns both to one side.
				if (this.displayType == DisplayType.LEFT_BUBBLE_TOP) {
					this.setGravity(Gravity.LEFT);
				} else {
					this.setGravity(Gravity.RIGHT);
				}
				this.addTextField();
				this.addIcon();
			}

			// Freshly inflated icons have no image until refreshState runs.
			this.refreshState();
		}
	}

	public void setLabel (String label)
	{
		this.labelText = label;

		this.refreshLabel();
	}

	/**
	 * Sets the listener for user interactions with this view.
	 */
	public void setListener (OnUserInteractionListener listener)
	{
		this.listener = listener;
	}

	public void setState (State state)
	{
		// Setting an equal state does nothing.
		if (state != this.state) {
			this.state = state;

			this.refreshState();
		}
	}
}
