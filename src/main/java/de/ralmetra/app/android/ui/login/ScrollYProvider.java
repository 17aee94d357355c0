/*
 * Supplies the current vertical scroll offset of a ScrollView on demand.
 */
package de.ralmetra.app.android.ui.login;

import android.widget.ScrollView;

import kotlin.jvm.functions.Function0;

public final class ScrollYProvider implements Function0 {
    public final ScrollView scrollView;

    public ScrollYProvider(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public final Object invoke() {
        // Read fresh on each call and boxed to Integer, since Function0 returns Object.
        return this.scrollView.getScrollY();
    }
}
