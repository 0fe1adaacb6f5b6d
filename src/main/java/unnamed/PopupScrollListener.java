/*
 * Scroll listener that, when the user starts a touch scroll, removes the controller's queued
 * dismissRunnable and runs it at once; other scroll states and onScroll do nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.PopupWindow;

public final class PopupScrollListener implements AbsListView.OnScrollListener {
    /**
     * Supplies the popup window, handler and dismissRunnable, which are read on each scroll-state
     * change.
     */
    public final PopupController controller;

    public PopupScrollListener(PopupController controller) {
        this.controller = controller;
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        PopupController popupController = this.controller;
        DismissRunnable dismissRunnable = popupController.dismissRunnable;
        PopupWindow popupWindow = popupController.popupWindow;
        // A popup not needing the input method, or with no content view, is left alone.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            if (popupWindow.getInputMethodMode() == PopupWindow.INPUT_METHOD_NOT_NEEDED) {
                return;
            }
            View contentView = popupWindow.getContentView();
            if (contentView == null) {
                return;
            }
            // Any queued run of the same runnable is removed from the handler first, so it runs
            // now and is not repeated later from the queue.
            popupController.handler.removeCallbacks(dismissRunnable);
            dismissRunnable.run();
        }
    }
}
