/*
 * Shows the options screen, with toggle rows, a cursor choice and two volume sliders, all kept in
 * shared globals. Tapping a row's rectangle flips its flag. Dragging over a slider sets a volume
 * from 0 to 1 and pushes both volumes to SoundEngine. The Done button is wired to
 * MenuTapResolver.ResumeOptions.
 */
package com.jalreto.dracula_lite;

public class Options extends GameMode {
	/**
	 * Vertical offset added to every slider label, bar, knob and drag rectangle, so changing it
	 * moves the whole volume block.
	 */
	int downSoundControl;
	int downCursorControl;

	public Options() {
		downSoundControl = 22;
		downCursorControl = 22;
	}

	void InitMode() {
		Button.ClearButtons();
		Button.AddButtonCustom(325, 255, 146, 48, 0, "Done", g_smallButton[0],
				g_smallButton[1], MenuTapResolver.ResumeOptions);
	}

	void DeInitMode() {
	}

	void Process(float dt) {
	}

	/**
	 * Options are saved before leaving. A return to the game sets g_currentMode directly and does
	 * not re-run the mode's init, so the round carries on. The pause button is re-added because
	 * InitMode cleared the buttons. The flag is reset so that a later visit from the menu goes
	 * back to the menu.
	 */
	public static void ResumeOptions() {
		theGame.SaveOptions();

		if (g_optionsMustReturnToGame) {
			g_currentMode = GM_NormalGame;
			Button.ClearButtons();
			Button.AddButtonCustom(0, 0, 70, 70, 0, "", g_pauseBut[0],
					g_pauseBut[1], MenuTapResolver.InitPauseGame);
		} else {
			InitMainMenu();
		}
		g_optionsMustReturnToGame = false;
	}

	void Draw(float dt) {
		// A black fill replaces the background when g_mainBG is null.
		if (g_mainBG != null) {
			Display.glColor4(160, 160, 160, 255);
			Display.Blit(0, 0, g_mainBG);
			Display.glColor4(255, 255, 255, 255);
		} else {
			Display.glColor4(0, 0, 0, 255);
			Display.FillRect(0, 0, 480, 320, 0);
			Display.glColor4(255, 255, 255, 255);
		}

		Font1.Render(250, downSoundControl + 28+135, 2, "SOUND VOLUME", 220,
				220, 220);
		Font1.Render(250, downSoundControl + 28+175, 2, "MUSIC VOLUME", 220,
				220, 220);

		Display.Blit(30, downSoundControl + 22+148, g_soundBar[0]);
		Display.Blit(30, downSoundControl + 22+188, g_soundBar[0]);

		// Knob x maps volume 0 to 1 onto 70 to 360, so a volume of 0.5 puts the knob at 215.
		Display.Blit(70 + g_soundVolume * 290, downSoundControl + 11+152,
				g_soundBar[1]);
		Display.Blit(70 + g_musicVolume * 290, downSoundControl + 11+192,
				g_soundBar[1]);

		if (g_tapToSwitchWeapon) {
			Font1.Render(50, 18, 0, "[v] SINGLE TAP TO SWITCH WEAPON", 240,
					240, 240);
		} else {
			Font1.Render(50, 18, 0, "[ ] SINGLE TAP TO SWITCH WEAPON", 170,
					170, 170);
		}

		if (g_disableAllSounds) {
			Font1.Render(50, 43, 0,
					"[v] DISABLE ALL SOUNDS (REQUIRES GAME RESTART)", 240, 240,
					240);
		} else {
			Font1.Render(50, 43, 0,
					"[ ] DISABLE ALL SOUNDS (REQUIRES GAME RESTART)", 170, 170,
					170);
		}

		if (g_swapControls) {
			Font1.Render(50, 68, 0, "[v] SWAP CONTROL WHEELS", 240, 240, 240);
		} else {
			Font1.Render(50, 68, 0, "[ ] SWAP CONTROL WHEELS", 170, 170, 170);
		}

		if (g_autoHideWheels) {
			Font1.Render(50, 93, 0, "[v] HIDE CONTROL WHEELS", 240, 240, 240);
		} else {
			Font1.Render(50, 93, 0, "[ ] HIDE CONTROL WHEELS", 170, 170, 170);
		}

		if (g_noAutoSwitchWeapon) {
			Font1.Render(50, 118, 0, "[v] DON'T AUTOSWITCH WEAPON", 240, 240,
					240);
		} else {
			Font1.Render(50, 118, 0, "[ ] DON'T AUTOSWITCH WEAPON", 170, 170,
					170);
		}
		
		if (g_sensorMove) {
			Font1.Render(50, 143, 0, "[v] USE ORIENTATION SENSOR FOR MOVEMENT", 240, 240,
					240);
		} else {
			Font1.Render(50, 143, 0, "[ ] USE ORIENTATION SENSOR FOR MOVEMENT", 170, 170,
					170);
		}

		// The preview indexes g_cursor with g_userCursor, which StylusDown keeps within 0 to 4.
		Font1.Render(50, 168, 0, "USER CURSOR:", 220, 220, 220);
		Display.Blit(152, 163, g_cursor[g_userCursor]);

		Button.DrawButtons();
	}

