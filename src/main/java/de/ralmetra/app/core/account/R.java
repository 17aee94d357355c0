package de.ralmetra.app.core.account;

public final class R {
}
