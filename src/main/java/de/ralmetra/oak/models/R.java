package de.ralmetra.oak.models;

public final class R {
}
