/*
 * Shows a full-screen Android settings screen in which each button steps one game option, stored
 * in a static field of SettingsStore, and shows that option's current value. onCreate looks up the
 * buttons from the settingsview2 layout, makes this activity their click listener and draws each
 * label and color from SettingsStore. onClick then runs the same update-and-redraw step for
 * whichever button was tapped. Options that are on are drawn white and options that are off are
 * drawn gray, and small private helpers turn stored numbers into label words. Every tap raises the
 * shared HeroesOfLeyteSAGame.clickCount and then calls HeroesOfLeyteSAGame.helper.show with the
 * session that onCreate creates while no click has yet been counted.
 */
package com.galvozo.leyte;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.galvozo.leyte_free.R;

/**
 * One listener serves every button on the screen, so onClick tells buttons apart by the view ID of
 * the tapped view instead of each button having its own listener object.
 */
public class SettingsView2 extends Activity implements View.OnClickListener {

	/**
	 * These fields stay null until onCreate assigns them with findViewById, so onClick relies on
	 * onCreate having run first. That holds because taps only reach a listener that onCreate has
	 * registered.
	 */
	private Button unitHistoryButton, dugoutsButton;
	/**
	 * Each of these fields is bound once in onCreate. After that, only the onClick branch for the
	 * same view ID changes its text and color.
	 */
	private Button flamethrowersButton, mortarButton, antiTankGunsButton, landingAreaButton, antiboatFireButton,
		mechFuelButton, division77Button, shortenWarStatusButton, shortenOutskirtsButton, difficultyLevelButton,
		playerSupportButton, unitDepotButton, generalsButton, airforceButton, artilleryButton, stormsButton,
		historicalNotesButton, quotationsButton, lessUnitsButton, vibrateMoveButton, vibrateCombatButton, immersiveModeButton,
		hwaccButton, amoledButton, disableCornersButton, tmpButton, misclickButton, volumeButton, herocoward, failsafeCopyButton, firstAidButton, specialOrdersButton, sendhofButton, showDevAlertsButton, allowMovingUnselectedUnitsButton, movementDialogsTimeButton;

