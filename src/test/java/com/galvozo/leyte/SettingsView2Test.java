/*
 * Robolectric tests that run the launcher and the settings screen through AppDriver as a user
 * would: start loads settings.txt and opens SettingsView2, and the tests then tap buttons and read
 * their text and colour. A label is a fixed name followed by its value, and grey means the one
 * colour that isGrey matches. reset before each test restores the initial values, the click count
 * and the session, and leaves no file.
 */
package com.galvozo.leyte;

import static com.galvozo.leyte.SettingsFixture.DEFAULTS;
import static com.galvozo.leyte.SettingsFixture.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.galvozo.leyte_free.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import adservice.AdHelper;

@RunWith(RobolectricTestRunner.class)
public class SettingsView2Test {

    private ActivityController<HeroesOfLeyteSAGame> main;
    private ActivityController<SettingsView2> screen;

    @Before
    public void setUp() throws Exception {
        SettingsFixture.reset();
    }

    /** The launcher starts the app, and the app opens its settings screen. */
    private void start() {
        // openSettings builds the screen from the Intent that the launcher's onCreate started, so
        // launch must come first.
        main = AppDriver.launch();
        screen = AppDriver.openSettings(main.get());
    }

    private Button button(int id) {
        return screen.get().findViewById(id);
    }

    private void assertLabel(int id, String label, boolean grey) {
        String text = button(id).getText().toString();
        assertTrue(text, text.startsWith(label));
        assertEquals(text, grey, AppDriver.isGrey(button(id)));
    }

    private void assertTap(int id, String label, boolean grey) {
        button(id).performClick();
        assertLabel(id, label, grey);
    }

    /** Taps id once for each label, which the button must show in turn after that tap. */
    private void assertTaps(int id, String prefix, String... labels) {
        // Only the text is checked after each tap; colour is asserted separately where it matters.
        for (String label : labels) {
            button(id).performClick();
            String text = button(id).getText().toString();
            assertTrue(text, text.startsWith(prefix + label));
        }
    }

