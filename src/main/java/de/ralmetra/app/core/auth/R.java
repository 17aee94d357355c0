package de.ralmetra.app.core.auth;

public final class R {
}
