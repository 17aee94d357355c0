package de.ralmetra.android.htmlcomponents.compose;

public final class R {
}
