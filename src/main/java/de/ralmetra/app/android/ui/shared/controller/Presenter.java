package de.ralmetra.app.android.ui.shared.controller;

import android.content.Intent;
import android.os.Bundle;

/**
 * Base class for presenters.
 *
 * @param <Display> Display interface.
 */
public abstract class Presenter<Display> {

    /**
     * Set by PresenterActivity and PresenterFragment before create() is called, so it is null
     * until then.
     */
    public Display display;
    public Intent intent;

    public Display getDisplay() {
        return display;
    }

    public void create(Bundle savedInstanceState) {
        //Stub
    }

    public void resume() {
        //Stub
    }

    public void pause() {
        //Stub
    }

    public void destroy() {
        //Stub
    }
}
