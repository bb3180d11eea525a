/*
 * Plays whole games through GameTestBase's taps and frames: loading and werewolf approach, both
 * control layouts, kills with powerups and weapon switches, levelling up to a perk, Dracula's
 * arrival, pausing and game over. Each test reads the results from the game's statics and from the
 * fake GL's draw counts. Most tests clear host.fake.drawsPerTexture before a frame, so draws()
 * counts only that frame.
 */
package com.jalreto.dracula_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Random;

import org.junit.Test;

public class GameTest extends GameTestBase {

	static float distanceToCharacter(Monster m) {
		// Straight-line distance, compared before and after some frames to show that a monster
		// closes in.
		return (float) Math.hypot(m.x - Character.x, m.y - Character.y);
	}

	@Test
	public void survivalLoadsStepByStepThenWerewolvesComeAtTheCharacter() {
		toMenu();
		// Play Game, 40 frames for the carousel to settle, then OK.
		tap(100, 150);
		frames(40);
		tap(130, 280);
		int stepsDrawn = 0;
		while (mode() instanceof Loader) {
			Surface bar = Loader.g_loadingLine;
			// Clearing before each frame makes the count below the number of frames that drew the
			// loading bar, so the level must load over six or more frames.
			host.fake.drawsPerTexture.clear();
			frames(1);
			if (draws(bar) > 0) stepsDrawn++;
		}
		assertTrue(stepsDrawn >= 6);
		assertTrue(mode() instanceof NormalGame);
		frames(1);
		Monster wolf = firstMonster();
		assertEquals(Werewolf, wolf.type);
		// The first werewolf starts outside the level bounds and then walks in.
		assertTrue(wolf.x < 0 || wolf.x > g_levelSizeX || wolf.y < 0 || wolf.y > g_levelSizeY);
		float far = distanceToCharacter(wolf);
		frames(40);
		assertTrue(distanceToCharacter(wolf) < far);
		assertTrue(draws(g_monsterGo[Werewolf][0][0]) + draws(g_characterLeg[0][0]) > 0);
	}

	@Test
	public void swappedControlsWalkByTheRightWheelTiltAndDpadAndAimByTheLeftWheel() {
		startSurvival();
		float x = Character.x;
		// g_swapControls is true from resetOptions; holding 40 px right of the move wheel's centre
		// for 5 frames walks right.
		run("down " + (RmoveCenter_x + 40) + " " + RmoveCenter_y);
		frames(5);
		run("up " + (RmoveCenter_x + 40) + " " + RmoveCenter_y);
		assertTrue(Character.x > x);

		run("down " + RarrowCenter_x + " " + (RarrowCenter_y - 40));
		// 40 px above the aim wheel's centre points straight up, which is 3π/2 when screen y grows
		// downward.
		assertEquals(3 * PI / 2, Character.bodyAngle, 0.01f);
		frames(30);
		// Holding the aim wheel also fires, so weapon 0's ammo drops below its start.
		assertTrue(Character.ammo[0] < 9999);
		run("up " + RarrowCenter_x + " " + (RarrowCenter_y - 40));
		assertFalse(Character.shootPress);

		float y = Character.y;
		run("tilt 0 15 0");
		assertTrue(Character.y < y);
		run("shake");
		// After the shake the same tilt no longer moves the character.
		run("tilt 0 15 0");
		assertEquals(0, Character.velocity, 0.01f);

		run("key DPAD_RIGHT");
		assertEquals(Character.maxCharacterSpeed, Character.velocity, 0.01f);
		run("key DPAD_CENTER");
		assertEquals(0, Character.velocity, 0.01f);
		run("trackball 1 0");
		// The trackball speed is only checked to within 80 of 200.
		assertEquals(200, Character.velocity, 80);
	}

	@Test
	public void unswappedControlsAimByDpadAndTrackball() {
		// Set after launch has already read the options, so this value holds; the wheels then
		// swap, and the move wheel's centre is at x = 73.
		g_swapControls = false;
		startSurvival();
		assertEquals(73, RmoveCenter_x);
		run("key DPAD_UP");
		assertEquals(4.712389f, Character.bodyAngle, 0.001f);
		run("key DPAD_CENTER");
		assertTrue(Character.shootPress);
		run("trackball 0 1");
		// The trackball pushed down aims at π/2.
		assertEquals(PI / 2, Character.bodyAngle, 0.01f);
	}

	@Test
	public void killsScoreAndDropPowerupsThatAreWalkedOntoAndWeaponsSwitch() {
		startSurvival();
		frames(2);
		// Every roll comes out 1: the kill drops ammo.
		random = new Random() {
			@Override
			public int nextInt() {
				return 1;
			}
		};
		shootOne();
		assertTrue(Player.score > 0 && Player.exp > 0);
		assertEquals(1, Player.monstersKilled);
		PowerUp ammo = Arrays.stream(PowerUp.Powerups).filter(p -> p.alive && p.type == 2).findFirst().get();
		host.fake.drawsPerTexture.clear();
		frames(1);
		// The dropped ammo's picture, chosen by its subType, must be drawn.
		assertTrue(draws(g_powerupAmmo[ammo.subType]) > 0);

		PowerUp.ClearPowerups();
		frames(10);
		// A weapon powerup 60 px to the right is walked onto over 15 frames.
		PowerUp.AddPowerup(Character.x + 60, Character.y, 1, 1);
		run("down " + (RmoveCenter_x + 40) + " " + RmoveCenter_y);
		frames(15);
		run("up " + (RmoveCenter_x + 40) + " " + RmoveCenter_y);
		assertEquals(1, Character.weaponsGained[1]);
		assertEquals(1, Character.weaponID);
		// With g_noAutoSwitchWeapon false, picking up weapon 1 selects it at once with 32 rounds.
		assertEquals(32, Character.ammo[1]);

		frames(40);
		// A drag along the weapon strip goes back to weapon 0; with g_tapToSwitchWeapon on, a tap
		// switches as well.
		drag(234, 290, 269, 290);
		assertEquals(0, Character.weaponID);
		g_tapToSwitchWeapon = true;
		tap(250, 290);
		assertEquals(1, Character.weaponID);
	}

