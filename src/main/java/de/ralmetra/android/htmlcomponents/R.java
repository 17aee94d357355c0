package de.ralmetra.android.htmlcomponents;

public final class R {
}
