/*
 * Static holder for the factory that HomeController uses to create the home fragment. It defaults
 * to HomeFragment's constructor, and setFactory replaces it for every later getFactory call.
 */
package com.lorrilix.core.home;

import com.lorrilix.core.support.BaseFragmentController;

import javax.annotation.Nonnull;

public class HomeFragmentFactoryProvider {
    
    private static BaseFragmentController.BaseFragmentFactory<HomeFragment> baseFragmentFactory = HomeFragment::new;

    @Nonnull
    public static BaseFragmentController.BaseFragmentFactory<HomeFragment> getFactory() {
        return baseFragmentFactory;
    }

    public static void setFactory(@Nonnull BaseFragmentController.BaseFragmentFactory<HomeFragment> factory) {
        HomeFragmentFactoryProvider.baseFragmentFactory = factory;
    }
}
