/*
 * Walks a view tree depth-first and applies the action to each view before its children, in child
 * order.
 */
package com.fentavio.peltedor.storylypresenter.product.productdetail;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;

import java.util.Iterator;

public final class ViewTreeTraverser {
    public static final void applyToAllViews(View view, OnPeltedorActionListener action) {
        action.invoke(view);

        // Views that are not ViewGroups are leaves, so the recursion stops there. Depth equals the
        // tree's depth.
        if (view instanceof ViewGroup) {
            Iterator<View> children = ViewGroupKt.getChildren((ViewGroup) view).iterator();
            while (children.hasNext()) {
                applyToAllViews(children.next(), action);
            }
        }
    }
}
