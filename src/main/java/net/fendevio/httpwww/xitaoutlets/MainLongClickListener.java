/*
 * Long-click listener that consumes every long press, so the page's own long-press handling never
 * runs.
 */
package net.fendevio.httpwww.xitaoutlets;

import android.view.View;

class MainLongClickListener implements View.OnLongClickListener {

    final MainActivity activity;

    MainLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        return true; // consume long clicks on the page
    }
}
