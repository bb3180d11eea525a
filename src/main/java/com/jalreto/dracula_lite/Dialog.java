/*
 * Asks whether to resume an unfinished game. InitMode clears the button pool and adds Yes and No
 * buttons whose tap codes load the saved game or start a new one, and Draw shows the question over
 * a panel.
 */
package com.jalreto.dracula_lite;

public class Dialog extends GameMode {

	String text;

	@Override
	void InitMode() {
		Button.ClearButtons();
		text = "UNFINISHED GAME DETECTED.\n WOULD YOU LIKE TO LOAD\n AND CONTINUE IT?";
		Button.AddButtonCustom(170, 170, 146, 48, 0, "Yes", Globals.g_smallButton[0], Globals.g_smallButton[1], MenuTapResolver.GoLoadGame);
		Button.AddButtonCustom(170, 232, 146, 48, 0, "No", Globals.g_smallButton[0], Globals.g_smallButton[1], MenuTapResolver.InitNewGame);
	}

	@Override
	void Draw(float dt) {
		Display.Blit(0, 0, Globals.g_mainBG);
		Display.Blit(120, 40, Globals.g_pausePanel);
		Globals.Font1.Render(140, 100, 0, text, 255, 255, 255);
		Button.DrawButtons();
	}

	@Override
	void DeInitMode() {

	}

	@Override
	void Process(float dt) {

	}

}
