/*
 * Gives typed access to the views of the settings_dialog layout, so callers reach each child view
 * through a final field instead of their own lookups. A caller either inflates the layout through
 * one of the two inflate methods or passes an existing root view to bind. Both routes end in bind,
 * which finds 27 required child views by resource ID and throws a NullPointerException naming the
 * first ID it cannot find. Otherwise bind hands all of them, plus the root itself, to the private
 * constructor. The resulting object only holds references and keeps no other state.
 */
package de.syritia.blaetterkatalog.xcore.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syritia.blaetterkatalog.xcore.android.R;

/**
 * Implements ViewBinding, so code written against that interface can get the top view through
 * getRoot without knowing this concrete type.
 */
public final class SettingsDialogBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy. It is the same object as articleViewSettingsDialog, because bind
   * passes the root view for both parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView articleViewBackButton;

  @NonNull
  public final TextView articleViewBackButtonLabel;

  @NonNull
  public final ImageView articleViewColor1;

  @NonNull
  public final ImageView articleViewColor2;

  @NonNull
  public final ImageView articleViewColor3;

  @NonNull
  public final ImageView articleViewColor4;

  @NonNull
  public final TextView articleViewCurrentFonts;

  @NonNull
  public final AppCompatRadioButton articleViewDroidSansMono;

  @NonNull
  public final RelativeLayout articleViewFontBack;

  @NonNull
  public final LinearLayout articleViewFontListLayout;

  @NonNull
  public final LinearLayout articleViewFontPicker;

  @NonNull
  public final TextView articleViewFontSizeDecrease;

  @NonNull
  public final TextView articleViewFontSizeIncrease;

  @NonNull
  public final TextView articleViewFontTitle;

  @NonNull
  public final TextView articleViewFonts;

  @NonNull
  public final ImageView articleViewFontsImage;

  @NonNull
  public final RadioGroup articleViewRadioGroup;

  @NonNull
  public final AppCompatRadioButton articleViewRobotoBold;

  @NonNull
  public final AppCompatRadioButton articleViewRobotoCondensedBold;

  @NonNull
  public final AppCompatRadioButton articleViewRobotoCondensedLight;

  @NonNull
  public final AppCompatRadioButton articleViewRobotoCondensedRegular;

  @NonNull
  public final AppCompatRadioButton articleViewRobotoLight;

  @NonNull
  public final AppCompatRadioButton articleViewRobotoRegular;

  @NonNull
  public final AppCompatRadioButton articleViewRobotoThin;

  @NonNull
  public final AppCompatRadioButton articleViewSerif;

  @NonNull
  public final AppCompatRadioButton articleViewSerifMono;

  @NonNull
  public final LinearLayout articleViewSettingsContent;

  /**
   * Not looked up by ID like the other fields. It is the root view cast to LinearLayout, so it
   * always equals what getRoot returns.
   */
  @NonNull
  public final LinearLayout articleViewSettingsDialog;

  /**
   * Private, so the only way to get an instance is through bind, which checks every child for null
   * before calling here. The constructor itself checks nothing and relies on that order.
   */
  private SettingsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView articleViewBackButton, @NonNull TextView articleViewBackButtonLabel,
      @NonNull ImageView articleViewColor1, @NonNull ImageView articleViewColor2,
      @NonNull ImageView articleViewColor3, @NonNull ImageView articleViewColor4,
      @NonNull TextView articleViewCurrentFonts,
      @NonNull AppCompatRadioButton articleViewDroidSansMono,
      @NonNull RelativeLayout articleViewFontBack, @NonNull LinearLayout articleViewFontListLayout,
      @NonNull LinearLayout articleViewFontPicker, @NonNull TextView articleViewFontSizeDecrease,
      @NonNull TextView articleViewFontSizeIncrease, @NonNull TextView articleViewFontTitle,
      @NonNull TextView articleViewFonts, @NonNull ImageView articleViewFontsImage,
      @NonNull RadioGroup articleViewRadioGroup,
      @NonNull AppCompatRadioButton articleViewRobotoBold,
      @NonNull AppCompatRadioButton articleViewRobotoCondensedBold,
      @NonNull AppCompatRadioButton articleViewRobotoCondensedLight,
      @NonNull AppCompatRadioButton articleViewRobotoCondensedRegular,
      @NonNull AppCompatRadioButton articleViewRobotoLight,
      @NonNull AppCompatRadioButton articleViewRobotoRegular,
      @NonNull AppCompatRadioButton articleViewRobotoThin,
      @NonNull AppCompatRadioButton articleViewSerif,
      @NonNull AppCompatRadioButton articleViewSerifMono,
      @NonNull LinearLayout articleViewSettingsContent,
      @NonNull LinearLayout articleViewSettingsDialog) {
    // Plain reference assignments: the binding does not copy or wrap the views, so changes made
    // through a field are changes to the live view in the hierarchy.
    this.rootView = rootView;
    this.articleViewBackButton = articleViewBackButton;
    this.articleViewBackButtonLabel = articleViewBackButtonLabel;
    this.articleViewColor1 = articleViewColor1;
    this.articleViewColor2 = articleViewColor2;
    this.articleViewColor3 = articleViewColor3;
    this.articleViewColor4 = articleViewColor4;
    this.articleViewCurrentFonts = articleViewCurrentFonts;
    this.articleViewDroidSansMono = articleViewDroidSansMono;
    this.articleViewFontBack = articleViewFontBack;
    this.articleViewFontListLayout = articleViewFontListLayout;
    this.articleViewFontPicker = articleViewFontPicker;
    this.articleViewFontSizeDecrease = articleViewFontSizeDecrease;
    this.articleViewFontSizeIncrease = articleViewFontSizeIncrease;
    this.articleViewFontTitle = articleViewFontTitle;
    this.articleViewFonts = articleViewFonts;
    this.articleViewFontsImage = articleViewFontsImage;
    this.articleViewRadioGroup = articleViewRadioGroup;
    this.articleViewRobotoBold = articleViewRobotoBold;
    this.articleViewRobotoCondensedBold = articleViewRobotoCondensedBold;
    this.articleViewRobotoCondensedLight = articleViewRobotoCondensedLight;
    this.articleViewRobotoCondensedRegular = articleViewRobotoCondensedRegular;
    this.articleViewRobotoLight = articleViewRobotoLight;
    this.articleViewRobotoRegular = articleViewRobotoRegular;
    this.articleViewRobotoThin = articleViewRobotoThin;
    this.articleViewSerif = articleViewSerif;
    this.articleViewSerifMono = articleViewSerifMono;
    this.articleViewSettingsContent = articleViewSettingsContent;
    this.articleViewSettingsDialog = articleViewSettingsDialog;
  }

  /**
   * Narrows the return type from the interface's View to LinearLayout, which holds because bind
   * casts the root to LinearLayout before constructing.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a detached hierarchy: no parent is given, so the inflated root gets no
   * layout params from a parent and is not added anywhere.
   */
  @NonNull
  public static SettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false together with the null parent keeps the two-argument call from reaching the
    // parent.addView branch below.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the method calls parent.addView on
   * it directly.
   */
  @NonNull
  public static SettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach.
    // LayoutInflater.inflate returns the given parent instead of the layout's own root when
    // attaching, and bind must receive the layout's root to find its children and cast it.
    View root = inflater.inflate(R.layout.settings_dialog, parent, false);
    // Attaching is done by hand after inflation, so the view that reaches bind is still the
    // inflated root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Reuses the same lookup and validation path as callers who bind an already inflated view, so
    // a layout missing a required child fails the same way from both entry points.
    return bind(root);
  }

  /**
   * Accepts any view, but it must be a LinearLayout holding all 27 required IDs among its
   * children; a root of another type fails at the cast with ClassCastException instead of the
   * NullPointerException below.
   */
  @NonNull
  public static SettingsDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID of the
    // lookup that failed. The error message is built from it.
    int id;
    // Each failed lookup breaks out of this block and skips the return, so control only reaches
    // the code after the block when a view is missing. Lookups run top to bottom, so the message
    // names the first missing ID in this order, even if later ones are missing too.
    missingId: {
      // The ID is stored before the lookup, not after, so that a break on the next check leaves
      // exactly this ID in id for the message.
      id = R.id.article_view_back_button;
      // ViewBindings.findChildViewById searches under rootView and returns null when no view
      // carries the ID; the generic return type is inferred from the local variable, so a view of
      // the wrong class surfaces as a ClassCastException here.
      ImageView articleViewBackButton = ViewBindings.findChildViewById(rootView, id);
      if (articleViewBackButton == null) {
        break missingId;
      }

      id = R.id.article_view_back_button_label;
      TextView articleViewBackButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (articleViewBackButtonLabel == null) {
        break missingId;
      }

      id = R.id.article_view_color1;
      ImageView articleViewColor1 = ViewBindings.findChildViewById(rootView, id);
      if (articleViewColor1 == null) {
        break missingId;
      }

      id = R.id.article_view_color2;
      ImageView articleViewColor2 = ViewBindings.findChildViewById(rootView, id);
      if (articleViewColor2 == null) {
        break missingId;
      }

      id = R.id.article_view_color3;
      ImageView articleViewColor3 = ViewBindings.findChildViewById(rootView, id);
      if (articleViewColor3 == null) {
        break missingId;
      }

      id = R.id.article_view_color4;
      ImageView articleViewColor4 = ViewBindings.findChildViewById(rootView, id);
      if (articleViewColor4 == null) {
        break missingId;
      }

      id = R.id.article_view_current_fonts;
      TextView articleViewCurrentFonts = ViewBindings.findChildViewById(rootView, id);
      if (articleViewCurrentFonts == null) {
        break missingId;
      }

      // Radio buttons are looked up individually by ID like any other child, not through
      // articleViewRadioGroup, so each one must carry its own ID in the layout regardless of where
      // it sits.
      id = R.id.article_view_droid_sans_mono;
      AppCompatRadioButton articleViewDroidSansMono = ViewBindings.findChildViewById(rootView, id);
      if (articleViewDroidSansMono == null) {
        break missingId;
      }

      id = R.id.article_view_font_back;
      RelativeLayout articleViewFontBack = ViewBindings.findChildViewById(rootView, id);
      if (articleViewFontBack == null) {
        break missingId;
      }

      id = R.id.article_view_font_list_layout;
      LinearLayout articleViewFontListLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleViewFontListLayout == null) {
        break missingId;
      }

      id = R.id.article_view_font_picker;
      LinearLayout articleViewFontPicker = ViewBindings.findChildViewById(rootView, id);
      if (articleViewFontPicker == null) {
        break missingId;
      }

      id = R.id.article_view_font_size_decrease;
      TextView articleViewFontSizeDecrease = ViewBindings.findChildViewById(rootView, id);
      if (articleViewFontSizeDecrease == null) {
        break missingId;
      }

      id = R.id.article_view_font_size_increase;
      TextView articleViewFontSizeIncrease = ViewBindings.findChildViewById(rootView, id);
      if (articleViewFontSizeIncrease == null) {
        break missingId;
      }

      id = R.id.article_view_font_title;
      TextView articleViewFontTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleViewFontTitle == null) {
        break missingId;
      }

      id = R.id.article_view_fonts;
      TextView articleViewFonts = ViewBindings.findChildViewById(rootView, id);
      if (articleViewFonts == null) {
        break missingId;
      }

      id = R.id.article_view_fonts_image;
      ImageView articleViewFontsImage = ViewBindings.findChildViewById(rootView, id);
      if (articleViewFontsImage == null) {
        break missingId;
      }

      id = R.id.article_view_radio_group;
      RadioGroup articleViewRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (articleViewRadioGroup == null) {
        break missingId;
      }

      id = R.id.article_view_roboto_bold;
      AppCompatRadioButton articleViewRobotoBold = ViewBindings.findChildViewById(rootView, id);
      if (articleViewRobotoBold == null) {
        break missingId;
      }

      id = R.id.article_view_roboto_condensed_bold;
      AppCompatRadioButton articleViewRobotoCondensedBold = ViewBindings.findChildViewById(rootView, id);
      if (articleViewRobotoCondensedBold == null) {
        break missingId;
      }

      id = R.id.article_view_roboto_condensed_light;
      AppCompatRadioButton articleViewRobotoCondensedLight = ViewBindings.findChildViewById(rootView, id);
      if (articleViewRobotoCondensedLight == null) {
        break missingId;
      }

      id = R.id.article_view_roboto_condensed_regular;
      AppCompatRadioButton articleViewRobotoCondensedRegular = ViewBindings.findChildViewById(rootView, id);
      if (articleViewRobotoCondensedRegular == null) {
        break missingId;
      }

      id = R.id.article_view_roboto_light;
      AppCompatRadioButton articleViewRobotoLight = ViewBindings.findChildViewById(rootView, id);
      if (articleViewRobotoLight == null) {
        break missingId;
      }

      id = R.id.article_view_roboto_regular;
      AppCompatRadioButton articleViewRobotoRegular = ViewBindings.findChildViewById(rootView, id);
      if (articleViewRobotoRegular == null) {
        break missingId;
      }

      id = R.id.article_view_roboto_thin;
      AppCompatRadioButton articleViewRobotoThin = ViewBindings.findChildViewById(rootView, id);
      if (articleViewRobotoThin == null) {
        break missingId;
      }

      id = R.id.article_view_serif;
      AppCompatRadioButton articleViewSerif = ViewBindings.findChildViewById(rootView, id);
      if (articleViewSerif == null) {
        break missingId;
      }

      id = R.id.article_view_serif_mono;
      AppCompatRadioButton articleViewSerifMono = ViewBindings.findChildViewById(rootView, id);
      if (articleViewSerifMono == null) {
        break missingId;
      }

      // Last lookup in the chain. If it fails, id holds this ID. If every lookup succeeded,
      // execution continues to the construction below and never reaches the throw.
      id = R.id.article_view_settings_content;
      LinearLayout articleViewSettingsContent = ViewBindings.findChildViewById(rootView, id);
      if (articleViewSettingsContent == null) {
        break missingId;
      }

      // No lookup is needed for this one because it names the root itself. Keeping it as a
      // separate variable matches the constructor's separate parameter for the same view.
      LinearLayout articleViewSettingsDialog = (LinearLayout) rootView;

      // Reached only when every lookup above returned non-null, which is what lets the constructor
      // accept its arguments without checks.
      return new SettingsDialogBinding((LinearLayout) rootView, articleViewBackButton,
          articleViewBackButtonLabel, articleViewColor1, articleViewColor2, articleViewColor3,
          articleViewColor4, articleViewCurrentFonts, articleViewDroidSansMono,
          articleViewFontBack, articleViewFontListLayout, articleViewFontPicker,
          articleViewFontSizeDecrease, articleViewFontSizeIncrease, articleViewFontTitle,
          articleViewFonts, articleViewFontsImage, articleViewRadioGroup, articleViewRobotoBold,
          articleViewRobotoCondensedBold, articleViewRobotoCondensedLight,
          articleViewRobotoCondensedRegular, articleViewRobotoLight, articleViewRobotoRegular,
          articleViewRobotoThin, articleViewSerif, articleViewSerifMono, articleViewSettingsContent,
          articleViewSettingsDialog);
    }
    // Turns the numeric ID into its resource name through the root's Resources, so the message
    // shows a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a checked exception, so callers of bind and inflate need
    // no try block. A layout without one of the IDs fails at the first bind instead of later when
    // a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
