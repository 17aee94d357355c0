package de.ralmetra.melvafen;

public final class R {
}