	/**
	 * Each if block checks the tapped view's ID, moves the matching SettingsStore value to its
	 * next state and repaints only that button. The blocks are not chained with else, so every
	 * test runs on every tap. Every label string here repeats the one written in onCreate word for
	 * word, so any change to the wording must be made in both places, or the text will change
	 * after the first tap.
	 */
	@Override
	public void onClick(View v) {
		// The count goes up before any branch runs, so even a tap that matches no branch raises
		// it. onCreate reads this shared count to decide whether to create a new session.
		HeroesOfLeyteSAGame.clickCount++;
		// Rounded Display is a 0/1 toggle kept in SettingsStore.trailMode: 0 becomes 1, and any
		// other value becomes 0.
		if (v.getId() == R.id.rounded_display) {
			if (SettingsStore.trailMode == 0) SettingsStore.trailMode = 1; else SettingsStore.trailMode = 0;
			// The color is set back to white first and then dimmed to gray only when the option is
			// off, so a button never keeps the gray of its previous state. Most branches below use
			// the same two steps.
			disableCornersButton.setTextColor(Color.argb(255, 255, 255, 255));
					if (SettingsStore.trailMode == 0) disableCornersButton.setTextColor(Color.argb(255, 150, 150, 150));
						disableCornersButton.setText("+ Rounded Display: " +  onOffText(SettingsStore.trailMode) + "\n   (ON=pad status line text to prevent)\n   (it from being covered by a round corner)");
		}	
		// The failsafe copy option uses the same 0/1 flip, stored in SettingsStore.fontScale, and
		// is drawn gray when it holds 0.
		if (v.getId() == R.id.no_save_backup) {
			if (SettingsStore.fontScale == 0) SettingsStore.fontScale = 1; else SettingsStore.fontScale = 0;
			failsafeCopyButton.setTextColor(Color.argb(255, 255, 255, 255));
					if (SettingsStore.fontScale == 0) failsafeCopyButton.setTextColor(Color.argb(255, 150, 150, 150));
						failsafeCopyButton.setText("+ Make a failsafe copy: " +  onOffText(SettingsStore.fontScale) + "\n   (of the current ongoing game)\n   (turn OFF for decade old devices)\n   (that are completely out of storage)");
					}
		if (v.getId() == R.id.herocowardunits) {
			// The pre-increment cycles the hero and coward count through 0, 1, 2, 3. From 3 it
			// becomes 4, which is above 3, so it resets to 0. The number is printed straight into
			// the label, and 0 is drawn gray.
			if (++SettingsStore.rotationMode > 3) SettingsStore.rotationMode = 0;
			herocoward.setTextColor(Color.argb(255, 255, 255, 255));
					if (SettingsStore.rotationMode < 1) herocoward.setTextColor(Color.argb(255, 150, 150, 150));
						herocoward.setText("+ Designate " + SettingsStore.rotationMode + " Hero & Coward Unit\n   (Hero=0-50% combat bonus, coward= penalty)\n   (Randomly chosen, ID secret, both sides)");					
		}
		// The score upload option flips SettingsStore.effectsMode between 0 and 1. Any value other
		// than 0 turns it off.
		if (v.getId() == R.id.sendhof) {
			if (SettingsStore.effectsMode == 0) SettingsStore.effectsMode = 1;
			else SettingsStore.effectsMode = 0;
			sendhofButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (SettingsStore.effectsMode == 0) sendhofButton.setTextColor(Color.argb(255, 150, 150, 150));
			sendhofButton.setText("+ Send scores to online database: " +  onOffText(SettingsStore.effectsMode) + "\n   (OFF: your future scores won't be sent)\n   (or included in the listing of high scores)");
		}
		// The developer alerts option flips SettingsStore.chatMode with the same 0/1 rule and is
		// gray at 0.
		if (v.getId() == R.id.devnote) {
			if (SettingsStore.chatMode == 0) SettingsStore.chatMode = 1;
			else SettingsStore.chatMode = 0;
			showDevAlertsButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (SettingsStore.chatMode == 0) showDevAlertsButton.setTextColor(Color.argb(255, 150, 150, 150));
			showDevAlertsButton.setText("+ Show major developer alerts: " +  onOffText(SettingsStore.chatMode) + "\n   (OFF: do not use pop-up alerts to notify)\n   (about critical bugs, new games, etc)");
		}
		// Options written this way use -123 as their off value and 1 as on: -123 turns into 1, and
		// anything else turns into -123. onOffText prints any value below 1 as OFF, so -123 shows
		// as OFF, while the gray test checks for -123 exactly.
		if (v.getId() == R.id.rei77d) {
			if (SettingsStore.soundOn == -123) SettingsStore.soundOn = 1;
			else SettingsStore.soundOn = -123;
			division77Button.setTextColor(Color.argb(255, 255, 255, 255));
			if (SettingsStore.soundOn == -123) division77Button.setTextColor(Color.argb(255, 150, 150, 150));
			division77Button.setText("+ 77th Division: " +  onOffText(SettingsStore.soundOn) + "\n   (later reinforcement turn 40-50)\n   (3 infantry units, 1 artillery)");
		}
		// Flamethrowers use the -123/1 scheme in SettingsStore.gameMode, and the label has no
		// second line.
		if (v.getId() == R.id.flame) {
			if (SettingsStore.gameMode == -123) SettingsStore.gameMode = 1;
			else SettingsStore.gameMode = -123;
			flamethrowersButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (SettingsStore.gameMode == -123) flamethrowersButton.setTextColor(Color.argb(255, 150, 150, 150));
			flamethrowersButton.setText("+ Flamethrowers: " +  onOffText(SettingsStore.gameMode));	
		}
		// Landing width cycles -1, 0, 1. From 1 the increment gives 2, which is above 1, so it
		// wraps to -1 (NARROW). This button stays white in every state, and landingWidthName shows
		// ERROR only for a value outside that range.
		if (v.getId() == R.id.landing_width) {
			if (++SettingsStore.lastScreen > 1) SettingsStore.lastScreen = -1;
			landingAreaButton.setText("+ Landing Area: " + landingWidthName(SettingsStore.lastScreen));			
		}	
		// This option tests the on value instead of the off value: 1 becomes -123, and any other
		// stored value, 0 included, becomes 1.
		if (v.getId() == R.id.antiboatfire) {
			if (SettingsStore.styleIndex == 1) SettingsStore.styleIndex = -123;
			else SettingsStore.styleIndex = 1;
			antiboatFireButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (SettingsStore.styleIndex == -123) antiboatFireButton.setTextColor(Color.argb(255, 150, 150, 150));
			antiboatFireButton.setText("Antiboat Fire: " +  onOffText(SettingsStore.styleIndex) + "\n   (HP losses during the approach)");
		}			
		// Fuel issues cycle OFF, then 1 to 5, then OFF again. A stored -123 is first changed to 0
		// so that the increment lands on 1 (Weakest). When the increment after Strongest reaches
		// 6, the value returns to -123. Trace: -123, 0, 1, 2, 3, 4, 5, then 6 becomes -123.
		if (v.getId() == R.id.mechoutoffuel) {
			if (SettingsStore.rateState == -123) SettingsStore.rateState = 0;
			if (++SettingsStore.rateState == 6) SettingsStore.rateState = -123;
			mechFuelButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (SettingsStore.rateState == -123) mechFuelButton.setTextColor(Color.argb(255, 150, 150, 150));
			// The two label forms exclude each other: -123 writes OFF directly, and every other
			// value goes through strengthName, which maps 1 to 5 onto Weakest through Strongest.
			if (SettingsStore.rateState == -123) mechFuelButton.setText("+ Mechanized units: Fuel issues: OFF\n   (tank/motorized units might lose MPs)\n   (due to being low on fuel)");
			if (SettingsStore.rateState != -123) mechFuelButton.setText("+ Mechanized units: Fuel issues: " + strengthName(SettingsStore.rateState) + "\n   (tank/motorized units might lose MPs)\n   (due to being low on fuel)");
		}
		// Anti-tank guns use the -123/1 scheme in SettingsStore.hintOn.
		if (v.getId() == R.id.at_guns) {
			if (SettingsStore.hintOn == -123) SettingsStore.hintOn = 1;
			else SettingsStore.hintOn = -123;
			antiTankGunsButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (SettingsStore.hintOn == -123) antiTankGunsButton.setTextColor(Color.argb(255, 150, 150, 150));
			antiTankGunsButton.setText("+ Anti-Tank Guns: " +  onOffText(SettingsStore.hintOn));	
		}
		// Abbreviate Location flips SettingsStore.extraLife: 1 becomes 0, and any other value
		// becomes 1. Values below 1 are drawn gray.
		if (v.getId() == R.id.shortenoutskirts) {
			if (SettingsStore.extraLife == 1) SettingsStore.extraLife = 0;
			else SettingsStore.extraLife = 1;
			shortenOutskirtsButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (SettingsStore.extraLife < 1) shortenOutskirtsButton.setTextColor(Color.argb(255, 150, 150, 150));
			shortenOutskirtsButton.setText("+ Abbreviate Location: " +  onOffText(SettingsStore.extraLife) + "\n   ('on the outskirts of'='near', 'North'='N')");
		}
		// Abbreviate Units flips SettingsStore.ghostMode with the same rule, where 1 becomes 0 and
		// anything else becomes 1.
		if (v.getId() == R.id.shortenwarstatus) {
			if (SettingsStore.ghostMode == 1) SettingsStore.ghostMode = 0;
			else SettingsStore.ghostMode = 1;
			shortenWarStatusButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (SettingsStore.ghostMode < 1) shortenWarStatusButton.setTextColor(Color.argb(255, 150, 150, 150));	
			shortenWarStatusButton.setText("+ Abbreviate Units in War Status: " +  onOffText(SettingsStore.ghostMode) + "\n   (Infantry=Inf, Division=Div, etc)");				
		}
		// Unit history uses the -123/1 scheme in SettingsStore.vibeMode.
		if (v.getId() == R.id.unithistory) {
			if (SettingsStore.vibeMode == -123) SettingsStore.vibeMode = 1;
			else SettingsStore.vibeMode = -123;
			unitHistoryButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (SettingsStore.vibeMode == -123) unitHistoryButton.setTextColor(Color.argb(255, 150, 150, 150));
			unitHistoryButton.setText("+ Unit History: " +  onOffText(SettingsStore.vibeMode) + "\n   (OFF disables saving text history per unit)\n   (if low on storage space turn OFF)");	
		}
		// The minimum dialog time goes up by 100 ms and wraps. 1400 is still kept, but 1400 plus
		// 100 gives 1500, which is above 1400, so it restarts at 600. From 600 the cycle is 600,
		// 700 and so on up to 1400, which is nine values. This branch never changes the color, so
		// the button stays white.
		if (v.getId() == R.id.anyviewmintime) {
			if ((SettingsStore.cacheSize+=100) > 1400) SettingsStore.cacheSize = 600;
			movementDialogsTimeButton.setText("+ Minimum time to show dialogs: " + SettingsStore.cacheSize + "ms\n   (increase if you accidentally discard)\n   (messages too quickly once they pop up)");
		}
		// Moving a non-selected unit is a 0/1 flip of SettingsStore.tutorialDone and is gray at 0.
		if (v.getId() == R.id.allowmovingunselectedunit) {
			if (SettingsStore.tutorialDone == 0) SettingsStore.tutorialDone = 1;
			else SettingsStore.tutorialDone = 0;
			allowMovingUnselectedUnitsButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (SettingsStore.tutorialDone == 0) allowMovingUnselectedUnitsButton.setTextColor(Color.argb(255, 150, 150, 150));
			allowMovingUnselectedUnitsButton.setText("+ Allow moving of NON-selected unit: " +  onOffText(SettingsStore.tutorialDone) + "\n   (swipe starting from over)\n   (a non-selected unit moves it)");				
		}
		// Dugouts use the -123/1 scheme in SettingsStore.bannerOn.
		if (v.getId() == R.id.dugouts) {
			if (SettingsStore.bannerOn == -123) SettingsStore.bannerOn = 1;
			else SettingsStore.bannerOn = -123;
			dugoutsButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (SettingsStore.bannerOn == -123) dugoutsButton.setTextColor(Color.argb(255, 150, 150, 150));
			dugoutsButton.setText("+ Dugouts (player side): " +  onOffText(SettingsStore.bannerOn));
		}
		// First aid uses the -123/1 scheme in SettingsStore.autoPlay.
		if (v.getId() == R.id.firstaid) {
			if (SettingsStore.autoPlay == -123) SettingsStore.autoPlay = 1;
			else SettingsStore.autoPlay = -123;
			firstAidButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (SettingsStore.autoPlay == -123) firstAidButton.setTextColor(Color.argb(255, 150, 150, 150));
			firstAidButton.setText("+ First Aid: " +  onOffText(SettingsStore.autoPlay));
		}
		// Special orders use the -123/1 scheme in SettingsStore.hintMode.
		if (v.getId() == R.id.specialorder) {
			if (SettingsStore.hintMode == -123) SettingsStore.hintMode = 1;
			else SettingsStore.hintMode = -123;
			specialOrdersButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (SettingsStore.hintMode == -123) specialOrdersButton.setTextColor(Color.argb(255, 150, 150, 150));
			specialOrdersButton.setText("+ Special Orders: " +  onOffText(SettingsStore.hintMode));	
		}
		// Mortars use the -123/1 scheme in SettingsStore.vibrationOn.
		if (v.getId() == R.id.mortar) {
			if (SettingsStore.vibrationOn == -123) SettingsStore.vibrationOn = 1;
			else SettingsStore.vibrationOn = -123;
			mortarButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (SettingsStore.vibrationOn == -123) mortarButton.setTextColor(Color.argb(255, 150, 150, 150));
			mortarButton.setText("+ Mortars: " +  onOffText(SettingsStore.vibrationOn));
		}
		// Call for support uses the -123/1 scheme in SettingsStore.rewardMode.
		if (v.getId() == R.id.call4support) {
			if (SettingsStore.rewardMode == -123) SettingsStore.rewardMode = 1;
			else SettingsStore.rewardMode = -123;
			playerSupportButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (SettingsStore.rewardMode == -123) playerSupportButton.setTextColor(Color.argb(255, 150, 150, 150));
			playerSupportButton.setText("+ Call for Support: " +  onOffText(SettingsStore.rewardMode));
		}
		// Unit depots flip SettingsStore.coinCount: 0 becomes 1, and anything else becomes 0.
		// Values below 1 are drawn gray.
		if (v.getId() == R.id.unitdepot) {
			if (SettingsStore.coinCount == 0) SettingsStore.coinCount = 1;
			else SettingsStore.coinCount = 0;
			unitDepotButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (SettingsStore.coinCount < 1) unitDepotButton.setTextColor(Color.argb(255, 150, 150, 150));
			unitDepotButton.setText("+ Unit Depots: " +  onOffText(SettingsStore.coinCount) + "\n   (unit leaves depot in previous hexagon)\n   (lost depot increases fatigue)\n   (General can reset depots)");	
		}
		// The Generals chance rises in steps of 10 percent. 100 is still kept, but the next tap
		// gives 110, which is above 100, so it resets to 0 and is drawn gray. The percentage is
		// printed directly, with no helper.
		if (v.getId() == R.id.generals) {
			if ((SettingsStore.progressPercent+=10) > 100) SettingsStore.progressPercent = 0;
			generalsButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (SettingsStore.progressPercent < 1) generalsButton.setTextColor(Color.argb(255, 150, 150, 150));
			generalsButton.setText("+ Generals: " +  SettingsStore.progressPercent + "%\n   (% chance of each one being in play)\n   (once removed Generals cannot)\n   (be restored back in mid-game)\n   (and starting a new game is required)");	
		}
		// Storms flip SettingsStore.keyCount between 0 and 1 and are gray below 1.
		if (v.getId() == R.id.storms) {
			if (SettingsStore.keyCount == 0) SettingsStore.keyCount = 1;
			else SettingsStore.keyCount = 0;
			stormsButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (SettingsStore.keyCount < 1) stormsButton.setTextColor(Color.argb(255, 150, 150, 150));
			stormsButton.setText("+ Storms: " +  onOffText(SettingsStore.keyCount) + "\n   (Move Into: 66% chance of losing 1 MP)\n   (Turn begins, in storm: varied MP loss)");	
		}
		// Airforce uses the -123/1 scheme in SettingsStore.inputMode.
		if (v.getId() == R.id.airforce) {
			if (SettingsStore.inputMode == -123) SettingsStore.inputMode = 1;
			else SettingsStore.inputMode = -123;
			airforceButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (SettingsStore.inputMode == -123) airforceButton.setTextColor(Color.argb(255, 150, 150, 150));
			airforceButton.setText("+ Airforce: " +  onOffText(SettingsStore.inputMode) + "\n   (once removed aerial unit cannot)\n   (be restored back in mid-game)\n   (and starting a new game is required)");	
		}
		// Historical notes step by increment and wrap instead of a flip: 0 becomes 1, and 1
		// becomes 2, which is above 1, so it resets to 0.
		if (v.getId() == R.id.historynotes) {
			if (++SettingsStore.musicOn > 1) SettingsStore.musicOn = 0;
			historicalNotesButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (SettingsStore.musicOn < 1) historicalNotesButton.setTextColor(Color.argb(255, 150, 150, 150));
			historicalNotesButton.setText("+ Historical Notes: " +  onOffText(SettingsStore.musicOn) + "\n   (added at the end of War Status)\n   (related to the current campaign)");	
		}
		// Artillery uses the -123/1 scheme in SettingsStore.swapMode.
		if (v.getId() == R.id.artillery) {
			if (SettingsStore.swapMode == -123) SettingsStore.swapMode = 1;
			else SettingsStore.swapMode = -123;
			artilleryButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (SettingsStore.swapMode == -123) artilleryButton.setTextColor(Color.argb(255, 150, 150, 150));
			artilleryButton.setText("+ Artillery: " +  onOffText(SettingsStore.swapMode) + "\n   (once removed artillery cannot)\n   (be restored back in mid-game)\n   (and starting a new game is required)\n   (AI artillery is not removed)");	
		}
		// Quotations use the same 0/1 increment and wrap as historical notes, stored in
		// SettingsStore.saveCount.
		if (v.getId() == R.id.quotations) {
			if (++SettingsStore.saveCount > 1) SettingsStore.saveCount = 0;
			quotationsButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (SettingsStore.saveCount < 1) quotationsButton.setTextColor(Color.argb(255, 150, 150, 150));
			quotationsButton.setText("+ Quotations: " +  onOffText(SettingsStore.saveCount) + "\n   (added at the end of various dialogs)\n   (in total 1400 military-history quotes)");	
		}
		// Less Units cycles SettingsStore.zoomLevel from 1 to 5, and 6 wraps back to 1. The
		// percentage shown is 100 - 100/zoomLevel with integer division: 2 gives 50, 3 gives 100 -
		// 33 = 67, 4 gives 75 and 5 gives 80. Level 1 is the gray state.
		if (v.getId() == R.id.lessunits) {
			if (++SettingsStore.zoomLevel > 5) SettingsStore.zoomLevel = 1;
			lessUnitsButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (SettingsStore.zoomLevel < 2) lessUnitsButton.setTextColor(Color.argb(255, 150, 150, 150));
			lessUnitsButton.setText("+ Less Units: Add % of Units: " + (100 - 100/SettingsStore.zoomLevel) + "%\n   (less units, quicker turns)\n   (varies each game, affects both sides)\n   (applies to new games only)");
			// This runs after the general label, so level 1, whose formula gives 100 - 100 = 0,
			// shows 100% instead.
			if (SettingsStore.zoomLevel == 1) lessUnitsButton.setText("+ Less Units: Add % of Units: " + 100 + "%\n   (less units, quicker turns)\n   (varies each game, affects both sides)\n   (applies to new games only)");
		}
		if (v.getId() == R.id.vibratemove) {
			// Vibrate on move cycles SettingsStore.linkMode from 0 to 5, and 6 wraps to 0.
			// strengthName gives the words, and 0 is gray.
			if (++SettingsStore.linkMode > 5) SettingsStore.linkMode = 0;
			vibrateMoveButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (SettingsStore.linkMode < 1) vibrateMoveButton.setTextColor(Color.argb(255, 150, 150, 150));
			vibrateMoveButton.setText("+ Vibrate when moving unit: " + strengthName(SettingsStore.linkMode));
		}
		// Difficulty is kept in SettingsStore.offsetX as a multiple of 10 from -30 to 30. Any
		// stored value outside those seven is first reset to 0, so the step below always lands on
		// a named level. For example, 15 becomes 0 and then 10 (HARD).
		if (v.getId() == R.id.difficulty_level) {
			if (SettingsStore.offsetX != 0 && SettingsStore.offsetX != -10 && SettingsStore.offsetX != -20 && SettingsStore.offsetX != -30
					&& SettingsStore.offsetX != 10 && SettingsStore.offsetX != 20 && SettingsStore.offsetX != 30) SettingsStore.offsetX = 0;
			// Adding 10 climbs to 30 (ULTRA HARD). The next tap gives 40, which wraps to -30
			// (ULTRA EASY). Only 0, which is NORMAL, is drawn gray.
			if ((SettingsStore.offsetX+=10) > 30) SettingsStore.offsetX = -30;
			difficultyLevelButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (SettingsStore.offsetX == 0) difficultyLevelButton.setTextColor(Color.argb(255, 150, 150, 150));
			difficultyLevelButton.setText("+ Difficulty Level: " +  difficultyName(SettingsStore.offsetX) + "\n   (only applies to new games)\n   (started after any changes made)\n   (level on War Status is real if mismatch)");
		}
		if (v.getId() == R.id.vibratecombat) {
			// Combat vibration cycles SettingsStore.speedStep from 0 to 3, and 4 wraps to 0.
			// combatVibrateLabel supplies both the mode word and its explanation line.
			if (++SettingsStore.speedStep > 3) SettingsStore.speedStep = 0;
			vibrateCombatButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (SettingsStore.speedStep < 1) vibrateCombatButton.setTextColor(Color.argb(255, 150, 150, 150));
			vibrateCombatButton.setText("+ Vibrate during combat:" + combatVibrateLabel(SettingsStore.speedStep));	
		}
		if (v.getId() == R.id.TMP) {
			// The TMP option flips SettingsStore.hapticOn between 0 and 1 and is gray below 1.
			if (SettingsStore.hapticOn == 0) SettingsStore.hapticOn = 1;
			else SettingsStore.hapticOn = 0;
			tmpButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (SettingsStore.hapticOn < 1) tmpButton.setTextColor(Color.argb(255, 150, 150, 150));
			tmpButton.setText("+ TMP system: " +  onOffText(SettingsStore.hapticOn) + "\n   (switch for TMP-component: tactical)\n   (routes, move points, locations)\n   (starting a new game is required)");	
		}
		if (v.getId() == R.id.immersivemode) {
			// Immersive mode flips SettingsStore.tutorialStep between 0 and 1 and is gray below 1.
			if (SettingsStore.tutorialStep == 0) SettingsStore.tutorialStep = 1;
			else SettingsStore.tutorialStep = 0;
			immersiveModeButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (SettingsStore.tutorialStep < 1) immersiveModeButton.setTextColor(Color.argb(255, 150, 150, 150));
			immersiveModeButton.setText("+ Immersive Mode: " +  onOffText(SettingsStore.tutorialStep) + "\n   (hides back, home, etc buttons)");
		}
		if (v.getId() == R.id.amoled) {
			// Screen type alternates between 1 and 2: any value below 2 becomes 2 (AMOLED), and
			// anything else becomes 1 (LCD). Neither state is gray, and this branch never recolors
			// the button.
			if (SettingsStore.volumeLevel < 2) SettingsStore.volumeLevel = 2; else SettingsStore.volumeLevel = 1;		
			amoledButton.setText("+ My Screen Is: " + screenTypeName(SettingsStore.volumeLevel) + "\n   (cannot be detected, set manually)");
		}
		if (v.getId() == R.id.hwacc) {
			// Hardware acceleration flips SettingsStore.boardTheme between 0 and 1 and is gray
			// below 1.
			if (SettingsStore.boardTheme == 0) SettingsStore.boardTheme = 1;	
			else SettingsStore.boardTheme = 0;
			hwaccButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (SettingsStore.boardTheme < 1) hwaccButton.setTextColor(Color.argb(255, 150, 150, 150));
			hwaccButton.setText("+ Hardware Acceleration: " + onOffText(SettingsStore.boardTheme) + "\n   (faster, but can cause issues)");
		}
		if (v.getId() == R.id.misclick) {
			// The mistap guard cycles SettingsStore.showTimer from 0 to 5, and 6 wraps to 0. Its
			// strength words come from strengthName.
			if (++SettingsStore.showTimer > 5) SettingsStore.showTimer = 0;
			misclickButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (SettingsStore.showTimer < 1) misclickButton.setTextColor(Color.argb(255, 150, 150, 150));
			misclickButton.setText("+ Ignore tap between hexagons: " + strengthName(SettingsStore.showTimer) + "\n   (also ignore tap near next-rel buttons)\n   (prevents accidental mistouches)");
		}
		if (v.getId() == R.id.volumebutton) {
			// Volume buttons cycle SettingsStore.comboCount through 0, 1, 2, and 3 wraps to 0. The
			// values mean off, zoom and select next unit.
			if (++SettingsStore.comboCount > 2) SettingsStore.comboCount = 0;
			volumeButton.setTextColor(Color.argb(255, 255, 255, 255));
			if (SettingsStore.comboCount < 1) volumeButton.setTextColor(Color.argb(255, 150, 150, 150));
			volumeButton.setText("+ Volume buttons:" + volumeButtonsText(SettingsStore.comboCount) + "\n   (options: zoom, select next unit, off)");
		}
		// This call runs after whichever branch handled the tap, and also when no branch matched.
		// It passes this activity and the shared HeroesOfLeyteSAGame.session that onCreate sets
		// up.
		HeroesOfLeyteSAGame.helper.show(this, HeroesOfLeyteSAGame.session);
	}

