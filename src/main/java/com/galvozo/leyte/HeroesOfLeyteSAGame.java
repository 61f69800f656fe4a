/*
 * onCreate loads the settings into an instance field and starts SettingsView2 for a result.
 * Whatever result comes back, onActivityResult saves that same loaded value and finishes, so one
 * launch covers one visit to the settings screen.
 */
package com.galvozo.leyte;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import adservice.AdHelper;

/**
 * The launcher activity. It loads settings.txt, opens the settings screen, and saves the settings
 * when that screen closes.
 */
public class HeroesOfLeyteSAGame extends Activity {

	// Taps counted on the settings screen, and the ad session that its first opening made.
	public static int clickCount = 0;
	public static AdHelper helper = new AdHelper();
	public static Object session;

	private final SettingsStore settingsStore = new SettingsStore();
	private int settingsValue;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		settingsValue = settingsStore.loadSettings(this);
		startActivityForResult(new Intent(this, SettingsView2.class), 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// saveSettings writes only after a counted change; a visit to the settings screen counts.
		AppState.repairCount++;
		// The value saved is the one loaded in onCreate; changes made on the screen reach the file
		// through SettingsStore's static fields.
		settingsStore.saveSettings(this, settingsValue);
		finish();
	}
}
