/*
 * Forwards a click on the dialog's positive button to that dialog's exit callback.
 */
package net.fendevio.httpwww.xitaoutlets;

import android.view.View;

class DialogButtonListener implements View.OnClickListener {

    final MessageDialog dialog;

    DialogButtonListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.callback.onExit();
    }
}
