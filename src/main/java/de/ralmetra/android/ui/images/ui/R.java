package de.ralmetra.android.ui.images.ui;

public final class R {
    public static final class drawable {
    }
}
