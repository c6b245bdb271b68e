/*
 * Guide page fragment that only inflates the layout resource id passed in through its arguments.
 */
package net.fendevio.httpwww.xitaoutlets.guide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment_guidepage extends Fragment {

    private int layoutResId;

    /**
     * The empty public constructor lets the system recreate the fragment, and the arguments bundle
     * carries its state across that.
     */
    public Fragment_guidepage() {
    }
    public static Fragment_guidepage newInstance(int layoutResId) {
        Fragment_guidepage fragment_guidepage = new Fragment_guidepage();
        Bundle args = new Bundle();
        args.putInt("layoutResId", layoutResId);
        fragment_guidepage.setArguments(args);
        return fragment_guidepage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the key is absent, layoutResId stays 0, which names no layout.
        if (getArguments() != null && getArguments().containsKey("layoutResId")) {
            layoutResId = getArguments().getInt("layoutResId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(this.layoutResId, container, false);
    }
}
