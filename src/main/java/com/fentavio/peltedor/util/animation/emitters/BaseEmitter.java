package com.fentavio.peltedor.util.animation.emitters;

/**
 * Common base for emitters; holds the listener that subclasses share.
 */
public abstract class BaseEmitter {
    public EmitterCallbacks.EmitterListener listener;
}
