/*
 * Exit callback for the logo screen: closes its no-network dialog, then finishes the activity,
 * ending the launch.
 */
package net.fendevio.httpwww.xitaoutlets;

class ExitDialogListener implements MessageDialog.DialogCallback {

    final LogoActivity activity;

    ExitDialogListener(LogoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onExit() {
        activity.exitDialog.dismiss();
        activity.finish();
    }
}