	/**
	 * Binds every button and draws it once from the current SettingsStore values. Nothing in
	 * SettingsStore changes here; values change only through later taps handled by onClick.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features have to be requested before setContentView, so the title bar is removed
		// and the full-screen flags are set before the layout is inflated below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// A session is created only while HeroesOfLeyteSAGame.clickCount is below 1, that is,
		// before onClick has counted any tap. Once the count has risen, reopening this screen
		// keeps the session already stored.
		if (HeroesOfLeyteSAGame.clickCount < 1) HeroesOfLeyteSAGame.session = HeroesOfLeyteSAGame.helper.create(this); // Create initial session

		super.onCreate(savedInstanceState);
		// Buttons can be looked up only after the layout is set. Every findViewById below expects
		// the settingsview2 layout to contain that ID.
		setContentView(R.layout.settingsview2);	

		// Each block below repeats one pattern: look up the button, register this activity as its
		// listener, paint it white, dim it to gray if its option is off, and set the same label
		// that onClick writes.
		disableCornersButton = findViewById(R.id.rounded_display);
		disableCornersButton.setOnClickListener(this);
		disableCornersButton.setTextColor(Color.argb(255, 255, 255, 255));
		if (SettingsStore.trailMode == 0) disableCornersButton.setTextColor(Color.argb(255, 150, 150, 150));
			disableCornersButton.setText("+ Rounded Display: " + onOffText(SettingsStore.trailMode) + "\n   (ON=pad status line text to prevent)\n   (it from being covered by a round corner)");

		failsafeCopyButton = findViewById(R.id.no_save_backup);
		failsafeCopyButton.setOnClickListener(this);
		failsafeCopyButton.setTextColor(Color.argb(255, 255, 255, 255));
		if (SettingsStore.fontScale == 0) failsafeCopyButton.setTextColor(Color.argb(255, 150, 150, 150));
			failsafeCopyButton.setText("+ Make a failsafe copy: " + onOffText(SettingsStore.fontScale) + "\n   (of the current ongoing game)\n   (turn OFF for decade old devices)\n   (that are completely out of storage)");

		herocoward = findViewById(R.id.herocowardunits);
		herocoward.setOnClickListener(this);
		herocoward.setTextColor(Color.argb(255, 255, 255, 255));
		if (SettingsStore.rotationMode < 1) herocoward.setTextColor(Color.argb(255, 150, 150, 150));
			herocoward.setText("+ Designate " + SettingsStore.rotationMode + " Hero & Coward Unit\n   (Hero=0-50% combat bonus, coward= penalty)\n   (Randomly chosen, ID secret, both sides)");					

		showDevAlertsButton = findViewById(R.id.devnote);
		showDevAlertsButton.setOnClickListener(this);
		showDevAlertsButton.setTextColor(Color.argb(255, 255, 255, 255));
		if (SettingsStore.chatMode == 0) showDevAlertsButton.setTextColor(Color.argb(255, 150, 150, 150));
			showDevAlertsButton.setText("+ Show major developer alerts: " +  onOffText(SettingsStore.chatMode) + "\n   (OFF: do not use pop-up alerts to notify)\n   (about critical bugs, new games, etc)");

		sendhofButton = findViewById(R.id.sendhof);
		sendhofButton.setOnClickListener(this);
		sendhofButton.setTextColor(Color.argb(255, 255, 255, 255));
		if (SettingsStore.effectsMode == 0) sendhofButton.setTextColor(Color.argb(255, 150, 150, 150));
			sendhofButton.setText("+ Send scores to online database: " +  onOffText(SettingsStore.effectsMode) + "\n   (OFF: your future scores won't be sent)\n   (or included in the listing of high scores)");

		antiboatFireButton = findViewById(R.id.antiboatfire);
		antiboatFireButton.setOnClickListener(this);
		antiboatFireButton.setTextColor(Color.argb(255, 255, 255, 255));
		if (SettingsStore.styleIndex == -123) antiboatFireButton.setTextColor(Color.argb(255, 150, 150, 150));
			antiboatFireButton.setText("Antiboat Fire: " +  onOffText(SettingsStore.styleIndex) + "\n   (HP losses during the approach)");

		// This chooses between the same two label forms as the fuel branch in onClick, depending
		// on whether rateState holds -123.
		mechFuelButton = findViewById(R.id.mechoutoffuel);
		mechFuelButton.setOnClickListener(this);
		mechFuelButton.setTextColor(Color.argb(255, 255, 255, 255));
		if (SettingsStore.rateState == -123) mechFuelButton.setTextColor(Color.argb(255, 150, 150, 150));
		if (SettingsStore.rateState == -123) mechFuelButton.setText("+ Mechanized units: Fuel issues: OFF\n   (tank/motorized units might lose MPs)\n   (due to being low on fuel)");				
		if (SettingsStore.rateState != -123) mechFuelButton.setText("+ Mechanized units: Fuel issues: " + strengthName(SettingsStore.rateState) + "\n   (tank/motorized units might lose MPs)\n   (due to being low on fuel)");

		allowMovingUnselectedUnitsButton = findViewById(R.id.allowmovingunselectedunit);
		allowMovingUnselectedUnitsButton.setOnClickListener(this);
		allowMovingUnselectedUnitsButton.setTextColor(Color.argb(255, 255, 255, 255));
		if (SettingsStore.tutorialDone == 0) allowMovingUnselectedUnitsButton.setTextColor(Color.argb(255, 150, 150, 150));
			allowMovingUnselectedUnitsButton.setText("+ Allow moving of NON-selected unit: " +  onOffText(SettingsStore.tutorialDone) + "\n   (swipe starting from over)\n   (a non-selected unit moves it)");

		// This button is never grayed. It only shows the stored millisecond value.
		movementDialogsTimeButton = findViewById(R.id.anyviewmintime);
		movementDialogsTimeButton.setOnClickListener(this);
		movementDialogsTimeButton.setTextColor(Color.argb(255, 255, 255, 255));
		movementDialogsTimeButton.setText("+ Minimum time to show dialogs: " + SettingsStore.cacheSize + "ms\n   (increase if you accidentally discard)\n   (messages too quickly once they pop up)");
	
		firstAidButton = findViewById(R.id.firstaid);
		firstAidButton.setOnClickListener(this);
		firstAidButton.setTextColor(Color.argb(255, 255, 255, 255));
		if (SettingsStore.autoPlay == -123) firstAidButton.setTextColor(Color.argb(255, 150, 150, 150));
			firstAidButton.setText("+ First Aid: " +  onOffText(SettingsStore.autoPlay));
		
		specialOrdersButton = findViewById(R.id.specialorder);
		specialOrdersButton.setOnClickListener(this);
		specialOrdersButton.setTextColor(Color.argb(255, 255, 255, 255));
		if (SettingsStore.hintMode == -123) specialOrdersButton.setTextColor(Color.argb(255, 150, 150, 150));
			specialOrdersButton.setText("+ Special Orders: " +  onOffText(SettingsStore.hintMode));
		
		playerSupportButton = findViewById(R.id.call4support);
		playerSupportButton.setOnClickListener(this);
		playerSupportButton.setTextColor(Color.argb(255, 255, 255, 255));
		if (SettingsStore.rewardMode == -123) playerSupportButton.setTextColor(Color.argb(255, 150, 150, 150));
			playerSupportButton.setText("+ Call for Support: " +  onOffText(SettingsStore.rewardMode));
						
		dugoutsButton = findViewById(R.id.dugouts);
		dugoutsButton.setOnClickListener(this);
		dugoutsButton.setTextColor(Color.argb(255, 255, 255, 255));
		if (SettingsStore.bannerOn == -123) dugoutsButton.setTextColor(Color.argb(255, 150, 150, 150));
			dugoutsButton.setText("+ Dugouts (player side): " +  onOffText(SettingsStore.bannerOn));	
					
		unitHistoryButton = findViewById(R.id.unithistory);
		unitHistoryButton.setOnClickListener(this);
		unitHistoryButton.setTextColor(Color.argb(255, 255, 255, 255));
		if (SettingsStore.vibeMode == -123) unitHistoryButton.setTextColor(Color.argb(255, 150, 150, 150));
			unitHistoryButton.setText("+ Unit History: " +  onOffText(SettingsStore.vibeMode) + "\n   (OFF disables saving text history per unit)\n   (if low on storage space turn OFF)");

		// The landing area label has no gray state and uses landingWidthName for its word.
		landingAreaButton = findViewById(R.id.landing_width);
		landingAreaButton.setOnClickListener(this);
		landingAreaButton.setTextColor(Color.argb(255, 255, 255, 255));
		landingAreaButton.setText("+ Landing Area: " + landingWidthName(SettingsStore.lastScreen));
					
		flamethrowersButton = findViewById(R.id.flame);
		flamethrowersButton.setOnClickListener(this);
		flamethrowersButton.setTextColor(Color.argb(255, 255, 255, 255));
		if (SettingsStore.gameMode == -123) flamethrowersButton.setTextColor(Color.argb(255, 150, 150, 150));
			flamethrowersButton.setText("+ Flamethrowers: " +  onOffText(SettingsStore.gameMode));
					
		mortarButton = findViewById(R.id.mortar);
		mortarButton.setOnClickListener(this);
		mortarButton.setTextColor(Color.argb(255, 255, 255, 255));
		if (SettingsStore.vibrationOn == -123) mortarButton.setTextColor(Color.argb(255, 150, 150, 150));
			mortarButton.setText("+ Mortars: " +  onOffText(SettingsStore.vibrationOn));
					
		division77Button = findViewById(R.id.rei77d);
		division77Button.setOnClickListener(this);
		division77Button.setTextColor(Color.argb(255, 255, 255, 255));
		if (SettingsStore.soundOn == -123) division77Button.setTextColor(Color.argb(255, 150, 150, 150));
			division77Button.setText("+ 77th Division: " +  onOffText(SettingsStore.soundOn) + "\n   (later reinforcement turn 40-50)\n   (3 infantry units, 1 artillery)");
		
		shortenWarStatusButton = findViewById(R.id.shortenwarstatus);
		shortenWarStatusButton.setOnClickListener(this);
		shortenWarStatusButton.setTextColor(Color.argb(255, 255, 255, 255));
		if (SettingsStore.ghostMode < 1) shortenWarStatusButton.setTextColor(Color.argb(255, 150, 150, 150));	
			shortenWarStatusButton.setText("+ Abbreviate Units in War Status: " +  onOffText(SettingsStore.ghostMode) + "\n   (Infantry=Inf, Division=Div, etc)");
			
		shortenOutskirtsButton = findViewById(R.id.shortenoutskirts);
		shortenOutskirtsButton.setOnClickListener(this);
		shortenOutskirtsButton.setTextColor(Color.argb(255, 255, 255, 255));
		if (SettingsStore.extraLife < 1) shortenOutskirtsButton.setTextColor(Color.argb(255, 150, 150, 150));
			shortenOutskirtsButton.setText("+ Abbreviate Location: " +  onOffText(SettingsStore.extraLife) + "\n   ('on the outskirts of'='near', 'North'='N')");
	
		// Integer division by zoomLevel builds the percentage, and then level 1 replaces its 0%
		// with 100%, as in the onClick branch.
		lessUnitsButton = findViewById(R.id.lessunits);
		lessUnitsButton.setOnClickListener(this);
		lessUnitsButton.setTextColor(Color.argb(255, 255, 255, 255));
		if (SettingsStore.zoomLevel < 2) lessUnitsButton.setTextColor(Color.argb(255, 150, 150, 150));
			lessUnitsButton.setText("+ Less Units: Add % of Units: " + (100 - 100/SettingsStore.zoomLevel) + "%\n   (less units, quicker turns)\n   (varies each game, affects both sides)\n   (applies to new games only)");
		if (SettingsStore.zoomLevel == 1) lessUnitsButton.setText("+ Less Units: Add % of Units: " + 100 + "%\n   (less units, quicker turns)\n   (varies each game, affects both sides)\n   (applies to new games only)");	
		
		vibrateMoveButton = findViewById(R.id.vibratemove);
		vibrateMoveButton.setOnClickListener(this);
		vibrateMoveButton.setTextColor(Color.argb(255, 255, 255, 255));
		if (SettingsStore.linkMode < 1) vibrateMoveButton.setTextColor(Color.argb(255, 150, 150, 150));
			vibrateMoveButton.setText("+ Vibrate when moving unit: " + strengthName(SettingsStore.linkMode));

		antiTankGunsButton = findViewById(R.id.at_guns);
		antiTankGunsButton.setOnClickListener(this);
		antiTankGunsButton.setTextColor(Color.argb(255, 255, 255, 255));
		if (SettingsStore.hintOn == -123) antiTankGunsButton.setTextColor(Color.argb(255, 150, 150, 150));
			antiTankGunsButton.setText("+ Anti-Tank Guns: " +  onOffText(SettingsStore.hintOn));

		// Unlike onClick, this does not normalize the stored value. A value outside the seven
		// levels is therefore named NORMAL by difficultyName but drawn white, because only an
		// exact 0 is grayed.
		difficultyLevelButton = findViewById(R.id.difficulty_level);
		difficultyLevelButton.setOnClickListener(this);
		difficultyLevelButton.setTextColor(Color.argb(255, 255, 255, 255));
		if (SettingsStore.offsetX == 0) difficultyLevelButton.setTextColor(Color.argb(255, 150, 150, 150));
			difficultyLevelButton.setText("+ Difficulty Level: " + difficultyName(SettingsStore.offsetX) + "\n   (only applies to new games)\n   (started after any changes made)\n   (level on War Status is real if mismatch)");
		
		vibrateCombatButton = findViewById(R.id.vibratecombat);
		vibrateCombatButton.setOnClickListener(this);
		vibrateCombatButton.setTextColor(Color.argb(255, 255, 255, 255));
		if (SettingsStore.speedStep < 1) vibrateCombatButton.setTextColor(Color.argb(255, 150, 150, 150));
			vibrateCombatButton.setText("+ Vibrate during combat:" + combatVibrateLabel(SettingsStore.speedStep));

		immersiveModeButton = findViewById(R.id.immersivemode);
		immersiveModeButton.setOnClickListener(this);
		immersiveModeButton.setTextColor(Color.argb(255, 255, 255, 255));
		if (SettingsStore.tutorialStep < 1) immersiveModeButton.setTextColor(Color.argb(255, 150, 150, 150));
			immersiveModeButton.setText("+ Immersive Mode: " +  onOffText(SettingsStore.tutorialStep) + "\n   (hides back, home, etc buttons)");
	
		// The screen type label has no gray state, so it stays white for both LCD and AMOLED.
		amoledButton = findViewById(R.id.amoled);
		amoledButton.setOnClickListener(this);
		amoledButton.setTextColor(Color.argb(255, 255, 255, 255));
		amoledButton.setText("+ My Screen Is: " + screenTypeName(SettingsStore.volumeLevel) + "\n   (cannot be detected, set manually)");									
			
		unitDepotButton = findViewById(R.id.unitdepot);
		unitDepotButton.setOnClickListener(this);
		unitDepotButton.setTextColor(Color.argb(255, 255, 255, 255));
		if (SettingsStore.coinCount < 1) unitDepotButton.setTextColor(Color.argb(255, 150, 150, 150));
			unitDepotButton.setText("+ Unit Depots: " +  onOffText(SettingsStore.coinCount) + "\n   (unit leaves depot in previous hexagon)\n   (lost depot increases fatigue)\n   (General can reset depots)");	
		
		stormsButton = findViewById(R.id.storms);
		stormsButton.setOnClickListener(this);
		stormsButton.setTextColor(Color.argb(255, 255, 255, 255));
		if (SettingsStore.keyCount < 1) stormsButton.setTextColor(Color.argb(255, 150, 150, 150));
			stormsButton.setText("+ Storms: " +  onOffText(SettingsStore.keyCount) + "\n   (Move Into: 66% chance of losing 1 MP)\n   (Turn begins, in storm: varied MP loss)");	
			
		historicalNotesButton = findViewById(R.id.historynotes);
		historicalNotesButton.setOnClickListener(this);
		historicalNotesButton.setTextColor(Color.argb(255, 255, 255, 255));
		if (SettingsStore.musicOn < 1) historicalNotesButton.setTextColor(Color.argb(255, 150, 150, 150));
			historicalNotesButton.setText("+ Historical Notes: " +  onOffText(SettingsStore.musicOn) + "\n   (added at the end of War Status)\n   (related to the current campaign)");	
			
		// This button is set up like the others, but its gray color is applied whatever saveCount
		// holds. It is then hidden with View.GONE, which also frees the space it would take in the
		// layout.
		quotationsButton = findViewById(R.id.quotations);
		quotationsButton.setOnClickListener(this);
		quotationsButton.setTextColor(Color.argb(255, 255, 255, 255));
		quotationsButton.setTextColor(Color.argb(255, 150, 150, 150));
			quotationsButton.setText("+ Quotations: " +  onOffText(SettingsStore.saveCount) + "\n   (added at the end of various dialogs)\n   (in total 1400 military-history quotes)");							
		quotationsButton.setVisibility(View.GONE);

		hwaccButton = findViewById(R.id.hwacc);
		hwaccButton.setOnClickListener(this);
		hwaccButton.setTextColor(Color.argb(255, 255, 255, 255));
		if (SettingsStore.boardTheme < 1) hwaccButton.setTextColor(Color.argb(255, 150, 150, 150));
			hwaccButton.setText("+ Hardware Acceleration: " + onOffText(SettingsStore.boardTheme) + "\n   (faster, but can cause issues)");

		misclickButton = findViewById(R.id.misclick);
		misclickButton.setOnClickListener(this);
		misclickButton.setTextColor(Color.argb(255, 255, 255, 255));
		if (SettingsStore.showTimer < 1) misclickButton.setTextColor(Color.argb(255, 150, 150, 150));
			misclickButton.setText("+ Ignore tap between hexagons: " + strengthName(SettingsStore.showTimer) + "\n   (also ignore tap near next-rel buttons)\n   (prevents accidental mistouches)");

		// The volume label follows the same white-then-gray pattern, with gray when comboCount is
		// below 1.
		volumeButton = findViewById(R.id.volumebutton);
		volumeButton.setOnClickListener(this);
		volumeButton.setTextColor(Color.argb(255, 255, 255, 255));
		if (SettingsStore.comboCount < 1) volumeButton.setTextColor(Color.argb(255, 150, 150, 150));
		volumeButton.setText("+ Volume buttons:" + volumeButtonsText(SettingsStore.comboCount) + "\n   (options: zoom, select next unit, off)");	

		// Generals show the raw percentage and are grayed only at 0.
		generalsButton = findViewById(R.id.generals);
		generalsButton.setOnClickListener(this);
		generalsButton.setTextColor(Color.argb(255, 255, 255, 255));
		if (SettingsStore.progressPercent < 1) generalsButton.setTextColor(Color.argb(255, 150, 150, 150));
			generalsButton.setText("+ Generals: " +  SettingsStore.progressPercent + "%\n   (% chance of each one being in play)\n   (once removed Generals cannot)\n   (be restored back in mid-game)\n   (and starting a new game is required)");	

		airforceButton = findViewById(R.id.airforce);
		airforceButton.setOnClickListener(this);
		airforceButton.setTextColor(Color.argb(255, 255, 255, 255));
		if (SettingsStore.inputMode == -123) airforceButton.setTextColor(Color.argb(255, 150, 150, 150));
			airforceButton.setText("+ Airforce: " +  onOffText(SettingsStore.inputMode) + "\n   (once removed aerial unit cannot)\n   (be restored back in mid-game)\n   (and starting a new game is required)");	
		
		artilleryButton = findViewById(R.id.artillery);
		artilleryButton.setOnClickListener(this);
		artilleryButton.setTextColor(Color.argb(255, 255, 255, 255));
		if (SettingsStore.swapMode == -123) artilleryButton.setTextColor(Color.argb(255, 150, 150, 150));
			artilleryButton.setText("+ Artillery: " +  onOffText(SettingsStore.swapMode) + "\n   (once removed artillery cannot)\n   (be restored back in mid-game)\n   (and starting a new game is required)\n   (AI artillery is not removed)");	

		tmpButton = findViewById(R.id.TMP);
		tmpButton.setOnClickListener(this);
		tmpButton.setTextColor(Color.argb(255, 255, 255, 255));
		if (SettingsStore.hapticOn < 1) tmpButton.setTextColor(Color.argb(255, 150, 150, 150));
			tmpButton.setText("+ TMP system: " +  onOffText(SettingsStore.hapticOn) + "\n   (switch for TMP-component: tactical)\n   (routes, move points, locations)\n   (starting a new game is required)");
	}
	
	/**
	 * Maps the landing width setting to a word: -1 gives NARROW, 0 gives NORMAL and 1 gives WIDE.
	 * Any other value keeps the ERROR default.
	 */
	String landingWidthName (int width) {
		String widthString = "ERROR";
		if (width == -1) widthString = "NARROW";
		if (width == 0) widthString = "NORMAL";
		if (width == 1) widthString = "WIDE";
		return widthString;
	}

