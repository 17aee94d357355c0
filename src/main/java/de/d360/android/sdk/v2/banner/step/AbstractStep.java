package de.d360.android.sdk.v2.banner.step;

import de.d360.android.sdk.v2.banner.Banner;
import de.d360.android.sdk.v2.banner.campaign.ExecutionContext;

import java.util.HashMap;

/**
 * Provides the abstract class for different kind of steps
 */
public abstract class AbstractStep {

    /**
     * The banner this step displays; ImageStep hands it to the adapter and to the click listener
     * for the next step.
     */
    private Banner banner;
    private String name;
    private String identifier;
    /**
     * Stays null until setParams is called; getParams returns this same map, not a copy.
     */
    private HashMap<String, String> params = null;

    /**
     * The step to be executed next.
     */
    private AbstractStep nextStep = null;


    /**
     * Returns the name set through setName, or null if none was set.
     */
    public String getName() {
        return name;
    }


    public void setBanner(Banner banner) {
        this.banner = banner;
    }

    /**
     * The implementation of the step on how the banner asset is
     * displayed can be determined within this method.
     *
     * @param context the context the step is executed in
     */
    public abstract void execute(ExecutionContext context);


    public void setNextStep(AbstractStep nextStep) {
        this.nextStep = nextStep;
    }


    public void setName(String name) {
        this.name = name;
    }


    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }


    public AbstractStep getNextStep() {
        return nextStep;
    }


    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }


    public Banner getBanner() {
        return banner;
    }


    public HashMap<String, String> getParams() {
        return params;
    }

}
