package com.jalreto.dracula_lite;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts Drakula through the runner's GameHost, as the start command does, and plays it by taps.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase extends Globals {
	GameHost host;

	@Before
	public void launch() {
		// The game's statics outlive a test in the shared sandbox: put back what a new process has.
		resetOptions();
		g_gameSaved = g_paused = g_pausedPerk = g_gameCompleted = g_optionsMustReturnToGame = g_rushMode = false;
		CharacterClass.dying = theGame.perkButtonDown = false;
		g_omensTotal = 0;
		SoundEngine.mMediaPlayer = null;
		SoundEngine.currentTrack = -1;
		MenuTapResolver.lastEvent = -1;
		g_mainBG = null;
		random = new Random(1);
		host = new GameHost();
		host.launch();
	}

	static void resetOptions() {
		g_tapToSwitchWeapon = g_disableAllSounds = g_autoHideWheels = g_noAutoSwitchWeapon = false;
		g_sensorMove = g_swapControls = true;
		g_userCursor = 0;
		g_soundVolume = 0.3f;
		g_musicVolume = 0.1f;
	}

	void run(String line) {
		host.command(line);
	}

	void tap(int x, int y) {
		host.command("tap " + x + " " + y);
	}

	void drag(int x, int y, int toX, int toY) {
		run("down " + x + " " + y);
		run("move " + toX + " " + toY);
		run("up " + toX + " " + toY);
	}

	void frames(int n) {
		host.frames(n);
	}

	GameMode mode() {
		return GameModes[g_currentMode];
	}

	/** The start loader's frames, then the main menu's buttons slide in. */
	void toMenu() {
		frames(20);
	}

	List<String> liveButtons() {
		List<String> names = new ArrayList<>();
		for (Button b : host.liveButtons()) names.add(b.name);
		return names;
	}

	/** Play Game, OK on the carousel's own choice, and the level loader's steps. */
	void startSurvival() {
		toMenu();
		tap(100, 150);
		frames(40);
		tap(130, 280);
		while (!(mode() instanceof NormalGame)) frames(1);
	}

	Monster firstMonster() {
		for (Monster m : Monsters) if (m.alive && !m.dying) return m;
		return null;
	}

	/** Puts a live monster 100 px right of the character and shoots right until it dies. */
	Monster shootOne() {
		Monster m = firstMonster();
		m.x = Character.x + 100;
		m.y = Character.y;
		int aimX = RarrowCenter_x + 40;
		run("down " + aimX + " " + RarrowCenter_y);
		for (int i = 0; i < 200 && !m.dying; i++) frames(1);
		run("up " + aimX + " " + RarrowCenter_y);
		return m;
	}

	int draws(Surface s) {
		return host.fake.draws(s);
	}
}
