/*
 * Links an AlertDialog that lists a menu's items to that menu's Item. A click performs the chosen
 * item, through a ListMenuAdapter created on first use. A complete MENU or BACK press closes the
 * menu, and other keys go to the item as shortcuts. Dismissing the dialog reports the menu to the
 * adapter as closed. The menu, dialog and adapter fields must be set before the dialog can deliver
 * any callback.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public final class MenuDialogListener implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener, ItemStateListener {
    public Item menu;
    public AlertDialog dialog;
    public MenuAdapter adapter;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        Item item = this.menu;
        MenuAdapter source = this.adapter;
        // The list adapter is created only on the first click and cached on the MenuAdapter, so
        // later clicks reuse it; which is the clicked list position.
        ListMenuAdapter listAdapter = source.listAdapter;
        if (listAdapter == null) {
            listAdapter = new ListMenuAdapter(source);
            source.listAdapter = listAdapter;
        }
        item.performItem(listAdapter.getItem(which), null, 0);
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        // The true flag is passed with the menu itself, so the adapter treats the whole menu as
        // closed.
        this.adapter.setState(this.menu, true);
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        Item item = this.menu;
        // The first down press starts tracking; the matching up press, if not canceled, closes the
        // menu and dismisses the dialog.
        if (keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                Window window = this.dialog.getWindow();
                if (window != null) {
                    View view = window.getDecorView();
                    if (view != null) {
                        KeyEvent.DispatcherState keyDispatcherState = view.getKeyDispatcherState();
                        if (keyDispatcherState != null) {
                            // Consuming the first down press starts tracking, which lets the
                            // matching up press be recognized below.
                            keyDispatcherState.startTracking(event, this);
                            return true;
                        }
                    }
                }
            } else if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                Window window = this.dialog.getWindow();
                if (window != null) {
                    View view = window.getDecorView();
                    if (view != null) {
                        KeyEvent.DispatcherState keyDispatcherState = view.getKeyDispatcherState();
                        // Only an up press whose down press was tracked closes the menu; a stray
                        // up press falls through to performShortcut.
                        if (keyDispatcherState != null && keyDispatcherState.isTracking(event)) {
                            item.closeMenu(true);
                            dialog.dismiss();
                            return true;
                        }
                    }
                }
            }
        }
        // Gets every other key, plus MENU or BACK events not consumed above, such as repeated down
        // presses or canceled releases.
        return item.performShortcut(keyCode, event, 0);
    }

    @Override // unnamed.ItemStateListener
    public final void setState(Item item, boolean closeAll) {
        // The dialog is dismissed when all menus close or when the item is this menu; a call about
        // any other item is ignored.
        if (closeAll || item == this.menu) {
            AlertDialog currentDialog = this.dialog;
            if (currentDialog != null) {
                currentDialog.dismiss();
            }
        }
    }

    @Override // unnamed.ItemStateListener
    public final boolean contains(Item item) {
        // Always returns false, whatever item is passed.
        return false;
    }
}
