package de.ralmetra.melvafen.ui;

public final class R {

    public static final class drawable {
    }

    public static final class string {
    }
}
