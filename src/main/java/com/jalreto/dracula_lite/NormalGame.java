/*
 * Runs one round of play. InitMode resets the player, the character, the power-ups and the wave
 * chosen by g_gameModeType, then adds a pause button. Draw renders the game through theGame, fades
 * in from black, and slides a statistics panel down while the character is dying. That panel's OK
 * button is wired to MenuTapResolver.DoneGameOver, and touch events pass straight to theGame's
 * multi-touch handlers.
 */
package com.jalreto.dracula_lite;

public class NormalGame extends GameMode {
	float blackBlend, finishY;
	boolean gameFinished;

	void Process(float dt) {

	}

	void InitMode() {
		// -350 is the fully hidden position for both the finish panel and the pause panel, and a
		// blend of 255 starts the fade fully black.
		finishY = -350;
		gameFinished = false;
		Pause.pauseY = -350;
		blackBlend = 255;

		PowerUp.ClearPowerups();
		Player.Init();
		Character.Init(750, 300);

		WaveBase.Wave[g_gameModeType].Init();
		Button.ClearButtons();
		Button.AddButtonCustom(0, 0, 70, 70, 0, "", g_pauseBut[0],
				g_pauseBut[1], MenuTapResolver.InitPauseGame);
	}

	void DeInitMode() {

	}

	void Draw(float dt) {
		g_frame++;

		theGame.DrawNormalGame(dt);
		
		// The fixed step of 0.02 moves the panel 16 px per frame whatever the frame time, so going
		// from -350 to 40 takes about 25 frames.
		DrawFinishGamePanel(0.02f);

		// The overlay loses 70 alpha per second, so it clears after about 3.6 s.
		blackBlend -= 70 * dt;
		if (blackBlend > 0) {
			Display.glColor4(0,0,0,(int)blackBlend);
			Display.FillRect(0,0,480,320,0);
			Display.SetBlending(0xff);
		}
	}

	void DrawFinishGamePanel(float f) {
		if(CharacterClass.dying)
			finishY += 800 * f;
		else
			finishY -= 800 * f;
		if(finishY > 40)
			finishY = 40;
		if(finishY < -350)
			finishY = -350;
		
		// The panel redraws on every frame, but gameFinished makes sure the omens are credited
		// only once per round.
		if(finishY > -350){
			if(CharacterClass.dying && !gameFinished){
				g_omensTotal += Player.omens;
				gameFinished = true;
			}
			
			Display.glColor4(40,15,15,170);
			Display.FillRect(0,0,480,320,0);
			Display.glColor4(180,180,180,255);
			Display.Blit(120,finishY,g_pausePanel);
			Display.SetBlending(0xff);
			
			String TXT = "-STATISTICS-";
			Font1.Render(234, finishY + 30, 2, TXT, 255, 0, 0);
			
			TXT = "SURVIVED FOR:";
			Font1.Render(150, finishY + 60, 0, TXT, 255, 255, 255);
			// The cast applies to waveTime before the division, which gives whole minutes and
			// seconds with no zero padding: 125.7 renders as 2:5.
			TXT = "" + (int)WaveBase.Wave[g_gameModeType].waveTime/60 + ":" + (int)WaveBase.Wave[g_gameModeType].waveTime%60;
			Font1.Render(310, finishY + 60, 2, TXT, 255, 255, 0);
			
			TXT = "MONSTERS KILLED:";
			Font1.Render(150, finishY + 80, 0, TXT, 255, 255, 255);
			TXT = "" + Player.monstersKilled;
			Font1.Render(310, finishY + 80, 2, TXT, 255, 255, 0);
			
			TXT = "LEVEL REACHED:";
			Font1.Render(150, finishY + 100, 0, TXT, 255, 255, 255);
			TXT = "" + Player.level;
			Font1.Render(310, finishY + 100, 2, TXT, 255, 255, 0);
			
			TXT = "OMENS COLLECTED:";
			Font1.Render(150, finishY + 120, 0, TXT, 255, 255, 255);
			TXT = "" + Player.omens;
			Font1.Render(310, finishY + 120, 2, TXT, 255, 255, 0);
			
			TXT = "SCORE:";
			Font1.Render(150, finishY + 140, 0, TXT, 255, 255, 255);
			TXT = "" + Player.score;
			Font1.Render(310, finishY + 140, 2, TXT, 255, 255, 0);
			
			TXT = "YOUR RANK IS:";
			Font1.Render(234, finishY + 170, 2, TXT, 255, 255, 255);
			TXT = "-" + HiScores.GetRankName() + "-";
			Font1.Render(234, finishY + 185, 2, TXT, 255, 0, 0);
			// The OK button is re-initialised on every frame so it follows the panel's y while it
			// slides, and the button in slot 0 stays switched off meanwhile.
			Button.Buttons[0].alive = false;
			Button.Buttons[1].Init(165, (int)(finishY+200), 146, 48, 0, "OK", g_smallButton[0], g_smallButton[1]);
			Button.Buttons[1].onTap = MenuTapResolver.DoneGameOver; //ok
			
			g_gameCompleted = true;
			
			Button.DrawButtons();
		}
	}
	
	public static void DoneGameOver(){
		SoundEngine.SoundEngine_UnloadBackgroundMusicTrack();
		SwitchMode(GM_Hiscores);
	}

	void StylusDown(int[] touches_x, int[] touches_y, int count) {
		theGame.GameStylusDownMultiDown(touches_x, touches_y, count);
	}

	void StylusUp(int[] touches_x, int[] touches_y, int count) {
		theGame.GameStylusDownMultiUp(touches_x, touches_y, count);
	}

	void StylusMove(int[] touches_x, int[] touches_y, int count) {
		theGame.GameStylusDownMultiMove(touches_x, touches_y, count);
	}
}
