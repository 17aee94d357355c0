/*
 * RxJava Action that turns off the loading state on a presenter's display when run, casting the
 * held presenter and its display according to kind.
 */
package de.ralmetra.app.android.ui.babywelt;

import de.ralmetra.app.android.ui.shared.controller.Presenter;

import io.reactivex.functions.Action;

public final class BabyweltHideLoadingAction implements Action {
    // 0: category presenter, otherwise the main Babywelt presenter.
    public final int kind;

    /**
     * Must be a BabyweltCategoryPresenter when kind is 0 and a BabyweltPresenter otherwise; a
     * mismatch makes run throw ClassCastException.
     */
    public final Presenter presenter;

    public BabyweltHideLoadingAction(Presenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BabyweltCategoryPresenter babyweltCategoryPresenter = (BabyweltCategoryPresenter) this.presenter;
                ((BabyworldCategoryDisplay) babyweltCategoryPresenter.display).setLoading(false);
                return;
            default:
                BabyweltPresenter babyweltPresenter = (BabyweltPresenter) this.presenter;
                ((BabyweltDisplay) babyweltPresenter.display).setLoading(false);
                return;
        }
    }
}