    @Test
    public void launchShowsTheLoadedValues() throws Exception {
        SettingsStore.trailMode = 1;
        SettingsStore.rateState = 3;
        SettingsStore.progressPercent = 0;
        String line = SettingsFixture.save(143);
        SettingsFixture.reset();
        SettingsFixture.write("settings.txt", line);

        start();
        // All option buttons share one parent, found through rounded_display; of its 38 children
        // only quotations is hidden.
        ViewGroup list = (ViewGroup) button(R.id.rounded_display).getParent();
        int visible = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).getVisibility() == View.VISIBLE) visible++;
        }
        assertEquals(38, list.getChildCount());
        assertEquals(37, visible);
        assertEquals(View.GONE, button(R.id.quotations).getVisibility());
        // trailMode 1 shows Rounded Display ON in the normal colour, while Generals at 0% and Unit
        // Depots OFF show grey.
        assertLabel(R.id.rounded_display, "+ Rounded Display:  ON", false);
        assertLabel(R.id.mechoutoffuel, "+ Mechanized units: Fuel issues: Medium", false);
        assertLabel(R.id.generals, "+ Generals: 0%", true);
        assertLabel(R.id.unitdepot, "+ Unit Depots:  OFF", true);
        assertLabel(R.id.flame, "+ Flamethrowers:  ON", false);
    }

    /**
     * Options store on and off differently: Rounded Display sets trailMode to 1, Flamethrowers OFF
     * sets gameMode to -123, and Antiboat Fire ON sets styleIndex to 1. Each OFF label here shows
     * grey.
     */
    @Test
    public void onOffOptionsFlipUnderTheirOwnRule() {
        start();
        assertTap(R.id.rounded_display, "+ Rounded Display:  ON", false);
        assertEquals(1, SettingsStore.trailMode);
        assertTap(R.id.rounded_display, "+ Rounded Display:  OFF", true);

        assertTap(R.id.flame, "+ Flamethrowers:  OFF", true);
        assertEquals(-123, SettingsStore.gameMode);
        assertTap(R.id.flame, "+ Flamethrowers:  ON", false);

        assertTap(R.id.antiboatfire, "Antiboat Fire:  ON", false);
        assertEquals(1, SettingsStore.styleIndex);

        assertTap(R.id.unitdepot, "+ Unit Depots:  ON", false);

        // Historical Notes starts ON, so its first tap turns it OFF.
        assertTap(R.id.historynotes, "+ Historical Notes:  OFF", true);
    }

    /**
     * Each tap moves one step, and the last step wraps to the first. Difficulty runs from NORMAL
     * through seven taps back to NORMAL, grey there. Fuel issues goes from OFF back to OFF in six
     * taps, and Minimum time wraps from 1400ms to 600ms.
     */
    @Test
    public void steppedOptionsStepAndWrap() {
        start();
        assertTaps(R.id.difficulty_level, "+ Difficulty Level: ",
                "HARD", "VERY HARD", "ULTRA HARD", "ULTRA EASY", "VERY EASY", "EASY", "NORMAL");
        assertLabel(R.id.difficulty_level, "+ Difficulty Level: NORMAL", true);
        assertTaps(R.id.mechoutoffuel, "+ Mechanized units: Fuel issues: ",
                "Weakest", "Weak", "Medium", "Strong", "Strongest", "OFF");
        assertLabel(R.id.mechoutoffuel, "+ Mechanized units: Fuel issues: OFF", true);
        assertTaps(R.id.lessunits, "+ Less Units: Add % of Units: ", "50%", "67%", "75%", "80%", "100%");
        assertTaps(R.id.anyviewmintime, "+ Minimum time to show dialogs: ", "900ms", "1000ms", "1100ms", "1200ms", "1300ms", "1400ms", "600ms");
        assertTaps(R.id.generals, "+ Generals: ", "0%", "10%");
        assertTaps(R.id.vibratecombat, "+ Vibrate during combat:", " OFF", " Strength");
        assertTaps(R.id.landing_width, "+ Landing Area: ", "WIDE", "NARROW", "NORMAL");
        assertTaps(R.id.amoled, "+ My Screen Is: ", "LCD", "AMOLED");
        assertTaps(R.id.volumebutton, "+ Volume buttons:", " Zoom in/out", " Select next unit", " OFF");
        // After three taps the volume-button cycle is back at OFF and comboCount reads 0.
        assertEquals(0, SettingsStore.comboCount);
    }

    /**
     * The recording helper must be set before start, because the screen's first opening makes the
     * session through the current helper. Each tap counts once and shows that same session.
     */
    @Test
    public void everyTapIsCountedAndShownWithTheFirstSession() {
        List<Object> shown = new ArrayList<>();
        HeroesOfLeyteSAGame.helper = new AdHelper() {
            @Override
            public void show(Activity activity, Object session) {
                shown.add(session);
            }
        };
        start();
        Object session = HeroesOfLeyteSAGame.session;
        assertNotNull(session);
        button(R.id.flame).performClick();
        button(R.id.generals).performClick();
        button(R.id.amoled).performClick();
        assertEquals(3, HeroesOfLeyteSAGame.clickCount);
        assertEquals(List.of(session, session, session), shown);

        // A second opening without reset must reuse the static session rather than make a new one.
        start();
        assertSame(session, HeroesOfLeyteSAGame.session);
    }

    /**
     * Back on the settings screen hands a result to the launcher, which saves and finishes. The
     * 143 from DEFAULTS is passed through, the fifth field goes from 0 to 10 after one Difficulty
     * tap, and the old file becomes the backup.
     */
    @Test
    public void leavingTheScreenSavesAndTheNextStartLoadsTheChanges() throws Exception {
        SettingsFixture.write("settings.txt", DEFAULTS);
        start();
        button(R.id.rounded_display).performClick();
        button(R.id.difficulty_level).performClick();
        AppDriver.pressBack(main.get(), screen);

        assertTrue(main.get().isFinishing());
        assertTrue(read("settings.txt").startsWith("1000|143|1|3|10|"));
        assertEquals(DEFAULTS, read("settings.txt.bak"));

        // Clearing loaded and the two changed fields means the next start's labels can only come
        // from the reloaded file.
        AppState.loaded = false;
        SettingsStore.trailMode = 0;
        SettingsStore.offsetX = 0;
        start();
        assertLabel(R.id.rounded_display, "+ Rounded Display:  ON", false);
        assertLabel(R.id.difficulty_level, "+ Difficulty Level: HARD", false);
    }
}
