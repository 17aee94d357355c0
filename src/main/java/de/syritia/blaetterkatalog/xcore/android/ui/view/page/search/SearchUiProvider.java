/*
 * Describes what a search host exposes: a FragmentManager with a container id, its query EditText,
 * its component view, and hooks to hide or show a page label.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.search;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.IdRes;
import androidx.fragment.app.FragmentManager;

public interface SearchUiProvider {
    FragmentManager provideFragmentManager();

    @IdRes
    int provideFragmentContainerResId();

    EditText provideQueryInputField();

    void hidePageLabel();

    void showPageLabel();

    View provideComponentView();
}
