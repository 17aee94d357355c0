package de.ralmetra.toolbox;

public final class R {
}
