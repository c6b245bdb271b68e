/*
 * Dialog without a title bar, built from layout_dialog, with a title, a message and one button.
 * The button, through DialogButtonListener, and the back key both call the same
 * DialogCallback.onExit, so the caller decides what closing means; the dialog never dismisses
 * itself.
 */
package net.fendevio.httpwww.xitaoutlets;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class MessageDialog extends Dialog {

    private TextView titleView;
    private TextView infoView;
    private Button positiveButton;
    /**
     * Package-private so that DialogButtonListener can reach the callback.
     */
    DialogCallback callback;

    public MessageDialog(Context context, DialogCallback callback) {
        super(context);
        this.callback = callback;

        // requestFeature must come before setContentView, or the window throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_dialog);
        // The views exist only after the content is set, so binding has to come last.
        bindViews();
    }

    @Override
    public void setTitle(int resId) {
        this.titleView.setText(resId);
    }

    public void setInfo(String info) {
        this.infoView.setText(info);
    }

    private void bindViews() {
        titleView = findViewById(R.id.dialog_title);
        infoView = findViewById(R.id.dialog_info);
        positiveButton = findViewById(R.id.dialog_positive_btn);

        positiveButton.setOnClickListener(new DialogButtonListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here, so the default cancel never runs and onExit takes its place.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            callback.onExit();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public interface DialogCallback {

        void onExit();
    }
}
