package unnamed;

/**
 * Dismisses a controller's popup window.
 */
public final class DismissRunnable implements Runnable {
    public final PopupController controller;

    public DismissRunnable(PopupController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        this.controller.popupWindow.dismiss();
    }
}
