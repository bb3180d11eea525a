/*
 * Shows a full-screen instructions image with a Done button that returns to the main menu;
 * InitMode loads the image, Draw blits it when present, and DeInitMode frees it and clears the
 * reference.
 */
package com.jalreto.dracula_lite;

public class Instruction extends GameMode {
	Surface g_instructions = null;
	@Override
	void InitMode() {
		glCheckError.check();
		Button.ClearButtons();
		Button.AddButtonCustom(295, 255, 146, 48, 0, "Done",
				Globals.g_smallButton[0], Globals.g_smallButton[1], MenuTapResolver.InitMainMenu);
		glCheckError.check();
		g_instructions=new Surface("instructions", true);
	}

	@Override
	void DeInitMode() {
		if (g_instructions!=null) g_instructions.Free();
		g_instructions = null;
	}

	@Override
	void Process(float dt) {
		
	}

	@Override
	void Draw(float dt) {
		if (g_instructions!=null) Display.Blit(0, 0, g_instructions);
		Button.DrawButtons();
	}

}
