/*
 * Robolectric tests of SettingsStore's load and save of settings.txt, each begun from
 * SettingsFixture.reset with initial values and no file. Most tests set fields, save a line,
 * reset, and load that line as a new process would, then compare every public static field.
 * Together they fix the line format, what a short or broken line leaves behind, which values are
 * repaired, the floor on the result, and when files are written.
 */
package com.galvozo.leyte;

import static com.galvozo.leyte.SettingsFixture.DEFAULTS;
import static com.galvozo.leyte.SettingsFixture.file;
import static com.galvozo.leyte.SettingsFixture.read;
import static com.galvozo.leyte.SettingsFixture.save;
import static com.galvozo.leyte.SettingsFixture.values;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {

    private final SettingsStore store = new SettingsStore();

    @Before
    public void setUp() throws Exception {
        SettingsFixture.reset();
    }

    /** Loads line as the first call of a new process. */
    private int load(String line) throws Exception {
        SettingsFixture.write("settings.txt", line);
        // Without clearing loaded, loadSettings returns the process's first result and skips the
        // file, as resultIsAtLeast56 shows.
        AppState.loaded = false;
        return store.loadSettings(SettingsFixture.context());
    }

    @Test
    public void savedLineLoadsBackInANewProcess() throws Exception {
        SettingsStore.trailMode = 1; SettingsStore.fontScale = 0; SettingsStore.rotationMode = 2; SettingsStore.effectsMode = 0;
        SettingsStore.chatMode = 0; SettingsStore.soundOn = -123; SettingsStore.gameMode = -123; SettingsStore.lastScreen = -1;
        SettingsStore.styleIndex = 1; SettingsStore.rateState = 3; SettingsStore.hintOn = -123; SettingsStore.extraLife = 1;
        SettingsStore.ghostMode = 1; SettingsStore.vibeMode = -123; SettingsStore.cacheSize = 1200; SettingsStore.tutorialDone = 1;
        SettingsStore.bannerOn = -123; SettingsStore.autoPlay = -123; SettingsStore.hintMode = -123; SettingsStore.vibrationOn = -123;
        SettingsStore.rewardMode = -123; SettingsStore.coinCount = 1; SettingsStore.progressPercent = 40; SettingsStore.keyCount = 1;
        SettingsStore.inputMode = -123; SettingsStore.musicOn = 0; SettingsStore.swapMode = -123; SettingsStore.zoomLevel = 3;
        SettingsStore.linkMode = 4; SettingsStore.offsetX = -20; SettingsStore.speedStep = 2; SettingsStore.hapticOn = 0;
        SettingsStore.tutorialStep = 1; SettingsStore.volumeLevel = 1; SettingsStore.boardTheme = 0; SettingsStore.showTimer = 5;
        SettingsStore.comboCount = 2; SettingsStore.stageIndex = 7; SettingsStore.pauseLimit = 9; SettingsStore.lastTap = 5;
        SettingsStore.lockedFlag = -123; SettingsStore.difficultyLevel = 4; SettingsStore.fontSize = 20; SettingsStore.touchMode = 7;
        SettingsStore.screenSize = 9; SettingsStore.animationSpeed = 4;
        // saveCount reads 0 after the reload even though it was 1 when saved, so the expected map
        // holds 0.
        SettingsStore.saveCount = 1;
        Map<String, Integer> saved = values();
        saved.put("saveCount", 0);

        String line = save(200);
        // The line begins with the version 1000, then the value handed to save, then stageIndex's
        // 7; offsetX's -20 is the fifth field.
        assertTrue(line, line.startsWith("1000|200|7|2|-20|"));
        // A save that writes sets repairCount back to 0 from the 1 that save() put there.
        assertEquals(0, AppState.repairCount);

        SettingsFixture.reset();
        assertEquals(200, load(line));
        assertEquals(saved, values());
        assertEquals(0, AppState.repairCount);
    }

    /**
     * With no file, or with a first field other than 1000, loading returns 143 and changes
     * nothing; the 200 in the second field is not taken either.
     */
    @Test
    public void withoutAFileOrWithAnotherVersionEveryValueStays() throws Exception {
        Map<String, Integer> initial = values();
        assertEquals(143, store.loadSettings(SettingsFixture.context()));
        assertEquals(initial, values());

        assertEquals(143, load("999|200|5|" + DEFAULTS.substring("1000|143|1|".length())));
        assertEquals(initial, values());
        assertEquals(0, AppState.repairCount);
    }

    @Test
    public void fieldsAfterTheEndOfAShortLineKeepTheirValues() throws Exception {
        SettingsStore.cacheSize = 1300;
        SettingsStore.lockedFlag = -123;
        SettingsStore.difficultyLevel = 3;
        String line = save(200);
        int lock = line.indexOf("|-123|87|3|87|");
        // Each cut keeps its trailing bar. The first cut ends just after |1300|, so only cacheSize
        // is read and every later field keeps its reset value; the next two cuts also take
        // lockedFlag, then difficultyLevel.
        int[] ends = {line.indexOf("|1300|") + "|1300|".length(), lock + "|-123|".length(), lock + "|-123|87|3|".length()};
        String[][] read = {{"cacheSize"}, {"cacheSize", "lockedFlag"}, {"cacheSize", "lockedFlag", "difficultyLevel"}};

        for (int i = 0; i < ends.length; i++) {
            SettingsFixture.reset();
            Map<String, Integer> expected = values();
            expected.put("cacheSize", 1300);
            if (read[i].length > 1) expected.put("lockedFlag", -123);
            if (read[i].length > 2) expected.put("difficultyLevel", 3);
            assertEquals(200, load(line.substring(0, ends[i])));
            assertEquals(line.substring(0, ends[i]), expected, values());
            assertEquals(0, AppState.repairCount);
        }
    }

    /**
     * In these lines the 3 and 0 equal the initial values at their positions, so only stageIndex's
     * 7 shows as read. A value cut to 2, or the text x, leaves the result at 200.
     */
    @Test
    public void aLineCutInsideAFieldOrHoldingTextKeepsWhatWasReadBeforeIt() throws Exception {
        Map<String, Integer> expected = values();
        expected.put("stageIndex", 7);
        for (String line : new String[] {"1000|200|7|3|0|2", "1000|200|7|x|0|28|"}) {
            SettingsFixture.reset();
            assertEquals(line, 200, load(line));
            assertEquals(line, expected, values());
        }
    }

    /**
     * skinState 7 comes back as 0 with no repair counted. cacheSize 1500 becomes 800 and
     * progressPercent 1 becomes 100, which counts two repairs, while 1300 and 40 in other tests
     * are kept as saved.
     */
    @Test
    public void repairsAreCountedExceptForSkinState() throws Exception {
        SettingsStore.skinState = 7;
        String line = save(200);
        SettingsFixture.reset();
        load(line);
        assertEquals(0, SettingsStore.skinState);
        assertEquals(0, AppState.repairCount);

        SettingsStore.cacheSize = 1500;
        SettingsStore.progressPercent = 1;
        line = save(200);
        SettingsFixture.reset();
        load(line);
        assertEquals(800, SettingsStore.cacheSize);
        assertEquals(100, SettingsStore.progressPercent);
        assertEquals(2, AppState.repairCount);
    }

    /**
     * A saved 30 loads as 56. The 200 written next is ignored because loaded stays true and the
     * first result is returned.
     */
    @Test
    public void resultIsAtLeast56AndLaterCallsReturnTheFirstResult() throws Exception {
        String line = save(30);
        SettingsFixture.reset();
        assertEquals(56, load(line));

        SettingsFixture.write("settings.txt", line.replace("1000|30|", "1000|200|"));
        assertEquals(56, store.loadSettings(SettingsFixture.context()));
    }

    /**
     * With repairCount 0 nothing is written. With one repair but every value at its initial one,
     * still nothing is written and the count stays at 1.
     */
    @Test
    public void saveWritesNothingBeforeARepairNorWhileAllDefault() throws Exception {
        store.saveSettings(SettingsFixture.context(), 200);
        assertFalse(file("settings.txt").exists());

        AppState.repairCount = 1;
        SettingsStore.tutorialDone = 1;
        store.saveSettings(SettingsFixture.context(), 200);
        assertFalse(file("settings.txt").exists());
        assertEquals(1, AppState.repairCount);
    }

    /**
     * The first save has no earlier file, so no backup appears. The second save copies the first
     * line to settings.txt.bak, and it differs from that line by more than the value because
     * trailMode changed.
     */
    @Test
    public void saveKeepsThePreviousFileAsBackup() throws Exception {
        String first = save(200);
        assertFalse(file("settings.txt.bak").exists());

        SettingsStore.trailMode = 1;
        String second = save(201);
        assertEquals(first, read("settings.txt.bak"));
        assertTrue(second.startsWith("1000|201|"));
        assertFalse(second.equals(first.replace("1000|200|", "1000|201|")));
    }
}