	@Test
	public void levelUpGivesAPerkChosenOnThePerkPanel() {
		startSurvival();
		frames(2);
		// The kill's experience then lifts 1990 past the next level, which gives one perk.
		Player.exp = 1990;
		shootOne();
		assertEquals(1, Player.perksLeftToDistribute);
		host.fake.drawsPerTexture.clear();
		frames(1);
		assertTrue(draws(g_buttonPerk[0]) > 0);

		tap(35, 107);
		assertTrue(g_pausedPerk);
		frames(20);
		// (240, 143) selects row 2, and perksCurrent[2] is the perk on that row; (240, 265)
		// confirms it.
		tap(240, 143);
		assertEquals(2, PlayerClass.perkSelected);
		int chosen = Player.perksCurrent[2];
		tap(240, 265);
		assertFalse(g_pausedPerk);
		assertEquals(1, Player.perksActive[chosen]);
		assertEquals(0, Player.perksLeftToDistribute);
	}

	@Test
	public void draculaArrivesAfter220SecondsFightsAndDropsAnOmen() {
		startSurvival();
		// Just under 220 s, so one of the next frames crosses it and spawns Dracula.
		WaveBase.Wave[0].waveTime = 219.9f;
		Monster dracula = null;
		for (int i = 0; i < 10 && dracula == null; i++) {
			frames(1);
			for (Monster m : Monsters) if (m.alive && m.type == Dracula) dracula = m;
		}
		assertNotNull(dracula);
		for (Monster m : Monsters) if (m != dracula) m.alive = false;
		dracula.x = Character.x + 100;
		dracula.y = Character.y;
		float health = Character.health;
		host.fake.drawsPerTexture.clear();
		// At most 100 frames, stopping at the first one that costs the character health.
		for (int i = 0; i < 100 && Character.health == health; i++) frames(1);
		assertTrue(Character.health < health);
		assertTrue(draws(g_lightnings[1]) > 0);

		// With little health left, shooting kills Dracula, and a type-3 powerup, the omen, must
		// then lie on the ground.
		dracula.health = 30;
		shootOne();
		assertTrue(dracula.dying);
		assertTrue(Arrays.stream(PowerUp.Powerups).anyMatch(p -> p.alive && p.type == 3));
	}

	@Test
	public void pauseResumesOpensOptionsThatReturnToTheGameAndAborts() {
		startSurvival();
		frames(10);
		// (35, 35) pauses, and 20 frames let the three pause buttons settle.
		tap(35, 35);
		assertTrue(g_paused);
		frames(20);
		assertEquals(Arrays.asList("Resume", "Options", "Abort  Game"), liveButtons());
		float waveTime = WaveBase.Wave[0].waveTime;
		frames(10);
		// DrawNormalGame skips ProcessWave while paused, so the wave clock stands still.
		assertEquals(waveTime, WaveBase.Wave[0].waveTime, 0);
		// (240, 95) is Resume, and the clock runs on.
		tap(240, 95);
		assertFalse(g_paused);
		frames(10);
		assertTrue(WaveBase.Wave[0].waveTime > waveTime);

		CharacterClass hunter = Character;
		tap(35, 35);
		frames(20);
		// Options at (240, 155); its Done at (390, 280) returns to the same game, keeping the
		// Character object and the wave clock.
		tap(240, 155);
		assertTrue(mode() instanceof Options);
		tap(390, 280);
		assertTrue(mode() instanceof NormalGame);
		assertTrue(hunter == Character && WaveBase.Wave[0].waveTime > waveTime);

		tap(35, 35);
		frames(20);
		// (240, 215) aborts to the main menu.
		tap(240, 215);
		assertTrue(mode() instanceof MainMenu);

		// The next game's loader frees the last game's monsters, the witch among them, once each.
		host.fake.deletes.clear();
		startSurvival();
		assertTrue(host.fake.deletes.size() > 0);
		// Every freed texture appears once, so no texture is deleted twice.
		assertTrue(host.fake.deletes.values().stream().allMatch(n -> n == 1));
	}

	@Test
	public void gameOverShowsTheStatisticsThenAddsTheScoreAndOmens() {
		g_omensTotal = 3;
		startSurvival();
		frames(2);
		Player.omens = 2;
		Player.score = 700;
		Character.health = 1;
		Monster wolf = firstMonster();
		// A werewolf placed 30 px away hits the one-health character within 200 frames.
		wolf.x = Character.x + 30;
		wolf.y = Character.y;
		for (int i = 0; i < 200 && !CharacterClass.dying; i++) frames(1);
		assertTrue(CharacterClass.dying);
		// 30 frames let the statistics panel, with only its OK button, come up.
		frames(30);
		host.fake.drawsPerTexture.clear();
		frames(1);
		assertTrue(draws(g_pausePanel) > 0);
		assertEquals(Arrays.asList("OK"), liveButtons());
		tap(238, 265);
		assertTrue(mode() instanceof HiScores);
		HiScoreItem top = HiScores.HiscoreItems[Survival][0];
		assertEquals(700, top.score);
		assertEquals("PLAYER", top.name);
		assertTrue(top.lastScore);
		// The game's 2 omens are added to the earlier 3.
		assertEquals(5, g_omensTotal);
	}
}
