/*
 * Inflates the appclusive layout into a caller-supplied parent and binds an image and four text
 * views found below it. The lookups run in a fixed order with i tracking the ID being sought, and
 * the first missing view ends the chain with a NullPointerException naming that ID. The binding's
 * root is the caller's own ViewGroup rather than a view created from the layout.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class AppclusiveViewBinding implements ViewBinding {
    @NonNull
    public final TextView firstText;
    /**
     * From R.id.appclusive_view_image; the four text fields come from R.id.first_text through
     * R.id.fourth_text, in the order they are numbered.
     */
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView fourthText;
    /**
     * Holds the parent given to bindInflated, so getRoot returns the caller's ViewGroup.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    private AppclusiveViewBinding(@NonNull View view, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = view;
        this.image = imageView;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.fourthText = textView4;
    }

    /**
     * Inflates the layout into the given parent and binds its children; the parent becomes the root.
     */
    @NonNull
    public static AppclusiveViewBinding bindInflated(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // The two-argument inflate attaches the new views to viewGroup and returns viewGroup
        // itself, so the result is ignored and the lookups search viewGroup's children.
        layoutInflater.inflate(R.layout.appclusive_view, viewGroup);
        // i holds the ID being sought at each step, so the exception can name the first view that
        // was missing.
        int i = R.id.appclusive_view_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewGroup, i);
        if (imageView != null) {
            i = R.id.first_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(viewGroup, i);
            if (textView != null) {
                i = R.id.second_text;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(viewGroup, i);
                if (textView2 != null) {
                    i = R.id.third_text;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(viewGroup, i);
                    if (textView3 != null) {
                        i = R.id.fourth_text;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(viewGroup, i);
                        if (textView4 != null) {
                            // Reached only if all five lookups succeeded; no cast is needed, since
                            // rootView is a plain View.
                            return new AppclusiveViewBinding(viewGroup, imageView, textView, textView2, textView3, textView4);
                        }
                    }
                }
            }
        }
        // The resource name is read through viewGroup, since no separate root view exists here.
        throw new NullPointerException("Missing required view with ID: ".concat(viewGroup.getResources().getResourceName(i)));
    }
}
