/*
 * Checks Activity_guide's three intro slides and both ways of leaving the last one. showLastPage
 * moves the pager to the last page and runs the main looper so that slide's view exists.
 * assertEndsInMainScreen then requires that leaving cleared the "first" flag, started MainActivity
 * and finished the guide.
 */
package net.fendevio.httpwww.xitaoutlets.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.fendevio.httpwww.xitaoutlets.MainActivity;
import net.fendevio.httpwww.xitaoutlets.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Activity_guideTest {

    private Activity_guide showLastPage() {
        Activity_guide guide = Robolectric.buildActivity(Activity_guide.class).setup().get();
        // Index 2 is the third and last slide.
        guide.getPager().setCurrentItem(2);
        // Running pending looper work lets the pager attach the slide, so getView on slide 2 is
        // not null.
        shadowOf(Looper.getMainLooper()).idle();
        return guide;
    }

    private void assertEndsInMainScreen(Activity_guide guide) {
        // The default of true makes this fail when the flag was never written, not only when it is
        // still true.
        assertFalse(guide.getSharedPreferences("aolai", Context.MODE_PRIVATE)
                .getBoolean("first", true));
        assertEquals(MainActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void showsThreePagesAndDoneOpensMainScreen() {
        Activity_guide guide = showLastPage();
        List<Integer> layouts = new ArrayList<>();
        // Each slide keeps its layout in the "layoutResId" argument, and the order must be intro,
        // intro2, intro4.
        for (Fragment slide : guide.getSlides()) {
            layouts.add(slide.getArguments().getInt("layoutResId"));
        }
        assertEquals(Arrays.asList(R.layout.intro, R.layout.intro2, R.layout.intro4), layouts);

        guide.findViewById(com.github.paolorotolo.appintro.R.id.done).performClick();
        assertEndsInMainScreen(guide);
    }

    @Test
    public void getStartedButtonOnLastPageOpensMainScreen() {
        // The click after this goes to the first child of the last slide's root view, which must
        // act as the get-started button.
        Activity_guide guide = showLastPage();
        ((ViewGroup) guide.getSlides().get(2).getView()).getChildAt(0).performClick();
        assertEndsInMainScreen(guide);
    }
}
