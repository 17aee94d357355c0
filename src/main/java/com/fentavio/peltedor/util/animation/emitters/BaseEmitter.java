/*
 * Base for emitters, holding a public animation callback listener that subclasses inherit.
 */
package com.fentavio.peltedor.util.animation.emitters;

import com.fentavio.peltedor.util.animation.listeners.AnimationCallbacks;

public abstract class BaseEmitter {
    public AnimationCallbacks listener;
}
