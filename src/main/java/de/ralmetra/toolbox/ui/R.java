package de.ralmetra.toolbox.ui;

public final class R {
}
