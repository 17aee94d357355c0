/*
 * Inflates the edit-address layout and keeps typed references to its views, found by ID below the
 * inflated root. inflate looks up each required child in a fixed order and records the ID it is
 * seeking in i. Only when every lookup succeeds does it pass the views to the private constructor.
 * The first missing view ends the chain, and the method throws a NullPointerException naming that
 * ID's resource. The included loading view is wrapped in its own LoadingViewDefaultBinding.
 * Because inflation uses no parent, the returned root is detached until a caller attaches it.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.shared.view.RalmetraTextInputLayout;
import de.ralmetra.app.android.ui.view.RalmetraToggle;

public final class ActivityEditAddressBinding implements ViewBinding {
    /**
     * Each input layout field comes from the ID with the matching name, for example
     * inputLayoutFirst1 from R.id.input_layout_first1 and this one from R.id.input_layout_fifth.
     */
    @NonNull
    public final RalmetraTextInputLayout inputLayoutFifth;
    @NonNull
    public final RalmetraTextInputLayout inputLayoutFirst1;
    @NonNull
    public final RalmetraTextInputLayout inputLayoutFourth1;
    @NonNull
    public final RalmetraTextInputLayout inputLayoutSecond1;
    @NonNull
    public final RalmetraTextInputLayout inputLayoutSeventh1;
    @NonNull
    public final RalmetraTextInputLayout inputLayoutSixth1;
    @NonNull
    public final RalmetraTextInputLayout inputLayoutThird1;
    /**
     * A nested binding built by LoadingViewDefaultBinding.bind on the view found under
     * R.id.loading_view, not the view itself.
     */
    @NonNull
    public final LoadingViewDefaultBinding loadingView;
    /**
     * The inflated top view, cast to CoordinatorLayout in inflate; a layout file with a different
     * root type would make that cast throw ClassCastException.
     */
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final Button saveButton;
    /**
     * Found under R.id.activity_edit_address_label; toggle and contentLayout come from the
     * matching activity_edit_address_ IDs, and saveButton from R.id.save_button.
     */
    @NonNull
    public final TextView label;
    @NonNull
    public final RalmetraToggle toggle;
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Returns the root typed as a plain View, as ViewBinding requires; getRootLayout returns the
     * same object typed as CoordinatorLayout.
     */
    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Private, so instances come only from inflate; the parameters follow inflate's lookup order,
     * with each TextInputEditText directly before its input layout.
     */
    private ActivityEditAddressBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull TextInputEditText textInputEditText, @NonNull RalmetraTextInputLayout ralmetraTextInputLayout, @NonNull TextInputEditText textInputEditText2, @NonNull RalmetraTextInputLayout ralmetraTextInputLayout2, @NonNull TextInputEditText textInputEditText3, @NonNull RalmetraTextInputLayout ralmetraTextInputLayout3, @NonNull LinearLayout linearLayout, @NonNull RalmetraToggle ralmetraToggle, @NonNull TextView textView, @NonNull TextInputEditText textInputEditText4, @NonNull RalmetraTextInputLayout ralmetraTextInputLayout4, @NonNull TextInputEditText textInputEditText5, @NonNull RalmetraTextInputLayout ralmetraTextInputLayout5, @NonNull LoadingViewDefaultBinding loadingViewDefaultBinding, @NonNull Button button, @NonNull TextInputEditText textInputEditText6, @NonNull RalmetraTextInputLayout ralmetraTextInputLayout6, @NonNull TextInputEditText textInputEditText7, @NonNull RalmetraTextInputLayout ralmetraTextInputLayout7) {
        this.rootView = coordinatorLayout;
        this.inputLayoutFirst1 = ralmetraTextInputLayout;
        this.inputLayoutSecond1 = ralmetraTextInputLayout2;
        this.inputLayoutThird1 = ralmetraTextInputLayout3;
        this.contentLayout = linearLayout;
        this.toggle = ralmetraToggle;
        this.label = textView;
        this.inputLayoutFourth1 = ralmetraTextInputLayout4;
        this.inputLayoutFifth = ralmetraTextInputLayout5;
        this.loadingView = loadingViewDefaultBinding;
        this.saveButton = button;
        this.inputLayoutSixth1 = ralmetraTextInputLayout6;
        this.inputLayoutSeventh1 = ralmetraTextInputLayout7;
    }

    @NonNull
    public CoordinatorLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater layoutInflater) {
        View findChildViewById;
        // Inflating with a null parent and attachToRoot false returns the new root detached, and
        // no parent is present to turn the XML root's layout_ attributes into layout params.
        View view = layoutInflater.inflate(R.layout.activity_edit_address, null, false);
        // Each step sets i before its lookup, so i always names the view being sought and the
        // exception at the end can report exactly the one that was missing.
        int i = R.id.text_input_edit_text;
        // ViewBindings.findChildViewById searches below the inflated root, and a null result skips
        // every later lookup and falls through to the throw.
        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, i);
        if (textInputEditText != null) {
            i = R.id.input_layout_first1;
            RalmetraTextInputLayout ralmetraTextInputLayout = (RalmetraTextInputLayout) ViewBindings.findChildViewById(view, i);
            if (ralmetraTextInputLayout != null) {
                i = R.id.text_input_edit_text2;
                TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, i);
                if (textInputEditText2 != null) {
                    i = R.id.input_layout_second1;
                    RalmetraTextInputLayout ralmetraTextInputLayout2 = (RalmetraTextInputLayout) ViewBindings.findChildViewById(view, i);
                    if (ralmetraTextInputLayout2 != null) {
                        i = R.id.text_input_edit_text3;
                        TextInputEditText textInputEditText3 = (TextInputEditText) ViewBindings.findChildViewById(view, i);
                        if (textInputEditText3 != null) {
                            i = R.id.input_layout_third1;
                            RalmetraTextInputLayout ralmetraTextInputLayout3 = (RalmetraTextInputLayout) ViewBindings.findChildViewById(view, i);
                            if (ralmetraTextInputLayout3 != null) {
                                i = R.id.activity_edit_address_content_layout;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                if (linearLayout != null) {
                                    i = R.id.activity_edit_address_toggle;
                                    RalmetraToggle ralmetraToggle = (RalmetraToggle) ViewBindings.findChildViewById(view, i);
                                    if (ralmetraToggle != null) {
                                        i = R.id.activity_edit_address_label;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView != null) {
                                            i = R.id.text_input_edit_text4;
                                            TextInputEditText textInputEditText4 = (TextInputEditText) ViewBindings.findChildViewById(view, i);
                                            if (textInputEditText4 != null) {
                                                i = R.id.input_layout_fourth1;
                                                RalmetraTextInputLayout ralmetraTextInputLayout4 = (RalmetraTextInputLayout) ViewBindings.findChildViewById(view, i);
                                                if (ralmetraTextInputLayout4 != null) {
                                                    i = R.id.text_input_edit_text5;
                                                    TextInputEditText textInputEditText5 = (TextInputEditText) ViewBindings.findChildViewById(view, i);
                                                    if (textInputEditText5 != null) {
                                                        i = R.id.input_layout_fifth;
                                                        RalmetraTextInputLayout ralmetraTextInputLayout5 = (RalmetraTextInputLayout) ViewBindings.findChildViewById(view, i);
                                                        // The loading view is looked up inside the
                                                        // condition, which also assigns i. If
                                                        // ralmetraTextInputLayout5 is null, short-circuiting
                                                        // skips that assignment, so i stays
                                                        // R.id.input_layout_fifth and the error names that
                                                        // ID.
                                                        if (ralmetraTextInputLayout5 != null && (findChildViewById = ViewBindings.findChildViewById(view, (i = R.id.loading_view))) != null) {
                                                            // Binding the included layout happens only after its
                                                            // view was found, so bind never receives null here.
                                                            LoadingViewDefaultBinding bind = LoadingViewDefaultBinding.bind(findChildViewById);
                                                            i = R.id.save_button;
                                                            Button button = (Button) ViewBindings.findChildViewById(view, i);
                                                            if (button != null) {
                                                                i = R.id.text_input_edit_text6;
                                                                TextInputEditText textInputEditText6 = (TextInputEditText) ViewBindings.findChildViewById(view, i);
                                                                if (textInputEditText6 != null) {
                                                                    i = R.id.input_layout_sixth1;
                                                                    RalmetraTextInputLayout ralmetraTextInputLayout6 = (RalmetraTextInputLayout) ViewBindings.findChildViewById(view, i);
                                                                    if (ralmetraTextInputLayout6 != null) {
                                                                        i = R.id.text_input_edit_text7;
                                                                        TextInputEditText textInputEditText7 = (TextInputEditText) ViewBindings.findChildViewById(view, i);
                                                                        if (textInputEditText7 != null) {
                                                                            i = R.id.input_layout_seventh1;
                                                                            RalmetraTextInputLayout ralmetraTextInputLayout7 = (RalmetraTextInputLayout) ViewBindings.findChildViewById(view, i);
                                                                            if (ralmetraTextInputLayout7 != null) {
                                                                                // Reached only when all nineteen lookups succeeded;
                                                                                // the root is cast and passed first, followed by the
                                                                                // views in lookup order.
                                                                                return new ActivityEditAddressBinding((CoordinatorLayout) view, textInputEditText, ralmetraTextInputLayout, textInputEditText2, ralmetraTextInputLayout2, textInputEditText3, ralmetraTextInputLayout3, linearLayout, ralmetraToggle, textView, textInputEditText4, ralmetraTextInputLayout4, textInputEditText5, ralmetraTextInputLayout5, bind, button, textInputEditText6, ralmetraTextInputLayout6, textInputEditText7, ralmetraTextInputLayout7);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup lands here. getResourceName turns i back into the resource name, so a
        // missing save button reports the entry for R.id.save_button and not a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
