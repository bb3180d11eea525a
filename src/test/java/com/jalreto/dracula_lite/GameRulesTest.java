/*
 * Checks single game rules through the shared harness: most tests start a survival game by taps
 * with startSurvival, run a few frames, then set statics such as Character.x, Monsters or Player
 * fields directly and read back what the game computed. The rules covered are the camera clamp,
 * the draw list order, touch routing while paused, font widths, saved scores, grenade splash,
 * smoke, particles and the rush wave. GameTestBase.launch resets the shared statics before each
 * test.
 */
package com.jalreto.dracula_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameRulesTest extends GameTestBase {

	@Test
	public void theCameraFollowsTheCharacterWithinTheLevel() {
		startSurvival();
		frames(1);
		// The test expects the start position to lie far enough from both edges that
		// DrawNormalGame's clamp leaves the shift at Character.x - MAXX / 2.
		assertEquals(Character.x - MAXX / 2, g_shiftX, 0.01f);
		Character.x = 0;
		Character.y = 0;
		// At the origin, Character.x - MAXX / 2 is negative, so Math.max(0, ...) holds both shifts
		// at 0.
		frames(1);
		assertEquals(0, g_shiftX, 0);
		assertEquals(0, g_shiftY, 0);
		Character.x = g_levelSizeX;
		Character.y = g_levelSizeY;
		// At the far corner the centred shift would pass the limits, so Math.min caps each shift
		// at its limit.
		frames(1);
		assertEquals(g_shiftX_limit, g_shiftX, 0);
		assertEquals(g_shiftY_limit, g_shiftY, 0);
	}

	@Test
	public void theDrawListPutsTheDeadFirstThenWhatStandsLowerLater() {
		startSurvival();
		frames(5);
		boolean live = false, character = false;
		float y = -Float.MAX_VALUE;
		for (globalObject o : globalObject.Objects) {
			if (o.dead) {
				// Once a live entry has been seen, no dead entry may follow it.
				assertFalse(live);
				continue;
			}
			live = true;
			// Live entries must come in non-decreasing y, so what stands lower is drawn later and
			// covers what is behind.
			assertTrue(o.y >= y);
			y = o.y;
			character |= o.kind == globalObject.CHARACTER;
		}
		// DrawSorted adds the character on every frame, so it must be among the live entries.
		assertTrue(character);
	}

	@Test
	public void wheelsAreDeafWhilePausedOrChoosingAPerkAndThePerkButtonNeedsAPerk() {
		startSurvival();
		// A place on the move wheel that is also over the perk panel's rows.
		String wheel = RmoveCenter_x + " " + (RmoveCenter_y - 57);
		// (35, 107) lies inside RperkButton, but with no perk to give the touch is not taken as
		// the perk button, so the panel stays shut.
		tap(35, 107);
		assertFalse(g_pausedPerk);

		// (35, 35) pauses; 20 frames let the pause buttons settle, and then the wheel touch is
		// dropped by the g_paused check.
		tap(35, 35);
		frames(20);
		run("down " + wheel);
		assertEquals(0, Character.velocity, 0);
		tap(240, 95);
		frames(20);

		Player.perksLeftToDistribute = 1;
		PlayerClass.perkSelected = 0;
		// With one perk to give, the tap's down and up inside RperkButton call InitPerkPanel.
		tap(35, 107);
		assertTrue(g_pausedPerk);
		run("down " + wheel);
		assertEquals(0, Character.velocity, 0);
		// While a perk is chosen the touch goes only to StylusPerkPanel, which picks row 3 instead
		// of moving the character.
		assertEquals(3, PlayerClass.perkSelected);
	}

	@Test
	public void fontGlyphsComeFromBothDescriptorFormsAndTrackingCancelsThePadding() {
		toMenu();
		int[] a = Font1.letters['A'], b = Font1.letters['B'];
		assertTrue(Font1.letters['"'] != null);
		// GetLineWidth("AB") adds pre + w + post + tracking for each glyph, so equal to the two
		// cell widths means pre + post + tracking is 0 for both.
		assertEquals(a[2] + b[2], Font1.GetLineWidth("AB"), 0.01f);
		// The code 0x416 is above 255, so Glyph maps it to '?'.
		assertEquals(Font1.GetLineWidth("?"), Font1.GetLineWidth("\u0416"), 0.01f);
	}

	@Test
	public void highScoresAndOmensSurviveARelaunch() {
		g_omensTotal = 7;
		Player.score = 500;
		HiScores.AddHiscore(Survival);
		run("key BACK");
		g_omensTotal = 0;
		host.launch();
		assertEquals(500, HiScores.HiscoreItems[Survival][0].score);
		assertEquals("PLAYER", HiScores.HiscoreItems[Survival][0].name);
		// Both values were zeroed or added only in memory, so they can come back only from the
		// preferences that LoadOptions reads on launch.
		assertEquals(7, g_omensTotal);
	}

	@Test
	public void aGrenadeThatLandsOnTwoMonstersSplashesEachOnce() {
		startSurvival();
		for (Monster m : Monsters) m.alive = false;
		for (int i = 0; i < 2; i++) {
			Monsters[i].Init(300, 300, Werewolf, 1);
			Monsters[i].health = 1000;
		}
		Missile.FireMissile(300, 300, 0, 0, 0, 0, 10, 0, W_Grenader);
		Missile.ProcessMissiles(0.05f);
		// 1000 - 840 is 160 splash each; a second splash on the same monster would leave 680.
		assertEquals(840, Monsters[0].health, 0);
		assertEquals(840, Monsters[1].health, 0);
	}

	@Test
	public void smokeDriftsAtItsSpeedAndFadesThroughTheDrawAlpha() {
		startSurvival();
		for (Smoke s : Smoke.Smokes) s.alive = false;
		Smoke.AddSmoke(0, 300, 300, 0, 10, 1, 0, 128, 0);
		frames(20);
		assertEquals(310, Smoke.Smokes[0].y, 1);
		assertEquals(128 / 255f, host.fake.alphaPerTexture.get(g_smoke[0].surf.m_bind), 0.01f);
	}

	@Test
	public void aParticleRunsThroughAllTwentyFramesAndEnds() {
		startSurvival();
		int[] frames = new int[20];
		// The particle gets a twenty-entry frame array; after 30 frames it must no longer be
		// alive.
		int p = Particle.AddParticle(1, 300, 300, 0, 0, 1, 0, frames, 0.01f, 0);
		frames(30);
		assertFalse(Particle.Particles[p].m_alive);
	}

	@Test
	public void rushPowerGrowsWithTimeOnceTheRushHasBegun() {
		startSurvival();
		g_rushMode = true;
		WaveBase rush = WaveBase.Wave[Rush];
		rush.Init();
		rush.rushGo = true;
		for (int i = 0; i < 20; i++) rush.ProcessWave(0.05f);
		// Twenty steps of 0.05 s make one second of rush, after which the power must lie strictly
		// between 2 and 10.
		assertTrue(rush.maxWavePowerCur > 2 && rush.maxWavePowerCur < 10);
	}
}
