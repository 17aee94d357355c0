/*
 * Drives a placeholder panel inside a root view. The fields are bound to its title, message,
 * image, button and close views; render applies an immutable Config built through its nested
 * Builder; show and hide toggle the whole panel. The bound fields are null until binding runs, so
 * render must only follow one of the constructors. All visibility and styling decisions are made
 * in render, based on which Config values are set.
 */
package de.ralmetra.app.android.util;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.ralmetra.app.android.R;

public class PlaceholderViewController {
	@BindView(R.id.placeholder_button)
	Button button;
	@BindView(R.id.placeholder_close)
	View closeView;
	@BindView(R.id.placeholder_image)
	ImageView imageView;
	@BindView(R.id.placeholder_text)
	TextView messageView;
	@BindView(R.id.placeholder_view)
	View parent;
	@BindView(R.id.placeholder_title)
	TextView titleView;

	/**
	 * Only binds the views; nothing is shown or styled until render is called with a Config.
	 */
	public PlaceholderViewController(View rootView) {
		ButterKnife.bind(this, rootView);
	}

	/**
	 * Binds and renders at once, for when the content is known up front.
	 */
	public PlaceholderViewController(View rootView, @NonNull Config config) {
		ButterKnife.bind(this, rootView);
		render(config);
	}

	/**
	 * Each call sets visibility, texts and listeners from scratch, so rendering again with a new
	 * Config replaces the earlier content. Theme styling is the exception: a later Config without
	 * a theme leaves the previous styling in place.
	 */
	public void render(@NonNull Config config) {
		// A null button text hides the button; an empty string still shows it.
		if (config.getButtonText() == null) {
			button.setVisibility(View.GONE);
		} else {
			button.setVisibility(View.VISIBLE);
		}
		// The close view appears only when a close listener is supplied.
		if (config.getCloseClickListener() != null) {
			closeView.setVisibility(View.VISIBLE);
		} else {
			closeView.setVisibility(View.GONE);
		}
		// Resource id 0, the Builder default, means no image.
		if (config.getImageResId() == 0) {
			imageView.setVisibility(View.GONE);
		} else {
			imageView.setVisibility(View.VISIBLE);
			imageView.setImageResource(config.getImageResId());

			// Width and height are overridden only when setImageSize was called; otherwise the
			// layout's own sizes stay. The layout params object is changed in place.
			Integer width = config.getImageWidth();
			Integer height = config.getImageHeight();

			if (width != null) {
				imageView.getLayoutParams().width = width;
			}
			if (height != null) {
				imageView.getLayoutParams().height = height;
			}
		}

		// Listeners are assigned even when null, which clears any listener left from an earlier
		// render.
		button.setOnClickListener(config.getButtonClickListener());
		button.setText(config.getButtonText());
		// Message text is parsed as HTML in legacy mode, so markup such as links or bold tags is
		// rendered; a null message clears the text.
		messageView.setText(config.getMessageText() == null ? null : HtmlCompat.fromHtml(config.getMessageText(), HtmlCompat.FROM_HTML_MODE_LEGACY));
		titleView.setText(config.getTitleText());
		closeView.setOnClickListener(config.getCloseClickListener());

		Theme theme = config.getTheme();
		// Calling equals on the constant keeps a null theme from throwing, and a null theme
		// applies no extra styling.
		if (Theme.BABYWELT.equals(theme)) {
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 34);
			titleView.setTextColor(titleView.getContext().getResources().getColor(R.color.font_dark));
			titleView.setTypeface(Typeface.create("sans-serif-thin", Typeface.NORMAL));
		} else if (Theme.RALMETRA_PRIMARY_BUTTON.equals(theme)) {
			button.setTextAppearance(button.getContext(), R.style.TextAppearance_RalmetraTheme_Button);
			button.setBackground(ContextCompat.getDrawable(button.getContext(), R.drawable.bg_selector_button_primary));
		}
	}

	public void hide() {
		parent.setVisibility(View.GONE);
	}

	public void show() {
		parent.setVisibility(View.VISIBLE);
	}

	/**
	 * Optional styling presets applied in render: BABYWELT restyles the title, and
	 * RALMETRA_PRIMARY_BUTTON restyles the button.
	 */
	public enum Theme {
		BABYWELT,
		RALMETRA_PRIMARY_BUTTON
	}

	/**
	 * Immutable contents for one render. A null text, listener or size, or an image id of 0, tells
	 * render to hide, clear or skip that part.
	 */
	public static final class Config {
		private final String buttonText;
		private final View.OnClickListener buttonClickListener;
		private final View.OnClickListener closeClickListener;
		private final String messageText;
		private final String titleText;
		private final int imageResId;
		private final Integer imageHeight;
		private final Integer imageWidth;
		private final Theme theme;

		/**
		 * Package-private, so code outside this package can only get a Config from Builder.build.
		 */
		Config(String buttonText,
		       String messageText,
		       String titleText,
		       @DrawableRes int imageResId,
		       View.OnClickListener buttonClickListener,
		       Integer imageWidth,
		       Integer imageHeight,
		       Theme theme,
		       View.OnClickListener closeClickListener) {
			this.buttonText = buttonText;
			this.messageText = messageText;
			this.titleText = titleText;
			this.buttonClickListener = buttonClickListener;
			this.imageResId = imageResId;
			this.imageWidth = imageWidth;
			this.imageHeight = imageHeight;
			this.theme = theme;
			this.closeClickListener = closeClickListener;
		}

		public View.OnClickListener getButtonClickListener() {
			return buttonClickListener;
		}

		public String getButtonText() {
			return buttonText;
		}

		public View.OnClickListener getCloseClickListener() {
			return closeClickListener;
		}

		public Integer getImageHeight() {
			return imageHeight;
		}

		public int getImageResId() {
			return imageResId;
		}

		public Integer getImageWidth() {
			return imageWidth;
		}

		public String getMessageText() {
			return messageText;
		}

		public Theme getTheme() {
			return theme;
		}

		public String getTitleText() {
			return titleText;
		}

		/**
		 * Mutable builder with chained setters. Unset values stay null, or 0 for the image id.
		 * build copies the current values into a new Config, so the builder can be reused.
		 */
		public static final class Builder {
			private String buttonText;
			private View.OnClickListener buttonClickListener;
			private View.OnClickListener closeClickListener;
			private String messageText;
			private String titleText;
			private int imageResId;
			private Integer imageWidth;
			private Integer imageHeight;
			private Theme theme;

			public Builder() {
			}

			public Config build() {
				return new Config(
						buttonText,
						messageText,
						titleText,
						imageResId,
						buttonClickListener,
						imageWidth,
						imageHeight,
						theme,
						closeClickListener
				);
			}

			public Builder setButtonClickListener(View.OnClickListener buttonClickListener) {
				this.buttonClickListener = buttonClickListener;
				return this;
			}

			public Builder setButtonText(String buttonText) {
				this.buttonText = buttonText;
				return this;
			}

			public Builder setCloseClickListener(View.OnClickListener closeClickListener) {
				this.closeClickListener = closeClickListener;
				return this;
			}

			public Builder setImageResId(@DrawableRes int resId) {
				this.imageResId = resId;
				return this;
			}

			/**
			 * Sets both dimensions together, in pixels as written into the layout params; one
			 * cannot be set alone.
			 */
			public Builder setImageSize(int width, int height) {
				this.imageWidth = width;
				this.imageHeight = height;
				return this;
			}

			public Builder setMessageText(String messageText) {
				this.messageText = messageText;
				return this;
			}

			public Builder setTheme(@NonNull Theme theme) {
				this.theme = theme;
				return this;
			}

			public Builder setTitleText(String titleText) {
				this.titleText = titleText;
				return this;
			}
		}
	}
}
