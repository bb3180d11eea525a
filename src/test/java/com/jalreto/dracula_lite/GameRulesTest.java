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
		assertEquals(Character.x - MAXX / 2, g_shiftX, 0.01f);
		Character.x = 0;
		Character.y = 0;
		frames(1);
		assertEquals(0, g_shiftX, 0);
		assertEquals(0, g_shiftY, 0);
		Character.x = g_levelSizeX;
		Character.y = g_levelSizeY;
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
				assertFalse(live);
				continue;
			}
			live = true;
			assertTrue(o.y >= y);
			y = o.y;
			character |= o.kind == globalObject.CHARACTER;
		}
		assertTrue(character);
	}

	@Test
	public void wheelsAreDeafWhilePausedOrChoosingAPerkAndThePerkButtonNeedsAPerk() {
		startSurvival();
		// A place on the move wheel that is also over the perk panel's rows.
		String wheel = RmoveCenter_x + " " + (RmoveCenter_y - 57);
		tap(35, 107);
		assertFalse(g_pausedPerk);

		tap(35, 35);
		frames(20);
		run("down " + wheel);
		assertEquals(0, Character.velocity, 0);
		tap(240, 95);
		frames(20);

		Player.perksLeftToDistribute = 1;
		PlayerClass.perkSelected = 0;
		tap(35, 107);
		assertTrue(g_pausedPerk);
		run("down " + wheel);
		assertEquals(0, Character.velocity, 0);
		assertEquals(3, PlayerClass.perkSelected);
	}

	@Test
	public void fontGlyphsComeFromBothDescriptorFormsAndTrackingCancelsThePadding() {
		toMenu();
		int[] a = Font1.letters['A'], b = Font1.letters['B'];
		assertTrue(Font1.letters['"'] != null);
		assertEquals(a[2] + b[2], Font1.GetLineWidth("AB"), 0.01f);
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
		assertEquals(7, g_omensTotal);
	}
}
