/*
 * Holds the article view's reading settings and applies them to a list of article text views: a
 * font size step, a typeface and one of four colour schemes. The caller first hands over the views
 * with setTextViews. After that, applyFontSize and updateColorValues reapply the stored settings,
 * and showDialog builds a popup whose buttons change the same views live. The font index, size
 * step and colour ordinal are read from and written back to the injected settings object. Every
 * size, font or colour change made in the popup posts a ColorStyleUpdateEvent on the bus.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.articleview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.squareup.otto.Bus;

import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;

import java.util.ArrayList;

import javax.inject.Inject;

public class SettingsDialog {

    private final Bus bus;
    private final XCoreAppSettings xCoreAppSettings;

    private ImageView color1;
    private ImageView color2;
    private ImageView color3;
    private ImageView color4;
    private LinearLayout listLayout;
    private RadioGroup fontRadioGroup;
    private LinearLayout settingsDialog;
    private LinearLayout settingsContent;
    private TextView currentFont;
    private TextView fontTitle;
    private TextView fontLabel;
    private TextView fontLabelBack;
    private TextView textSizeDecrease;
    private TextView textSizeIncrease;

    /**
     * Must be set through setTextViews before applyFontSize, updateColorValues or any dialog
     * button is used, since each of them loops over this list. Only views in this list are
     * resized, recoloured or given a new typeface.
     */
    private ArrayList<TextView> textViews; // TextViews which are upscaled, when Font size is increased.

    private LinearLayout content;
    private CoordinatorLayout coordinatorLayout;

    /**
     * Static, so the chosen typeface and colour are shared by every instance; the typeface stays
     * null until the dialog is shown.
     */
    private static Typeface currentTypeface;
    /**
     * Every constructor call overwrites this from the saved ordinal, and so does every swatch
     * click, so a new instance also changes the colour seen by existing ones.
     */
    private static Colors currentColor = Colors.WHITE;

    /**
     * Filled by initializeRadioButtons each time the dialog is shown, and recoloured by applyColor
     * when a scheme is picked.
     */
    private ArrayList<AppCompatRadioButton> radioButtons = new ArrayList<>();

    private static final String WHITE_FONT_HEX_STRING = "#FFFFFF";
    private static final String BLACK_FONT_HEX_STRING = "#000000";
    private static final String GRAY_FONT_HEX_STRING = "#DDDDDD";
    private static final String GRAY_BACKGROUND_HEX_STRING = "#434348";
    private static final String BEIGE_BACKGROUND_HEX_STRING = "#F8F1E3";
    private static final String BLACK_BACKGROUND_HEX_STRING = "#121212";
    private static final String STANDARD_BACKGROUND_HEX_STRING = "#EAEAEA";

    /**
     * Added in sp to every base font size on tablets, before the sum is converted to pixels.
     */
    private static final float TABLET_FONT_DIFFERENCE = 6.0f;
    /**
     * FONT_SIZE_STEP is applied in pixels, both to the views and to the stored step. Starting from
     * 0, six increases reach FONT_SIZE_MAX_STEP (24) and three decreases reach FONT_SIZE_MIN_STEP
     * (-12).
     */
    private static final float FONT_SIZE_STEP = 4.0f;
    private static final float FONT_SIZE_MAX_STEP = 24;
    private static final float FONT_SIZE_MIN_STEP = -12;

    /**
     * The declaration order matters: ordinals are saved in the settings and turned back into
     * values by loadValuesFromAppSettings.
     */
    public enum Colors {
        WHITE,
        BEIGE,
        GRAY,
        BLACK
    }

    @Inject
    public SettingsDialog(Bus bus, XCoreAppSettings xCoreAppSettings){
        this.bus = bus;
        this.xCoreAppSettings = xCoreAppSettings;
        // Restores the shared colour at construction, so updateColorValues works before the dialog
        // has ever been shown.
        loadValuesFromAppSettings();
    }

    /**
     * Chooses the tablet offset from the isTablet bool resource. For example, a title gets 24sp on
     * phones and 30sp on tablets, before the stored pixel step is added.
     */
    public void applyFontSize(Context context){
        // Bool resource that selects the tablet font sizes.
        if(context.getResources().getBoolean(R.bool.isTablet)){
            applyFontSize(context, TABLET_FONT_DIFFERENCE);
        }
        else{
            applyFontSize(context, 0.0f);
        }
    }

    /**
     * Sets all textviews which are used to display the article.
     * @param textViews
     */
    public void setTextViews(ArrayList<TextView> textViews){
        // The list is kept by reference, so later additions to it are included in every following
        // loop.
        this.textViews = textViews;
    }

    /**
     * Creates the dialog and displays it. Has to be called from the activity.
     * @param activity from which the dialog is triggered
     */
    public void showDialog(final Activity activity, LinearLayout layout, CoordinatorLayout coordinatorLayout){

        // Kept so that swatch clicks can later recolour these backgrounds; applyColor reads both
        // fields.
        this.content = layout;
        this.coordinatorLayout = coordinatorLayout;
        final Dialog dialog = new Dialog(activity, R.style.Theme_CustomDialog);
        dialog.setContentView(R.layout.settings_dialog);

        if(dialog.getWindow() != null) {
            // Makes the dialogs background transparent.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }

        // Radio setup has to come before the swatch listeners below, because
        // setFontColorClickListener may call applyColor, which recolours the radioButtons list.
        applyDialogPosition(activity, dialog);
        initializeRadioButtons(activity, dialog);

        // Set onClickListeners for textView which upscale and downscale the textsize.
        textSizeDecrease = (TextView) dialog.findViewById(R.id.article_view_font_size_decrease);
        textSizeIncrease = (TextView) dialog.findViewById(R.id.article_view_font_size_increase);

        textSizeDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                decreaseFontSizes();
            }
        });

        textSizeIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                increaseFontSizes();
            }
        });

        // These lookups must happen before the swatch listeners are set. setFontColorClickListener
        // applies the current colour at once, and applyColor writes to settingsDialog, currentFont
        // and the font labels.
        settingsDialog = (LinearLayout) dialog.findViewById(R.id.article_view_settings_dialog);
        settingsContent = (LinearLayout) dialog.findViewById(R.id.article_view_settings_content);
        currentFont = (TextView) dialog.findViewById(R.id.article_view_current_fonts);
        fontLabel = (TextView) dialog.findViewById(R.id.article_view_fonts);
        fontTitle = (TextView) dialog.findViewById(R.id.article_view_font_title);
        fontLabelBack = (TextView) dialog.findViewById(R.id.article_view_back_button_label);
        color1 = (ImageView) dialog.findViewById(R.id.article_view_color1);
        color2 = (ImageView) dialog.findViewById(R.id.article_view_color2);
        color3 = (ImageView) dialog.findViewById(R.id.article_view_color3);
        color4 = (ImageView) dialog.findViewById(R.id.article_view_color4);

        // Each swatch pairs a dialog shape, an article background, a font colour, a stroked icon
        // and an enum value. The four background and font pairs match those used in
        // updateColorValues.
        setFontColorClickListener(activity, color1, R.drawable.dialog_round_corners_white, STANDARD_BACKGROUND_HEX_STRING,
                BLACK_FONT_HEX_STRING, R.drawable.circle_white_stroke, Colors.WHITE);
        setFontColorClickListener(activity, color2, R.drawable.dialog_round_corners_beige, BEIGE_BACKGROUND_HEX_STRING,
                BLACK_FONT_HEX_STRING, R.drawable.circle_beige_stroke, Colors.BEIGE);
        setFontColorClickListener(activity, color3, R.drawable.dialog_round_corners_gray, GRAY_BACKGROUND_HEX_STRING,
                WHITE_FONT_HEX_STRING, R.drawable.circle_gray_stroke, Colors.GRAY);
        setFontColorClickListener(activity, color4, R.drawable.dialog_round_corners_black, BLACK_BACKGROUND_HEX_STRING,
                GRAY_FONT_HEX_STRING, R.drawable.circle_black_stroke, Colors.BLACK);

        listLayout = (LinearLayout) dialog.findViewById(R.id.article_view_font_list_layout);

        LinearLayout fontPicker = (LinearLayout) dialog.findViewById(R.id.article_view_font_picker);

        // Opening the font picker swaps the settings content for the font list inside the same
        // dialog; the back row below reverses the swap.
        fontPicker.setOnClickListener(new View.OnClickListener() {
            @Override
             public void onClick(View view) {
                listLayout.setVisibility(View.VISIBLE);
                settingsContent.setVisibility(View.GONE);

            }
        });

        RelativeLayout back = (RelativeLayout) dialog.findViewById(R.id.article_view_font_back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listLayout.setVisibility(View.GONE);
                settingsContent.setVisibility(View.VISIBLE);
            }
        });

        fontRadioGroup = (RadioGroup) dialog.findViewById(R.id.article_view_radio_group);
        // The stored font id is a child index in the radio group. It must lie within the group's
        // children, or getChildAt returns null and the next line throws. Checking the button
        // before the listener is attached keeps this restore from running onCheckedChanged.
        RadioButton activeRadioButton = (RadioButton) fontRadioGroup.getChildAt(xCoreAppSettings.getSelectedFontId());
        fontRadioGroup.check(activeRadioButton.getId());
        // Seeds the shared typeface from the restored button, so applyFontSize has a typeface to
        // use.
        currentTypeface = activeRadioButton.getTypeface();
        // When a radioButton of the list is chosen, change the whole displayed text to the chosen font.
        fontRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Get the id of the chosen radioButtons text, and get the tightly coupled font of that radioGroup
                RadioButton radioButton = (RadioButton) dialog.findViewById(id);
                // The child index, not the view id, is what gets stored. This matches how it is
                // read back above and in getTypeface.
                int index = radioGroup.indexOfChild(radioButton);
                xCoreAppSettings.setSelectedFontId(index);
                currentFont.setText(radioButton.getText());
                Typeface typeface = getTypeface(index);
                currentTypeface = typeface;
                for(TextView t : textViews){
                    // The title is set in bold.
                    if(t.getId() == R.id.article_view_title){
                        t.setTypeface(typeface, Typeface.BOLD);
                    }
                    else {
                        t.setTypeface(typeface);
                    }
                }

                // Notify listeners that the style changed.
                bus.post(new ColorStyleUpdateEvent());
            }
        });

        // Shows the name of the font that was selected when the dialog opened; later picks update
        // it in onCheckedChanged.
        currentFont = (TextView) dialog.findViewById(R.id.article_view_current_fonts);
        RadioButton chosenRadioButton = (RadioButton) fontRadioGroup.getChildAt(xCoreAppSettings.getSelectedFontId());
        currentFont.setText(chosenRadioButton.getText());
        dialog.show();

    }

    /**
     * Pins the dialog to the top end corner of the screen, pushed down by the theme's
     * actionBarSize in pixels.
     */
    private void applyDialogPosition(Activity activity, Dialog dialog) {

        Window window = dialog.getWindow();
        if(window != null) {
            WindowManager.LayoutParams params = window.getAttributes();

            TypedValue tv = new TypedValue();
            int[] attr = {android.R.attr.actionBarSize};
            TypedArray array = activity.obtainStyledAttributes(tv.resourceId, attr);
            // If the attribute does not resolve to a dimension, the default -1 becomes the
            // vertical offset.
            int actionBarHeight = array.getDimensionPixelSize(0, -1);
            array.recycle();

            params.y = actionBarHeight;
            params.gravity = Gravity.TOP | Gravity.END;
            window.setAttributes(params);
        }
    }

    /**
     * Initialize all available fonts to make them selectable in the fonts listView.
     * @param activity
     * @param dialog
     */
    private void initializeRadioButtons(Activity activity, Dialog dialog) {

        AppCompatRadioButton latoThin = (AppCompatRadioButton) dialog.findViewById(R.id.article_view_roboto_thin);
        AppCompatRadioButton latoLight = (AppCompatRadioButton) dialog.findViewById(R.id.article_view_roboto_light);
        AppCompatRadioButton latoRegular = (AppCompatRadioButton) dialog.findViewById(R.id.article_view_roboto_regular);
        AppCompatRadioButton latoBold = (AppCompatRadioButton) dialog.findViewById(R.id.article_view_roboto_bold);
        AppCompatRadioButton robotoCondensedLight = (AppCompatRadioButton) dialog.findViewById(R.id.article_view_roboto_condensed_light);
        AppCompatRadioButton robotoCondensedRegular = (AppCompatRadioButton) dialog.findViewById(R.id.article_view_roboto_condensed_regular);
        AppCompatRadioButton robotoCondensedBold = (AppCompatRadioButton) dialog.findViewById(R.id.article_view_roboto_condensed_bold);
        AppCompatRadioButton droidSansMono = (AppCompatRadioButton) dialog.findViewById(R.id.article_view_droid_sans_mono);
        AppCompatRadioButton serif  = (AppCompatRadioButton) dialog.findViewById(R.id.article_view_serif);
        AppCompatRadioButton serifMono = (AppCompatRadioButton) dialog.findViewById(R.id.article_view_serif_mono);

        // Cleared first so that showing the dialog again replaces the buttons instead of appending
        // the new dialog's buttons after the old ones.
        radioButtons.clear();
        radioButtons.add(latoThin);
        radioButtons.add(latoLight);
        radioButtons.add(latoRegular);
        radioButtons.add(latoBold);
        radioButtons.add(robotoCondensedLight);
        radioButtons.add(robotoCondensedRegular);
        radioButtons.add(robotoCondensedBold);
        radioButtons.add(droidSansMono);
        radioButtons.add(serif);
        radioButtons.add(serifMono);



        // ColorStateList uses the first state set that matches. An unchecked button therefore gets
        // a transparent tint, and only the checked one shows base_tint_color.
        int [][] states = new int [][]{
                new int[] {-(android.R.attr.state_checked)}, // Unchecked
                new int[] {android.R.attr.state_checked} // Checked
        };

        int [] colors = new int []{
                activity.getColor(android.R.color.transparent),
                activity.getColor(R.color.base_tint_color)
        };

        ColorStateList radioColor;
        radioColor = new ColorStateList(states, colors);

        for(AppCompatRadioButton b : radioButtons){
            b.setButtonTintList(radioColor);
        }
    }

    /**
     * Returns the typeface of the radio button at the given position in the radioGroup.
     * @param buttonId index of the radio button in the radioGroup
     * @return appropriate typeface.
     */
    private Typeface getTypeface(int buttonId){
        // Reads the typeface straight from the radio button, so the font for an index is whatever
        // typeface that button carries.
        RadioButton radioButton = (RadioButton) fontRadioGroup.getChildAt(buttonId);
        return radioButton.getTypeface();
    }

    /**
     * Increases all the textViews (need to be in TextViews {@link #textViews}) by {@link #FONT_SIZE_STEP}.
     */
    private void increaseFontSizes(){
        boolean hasSetAnything = false;
        for(TextView t : textViews){
            // The stored step is only updated after the loop, so this test gives the same answer
            // for every view: either all views grow or none do. For example, at step 20 each view
            // grows by 4px, the step becomes 24, and the increase button is disabled.
            if(xCoreAppSettings.getFontSizeStep() < FONT_SIZE_MAX_STEP) {
                t.setTextSize(TypedValue.COMPLEX_UNIT_PX, t.getTextSize() + FONT_SIZE_STEP);
                // Any successful increase re-enables the decrease button, which may have been
                // disabled at the minimum.
                textSizeDecrease.setEnabled(true);
                hasSetAnything = true;
            }
        }

        // The step is stored only if some view changed, so an empty list never moves the step.
        if(hasSetAnything){
            xCoreAppSettings.setFontSizeStep(xCoreAppSettings.getFontSizeStep() + FONT_SIZE_STEP);
        }

        if(xCoreAppSettings.getFontSizeStep() >= FONT_SIZE_MAX_STEP){
            textSizeIncrease.setEnabled(false);
        }

        // Posted even when nothing changed, for example at the maximum step or with an empty list.
        bus.post(new ColorStyleUpdateEvent());
    }

    /**
     * Decreases all the font sizes of the textViews ({@link #textViews})
     * by {@link #FONT_SIZE_STEP}.
     */
    private void decreaseFontSizes(){
        boolean hasSetAnything = false;
        for(TextView t : textViews){
            // As in increaseFontSizes, either all views shrink or none do. For example, at step -8
            // each view shrinks by 4px, -12 is stored, and the decrease button is disabled.
            if(xCoreAppSettings.getFontSizeStep() > FONT_SIZE_MIN_STEP) {
                t.setTextSize(TypedValue.COMPLEX_UNIT_PX, t.getTextSize() - FONT_SIZE_STEP);
                textSizeIncrease.setEnabled(true);
                hasSetAnything = true;
            }
        }

        if(hasSetAnything){
            xCoreAppSettings.setFontSizeStep(xCoreAppSettings.getFontSizeStep() - FONT_SIZE_STEP);
        }

        if(xCoreAppSettings.getFontSizeStep() <= FONT_SIZE_MIN_STEP){
            textSizeDecrease.setEnabled(false);
        }

        bus.post(new ColorStyleUpdateEvent());
    }

    /**
     * Loads the selected color from the app settings.
     */
    private void loadValuesFromAppSettings(){
        // The saved ordinal indexes Colors.values(). A value outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException, which comes out of the constructor.
        currentColor = Colors.values()[xCoreAppSettings.getSelectedColorOrdinal()];
    }


    /**
     * Reapplies the shared colour to the article text and to the two given backgrounds without
     * opening the dialog; textViews must already be set.
     */
    public void updateColorValues(Context context, LinearLayout layout, CoordinatorLayout coordinatorLayout){
        switch(currentColor){
            case WHITE:
                updateColorValues(context, STANDARD_BACKGROUND_HEX_STRING, BLACK_FONT_HEX_STRING, layout, coordinatorLayout);
                break;
            case BEIGE:
                updateColorValues(context, BEIGE_BACKGROUND_HEX_STRING, BLACK_FONT_HEX_STRING, layout, coordinatorLayout);
                break;
            case GRAY:
                updateColorValues(context, GRAY_BACKGROUND_HEX_STRING, WHITE_FONT_HEX_STRING, layout, coordinatorLayout);
                break;
            case BLACK:
                updateColorValues(context, BLACK_BACKGROUND_HEX_STRING, GRAY_FONT_HEX_STRING, layout, coordinatorLayout);
                break;
            default:
                break;
        }
    }

    /**
     * Convert scalable pixels to pixels
     * @param context Context of the caller
     * @param sp value in sp
     * @return a value in pixel
     */
    private int convertSpToPixels(Context context, float sp){
        // applyDimension scales by the display metrics, and the cast truncates the result. For
        // example, 24sp at a scale of 2.625 gives 63px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     *  Applies the font sizes and the current typeface to the textViews.
     *  Textviews need to be saved beforehand, using {@link #setTextViews(ArrayList)}.
     * @param context Context of the caller
     * @param tabletFontDifferencePx a value in scalable Pixels, that defines the font size difference
     *                               that is between the font size that is used in a phone compared a tablet .
     */
    private void applyFontSize(Context context, float tabletFontDifferencePx) {

        // Base sizes in sp by view id: title 24 and heading 18, both bold; author 12; section,
        // date and category 10; every other view 18. The tablet offset is added in sp and the
        // stored step in pixels. For example, a phone title at scale 2 with step 8 gets 48 + 8 =
        // 56px.
        for(TextView t : textViews){
            if(t.getId() == R.id.article_view_title){
                float defaultValuePixels = convertSpToPixels(context, 24.0f + tabletFontDifferencePx);
                t.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultValuePixels + xCoreAppSettings.getFontSizeStep());
                t.setTypeface(currentTypeface, Typeface.BOLD);
            }
            else if(t.getId() == R.id.article_view_heading){
                float defaultValuePixels = convertSpToPixels(context, 18.0f + tabletFontDifferencePx);
                t.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultValuePixels + xCoreAppSettings.getFontSizeStep());
                t.setTypeface(currentTypeface, Typeface.BOLD);
            }
            else {
                if(t.getId() == R.id.article_view_author){
                    float defaultValuePixels = convertSpToPixels(context, 12.0f + tabletFontDifferencePx);
                    t.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultValuePixels + xCoreAppSettings.getFontSizeStep());
                }
                else if(t.getId() == R.id.article_view_section || t.getId() == R.id.article_view_date ||
                        t.getId() == R.id.article_view_category){
                    float defaultValuePixels = convertSpToPixels(context, 10.0f + tabletFontDifferencePx);
                    t.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultValuePixels + xCoreAppSettings.getFontSizeStep());
                }
                else{
                    float defaultValuePixels = convertSpToPixels(context, 18.0f + tabletFontDifferencePx);
                    t.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultValuePixels + xCoreAppSettings.getFontSizeStep());
                }
                // Views other than the title and heading get the shared typeface with no style.
                t.setTypeface(currentTypeface);
            }
        }
    }

    /**
     * Resets all four swatches to their plain icons, so that applyColor can then mark only the
     * selected one with its stroke.
     */
    private void removeAllColorStrokes(){
        color1.setImageResource(R.drawable.circle_white);
        color2.setImageResource(R.drawable.circle_beige);
        color3.setImageResource(R.drawable.circle_gray);
        color4.setImageResource(R.drawable.circle_black);
    }

    private void setFontColor(Context context, String color){
        for(TextView t : textViews){
            // The category view keeps the app's tint colour in every scheme; all other views take
            // the scheme's font colour.
            if(t.getId() == R.id.article_view_category){
                t.setTextColor(context.getResources().getColor(R.color.article_view_tint_color));
            }
            else {
                t.setTextColor(Color.parseColor(color));
            }
        }
    }

    /**
     * Applies a whole scheme: the swatch stroke, article text colour, saved ordinal, dialog shape,
     * both backgrounds and the text of the font labels and radio buttons, then posts the bus
     * event. It depends on the view lookups in showDialog having run, since it writes to those
     * fields.
     */
    private void applyColor(Context context, ImageView imageView, int shapeId, String colorBackground, String fontColor, int strokeId, Colors colorEnum) {
        // Untoggle all strokes from all available colours.
        removeAllColorStrokes();
        // toggles the selected color of the font.
        setFontColor(context, fontColor);
        // Select the given stroke.
        currentColor = colorEnum;
        xCoreAppSettings.setSelectedColorOrdinal(colorEnum.ordinal());
        imageView.setImageResource(strokeId);

        settingsDialog.setBackgroundResource(shapeId);
        content.setBackgroundColor(Color.parseColor(colorBackground));
        coordinatorLayout.setBackgroundColor(Color.parseColor(colorBackground));
        int fontColorInt = Color.parseColor(fontColor);
        // Set the text color of the fonts list textViews.
        currentFont.setTextColor(fontColorInt);
        fontLabel.setTextColor(fontColorInt);
        fontTitle.setTextColor(fontColorInt);
        fontLabelBack.setTextColor(fontColorInt);
        for(AppCompatRadioButton b : radioButtons){
            b.setTextColor(fontColorInt);
        }
        bus.post(new ColorStyleUpdateEvent());
    }

    private void setFontColorClickListener(final Context context, final ImageView imageView, final int drawableResourceId,final String colorBackground, final String fontColor,
                                          final int strokeId, final Colors colorEnum){
            // Applies the saved scheme right away for the matching swatch, so the dialog and the
            // article open in the stored colours with that swatch stroked.
            if(currentColor == colorEnum) {
                applyColor(context, imageView, drawableResourceId, colorBackground, fontColor, strokeId, colorEnum);
            }

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    applyColor(context, imageView, drawableResourceId, colorBackground, fontColor, strokeId, colorEnum);
                }
            });
    }

    /**
     * Colours the article the same way as applyColor does, but leaves the dialog, the swatches,
     * the saved ordinal and the bus alone.
     */
    private void updateColorValues(Context context, String colorBackground, String fontColor, LinearLayout layout, CoordinatorLayout coordinatorLayout){
        setFontColor(context, fontColor);
        layout.setBackgroundColor(Color.parseColor(colorBackground));
        coordinatorLayout.setBackgroundColor(Color.parseColor(colorBackground));
    }
}
