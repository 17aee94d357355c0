package de.ralmetra.toolbox.serialization;

public final class R {
}
