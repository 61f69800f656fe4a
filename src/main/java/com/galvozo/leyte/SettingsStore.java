/*
 * Keeps the game's settings as public static ints and stores them as one line of pipe-separated
 * integers in the app-private file settings.txt. loadSettings runs once per process, guarded by
 * AppState.loaded. It reads the line only if its first field matches formatVersion, assigns the
 * fields in a fixed order while skipping reserved 87 slots, then resets out-of-range values and
 * adds each reset to AppState.repairCount. saveSettings writes only when that count is positive
 * and the values differ from its all-default check. It has SettingsFile back up the old file,
 * rewrites the line in the same order, then clears the count. Fields carry no names, so the write
 * order and the read order must stay in step.
 */
package com.galvozo.leyte;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * An instance holds only the backup helper and the format number. Every setting value is static,
 * so all instances and all callers share one set, and AppState holds the once-only load flag, the
 * cached result and the repair count.
 */
public class SettingsStore {
    /**
     * Used only by saveSettings, which calls it on settings.txt before the file is opened for
     * writing.
     */
    private final SettingsFile fileStore;
    /**
     * Set to 1000 by the constructor. saveSettings writes it as the line's first field and
     * loadSettings compares that field against it, so a line starting with any other number is
     * ignored as a whole.
     */
    private final int formatVersion;

    /**
     * The initializers are the defaults. They stay in force for any field the file does not supply
     * or the version check rejects. The field order here has no effect on the file: position in
     * the line is fixed by the read order in loadSettings and the concatenation order in
     * saveSettings.
     */
    public static int animationSpeed = 2;
    public static int bannerOn = 1;
    public static int backgroundMode = 1;
    public static int autoSave = 1;
    public static int autoPlay = 1;
    /**
     * On load, values outside 0 to 5 are reset to 4.
     */
    public static int ambientLevel = 4;
    public static int accountMode = 0;
    public static int bonusScore = 0;
    public static int boardTheme = 1;
    public static int cameraMode = 1;
    /**
     * On load, values below 600 or above 1400 are reset to 800. For example, 500 and 1500 both
     * become 800.
     */
    public static int cacheSize = 800;
    /**
     * On load, values outside 0 to 1 are reset to 1, not to this initializer.
     */
    public static int coinCount = 0;
    public static int cursorStyle = 2;
    public static int chatMode = 1;
    /**
     * loadSettings applies no range check to this field, so any integer from the file is kept.
     */
    public static int colorCount = 4;
    public static int comboCount = 0;
    public static int countdownSec = 1;
    public static int difficultyLevel = 1;
    public static int detailLevel = 2;
    public static int extraLife = 0;
    public static int effectsMode = 1;
    public static int frameRate = 80;
    public static int fontSize = 15;
    public static int fontScale = 1;
    /**
     * Load accepts only 1 and -123 here and falls back to -123. The same 1 or -123 pair is the
     * accepted set for several other flags below.
     */
    public static int fontStyle = -123;
    public static int ghostMode = 0;
    public static int gameMode = 1;
    public static int gravityMode = 0;
    public static int gridWidth = 0;
    public static int goalCount = 1;
    public static int gameSpeed = 1;
    public static int hintMode = 1;
    public static int hapticLevel = 1;
    public static int hintCount = 1;
    public static int hapticOn = 1;
    public static int highScore = 0;
    public static int hintOn = 1;
    public static int iconSet = 3;
    public static int stageIndex = 1;
    public static int inputMode = 1;
    public static int keyCount = 0;
    public static int lifetime = 3;
    public static int lastPlayed = 0;
    public static int lastLevel = 0;
    public static int lockedFlag = 1;
    public static int livesLeft = 3;
    public static int lastScreen = 0;
    /**
     * Stored and loaded as is, with no range check, so -1 and any other integer survive a load.
     */
    public static int lastTap = -1;
    public static int linkMode = 1;
    public static int minHeight = 28;
    public static int maxMoves = 2;
    public static int musicMode = 1;
    public static int musicOn = 1;
    public static int noticeCount = 1;
    public static int orientation = 0;
    public static int offsetX = 0;
    /**
     * Load accepts only the five exact values 100, 140, 180, 220 and 255. Anything else, 200 for
     * example, becomes 255.
     */
    public static int opacity = 255;
    public static int pauseOnCall = 1;
    public static int pauseLimit = 5;
    public static int playerColor = 1;
    public static int pieceSkin = 3;
    /**
     * On load, negatives become 0, and exactly 1 or anything above 100 becomes 100.
     */
    public static int progressPercent = 100;
    public static int rowCount = 1;
    public static int rankLevel = 0;
    public static int rewardMode = 1;
    public static int rotationLock = 1;
    public static int rotationMode = 0;
    /**
     * Load accepts -123 and 1 through 5. Any other value, such as 0 or 6, becomes -123.
     */
    public static int rateState = -123;
    public static int retryLimit = 3;
    public static int replayCount = 0;
    public static int spawnRate = 1;
    public static int stepSize = 0;
    public static int showHints = 1;
    public static int styleIndex = -123;
    public static int soundOn = 1;
    /**
     * Always 0 when loadSettings returns, because it is zeroed after the file's value is read.
     * That zero is what saveSettings writes, unless the field is changed in between.
     */
    public static int saveCount = 0;
    public static int sessionLength = 5;
    public static int screenSize = 5;
    public static int swapMode = 1;
    public static int scoreMultiplier = 1;
    public static int showTimer = 1;
    public static int startDelay = 4;
    public static int speedStep = 3;
    public static int skinState = 0;
    public static int soundVolume = 2;
    public static int trailMode = 0;
    public static int tutorialDone = 0;
    public static int tutorialStep = 0;
    public static int unlockLevel = 1;
    public static int targetScore = 900;
    public static int timeOffset = -2;
    public static int tiltSensitivity = 1;
    public static int touchMode = 5;
    public static int volumeLevel = 2;
    public static int vibrateMode = 0;
    public static int vibeMode = 1;
    public static int vibrationOn = 1;
    public static int zoomLevel = 1;

