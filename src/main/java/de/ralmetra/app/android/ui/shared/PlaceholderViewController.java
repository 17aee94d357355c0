/*
 * Drives a placeholder layout through its view binding: a Config, filled in with its Builder,
 * decides which of the button, secondary frame and image are visible, what text and listeners they
 * get and an optional theme styling. The config may be applied at construction or later through
 * applyConfig, and show and hide toggle the whole root layout.
 */
package de.ralmetra.app.android.ui.shared;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.databinding.PlaceholderViewBinding;
import de.ralmetra.app.android.ui.view.EdgeToEdgeCompatKt;
import de.ralmetra.app.android.ui.view.RespectSafeSpaceStrategy;
import de.ralmetra.toolbox.android.text.HtmlCompat;

/**
 * Controller for the layout in `placeholder_view`.
 */
@Deprecated
public class PlaceholderViewController {

  public final PlaceholderViewBinding binding;

  public PlaceholderViewController(View rootLayout, @Nullable Config config) {
    // Binding expects rootLayout to contain the placeholder views; with a null config the views
    // keep their layout defaults until applyConfig is called.
    binding = PlaceholderViewBinding.bind(rootLayout);

    if (config != null) {
      applyConfig(config);
    }
  }

  public PlaceholderViewController(RelativeLayout rootLayout) {
    this(rootLayout, null);
  }

  public final void applyConfig(Config config) {
    Button button = binding.button;
    TextView secondaryText = binding.secondaryText;
    String buttonText = config.buttonText;
    int imageResId = config.imageResId;
    View.OnClickListener secondaryClickListener = config.secondaryClickListener;

    // A null buttonText hides the button; an empty string still shows it.
    if (buttonText == null) {
      button.setVisibility(View.GONE);
    } else {
      button.setVisibility(View.VISIBLE);
    }

    View frameLayout = binding.frameLayout;
    // The secondary frame appears only with a secondary listener and then gets a top margin
    // respecting the safe area, offset by 8.
    if (secondaryClickListener != null) {
      frameLayout.setVisibility(View.VISIBLE);
      EdgeToEdgeCompatKt.applyRespectWithOffset(frameLayout, RespectSafeSpaceStrategy.MarginTop.INSTANCE, 8);
    } else {
      frameLayout.setVisibility(View.GONE);
    }

    ImageView imageView = binding.imageView;
    // A resource id of 0, the Builder's default, hides the image; width and height overrides are
    // applied only when set, so a reused view otherwise keeps earlier sizes.
    if (imageResId == 0) {
      imageView.setVisibility(View.GONE);
    } else {
      imageView.setVisibility(View.VISIBLE);
      imageView.setImageResource(imageResId);

      Integer imageWidth = config.imageWidth;
      Integer imageHeight = config.imageHeight;
      if (imageWidth != null) {
        imageView.getLayoutParams().width = imageWidth;
      }

      if (imageHeight != null) {
        imageView.getLayoutParams().height = imageHeight;
      }
    }

    button.setOnClickListener(config.clickListener);
    button.setText(config.buttonText);
    // The message is parsed as HTML, while the title is set as plain text on the secondary text
    // view.
    binding.primaryText.setText(HtmlCompat.INSTANCE.fromHtml(config.message));
    secondaryText.setText(config.title);

    frameLayout.setOnClickListener(secondaryClickListener);

    // Calling equals on the constant tolerates a null theme, which applies no styling; styles set
    // by an earlier config are not reset here.
    Theme theme = config.theme;
    if (Theme.BABYWELT.equals(theme)) {
      secondaryText.setTextAppearance(R.style.TextAppearance_Placeholder_Large_Babywelt);
    } else if (Theme.RALMETRA_PRIMARY_BUTTON.equals(theme)) {
      button.setTextAppearance(R.style.button_primary);
      button.setBackground(button.getContext().getDrawable(R.drawable.rounded_square_button));
    }
  }

  public final void hide() {
    binding.rootLayout.setVisibility(View.GONE);
  }

  public final void show() {
    binding.rootLayout.setVisibility(View.VISIBLE);
  }

  public enum Theme {
    BABYWELT, RALMETRA_PRIMARY_BUTTON
  }

  public static final class Config {
    public final String buttonText;
    public final String message;
    public final String title;
    public final View.OnClickListener clickListener;
    public final int imageResId;
    public final Integer imageWidth;
    public final Integer imageHeight;
    public final Theme theme;
    public final View.OnClickListener secondaryClickListener;

    public Config(String buttonText, String message, String title, int imageResId, View.OnClickListener clickListener, Integer imageWidth, Integer imageHeight, Theme theme, View.OnClickListener secondaryClickListener) {
      this.buttonText = buttonText;
      this.message = message;
      this.title = title;
      this.clickListener = clickListener;
      this.imageResId = imageResId;
      this.imageWidth = imageWidth;
      this.imageHeight = imageHeight;
      this.theme = theme;
      this.secondaryClickListener = secondaryClickListener;
    }

    /**
     * Mutable builder whose setters cover only some fields; theme and secondaryClickListener are
     * set through the public fields directly.
     */
    public static final class Builder {
      public String buttonText;
      public String message;
      public String title;
      public View.OnClickListener clickListener;
      public int imageResId;
      public Integer imageWidth;
      public Integer imageHeight;
      public Theme theme;
      public View.OnClickListener secondaryClickListener;

      public Builder() {}

      public final Config build() {
        return new Config(buttonText, message, title, imageResId, clickListener, imageWidth, imageHeight, theme, secondaryClickListener);
      }

      public final void setButtonText(String buttonText) {
        this.buttonText = buttonText;
      }

      public final void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
      }

      public final void setImageResId(int imageResId) {
        this.imageResId = imageResId;
      }

      /**
       * Sets both sizes together; they are boxed so that an unset size stays null and leaves the
       * layout params alone.
       */
      public final void setImageSize(int width, int height) {
        imageWidth = width;
        imageHeight = height;
      }

      public final void setMessage(String message) {
        this.message = message;
      }

      public final void setTitle(String title) {
        this.title = title;
      }

      /**
       * The int argument is ignored and the builder starts with the same defaults as the no-arg
       * one.
       */
      public Builder(int i) {}
    }
  }
}
