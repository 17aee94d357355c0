package de.ralmetra.android.ui.images;

public final class R {
}
