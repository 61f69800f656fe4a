/*
 * Test helpers for the app's private files, reached through the Robolectric application, and for
 * the static state that outlives one test. reset puts SettingsStore's fields back by loading
 * DEFAULTS rather than by assigning them, so it relies on loadSettings reading every field that
 * DEFAULTS lists. values reads all public static fields so that tests can compare them.
 */
package com.galvozo.leyte;

import android.content.Context;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;

import org.robolectric.RuntimeEnvironment;

import adservice.AdHelper;

/** Static state carries over between tests in one Robolectric sandbox: this puts it back. */
final class SettingsFixture {

    /** settings.txt as saveSettings writes the initial values, up to the last field read. */
    static final String DEFAULTS = "1000|143|1|3|0|28|87|5|0|1|1|1|87|2|4|1|1|0|2|1|100|0|-2|1|1|0|1|0|3|87|900|1|3|0|0|87"
            + "|87|1|1|1|4|1|1|5|1|0|80|1|0|2|1|0|0|0|0|0|0|0|255|0|2|1|-1|1|1|1|0|-123|4|1|3|1|1|3|1|1|1|1|800|0|0|1"
            + "|-123|-123|1|1|1|87|1|87|1|15|1|1|1|1|0|3|2|0|1|2|5|5|0|1|0|";

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Loads the initial values into SettingsStore, then leaves no settings file and a new process's state. */
    static void reset() throws Exception {
        // loaded must be false here, or loadSettings would return its cached result without
        // reading DEFAULTS.
        write("settings.txt", DEFAULTS);
        AppState.loaded = false;
        new SettingsStore().loadSettings(context());
        // The file and any backup are deleted afterwards, so each test starts with no saved
        // settings.
        file("settings.txt").delete();
        file("settings.txt.bak").delete();
        // The load above counts as the process's first read, so its flag and cached value are
        // cleared again.
        AppState.loaded = false;
        AppState.cachedValue = 0;
        AppState.repairCount = 0;
        HeroesOfLeyteSAGame.clickCount = 0;
        HeroesOfLeyteSAGame.session = null;
        HeroesOfLeyteSAGame.helper = new AdHelper();
    }

    /** Saves the current values after one counted change and returns the line written. */
    static String save(int savedValue) throws Exception {
        // One counted repair lets saveSettings write, and after a write the count is back at 0.
        AppState.repairCount = 1;
        new SettingsStore().saveSettings(context(), savedValue);
        return read("settings.txt");
    }

    static File file(String name) {
        return context().getFileStreamPath(name);
    }

    static void write(String name, String text) throws Exception {
        Files.write(file(name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    static String read(String name) throws Exception {
        return new String(Files.readAllBytes(file(name).toPath()), StandardCharsets.UTF_8);
    }

    /** Every SettingsStore value by name. */
    static Map<String, Integer> values() throws Exception {
        Map<String, Integer> values = new TreeMap<>();
        // getFields yields only public fields, so a non-public static of SettingsStore is never
        // compared.
        for (Field field : SettingsStore.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                values.put(field.getName(), field.getInt(null));
            }
        }
        return values;
    }

    private SettingsFixture() {
    }
}
