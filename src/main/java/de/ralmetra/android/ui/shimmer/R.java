package de.ralmetra.android.ui.shimmer;

public final class R {
}