	void StylusDown(int[] touches_x, int[] touches_y, int count) {
		// Each touch-down tests every rectangle on its own, so a point inside two rectangles flips
		// both flags.
		myRect R1 = new myRect(45, 38, 150, 73);

		if (R1.Contains(touches_x[0], touches_y[0])) {
			g_disableAllSounds = !g_disableAllSounds;
		}

		myRect R2 = new myRect(45, 74, 150, 93);

		if (R2.Contains(touches_x[0], touches_y[0])) {
			g_swapControls = !g_swapControls;
		}

		myRect R3 = new myRect(45, 94, 150, 118);

		if (R3.Contains(touches_x[0], touches_y[0])) {
			g_autoHideWheels = !g_autoHideWheels;
		}

		myRect R4 = new myRect(45, 119, 150, 143);

		if (R4.Contains(touches_x[0], touches_y[0])) {
			g_noAutoSwitchWeapon = !g_noAutoSwitchWeapon;
		}

		myRect R5 = new myRect(45, 13, 150, 39);

		if (R5.Contains(touches_x[0], touches_y[0])) {
			g_tapToSwitchWeapon = !g_tapToSwitchWeapon;
		}
		
		myRect R6 = new myRect(45, 143, 150, 162);

		if (R6.Contains(touches_x[0], touches_y[0])) {
			g_sensorMove = !g_sensorMove;
		}

		myRect R0 = new myRect(132, 163, 187, 198);

		if (R0.Contains(touches_x[0], touches_y[0])) {
			// Cycles through five cursors, with 4 wrapping to 0.
			g_userCursor = (g_userCursor + 1) % 5;
		}

		// Wheel centres are recomputed on every touch-down so they always match g_swapControls.
		// When swapped, the arrow wheel sits at (73, 247) and the move wheel at (415, 247).
		if (g_swapControls) {
			RarrowCenter_x = 73;
			RarrowCenter_y = 247;
			RmoveCenter_x = 480 - 65;
			RmoveCenter_y = 247;
		} else {
			RmoveCenter_x = 73;
			RmoveCenter_y = 247;
			RarrowCenter_x = 480 - 65;
			RarrowCenter_y = 247;
		}

		Button.ButtonsStylus(touches_x[0], touches_y[0], false);
	}

	void StylusMove(int[] touches_x, int[] touches_y, int count) {
		// Dragging across this strip maps x to music volume: x 215 gives (215 - 70) / 290 = 0.5.
		// Values above 1 are clamped to 1.
		myRect R = new myRect(70, downSoundControl + 210, 360,
				downSoundControl + 260);
		if (R.Contains(touches_x[0], touches_y[0])) {
			g_musicVolume = (touches_x[0] - 70) / 290f;
			if (g_musicVolume > 1.0f) {
				g_musicVolume = 1.0f;
			}
			// Both volumes are pushed to SoundEngine whenever either slider moves.
			SoundEngine.SoundEngine_SetBackgroundMusicVolume(g_musicVolume);
			SoundEngine.SoundEngine_SetEffectsVolume(g_soundVolume);
		}

		R = new myRect(70, downSoundControl + 160, 360,
				downSoundControl + 209);
		if (R.Contains(touches_x[0], touches_y[0])) {
			// The same mapping applies to the effects slider in the strip just above the music
			// strip.
			g_soundVolume = (touches_x[0] - 70) / 290f;
			if (g_soundVolume > 1.0f) {
				g_soundVolume = 1.0f;
			}
			SoundEngine.SoundEngine_SetBackgroundMusicVolume(g_musicVolume);
			SoundEngine.SoundEngine_SetEffectsVolume(g_soundVolume);
		}

		Button.ButtonsStylus(touches_x[0], touches_y[0], false);
	}

}
