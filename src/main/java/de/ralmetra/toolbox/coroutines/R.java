package de.ralmetra.toolbox.coroutines;

public final class R {
}