	/**
	 * Anything below 1 gives OFF, and anything from 1 up gives ON. This lets one helper serve both
	 * the 0/1 options and the -123/1 options, where -123 also reads as OFF.
	 */
	private String onOffText(int value) {
		String stateString = " OFF";
		if (value < 1) stateString = " OFF";
		else stateString = " ON";
		return stateString;
	}

	/**
	 * Maps offsetX in steps of 10: -30, -20 and -10 give the three easy names, and 10, 20 and 30
	 * give the three hard names. 0 and any other value fall back to NORMAL.
	 */
	private String difficultyName (int offsetX) {
		String difficultyLevelString = "NORMAL";
		if (offsetX == -30) difficultyLevelString = "ULTRA EASY";
		if (offsetX == -20) difficultyLevelString = "VERY EASY";
		if (offsetX == -10) difficultyLevelString = "EASY";
		if (offsetX == 30) difficultyLevelString = "ULTRA HARD";
		if (offsetX == 20) difficultyLevelString = "VERY HARD";
		if (offsetX == 10) difficultyLevelString = "HARD";
		return difficultyLevelString;
	}
	
	/**
	 * Maps 1 to 5 onto Weakest through Strongest. 0, -123 and any other value give OFF. The fuel,
	 * vibrate-on-move and mistap options all share it.
	 */
	private String strengthName(int value) {
		String stateString = "OFF";
		if (value == 1) stateString = "Weakest";
		if (value == 2) stateString = "Weak";
		if (value == 3) stateString = "Medium";
		if (value == 4) stateString = "Strong";
		if (value == 5) stateString = "Strongest";
		return stateString;
	}

