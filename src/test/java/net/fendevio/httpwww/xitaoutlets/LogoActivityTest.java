/*
 * Drives LogoActivity through Robolectric and advances the main looper's fake clock to check which
 * screen follows the logo, and when. Each test first sets what the activity reads: the "first"
 * flag in the "aolai" preferences or the active network. Only then does it call startAndWait,
 * because the state must exist before setup runs. The first start leads to Activity_guide, a later
 * start to MainActivity, and a missing or disconnected network to an exit dialog that opens no
 * other screen.
 */
package net.fendevio.httpwww.xitaoutlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import net.fendevio.httpwww.xitaoutlets.guide.Activity_guide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LogoActivityTest {

    /**
     * The application context whose connectivity service and preferences the tests change before
     * each activity is built.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * setup() runs create, start and resume, and idleFor then runs whatever was posted to the main
     * looper within millis of fake time. A delay of 2000 ms fires with millis = 2000 but not with
     * 1000.
     */
    private LogoActivity startAndWait(long millis) {
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return logo;
    }

    /**
     * The shadow makes getActiveNetworkInfo return exactly this object, and null means no active
     * network.
     */
    private void setNetwork(NetworkInfo info) {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(info);
    }

    /**
     * Removes the next queued start from the shadow, so a second call returns the next one. When
     * nothing was started it throws NullPointerException, so call it only when a start is
     * expected.
     */
    private String nextScreen(LogoActivity logo) {
        return shadowOf(logo).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstStartShowsLogoForTwoSecondsThenGuide() {
        // With no preferences written this is a first start. At 1000 ms only the logo view is in
        // the content frame and nothing has started.
        LogoActivity logo = startAndWait(1000);
        assertEquals(1, ((ViewGroup) logo.findViewById(android.R.id.content)).getChildCount());
        assertNull(shadowOf(logo).getNextStartedActivity());

        // This brings the total to 2000 ms, which is when the guide opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(Activity_guide.class.getName(), nextScreen(logo));
        assertTrue(logo.isFinishing());
    }

    @Test
    public void leavingWithinTwoSecondsDropsThePendingCheckAndComingBackRunsItOnce() {
        ActivityController<LogoActivity> controller =
                Robolectric.buildActivity(LogoActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Pausing and resuming at 1000 ms must drop the pending timer and start a new one. At 2000
        // ms nothing has started yet, and at 3000 ms the guide starts.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(Activity_guide.class.getName(), nextScreen(controller.get()));
        // A second empty queue shows the resumed activity started the guide only once.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void laterStartOpensMainScreen() {
        // commit() writes synchronously, so the flag is already false when setup runs.
        app.getSharedPreferences("aolai", Context.MODE_PRIVATE).edit()
                .putBoolean("first", false).commit();
        LogoActivity logo = startAndWait(2000);
        assertEquals(MainActivity.class.getName(), nextScreen(logo));
        assertTrue(logo.isFinishing());
    }

    @Test
    public void noNetworkShowsExitDialogThatItsButtonCloses() {
        setNetwork(null);
        LogoActivity logo = startAndWait(2000);
        // With no network, the result after 2000 ms is this toast and a MessageDialog instead of
        // navigation.
        assertEquals("无网络，退出", ShadowToast.getTextOfLatestToast());
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("未发现有效的网络连接，即将退出",
                ((TextView) dialog.findViewById(R.id.dialog_info)).getText().toString());

        // The positive button both dismisses the dialog and finishes the logo, so no screen
        // starts.
        dialog.findViewById(R.id.dialog_positive_btn).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(logo.isFinishing());
        assertNull(shadowOf(logo).getNextStartedActivity());
    }

    @Test
    public void unavailableNetworkShowsExitDialogThatBackCloses() {
        // This network exists but is disconnected, and it must lead to the same dialog as having
        // no network at all.
        setNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        LogoActivity logo = startAndWait(2000);
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // A true return means the dialog consumed the back key. That key closes the dialog and
        // finishes the activity, just as the button does.
        assertTrue(dialog.onKeyDown(KeyEvent.KEYCODE_BACK,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(dialog.isShowing());
        assertTrue(logo.isFinishing());
        assertNull(shadowOf(logo).getNextStartedActivity());
    }
}
