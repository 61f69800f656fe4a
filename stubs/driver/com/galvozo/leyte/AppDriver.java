package com.galvozo.leyte;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start under Robolectric, which hosts the app here: it does the launcher's and the user's
 * part. Run: mvn -q test -Dtest=AppDriver [-Dsettings=FILE] [-Dtaps=id,id,...]
 * It asserts nothing and is no test; the test command leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDriver {

    /** Starts HeroesOfLeyteSAGame as the launcher does. */
    public static ActivityController<HeroesOfLeyteSAGame> launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(HeroesOfLeyteSAGame.class, intent).setup();
    }

    /** Opens the screen that the launcher activity asked for. */
    public static ActivityController<SettingsView2> openSettings(HeroesOfLeyteSAGame main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(SettingsView2.class, intent).setup();
    }

    /** Presses back on the settings screen and hands its result to the launcher activity. */
    public static void pressBack(HeroesOfLeyteSAGame main, ActivityController<SettingsView2> screen) {
        Activity activity = screen.get();
        activity.onBackPressed();
        screen.pause().stop().destroy();
        shadowOf(main).receiveResult(activity.getIntent(), shadowOf(activity).getResultCode(), null);
    }

    static boolean isGrey(Button button) {
        return button.getCurrentTextColor() == Color.argb(255, 150, 150, 150);
    }

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String settings = System.getProperty("settings", "");
        if (!settings.isEmpty()) {
            Files.copy(Paths.get(settings), context.getFileStreamPath("settings.txt").toPath());
        }
        ActivityController<HeroesOfLeyteSAGame> main = launch();
        ActivityController<SettingsView2> screen = openSettings(main.get());
        ViewGroup list = (ViewGroup) screen.get().findViewById(com.galvozo.leyte_free.R.id.rounded_display).getParent();
        for (int i = 0; i < list.getChildCount(); i++) {
            Button button = (Button) list.getChildAt(i);
            if (button.getVisibility() == View.VISIBLE) {
                print(button);
            }
        }
        for (String id : System.getProperty("taps", "").split(",")) {
            if (id.isEmpty()) {
                continue;
            }
            Button button = screen.get().findViewById(context.getResources().getIdentifier(id, "id", context.getPackageName()));
            System.out.println("tap " + id);
            button.performClick();
            print(button);
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdHelper")) {
                System.out.println("  log: " + item.msg);
            }
            ShadowLog.clear();
        }
        pressBack(main.get(), screen);
        System.out.println("back; settings.txt:");
        System.out.println(new String(Files.readAllBytes(context.getFileStreamPath("settings.txt").toPath())));
    }

    private static void print(Button button) {
        String name = button.getResources().getResourceEntryName(button.getId());
        System.out.println("[" + name + (isGrey(button) ? ", grey] " : "] ") + button.getText().toString().replace("\n", " /"));
    }
}
