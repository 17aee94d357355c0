package com.lorrilix.core.home.content;

import javax.annotation.Nonnull;

/**
 * Holds the factory of the home screen's static content; HomeController reads it when it is
 * created, so set a custom one before that.
 */
public class HomeContentFactoryProvider {

    private static HomeContentFactory factory = new DefaultHomeContentFactory();

    @Nonnull
    public static HomeContentFactory getFactory() {
        return factory;
    }

    public static void setFactory(@Nonnull HomeContentFactory factory) {
        HomeContentFactoryProvider.factory = factory;
    }
}
