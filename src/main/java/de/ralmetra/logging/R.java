package de.ralmetra.logging;

public final class R {
}
