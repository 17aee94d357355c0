package de.ralmetra.app.web;

public final class R {
    private R() {
    }
}
