/*
 * Holds the interactor and the currently attached view and lux target. Its callback reads the
 * target on every delivery, so swapping or nulling the target takes effect at once.
 */
package unnamed;

public final class MainPresenter {
    public MainView view;
    public LuxViewTarget luxViewTarget;
    /**
     * Created by ActivityHelper.prepare with a new LuxInteractor.
     */
    public final LuxInteractor interactor;

    public MainPresenter(LuxInteractor interactor) {
        this.interactor = interactor;
    }

    public static class PresenterCallback {
        private final MainPresenter presenter;

        public PresenterCallback(MainPresenter presenter) {
            this.presenter = presenter;
        }

        /**
         * Hands the text to the attached target. After onDestroy the target is null and the text
         * is dropped.
         */
        public void onLuxValue(String luxValueString) {
            if (this.presenter.luxViewTarget != null) {
                this.presenter.luxViewTarget.setLuxValue(luxValueString);
            }
        }
    }
}
