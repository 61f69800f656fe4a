/*
 * Plain static fields, with no accessors or locking, that start at false and zero and last as long
 * as the process.
 */
package com.galvozo.leyte;

/**
 * Process-wide state shared by SettingsStore: whether settings.txt has been read in this process,
 * the value that first read returned, and the repairs counted since the last save.
 */
public class AppState {
    public static boolean loaded = false;
    public static int cachedValue = 0;
    public static int repairCount = 0;
}
