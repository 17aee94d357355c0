package de.ralmetra.toolbox.di;

public final class R {
}
