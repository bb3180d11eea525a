package com.jalreto.dracula_lite;

import android.content.SharedPreferences;

/**
 * Starts the game, keeps the options, runs and draws the world of a game in progress and routes its
 * touches, and saves and loads a game in progress.
 */
public class theGame extends Globals {
	public static boolean launchSecondTimeOnLaunch;

	static myRect RperkButton = new myRect(3, 75, 67, 139);
	static boolean perkButtonDown;

	/**
	 * Runs at the end of onSurfaceCreated, after the pools exist. g_currentMode is -1 then, so the
	 * first switch, to the start loader, is made here instead of through SwitchMode.
	 */
	static void InitGame() {
		GameModes[GM_MainMenu] = new MainMenu();
		GameModes[GM_NormalGame] = new NormalGame();
		GameModes[GM_NewGame] = new NewGame();
		GameModes[GM_Options] = new Options();
		GameModes[GM_Credits] = new Credits();
		GameModes[GM_Hiscores] = new HiScores();
		GameModes[GM_Instructions] = new Instruction();
		GameModes[GM_Dialog] = new Dialog();
		GameModes[GM_Loader] = new Loader();
		GameModes[GM_FullVersion] = new FullVersion();

		WaveBase.Wave[Survival] = new Wave();
		WaveBase.Wave[Rush] = new WaveRush();
		WaveBase.Wave[WaveStorm] = new Wave();
		WaveBase.Wave[3] = new Wave();

		g_white = new Surface(R.drawable.white);
		// FillRect tints this with the colour set before it, so the one white texture serves both.
		g_black = g_white;
		Display.SetBlending(255);

		LoadOptions();

		Loader.type = Loader.TYPE_START;
		g_currentMode = GM_Loader;
		GameModes[g_currentMode].InitMode();
	}

	static void SaveOptions() {
		SharedPreferences.Editor ed = Drakula.mPrefs.edit();
		ed.putBoolean("g_tapToSwitchWeapon", g_tapToSwitchWeapon);
		ed.putBoolean("g_disableAllSounds", g_disableAllSounds);
		ed.putBoolean("g_swapControls", g_swapControls);
		ed.putBoolean("g_autoHideWheels", g_autoHideWheels);
		ed.putBoolean("g_noAutoSwitchWeapon", g_noAutoSwitchWeapon);
		ed.putBoolean("g_sensorMove", g_sensorMove);
		ed.putInt("g_userCursor", g_userCursor);
		ed.putFloat("g_soundVolume", g_soundVolume);
		ed.putFloat("g_musicVolume", g_musicVolume);
		ed.putBoolean("g_gameSaved", g_gameSaved);
		ed.putInt("g_omensTotal", g_omensTotal);
		for (int id = 0; id < HiScores.MAX_SCORE_BASE; id++) {
			for (int i = 0; i < HiScores.MAX_SCORE_COUNT; i++) {
				HiScoreItem item = HiScores.HiscoreItems[id][i];
				String key = "HiScore[" + id + "][" + i + "]::";
				ed.putString(key + "name", item.name);
				ed.putInt(key + "score", item.score);
				ed.putBoolean(key + "nonEmpty", item.nonEmpty);
			}
		}
		ed.commit();
	}

	/**
	 * Reads back what SaveOptions stores; a missing key leaves its value as it is.
	 */
	static void LoadOptions() {
		SharedPreferences p = Drakula.mPrefs;
		g_tapToSwitchWeapon = p.getBoolean("g_tapToSwitchWeapon", g_tapToSwitchWeapon);
		g_disableAllSounds = p.getBoolean("g_disableAllSounds", g_disableAllSounds);
		g_swapControls = p.getBoolean("g_swapControls", g_swapControls);
		g_autoHideWheels = p.getBoolean("g_autoHideWheels", g_autoHideWheels);
		g_noAutoSwitchWeapon = p.getBoolean("g_noAutoSwitchWeapon", g_noAutoSwitchWeapon);
		g_sensorMove = p.getBoolean("g_sensorMove", g_sensorMove);
		g_userCursor = p.getInt("g_userCursor", g_userCursor);
		g_soundVolume = p.getFloat("g_soundVolume", g_soundVolume);
		g_musicVolume = p.getFloat("g_musicVolume", g_musicVolume);
		g_gameSaved = p.getBoolean("g_gameSaved", g_gameSaved);
		g_omensTotal = p.getInt("g_omensTotal", g_omensTotal);
		for (int id = 0; id < HiScores.MAX_SCORE_BASE; id++) {
			for (int i = 0; i < HiScores.MAX_SCORE_COUNT; i++) {
				HiScoreItem item = HiScores.HiscoreItems[id][i];
				String key = "HiScore[" + id + "][" + i + "]::";
				item.name = p.getString(key + "name", item.name);
				item.score = p.getInt(key + "score", item.score);
				item.nonEmpty = p.getBoolean(key + "nonEmpty", item.nonEmpty);
			}
		}
	}

	/**
	 * The game in progress is kept in the SharedPreferences named by file, committed at once.
	 */
	static void SaveGame(String file) {
		SharedPreferences.Editor ed = Drakula.Instance().getSharedPreferences(file, 0).edit();
		Player.Save(ed);
		Character.Save(ed);
		for (int i = 0; i < MAX_MONSTER_COUNT; i++) {
			Monsters[i].Save(ed, i);
		}
		ed.commit();
	}

	static void LoadGame(String file) {
		SharedPreferences p = Drakula.Instance().getSharedPreferences(file, 0);
		Player.Load(p);
		Character.Load(p);
		for (int i = 0; i < MAX_MONSTER_COUNT; i++) {
			Monsters[i].Load(p, i);
		}
	}

