// Stand-in for the Bazaarvoice Android SDK (see BVSDK.java): sort and filter keys of a reviews request.
package com.bazaarvoice.bvandroidsdk;

public final class ReviewOptions {
    private ReviewOptions() {
    }

    public enum Sort {
        Helpfulness("Helpfulness"),
        Rating("Rating"),
        SubmissionTime("SubmissionTime"),
        TotalPositiveFeedbackCount("TotalPositiveFeedbackCount");

        final String key;

        Sort(String key) {
            this.key = key;
        }
    }

    public enum RelevancySort {
        Relevancy("relevancy");

        final String key;

        RelevancySort(String key) {
            this.key = key;
        }
    }

    public enum Filter {
        Rating("Rating"),
        TotalPositiveFeedbackCount("TotalPositiveFeedbackCount");

        final String key;

        Filter(String key) {
            this.key = key;
        }
    }
}
