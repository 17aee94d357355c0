package de.syritia.blaetterkatalog.xcore.android.ui.articleview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The article summary of a catalog: its issues, each with its articles. */
public class Summary {

    @SerializedName("issues")
    @Expose
    private List<Issue> issues = null;

    public List<Issue> getIssues() {
        return issues;
    }
}
