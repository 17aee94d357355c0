package de.ralmetra.toolbox.storage;

public final class R {
}
