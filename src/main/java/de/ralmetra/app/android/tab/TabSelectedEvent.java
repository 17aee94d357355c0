package de.ralmetra.app.android.tab;

/**
 * Posted by TabActivity when the pager shows another tab; carries the index of the selected tab.
 */
public class TabSelectedEvent {

    private final int selectedTab;

    public TabSelectedEvent(int selectedTab) {
        this.selectedTab = selectedTab;
    }

    public int getSelectedTab() {
        return selectedTab;
    }
}
