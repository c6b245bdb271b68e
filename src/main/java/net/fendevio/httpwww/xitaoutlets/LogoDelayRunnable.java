/*
 * Delayed task that LogoActivity.onResume posts; when it runs, it starts the network check.
 */
package net.fendevio.httpwww.xitaoutlets;

class LogoDelayRunnable implements Runnable {

    final LogoActivity owner;

    LogoDelayRunnable(LogoActivity activity) {
        this.owner = activity;
    }

    @Override
    public void run() {
        owner.checkNetworkAndProceed();
    }
}
