/*
 * Checks that a game left with BACK is offered again after a relaunch. A Yes tap restores the
 * character, player and monsters, a No tap starts anew and clears the offer, and leaving from the
 * menu or while dying offers nothing. Each test drives the host by taps, frames and keys through
 * leaveAndRelaunch.
 */
package com.jalreto.dracula_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SaveTest extends GameTestBase {

	/** Back finishes the activity; the next launch comes up in a process that starts anew. */
	void leaveAndRelaunch() {
		run("key BACK");
		assertTrue(host.activity.isDestroyed());
		// Cleared so that the relaunched game starts as a fresh process would.
		g_gameSaved = false;
		host.launch();
		toMenu();
		tap(100, 150);
	}

	@Test
	public void aGameLeftWithBackGoesOnAsItWasAfterYes() {
		startSurvival();
		frames(60);
		Character.GainWeapon(2);
		Character.health = 55;
		Character.x = 600;
		Player.score = 1234;
		Player.exp = 2500;
		Player.UpdatePerkData();
		Monster wolf = firstMonster();
		// Kept to check that monster positions come back exactly.
		float wolfX = wolf.x, wolfY = wolf.y;
		int ammo = Character.ammo[2];

		leaveAndRelaunch();
		assertTrue(mode() instanceof Dialog);
		tap(240, 190);
		while (!(mode() instanceof NormalGame)) frames(1);
		assertEquals(55, Character.health, 0);
		assertEquals(600, Character.x, 0);
		assertEquals(2, Character.weaponID);
		assertEquals(ammo, Character.ammo[2]);
		assertEquals(1234, Player.score);
		assertEquals(2500, Player.exp);
		assertEquals(1, Player.level);
		Monster loaded = firstMonster();
		assertEquals(wolfX, loaded.x, 0);
		assertEquals(wolfY, loaded.y, 0);
	}

	@Test
	public void noStartsANewGameAndTheDialogDoesNotComeAgain() {
		startSurvival();
		leaveAndRelaunch();
		assertTrue(mode() instanceof Dialog);
		tap(240, 250);
		assertTrue(mode() instanceof NewGame);
		tap(320, 280);
		frames(15);
		// This is the tap that brought up the dialog before, so staying in NewGame shows the save
		// is gone.
		tap(100, 150);
		assertTrue(mode() instanceof NewGame);
	}

	@Test
	public void leavingFromTheMenuOrWhileDyingSavesNothing() {
		startSurvival();
		tap(35, 35);
		frames(20);
		tap(240, 215);
		leaveAndRelaunch();
		assertTrue(mode() instanceof NewGame);

		frames(60);
		tap(130, 280);
		while (!(mode() instanceof NormalGame)) frames(1);
		// Damage far beyond health leaves the character dying when BACK comes.
		Character.Hit(1000);
		leaveAndRelaunch();
		assertTrue(mode() instanceof NewGame);
	}
}
