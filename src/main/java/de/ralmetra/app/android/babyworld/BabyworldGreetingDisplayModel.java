/*
 * Greeting row item holding the user name shown after the greeting text, with view type 12.
 */
package de.ralmetra.app.android.babyworld;

public class BabyworldGreetingDisplayModel implements BabyworldItemDisplayModel {
    private final String greeting;

    public BabyworldGreetingDisplayModel(String greeting) {
        this.greeting = greeting;
    }

    public String getGreeting() {
        return greeting;
    }

    @Override
    public int getViewType() {
        return 12;
    }
}
