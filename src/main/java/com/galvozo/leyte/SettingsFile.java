/*
 * Copies one app-private file byte for byte to a sibling whose name ends in .bak, and swallows any
 * IOException.
 */
package com.galvozo.leyte;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps a backup of an app-private file beside it, as name + ".bak".
 */
public class SettingsFile {

    /**
     * Copies the app-private file name to name + ".bak". Without such a file there is nothing to
     * back up, and the backup stays as it was.
     */
    public void backupFile(Context context, String name) {
        // The input opens first, so a missing source throws before openFileOutput can create or
        // truncate the backup.
        try (FileInputStream in = context.openFileInput(name);
             FileOutputStream out = context.openFileOutput(name + ".bak", Context.MODE_PRIVATE)) {
            byte[] buffer = new byte[4000];
            int count;
            // read returns -1 at the end of the file, which stops the loop.
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        } catch (IOException exception) {
            // no file yet, or an unreadable one: no backup is made
        }
    }
}
