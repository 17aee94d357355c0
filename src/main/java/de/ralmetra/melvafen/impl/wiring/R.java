package de.ralmetra.melvafen.impl.wiring;

public final class R {
}
