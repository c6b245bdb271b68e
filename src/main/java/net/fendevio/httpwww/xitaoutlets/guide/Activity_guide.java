/*
 * Three-slide first-launch guide built on AppIntro. The skip button is hidden and the done text is
 * emptied, so the guide is left through a done press or a view click that calls getStarted. Both
 * paths record that the guide was seen and replace it with MainActivity.
 */
package net.fendevio.httpwww.xitaoutlets.guide;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.github.paolorotolo.appintro.AppIntro;

import net.fendevio.httpwww.xitaoutlets.MainActivity;
import net.fendevio.httpwww.xitaoutlets.R;

/**
 * Guide of three layout pages. Both onDonePressed and getStarted end it through finishIntro.
 */
public class Activity_guide extends AppIntro {
    @Override
    public void init(Bundle savedInstanceState) {
        addSlide(Fragment_guidepage.newInstance(R.layout.intro));
        addSlide(Fragment_guidepage.newInstance(R.layout.intro2));
        addSlide(Fragment_guidepage.newInstance(R.layout.intro4));

        showSkipButton(false);
        // An empty done label and a fully transparent separator hide those widgets while done
        // stays usable.
        setDoneText("");
        setSeparatorColor(Color.parseColor("#00000000"));
    }

    // Marks the guide as seen and opens the main screen.
    private void finishIntro() {
        SharedPreferences.Editor et = getSharedPreferences("aolai", MODE_PRIVATE).edit();
        et.remove("first");
        // LogoActivity reads this key with a default of true, so writing false sends every later
        // launch straight to MainActivity.
        et.putBoolean("first", false);
        // apply writes to disk in the background, but the new value is visible in memory at once.
        et.apply();
        startActivity(new Intent(Activity_guide.this, MainActivity.class));
        finish();
    }

    @Override
    public void onNextPressed() {

    }

    @Override
    public void onSkipPressed() {

    }

    @Override
    public void onDonePressed() {
        finishIntro();
    }

    @Override
    public void onSlideChanged() {
    }

    public void getStarted(View v){
        finishIntro();
    }
}
