package de.ralmetra.tracking;

public final class R {
}