    static int pos(String line, int pHere) {
        return line.indexOf("|",pHere);
    }

    /**
     * Parses the characters from pHere up to the next separator, so pHere must point at a field's
     * first character. With no separator left, indexOf gives -1 and substring throws
     * StringIndexOutOfBoundsException. An empty or non-numeric field throws NumberFormatException.
     * loadSettings catches both. Signed values such as -123 parse normally. For example, readInt
     * on 1000|143| at index 5 gives 143.
     */
    static int readInt(String line, int pHere) {
        int pNext = line.indexOf("|",pHere);
        return Integer.parseInt(line.substring(pHere,pNext));
    }
    
    /**
     * Fills the static fields from the saved line, then repairs out-of-range values. It returns
     * the line's second field, or 143 when no valid line is read, raised to at least 56. The
     * repair pass runs even when nothing was read, so it also checks the initializers. Each repair
     * raises AppState.repairCount, which is the condition saveSettings needs before it writes.
     */
    public int loadSettings(Context context) {
        // Only the first call per process reads the file. loaded is set before reading, so a
        // failed or partial read is not retried. Later calls return AppState.cachedValue, the
        // result of the first call.
        if (AppState.loaded) {
            return AppState.cachedValue;
        }
        AppState.loaded = true;
        // Result used when the file is absent, has another version, or breaks before the second
        // field.
        int savedValue = 143;
        FileInputStream stream = null;
        
        try {
            // openFileInput throws FileNotFoundException, an IOException, when the file has never
            // been written. A first run therefore goes straight to the catch and keeps every
            // default.
            stream = context.openFileInput("settings.txt");
            if (stream != null) {
                // The line holds only ASCII digits, minus signs and separators, so the default
                // charset decodes it the same way the writer in saveSettings encoded it.
                InputStreamReader reader = new InputStreamReader(stream);
                // Only the first line is read. saveSettings writes the whole record as one line
                // with no terminator, and readLine returns it at end of stream.
                BufferedReader bufferedReader = new BufferedReader(reader, 4000);
                String s = bufferedReader.readLine();
                if (s != null) {
                    // p is the index of the first separator. Requiring p > 0 rejects a line with
                    // no separator (-1) or one that starts with a separator (0) before the version
                    // is parsed.
                    int p = pos(s, 0);
                    // If the first field is not formatVersion, every field read is skipped. All
                    // settings stay at their defaults and savedValue stays 143, though the repair
                    // pass below still runs.
                    if (p > 0 && readInt(s, 0) == formatVersion) {
                        // Steps past the version's separator so p points at the saved value.
                        p++;
                        // Each required field follows the same two steps: readInt at p, then p =
                        // pos(s, p) + 1 to move past its separator. If the line ends inside this
                        // block, the first readInt without a following separator throws.
                        savedValue = readInt(s, p);
                        p = pos(s,p) + 1;
                        // The third field on the line. Its position must match pStage in
                        // saveSettings.
                        stageIndex = readInt(s, p);
                        p = pos(s,p) + 1;
                        speedStep = readInt(s, p);
                        p = pos(s,p) + 1;
                        offsetX = readInt(s, p);
                        p = pos(s,p) + 1;
                        minHeight = readInt(s, p);
                        p = pos(s,p) + 1;
                        // "87" entries are reserved slots and are skipped
                        p = pos(s,p) + 1;
                        pauseLimit = readInt(s, p);
                        p = pos(s,p) + 1;
                        lastLevel = readInt(s, p);
                        p = pos(s,p) + 1;
                        rowCount = readInt(s, p);
                        p = pos(s,p) + 1;
                        rotationLock = readInt(s, p);
                        p = pos(s,p) + 1;
                        playerColor = readInt(s, p);
                        p = pos(s,p) + 1;
                        // Reserved slot after playerColor. This second advance passes over the 87
                        // that saveSettings writes here without parsing it.
                        p = pos(s,p) + 1;
                        volumeLevel = readInt(s, p);
                        p = pos(s,p) + 1;
                        startDelay = readInt(s, p);
                        p = pos(s,p) + 1;
                        hintCount = readInt(s, p);
                        p = pos(s,p) + 1;
                        // Taken from the file as is. The repair pass below limits it to 1 or -123.
                        gameMode = readInt(s, p);
                        p = pos(s,p) + 1;
                        highScore = readInt(s, p);
                        p = pos(s,p) + 1;
                        maxMoves = readInt(s, p);
                        p = pos(s,p) + 1;
                        cameraMode = readInt(s, p);
                        p = pos(s,p) + 1;
                        // Taken as is here. The repair pass clamps negatives to 0 and maps exactly
                        // 1, or anything over 100, to 100.
                        progressPercent = readInt(s, p);
                        p = pos(s,p) + 1;
                        lastPlayed = readInt(s, p);
                        p = pos(s,p) + 1;
                        timeOffset = readInt(s, p);
                        p = pos(s,p) + 1;
                        linkMode = readInt(s, p);
                        p = pos(s,p) + 1;
                        boardTheme = readInt(s, p);
                        p = pos(s,p) + 1;
                        comboCount = readInt(s, p);
                        p = pos(s,p) + 1;
                        showTimer = readInt(s, p);
                        p = pos(s,p) + 1;
                        stepSize = readInt(s, p);
                        p = pos(s,p) + 1;
                        livesLeft = readInt(s, p);
                        p = pos(s,p) + 1;
                        // Reserved slot after livesLeft, passed over without parsing.
                        p = pos(s,p) + 1;
                        targetScore = readInt(s, p);
                        p = pos(s,p) + 1;
                        countdownSec = readInt(s, p);
                        p = pos(s,p) + 1;
                        lifetime = readInt(s, p);
                        p = pos(s,p) + 1;
                        tutorialStep = readInt(s, p);
                        p = pos(s,p) + 1;
                        replayCount = readInt(s, p);
                        p = pos(s,p) + 1;
                        // Two reserved slots in a row, matching the two p_87 pieces saveSettings
                        // writes after replayCount.
                        p = pos(s,p) + 1;
                        p = pos(s,p) + 1;
                        unlockLevel = readInt(s, p);
                        p = pos(s,p) + 1;
                        showHints = readInt(s, p);
                        p = pos(s,p) + 1;
                        gameSpeed = readInt(s, p);
                        p = pos(s,p) + 1;
                        colorCount = readInt(s, p);
                        p = pos(s,p) + 1;
                        tiltSensitivity = readInt(s, p);
                        p = pos(s,p) + 1;
                        musicOn = readInt(s, p);
                        p = pos(s,p) + 1;
                        sessionLength = readInt(s, p);
                        p = pos(s,p) + 1;
                        goalCount = readInt(s, p);
                        p = pos(s,p) + 1;
                        bonusScore = readInt(s, p);
                        p = pos(s,p) + 1;
                        frameRate = readInt(s, p);
                        p = pos(s,p) + 1;
                        spawnRate = readInt(s, p);
                        p = pos(s,p) + 1;
                        saveCount = readInt(s, p);
                        p = pos(s,p) + 1;
                        soundVolume = readInt(s, p);
                        p = pos(s,p) + 1;
                        pauseOnCall = readInt(s, p);
                        p = pos(s,p) + 1;
                        ghostMode = readInt(s, p);
                        p = pos(s,p) + 1;
                        extraLife = readInt(s, p);
                        p = pos(s,p) + 1;
                        keyCount = readInt(s, p);
                        p = pos(s,p) + 1;
                        coinCount = readInt(s, p);
                        p = pos(s,p) + 1;
                        gridWidth = readInt(s, p);
                        p = pos(s,p) + 1;
                        skinState = readInt(s, p);
                        p = pos(s,p) + 1;
                        orientation = readInt(s, p);
                        p = pos(s,p) + 1;
                        // Any integer is accepted here. The repair pass then keeps only the five
                        // allowed opacity steps.
                        opacity = readInt(s, p);
                        p = pos(s,p) + 1;
                        vibrateMode = readInt(s, p);
                        p = pos(s,p) + 1;
                        detailLevel = readInt(s, p);
                        p = pos(s,p) + 1;
                        zoomLevel = readInt(s, p);
                        p = pos(s,p) + 1;
                        lastTap = readInt(s, p);
                        p = pos(s,p) + 1;
                        noticeCount = readInt(s, p);
                        p = pos(s,p) + 1;
                        inputMode = readInt(s, p);
                        p = pos(s,p) + 1;
                        swapMode = readInt(s, p);
                        p = pos(s,p) + 1;
                        gravityMode = readInt(s, p);
                        p = pos(s,p) + 1;
                        fontStyle = readInt(s, p);
                        p = pos(s,p) + 1;
                        ambientLevel = readInt(s, p);
                        p = pos(s,p) + 1;
                        hapticOn = readInt(s, p);
                        p = pos(s,p) + 1;
                        iconSet = readInt(s, p);
                        p = pos(s,p) + 1;
                        autoSave = readInt(s, p);
                        p = pos(s,p) + 1;
                        scoreMultiplier = readInt(s, p);
                        p = pos(s,p) + 1;
                        retryLimit = readInt(s, p);
                        p = pos(s,p) + 1;
                        bannerOn = readInt(s, p);
                        p = pos(s,p) + 1;
                        hintMode = readInt(s, p);
                        p = pos(s,p) + 1;
                        autoPlay = readInt(s, p);
                        p = pos(s,p) + 1;
                        rewardMode = readInt(s, p);
                        p = pos(s,p) + 1;
                        // The last field of the required block. A line that stops earlier ends in
                        // the catch, while the fields already read keep the file's values.
                        cacheSize = readInt(s, p);
                        p = pos(s,p) + 1;
                        // The following fields may be missing in older files
                        int end = pos(s, p);
                        // end is -1 when no separator follows p, so the read is skipped and the
                        // field keeps its current value. p then stays where it is, so every later
                        // field keeps its value too.
                        if (end > 0) {
                            tutorialDone = readInt(s, p);
                            p = end + 1;
                        }
                        // Every later field repeats the same guarded read, so a line that stops
                        // after any one of them still loads all the fields before it.
                        end = pos(s, p);
                        if (end > 0) {
                            rankLevel = readInt(s, p);
                            p = end + 1;
                        }
                        end = pos(s, p);
                        if (end > 0) {
                            hintOn = readInt(s, p);
                            p = end + 1;
                        }
                        end = pos(s, p);
                        if (end > 0) {
                            rateState = readInt(s, p);
                            p = end + 1;
                        }
                        end = pos(s, p);
                        if (end > 0) {
                            styleIndex = readInt(s, p);
                            p = end + 1;
                        }
                        end = pos(s, p);
                        if (end > 0) {
                            vibeMode = readInt(s, p);
                            p = end + 1;
                        }
                        end = pos(s, p);
                        if (end > 0) {
                            vibrationOn = readInt(s, p);
                            p = end + 1;
                        }
                        end = pos(s, p);
                        if (end > 0) {
                            lockedFlag = readInt(s, p);
                            p = end + 1;
                        }
                        end = pos(s, p);
                        // Reserved slot between lockedFlag and difficultyLevel. When a separator
                        // is present, p moves past it without parsing.
                        if (end > 0) p = end + 1;
                        end = pos(s, p);
                        if (end > 0) {
                            difficultyLevel = readInt(s, p);
                            p = end + 1;
                        }
                        end = pos(s, p);
                        // Reserved slot between difficultyLevel and soundOn, skipped the same way.
                        if (end > 0) p = end + 1;
                        end = pos(s, p);
                        if (end > 0) {
                            soundOn = readInt(s, p);
                            p = end + 1;
                        }
                        end = pos(s, p);
                        if (end > 0) {
                            fontSize = readInt(s, p);
                            p = end + 1;
                        }
                        end = pos(s, p);
                        if (end > 0) {
                            backgroundMode = readInt(s, p);
                            p = end + 1;
                        }
                        end = pos(s, p);
                        if (end > 0) {
                            musicMode = readInt(s, p);
                            p = end + 1;
                        }
                        end = pos(s, p);
                        if (end > 0) {
                            effectsMode = readInt(s, p);
                            p = end + 1;
                        }
                        end = pos(s, p);
                        if (end > 0) {
                            chatMode = readInt(s, p);
                            p = end + 1;
                        }
                        end = pos(s, p);
                        if (end > 0) {
                            rotationMode = readInt(s, p);
                            p = end + 1;
                        }
                        end = pos(s, p);
                        if (end > 0) {
                            pieceSkin = readInt(s, p);
                            p = end + 1;
                        }
                        end = pos(s, p);
                        if (end > 0) {
                            cursorStyle = readInt(s, p);
                            p = end + 1;
                        }
                        end = pos(s, p);
                        if (end > 0) {
                            accountMode = readInt(s, p);
                            p = end + 1;
                        }
                        end = pos(s, p);
                        if (end > 0) {
                            hapticLevel = readInt(s, p);
                            p = end + 1;
                        }
                        end = pos(s, p);
                        if (end > 0) {
                            animationSpeed = readInt(s, p);
                            p = end + 1;
                        }
                        end = pos(s, p);
                        if (end > 0) {
                            screenSize = readInt(s, p);
                            p = end + 1;
                        }
                        end = pos(s, p);
                        if (end > 0) {
                            touchMode = readInt(s, p);
                            p = end + 1;
                        }
                        end = pos(s, p);
                        if (end > 0) {
                            lastScreen = readInt(s, p);
                            p = end + 1;
                        }
                        end = pos(s, p);
                        if (end > 0) {
                            fontScale = readInt(s, p);
                            p = end + 1;
                        }
                        end = pos(s, p);
                        if (end > 0) {
                            // trailMode is the last field read. p is not advanced, so the run of
                            // 87 padding that saveSettings appends after it is never examined
                            // here.
                            trailMode = readInt(s, p);
                        }
                    }
                }
            }
        } catch (IOException | NumberFormatException | IndexOutOfBoundsException exception) {
            // A missing or unreadable file leaves the defaults in place. A line cut off inside a
            // field, or holding a field that is not a number, stops the read there: the fields
            // read before it keep the file's values and the rest keep theirs.
        } finally {
            // The stream is closed whether reading finished or threw. A failing close is
            // swallowed, so the repair pass below still runs.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                    // ignored
                }
            }

        }
        // Out-of-range values are reset; each repair marks the settings for saving
        if (trailMode < 0 || trailMode > 1) {
            // Example: a loaded trailMode of 2 is set to 0 and the count goes from 0 to 1, which
            // is enough for the next saveSettings call to write.
            trailMode = 0;
            AppState.repairCount = AppState.repairCount + 1;
        }
        if (fontScale < 0 || fontScale > 1) {
            fontScale = 1;
            AppState.repairCount = AppState.repairCount + 1;
        }
        // -1 is allowed here, so the accepted range is -1 to 1.
        if (lastScreen < -1 || lastScreen > 1) {
            lastScreen = 0;
            AppState.repairCount = AppState.repairCount + 1;
        }
        if (touchMode < 0 || touchMode > 7) {
            touchMode = 5;
            AppState.repairCount = AppState.repairCount + 1;
        }
        if (screenSize < 0 || screenSize > 9) {
            screenSize = 5;
            AppState.repairCount = AppState.repairCount + 1;
        }
        if (animationSpeed < 0 || animationSpeed > 4) {
            animationSpeed = 2;
            AppState.repairCount = AppState.repairCount + 1;
        }
        if (hapticLevel < 0 || hapticLevel > 3) {
            hapticLevel = 1;
            AppState.repairCount = AppState.repairCount + 1;
        }
        if (accountMode < 0 || accountMode > 2) {
            accountMode = 0;
            AppState.repairCount = AppState.repairCount + 1;
        }
        if (cursorStyle < 0 || cursorStyle > 5) {
            cursorStyle = 2;
            AppState.repairCount = AppState.repairCount + 1;
        }
        if (pieceSkin < 0 || pieceSkin > 5) {
            pieceSkin = 3;
            AppState.repairCount = AppState.repairCount + 1;
        }
        if (rateState != -123 && rateState != 1 && rateState != 2 && rateState != 3 && rateState != 4 && rateState != 5) {
            rateState = -123;
            AppState.repairCount = AppState.repairCount + 1;
        }
        // A negative value becomes 0. The next check then leaves it alone, since 0 is neither 1
        // nor above 100.
        if (progressPercent < 0) {
            progressPercent = 0;
            AppState.repairCount = AppState.repairCount + 1;
        }
        // Exactly 1 and anything above 100 become 100, so both 1 and 150 become 100. 0 and 2
        // through 100 pass unchanged.
        if (progressPercent == 1 || progressPercent > 100) {
            progressPercent = 100;
            AppState.repairCount = AppState.repairCount + 1;
        }
        if (pauseOnCall < 0 || pauseOnCall > 1) {
            pauseOnCall = 1;
            AppState.repairCount = AppState.repairCount + 1;
        }
        if (rotationMode < 0 || rotationMode > 3) {
            rotationMode = 0;
            AppState.repairCount = AppState.repairCount + 1;
        }
        if (chatMode < 0 || chatMode > 1) {
            chatMode = 1;
            AppState.repairCount = AppState.repairCount + 1;
        }
        if (effectsMode < 0 || effectsMode > 1) {
            effectsMode = 1;
            AppState.repairCount = AppState.repairCount + 1;
        }
        // Only 1 and -123 pass. Any other value, 0 included, becomes 1.
        if (musicMode != 1 && musicMode != -123) {
            musicMode = 1;
            AppState.repairCount = AppState.repairCount + 1;
        }
        if (backgroundMode != 1 && backgroundMode != -123) {
            backgroundMode = 1;
            AppState.repairCount = AppState.repairCount + 1;
        }
        if (fontSize < 0 || fontSize > 25) {
            fontSize = 15;
            AppState.repairCount = AppState.repairCount + 1;
        }
        // Only 1 and -123 pass, and other values fall back to -123 rather than 1.
        if (fontStyle != 1 && fontStyle != -123) {
            fontStyle = -123;
            AppState.repairCount = AppState.repairCount + 1;
        }
        if (vibrateMode != 1 && vibrateMode != 0) {
            vibrateMode = 0;
            AppState.repairCount = AppState.repairCount + 1;
        }
        if (soundVolume < 0 || soundVolume > 5) {
            // Values 0 to 5 pass. Anything else is set to 1.
            soundVolume = 1;
            AppState.repairCount = AppState.repairCount + 1;
        }
        if (soundOn != 1 && soundOn != -123) {
            soundOn = 1;
            AppState.repairCount = AppState.repairCount + 1;
        }
        if (gameMode != 1 && gameMode != -123) {
            gameMode = 1;
            AppState.repairCount = AppState.repairCount + 1;
        }
        if (vibrationOn != 1 && vibrationOn != -123) {
            vibrationOn = 1;
            AppState.repairCount = AppState.repairCount + 1;
        }
        // Any of 0 through 5 passes. Other values become 1.
        if (difficultyLevel != 1 && difficultyLevel != 2 && difficultyLevel != 3 && difficultyLevel != 4 && difficultyLevel != 5 && difficultyLevel != 0) {
            difficultyLevel = 1;
            AppState.repairCount = AppState.repairCount + 1;
        }
        if (lockedFlag != 1 && lockedFlag != -123) {
            lockedFlag = 1;
            AppState.repairCount = AppState.repairCount + 1;
        }
        // Unlike the other checks, this reset leaves AppState.repairCount unchanged, so a bad
        // skinState alone does not make saveSettings write.
        if (skinState != 0 && skinState != 1) {
            skinState = 0;
        }
        if (vibeMode != -123 && vibeMode != 1) {
            vibeMode = 1;
            AppState.repairCount = AppState.repairCount + 1;
        }
        if (styleIndex != 1 && styleIndex != -123) {
            styleIndex = -123;
            AppState.repairCount = AppState.repairCount + 1;
        }
        if (hintOn != -123 && hintOn != 1) {
            hintOn = 1;
            AppState.repairCount = AppState.repairCount + 1;
        }
        if (rankLevel < 0 || rankLevel > 5) {
            rankLevel = 0;
            AppState.repairCount = AppState.repairCount + 1;
        }
        if (cacheSize < 600 || cacheSize > 1400) {
            cacheSize = 800;
            AppState.repairCount = AppState.repairCount + 1;
        }
        if (tutorialDone < 0 || tutorialDone > 1) {
            tutorialDone = 0;
            AppState.repairCount = AppState.repairCount + 1;
        }
        if (hintMode != -123 && hintMode != 1) {
            hintMode = 1;
            AppState.repairCount = AppState.repairCount + 1;
        }
        if (autoPlay != -123 && autoPlay != 1) {
            autoPlay = 1;
            AppState.repairCount = AppState.repairCount + 1;
        }
        if (rewardMode != -123 && rewardMode != 1) {
            rewardMode = 1;
            AppState.repairCount = AppState.repairCount + 1;
        }
        if (bannerOn != -123 && bannerOn != 1) {
            bannerOn = 1;
            AppState.repairCount = AppState.repairCount + 1;
        }
        // Accepts -30 through 30. For example, 31 or -31 becomes 0.
        if (offsetX < -30 || offsetX > 30) {
            offsetX = 0;
            AppState.repairCount = AppState.repairCount + 1;
        }
        // 0 is out of range here: only 1 to 5 pass, and other values become 3.
        if (retryLimit < 1 || retryLimit > 5) {
            retryLimit = 3;
            AppState.repairCount = AppState.repairCount + 1;
        }
        if (autoSave < 0 || autoSave > 1) {
            autoSave = 1;
            AppState.repairCount = AppState.repairCount + 1;
        }
        if (iconSet < 0 || iconSet > 5) {
            iconSet = 3;
            AppState.repairCount = AppState.repairCount + 1;
        }
        if (hapticOn < 0 || hapticOn > 1) {
            hapticOn = 1;
            AppState.repairCount = AppState.repairCount + 1;
        }
        if (ambientLevel < 0 || ambientLevel > 5) {
            ambientLevel = 4;
            AppState.repairCount = AppState.repairCount + 1;
        }
        if (gravityMode < 0 || gravityMode > 1) {
            gravityMode = 0;
            AppState.repairCount = AppState.repairCount + 1;
        }
        if (inputMode != 1 && inputMode != -123) {
            inputMode = 1;
            AppState.repairCount = AppState.repairCount + 1;
        }
        if (swapMode != 1 && swapMode != -123) {
            swapMode = 1;
            AppState.repairCount = AppState.repairCount + 1;
        }
        if (detailLevel < 1 || detailLevel > 3) {
            detailLevel = 2;
            AppState.repairCount = AppState.repairCount + 1;
        }
        if (opacity != 100 && opacity != 140 && opacity != 180 && opacity != 220 && opacity != 255) {
            opacity = 255;
            AppState.repairCount = AppState.repairCount + 1;
        }
        if (orientation < 0 || orientation > 1) {
            orientation = 0;
            AppState.repairCount = AppState.repairCount + 1;
        }
        if (showHints < 0 || showHints > 1) {
            showHints = 1;
            AppState.repairCount = AppState.repairCount + 1;
        }
        // The range starts at 1, so a loaded 0 is reset to 1.
        if (zoomLevel < 1 || zoomLevel > 5) {
            zoomLevel = 1;
            AppState.repairCount = AppState.repairCount + 1;
        }
        if (gridWidth < 0 || gridWidth > 1) {
            gridWidth = 0;
            AppState.repairCount = AppState.repairCount + 1;
        }
        if (coinCount < 0 || coinCount > 1) {
            coinCount = 1;
            AppState.repairCount = AppState.repairCount + 1;
        }
        if (cameraMode < 0 || cameraMode > 1) {
            cameraMode = 1;
            AppState.repairCount = AppState.repairCount + 1;
        }
        // Raises the saved value to at least 56. A saved 40 returns 56, and the default 143
        // returns 143.
        int result = savedValue < 56 ? 56 : savedValue;
        // Zeroed on every first load, after any file value, so whatever the file held for this
        // field does not survive.
        saveCount = 0;
        // Later calls return at the AppState.loaded check, handing back this same value without
        // touching the file.
        AppState.cachedValue = result;
        return result;
    }

    /**
     * Writes the setting fields to settings.txt in the order loadSettings reads them, with
     * savedValue as the second field. The next process's loadSettings returns that value, raised
     * to 56 if lower. It does nothing unless AppState.repairCount is at least 1, and nothing when
     * the values match its all-default check; both early returns leave the count as it was. After
     * an attempted write the count is cleared.
     */
    public void saveSettings(Context context, int savedValue) {
        // In the shown code the count is raised only by loadSettings' repairs. Without a repair
        // since the last save, this call returns at once.
        if (AppState.repairCount < 1) {
            return;
        }
        // Nothing to write while every value still equals its default
        if (trailMode == 0 && fontScale == 1 && touchMode == 5 && screenSize == 5 && animationSpeed == 2 && hapticLevel == 1 && accountMode == 0 && cursorStyle == 2 && pieceSkin == 3 && musicOn == 1
                && rotationMode == 0 && chatMode == 1 && effectsMode == 1 && goalCount == 1 && ghostMode == 0 && extraLife == 0 && stageIndex == 1 && speedStep == 3 && minHeight == 28
                && cameraMode == 1 && lastPlayed == 0 && pauseLimit == 5 && frameRate == 80 && spawnRate == 1 && saveCount == 0 && rowCount == 1 && linkMode == 1 && scoreMultiplier == 1 && lockedFlag == 1
                && colorCount == 4 && lastTap == -1 && noticeCount == 1 && rotationLock == 1 && offsetX == 0 && countdownSec == 1 && lifetime == 3 && gameSpeed == 1 && timeOffset == -2 && bonusScore == 0
                && lastLevel == 0 && tutorialStep == 0 && gridWidth == 0 && playerColor == 1 && boardTheme == 1 && livesLeft == 3 && maxMoves == 2 && autoSave == 1 && highScore == 0 && startDelay == 4
                && comboCount == 0 && showTimer == 1 && targetScore == 900 && replayCount == 0 && hintCount == 1 && sessionLength == 5 && unlockLevel == 1 && volumeLevel == 2 && coinCount == 0 && keyCount == 0
                && stepSize == 0 && progressPercent == 100 && retryLimit == 3 && vibrationOn == 1 && showHints == 1 && tiltSensitivity == 1 && orientation == 0 && opacity == 255 && detailLevel == 2
                && zoomLevel == 1 && swapMode == 1 && inputMode == 1 && gravityMode == 0 && ambientLevel == 4 && hapticOn == 1 && iconSet == 3 && bannerOn == 1 && hintMode == 1
                && autoPlay == 1 && rewardMode == 1 && cacheSize == 800 && tutorialDone == 1 && rankLevel == 0 && hintOn == 1 && rateState == -123 && styleIndex == -123
                && vibeMode == 1 && skinState == 0 && difficultyLevel == 1 && soundOn == 1 && lastScreen == 0 && soundVolume == 2 && vibrateMode == 0 && fontStyle == -123 && fontSize == 15
                && backgroundMode == 1 && musicMode == 1) {
            // Returning here skips the backup and the write, and leaves AppState.repairCount as it
            // was.
            return;
        }
        // Runs before openFileOutput below truncates settings.txt, so it runs while the file still
        // holds the previous line.
        fileStore.backupFile(context,"settings.txt");
        
        OutputStreamWriter writer = null;
        try {
            // MODE_PRIVATE truncates the existing file instead of appending to it.
            writer = new OutputStreamWriter(context.openFileOutput("settings.txt", Context.MODE_PRIVATE));
            // Each piece ends with its own separator, so the joined line has a separator after the
            // last field too. loadSettings relies on this, because readInt needs a separator after
            // every field it parses.
            String pValue = Integer.toString(savedValue) + "|";
            String pStage = Integer.toString(stageIndex) + "|";
            String pSpeed = Integer.toString(speedStep) + "|";
            String pOffset = Integer.toString(offsetX) + "|";
            String pMin = Integer.toString(minHeight) + "|";
            // Filler for each reserved slot. loadSettings passes these positions with pos and
            // never parses them.
            String p_87 = "87|";
            String pPause = Integer.toString(pauseLimit) + "|";
            String pLevel = Integer.toString(lastLevel) + "|";
            String pRows = Integer.toString(rowCount) + "|";
            String pRotLock = Integer.toString(rotationLock) + "|";
            String pColor = Integer.toString(playerColor) + "|";
            String pVolume = Integer.toString(volumeLevel) + "|";
            String pDelay = Integer.toString(startDelay) + "|";
            String pHints = Integer.toString(hintCount) + "|";
            String pMode = Integer.toString(gameMode) + "|";
            String pHigh = Integer.toString(highScore) + "|";
            String pMax = Integer.toString(maxMoves) + "|";
            String pCam = Integer.toString(cameraMode) + "|";
            String pProg = Integer.toString(progressPercent) + "|";
            String pLast = Integer.toString(lastPlayed) + "|";
            String pTimeOff = Integer.toString(timeOffset) + "|";
            String pLink = Integer.toString(linkMode) + "|";
            String pTheme = Integer.toString(boardTheme) + "|";
            String pCombo = Integer.toString(comboCount) + "|";
            String pTimer = Integer.toString(showTimer) + "|";
            String pStep = Integer.toString(stepSize) + "|";
            String pLives = Integer.toString(livesLeft) + "|";
            String pTarget = Integer.toString(targetScore) + "|";
            String pCountdown = Integer.toString(countdownSec) + "|";
            String pLifetime = Integer.toString(lifetime) + "|";
            String pTut = Integer.toString(tutorialStep) + "|";
            String pRepl = Integer.toString(replayCount) + "|";
            String pUnlock = Integer.toString(unlockLevel) + "|";
            String pHintsVis = Integer.toString(showHints) + "|";
            String pSpd = Integer.toString(gameSpeed) + "|";
            String pCols = Integer.toString(colorCount) + "|";
            String pTilt = Integer.toString(tiltSensitivity) + "|";
            String pMusicOn = Integer.toString(musicOn) + "|";
            String pSess = Integer.toString(sessionLength) + "|";
            String pGoal = Integer.toString(goalCount) + "|";
            String pBonus = Integer.toString(bonusScore) + "|";
            String pFrame = Integer.toString(frameRate) + "|";
            String pSpawn = Integer.toString(spawnRate) + "|";
            String pSave = Integer.toString(saveCount) + "|";
            String pSoundVol = Integer.toString(soundVolume) + "|";
            String pPause2 = Integer.toString(pauseOnCall) + "|";
            String pGhost = Integer.toString(ghostMode) + "|";
            String pExtra = Integer.toString(extraLife) + "|";
            String pKeys = Integer.toString(keyCount) + "|";
            String pCoin = Integer.toString(coinCount) + "|";
            String pGrid = Integer.toString(gridWidth) + "|";
            String pSkin = Integer.toString(skinState) + "|";
            String pOrien = Integer.toString(orientation) + "|";
            String pOpac = Integer.toString(opacity) + "|";
            String pVibe = Integer.toString(vibrateMode) + "|";
            String pDetail = Integer.toString(detailLevel) + "|";
            String pZoom = Integer.toString(zoomLevel) + "|";
            String pTap = Integer.toString(lastTap) + "|";
            String pNotice = Integer.toString(noticeCount) + "|";
            String pInput = Integer.toString(inputMode) + "|";
            String pSwap = Integer.toString(swapMode) + "|";
            String pGrav = Integer.toString(gravityMode) + "|";
            String pFont = Integer.toString(fontStyle) + "|";
            String pAmb = Integer.toString(ambientLevel) + "|";
            String pFeed = Integer.toString(hapticOn) + "|";
            String pIcon = Integer.toString(iconSet) + "|";
            String pAutoSave = Integer.toString(autoSave) + "|";
            String pMulti = Integer.toString(scoreMultiplier) + "|";
            String pRetry = Integer.toString(retryLimit) + "|";
            String pBanner = Integer.toString(bannerOn) + "|";
            String pHint = Integer.toString(hintMode) + "|";
            String pBot = Integer.toString(autoPlay) + "|";
            String pReward = Integer.toString(rewardMode) + "|";
            String pCache = Integer.toString(cacheSize) + "|";
            String pFirstRun = Integer.toString(tutorialDone) + "|";
            String pRank = Integer.toString(rankLevel) + "|";
            String pFreeHint = Integer.toString(hintOn) + "|";
            String pRate = Integer.toString(rateState) + "|";
            String pStyle = Integer.toString(styleIndex) + "|";
            String pVibeType = Integer.toString(vibeMode) + "|";
            String pVibeOn = Integer.toString(vibrationOn) + "|";
            String pLock = Integer.toString(lockedFlag) + "|";
            String pDiff = Integer.toString(difficultyLevel) + "|";
            String pSoundOn = Integer.toString(soundOn) + "|";
            String pFontSize = Integer.toString(fontSize) + "|";
            String pBackground = Integer.toString(backgroundMode) + "|";
            String pMusic = Integer.toString(musicMode) + "|";
            String pFx = Integer.toString(effectsMode) + "|";
            String pChat = Integer.toString(chatMode) + "|";
            String pRot = Integer.toString(rotationMode) + "|";
            String pPiece = Integer.toString(pieceSkin) + "|";
            String pCursor = Integer.toString(cursorStyle) + "|";
            String pAcct = Integer.toString(accountMode) + "|";
            String pHaptic = Integer.toString(hapticLevel) + "|";
            String pMotion = Integer.toString(animationSpeed) + "|";
            String pScreen = Integer.toString(screenSize) + "|";
            String pTouch = Integer.toString(touchMode) + "|";
            String pDash = Integer.toString(lastScreen) + "|";
            String pScale = Integer.toString(fontScale) + "|";
            String pTrail = Integer.toString(trailMode) + "|";
            // The version goes first. loadSettings compares it with its own formatVersion before
            // reading anything else.
            String pVersion = formatVersion + "|";
            // The order must match loadSettings exactly. Each p_87 lines up with a skip in the
            // reader: after minHeight, playerColor and livesLeft, twice after replayCount, and
            // after lockedFlag and difficultyLevel. Moving, adding or removing a piece shifts
            // every later field. The trailing run of 87 slots follows trailMode and is not read by
            // loadSettings.
            String settingsLine = pVersion + pValue + pStage + pSpeed + pOffset + pMin + p_87 + pPause + pLevel + pRows + pRotLock + pColor + p_87 + pVolume + pDelay
                + pHints + pMode + pHigh + pMax + pCam + pProg + pLast + pTimeOff + pLink + pTheme + pCombo + pTimer + pStep + pLives + p_87
                + pTarget + pCountdown + pLifetime + pTut + pRepl + p_87 + p_87 + pUnlock + pHintsVis + pSpd + pCols + pTilt + pMusicOn + pSess
                + pGoal + pBonus + pFrame + pSpawn + pSave + pSoundVol + pPause2 + pGhost + pExtra + pKeys + pCoin + pGrid + pSkin + pOrien + pOpac
                + pVibe + pDetail + pZoom + pTap + pNotice + pInput + pSwap + pGrav + pFont + pAmb + pFeed + pIcon + pAutoSave + pMulti + pRetry
                + pBanner + pHint + pBot + pReward + pCache + pFirstRun + pRank + pFreeHint + pRate + pStyle + pVibeType + pVibeOn + pLock + p_87
                + pDiff + p_87 + pSoundOn + pFontSize + pBackground + pMusic + pFx + pChat + pRot + pPiece + pCursor + pAcct + pHaptic + pMotion
                + pScreen + pTouch + pDash + pScale + pTrail
                + "87|87|87|87|87|87|87|87|87|87|87|87|87|87|87|87|87|87|87|87|87|87|87|87|87|87|87|87|87|87|";
            // Written without a line terminator. loadSettings' readLine still returns it whole as
            // the first line.
            writer.write(settingsLine);
        } catch (IOException exception) {
            // a failed write is dropped; the repair counter is still cleared
        } finally {
            // Flushing before close pushes any buffered text to the file. close runs even when
            // flush fails. Exceptions from either call are dropped.
            if (writer != null) {
                try {
                    try {
                        writer.flush();
                    } finally {
                        writer.close();
                    }
                } catch (IOException ignored) {
                    // ignored
                }
            }
        }
        // Runs even when opening or writing failed. Later calls then return early until
        // AppState.repairCount is raised again.
        AppState.repairCount = 0;
    }

    /**
     * Each instance makes its own SettingsFile, while the setting values stay shared through the
     * static fields.
     */
    public SettingsStore() {
        fileStore = new SettingsFile();
        // Must match the first field of stored lines. Changing it makes loadSettings ignore every
        // file written with the old number and keep the defaults.
        formatVersion = 1000;
    }
}
