/*
 * Opens the add-child form: a start intent carries the add action string, and the shared
 * save-child screen is run by an AddChildPresenter.
 */
package de.ralmetra.app.android.babyworld.children;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.Presenter;

public class AddChildActivity extends SaveChildActivity {

    public static Intent createStartIntent(@NonNull Context context) {
        return BaseActivity.createIntent(context, "de.ralmetra.app.android.babyworld.children.add");
    }

    @Override
    protected Presenter createPresenter() {
        return new AddChildPresenter();
    }
}
