/*
 * Walks the app's screens in the order they open. It begins with the package's launch intent and
 * then follows each screen's next started intent, printing each screen's simple class name.
 */
package net.fendevio.httpwww.xitaoutlets;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app on Robolectric, the Android host here, and prints each screen that it opens:
 * mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The loop ends only when a screen starts nothing within its two seconds, so a chain of
        // screens that kept starting each other would never end.
        while (intent != null) {
            // The class is loaded by name from the intent's component. The intent is then handed
            // to buildActivity so each screen receives the extras its predecessor sent.
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("screen: " + type.getSimpleName());
            // Lets the logo's two seconds pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // This takes only the first start queued by the screen, and any later ones are
            // ignored.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }
}