	/**
	 * 1 means zoom, 2 means select next unit, and anything else means OFF. The leading space
	 * separates the text from the colon in "+ Volume buttons:", which has no space after it.
	 */
	private String volumeButtonsText(int comboCount) {
		String modeString = " OFF";
		if (comboCount == 1)modeString=" Zoom in/out";
		if (comboCount == 2) modeString=" Select next unit";
		return modeString;
	}
	
	/**
	 * Values below 2 name LCD, and 2 or more name AMOLED, matching the 1/2 alternation in onClick.
	 */
	private String screenTypeName (int volumeLevel) {
		String screenTypeString = "AMOLED";
		if (volumeLevel < 2) screenTypeString = "LCD";
		return screenTypeString;
	}
	
	/**
	 * Returns a mode word and, for modes 1 to 3, an indented second line saying what the vibration
	 * length follows. 0 gives OFF, and values outside 0 to 3 give ERROR. Each string starts with a
	 * space because "+ Vibrate during combat:" has none after its colon.
	 */
	private String combatVibrateLabel(int speedStep) {
		String viblabel = "ERROR";
		if (speedStep == 0) viblabel = " OFF";
		if (speedStep == 1) viblabel = " Strength\n   (Length: Strength of combatants)";
		if (speedStep == 2) viblabel = " HPs\n   (Length: HPs your unit has left)";
		if (speedStep == 3) viblabel = " Result\n   (Length: Battle result, long=loss)";
		return viblabel;
	}

}
