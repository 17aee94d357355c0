package de.ralmetra.melvafen.impl;

public final class R {

    public static final class string {
    }
}