	/**
	 * Steps the world unless the game is paused or a perk is being chosen, then draws the level,
	 * the depth-sorted objects, the effects and the HUD.
	 */
	static void DrawNormalGame(float dt) {
		g_timef += dt;
		float worldDt = 0;
		if (!g_paused && !g_pausedPerk) {
			worldDt = dt;
			Character.Process(dt);
			for (int i = 0; i < MAX_MONSTER_COUNT; i++) {
				if (Monsters[i].alive) Monsters[i].Process(dt);
			}
			Missile.ProcessMissiles(dt);
			Particle.ParticlesProcess(dt);
			FlyingText.ProcessFlyTexts(dt);
			WaveBase.Wave[g_gameModeType].ProcessWave(dt);
			Player.ProcessUpdatePerks(dt);
		}

		// The camera follows the character within the level.
		g_shiftX = Math.max(0, Math.min(g_shiftX_limit, Character.x - MAXX / 2));
		g_shiftY = Math.max(0, Math.min(g_shiftY_limit, Character.y - MAXY / 2));

		for (int i = 0; i < g_background.length; i++) {
			for (int j = 0; j < g_background[i].length; j++) {
				Surface piece = g_background[i][j];
				if (piece != null) Display.Blit(i * piece.getWidth() - g_shiftX, j * piece.getHeight() - g_shiftY, piece);
			}
		}

		PowerUp.ProcessAndDrawPowerups(worldDt);
		globalObject.DrawSorted();
		Missile.DrawMissiles();
		Particle.ParticlesDraw(false);
		Particle.ParticlesDraw(true);
		Smoke.ProcessAndDrawSmoke(worldDt);
		FlyingText.DrawFlyTexts(display);
		Character.DrawAfter();
		Character.DrawCursor();

		DrawHUD();

		Pause.DrawPauseGame(dt);
		Player.DrawPerkPanel(dt);
		Button.DrawButtons();
	}

	static void DrawHUD() {
		if (!g_autoHideWheels) {
			Routines.BlitCentered(RmoveCenter_x, RmoveCenter_y, g_wheelMove);
			Routines.BlitCentered(RarrowCenter_x, RarrowCenter_y, g_wheelAim);
		}

		Display.Blit(75, 8, g_healthometer);
		int barWidth = (int) (g_healthometerBar.getWidth() * Math.max(0, Character.health) / Character.maxHealth);
		Display.Blit(75, 8, g_healthometerBar, 0, 0, barWidth, g_healthometerBar.getHeight());

		// The strip slides with weaponSwitcherX, 35 px a weapon, the current one in the middle.
		myRect R = Character.Rweapon;
		int centreX = (R.left + R.right) / 2;
		for (int i = 0; i < 8; i++) {
			int iconX = (int) (centreX + Character.weaponSwitcherX + i * 35);
			if (iconX < R.left || iconX > R.right) continue;
			if (Character.weaponsGained[i] == 0) Display.glColor4(90, 90, 90, 255);
			Routines.BlitCentered(iconX, R.top + 16, g_weaponIcons[i]);
			Display.glColor4(255, 255, 255, 255);
		}
		Font1.Render(centreX, R.top + 32, 2, "" + Character.ammo[Character.weaponID], 255, 255, 0);

		Font1.Render(240, 4, 2, "SCORE " + Player.score + "   LEVEL " + Player.level);

		int radarX = MAXX - g_radar.getWidth() - 5, radarY = 5;
		Display.Blit(radarX, radarY, g_radar);
		for (int i = 0; i < MAX_MONSTER_COUNT; i++) {
			if (!Monsters[i].alive || Monsters[i].dying) continue;
			int mx = (int) (radarX + Monsters[i].x * g_radar.getWidth() / g_levelSizeX);
			int my = (int) (radarY + Monsters[i].y * g_radar.getHeight() / g_levelSizeY);
			Routines.BlitCentered(mx, my, g_radarIcon);
		}

		if (Player.perksLeftToDistribute > 0) {
			Display.Blit(RperkButton.left, RperkButton.top, g_buttonPerk[perkButtonDown ? 1 : 0]);
			Display.Blit(RperkButton.right + 4, RperkButton.top + 16, g_perkReady);
		}
	}

	/**
	 * Buttons see every touch. While a perk is being chosen a touch picks a row; otherwise, unless
	 * paused, it presses the perk button or reaches the character's wheels and weapon strip.
	 */
	static void GameStylusDownMultiDown(int[] touches_x, int[] touches_y, int count) {
		Button.ButtonsStylus(touches_x[0], touches_y[0], false);
		if (g_pausedPerk) {
			PlayerClass.StylusPerkPanel(touches_x[0], touches_y[0]);
			return;
		}
		if (g_paused) return;
		if (Player.perksLeftToDistribute > 0 && RperkButton.Contains(touches_x[0], touches_y[0])) {
			perkButtonDown = true;
			return;
		}
		Character.StylusDownMulti(touches_x, touches_y, count);
	}

	static void GameStylusDownMultiUp(int[] touches_x, int[] touches_y, int count) {
		Button.ButtonsStylus(touches_x[0], touches_y[0], true);
		if (perkButtonDown) {
			perkButtonDown = false;
			if (RperkButton.Contains(touches_x[0], touches_y[0])) PlayerClass.InitPerkPanel();
			return;
		}
		if (g_paused) return;
		Character.StylusUpMulti(touches_x, touches_y, count);
	}

	static void GameStylusDownMultiMove(int[] touches_x, int[] touches_y, int count) {
		Button.ButtonsStylus(touches_x[0], touches_y[0], false);
		if (g_paused || g_pausedPerk || perkButtonDown) return;
		Character.StylusMoveMulti(touches_x, touches_y, count);
	}
}
