/*
 * A view binding that stores seven views passed to its constructor: three linear layouts, two text
 * views, an image view and an AppCompat image view. getRoot returns field a, and nothing here
 * inflates or looks up views.
 */
package com.fentavio.peltedor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class d implements ViewBinding {
	public final LinearLayout a;
	public final ImageView b;
	public final LinearLayout c;
	public final TextView d;
	public final AppCompatImageView e;
	public final LinearLayout f;
	public final TextView g;

	public d(LinearLayout a, ImageView b, LinearLayout c, TextView d, AppCompatImageView e, LinearLayout f, TextView g) {
		this.a = a;
		this.b = b;
		this.c = c;
		this.d = d;
		this.e = e;
		this.f = f;
		this.g = g;
	}

	@Override
	public final View getRoot() {
		return this.a;
	}
}
