package de.ralmetra.app.android.ui.customer;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_CustomerServiceActivity$1 implements OnContextAvailableListener {
    public final CustomerServiceActivity activity;

    public Hilt_CustomerServiceActivity$1(CustomerServiceActivity customerServiceActivity) {
        this.activity = customerServiceActivity;
    }

    @Override
    public final void a(ComponentActivity componentActivity) {
        CustomerServiceActivity customerServiceActivity = this.activity;
        if (!customerServiceActivity.injected) {
            // The flag is set before injecting, so a re-entrant call cannot inject twice.
            customerServiceActivity.injected = true;
            ((CustomerServiceActivity_GeneratedInjector) customerServiceActivity.generatedComponent()).inject(customerServiceActivity);
        }
    }
}
