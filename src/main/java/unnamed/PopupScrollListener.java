package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.PopupWindow;

/**
 * Dismisses the popup as soon as the user starts dragging its list.
 */
public final class PopupScrollListener implements AbsListView.OnScrollListener {
    public final PopupController controller;

    public PopupScrollListener(PopupController popupController) {
        this.controller = popupController;
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
        PopupController popupController = this.controller;
        DismissRunnable dismissRunnable = popupController.dismissRunnable;
        PopupWindow popupWindow = popupController.popupWindow;
        // 1 is SCROLL_STATE_TOUCH_SCROLL. Mode 2 is INPUT_METHOD_NOT_NEEDED, and a popup with no
        // content view is left alone.
        if (scrollState == 1) {
            if (popupWindow.getInputMethodMode() == 2) {
                return;
            }
            View contentView = popupWindow.getContentView();
            if (contentView == null) {
                return;
            }
            // Cancel any posted run first so the runnable fires only once, right now.
            popupController.handler.removeCallbacks(dismissRunnable);
            dismissRunnable.run();
        }
    }
}
