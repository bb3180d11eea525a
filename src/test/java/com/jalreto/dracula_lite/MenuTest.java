/*
 * Walks the menus by tapping where their buttons are: the start loader leading to the main menu,
 * options saved across a relaunch, credits, instructions, high scores, the full-version screen and
 * the game carousel. Each test checks the mode class after each tap and, where it matters, the
 * music, the draw counts or the started intent.
 */
package com.jalreto.dracula_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.Arrays;

import org.junit.Test;

public class MenuTest extends GameTestBase {

	@Test
	public void startLoaderLeadsToTheMainMenuWithItsMusic() {
		// InitGame makes the start loader the first mode, so it is current right after launch.
		assertTrue(mode() instanceof Loader);
		toMenu();
		assertTrue(mode() instanceof MainMenu);
		// The names come in the order the menu's buttons are live.
		assertEquals(Arrays.asList("Play Game", "High Scores", "Options", "Credits", "Instructions", "Full Version"), liveButtons());
		assertEquals(R.raw.idracula_menu, SoundEngine.currentTrack);
		assertTrue(SoundEngine.mMediaPlayer.isPlaying());
		assertTrue(draws(g_mainBG) > 0);
	}

	@Test
	public void optionsChangeByTouchAndAreReadBackOnTheNextLaunch() {
		toMenu();
		tap(120, 210);
		assertTrue(mode() instanceof Options);
		// Each tap flips one of the six booleans from its resetOptions value; the tap at (170,
		// 185) and the two drags then set the cursor and the two volumes checked below.
		for (int y : new int[] {25, 55, 83, 105, 130, 155}) tap(80, y);
		tap(170, 185);
		drag(215, 200, 215, 200);
		drag(300, 250, 360, 250);
		// Done must also save, since the values are checked only after a relaunch.
		tap(390, 280);
		assertTrue(mode() instanceof MainMenu);

		// A new process starts from the declared values.
		resetOptions();
		// A relaunch runs LoadOptions, which reads back the values that were committed.
		host.launch();
		assertTrue(g_tapToSwitchWeapon && g_disableAllSounds && !g_swapControls);
		assertTrue(g_autoHideWheels && g_noAutoSwitchWeapon && !g_sensorMove);
		assertEquals(1, g_userCursor);
		assertEquals(0.5f, g_soundVolume, 0.01f);
		assertEquals(1f, g_musicVolume, 0.01f);
	}

	@Test
	public void creditsAndInstructionsOpenAndDoneReturns() {
		toMenu();
		tap(350, 210);
		assertTrue(mode() instanceof Credits);
		tap(238, 280);
		assertTrue(mode() instanceof MainMenu);
		// Lets the menu buttons slide back in before the next tap.
		frames(15);
		tap(140, 270);
		assertTrue(mode() instanceof Instruction);
		frames(1);
		assertTrue(draws(((Instruction) mode()).g_instructions) > 0);
		tap(370, 280);
		assertTrue(mode() instanceof MainMenu);
	}

	@Test
	public void highScoresShowTheRankAndScrollByDrag() {
		// 25 omens must give the rank GUNNER and avatar 2.
		g_omensTotal = 25;
		toMenu();
		tap(360, 150);
		HiScores scores = (HiScores) mode();
		host.fake.drawsPerTexture.clear();
		frames(1);
		assertEquals("GUNNER", HiScores.GetRankName());
		assertTrue(draws(g_omenInterface) > 0 && draws(g_avatar[2]) > 0 && draws(FontLarge.bitmap) > 0);
		// An upward drag of 50 px scrolls the list by 50 or more.
		drag(240, 200, 240, 150);
		assertTrue(scores.hiscoreShiftY <= -50);
		tap(238, 280);
		assertTrue(mode() instanceof MainMenu);
	}

	@Test
	public void fullVersionOpensTheMarketAndBackReturns() {
		toMenu();
		tap(340, 270);
		assertTrue(mode() instanceof FullVersion);
		// This tap opens a view intent; a second tap at (340, 270) is this screen's Back.
		tap(140, 270);
		Intent market = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://search?q=pname:com.jalreto.drakula", market.getDataString());
		tap(340, 270);
		assertTrue(mode() instanceof MainMenu);
	}

	@Test
	public void playGameOpensTheCarouselWhoseOwnChoiceLoadsTheLevel() {
		toMenu();
		tap(100, 150);
		assertTrue(mode() instanceof NewGame);
		frames(60);
		// Untouched, the carousel settles on mode 0 and background 0, the only choice that OK
		// sends to the level loader.
		assertEquals(0, g_selectedMode);
		assertEquals(0, g_backgroundID);
		tap(130, 280);
		assertTrue(mode() instanceof Loader);
		assertEquals(Loader.TYPE_LEVEL, Loader.type);
	}

	@Test
	public void anotherCarouselChoiceLeadsToTheFullVersionScreen() {
		toMenu();
		tap(100, 150);
		frames(10);
		// Dragging left moves the carousel to another choice, so OK leads to the full-version
		// screen instead.
		drag(350, 160, 300, 160);
		frames(60);
		assertFalse(g_selectedMode == 0 && g_backgroundID == 0);
		tap(130, 280);
		assertTrue(mode() instanceof FullVersion);
	}
}
