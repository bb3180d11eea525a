/*
 * Shows a fixed credits screen. InitMode replaces all buttons with a single Done button whose tap
 * code returns to the main menu. Draw paints a dimmed background, then the text lines, then the
 * buttons.
 */
package com.jalreto.dracula_lite;

public class Credits extends GameMode {

	@Override
	void DeInitMode() {

	}

	@Override
	void InitMode() {
		Button.ClearButtons();
		Button.AddButtonCustom(165, 255, 146, 48, 0, "Done", Globals.g_smallButton[0], Globals.g_smallButton[1], MenuTapResolver.InitMainMenu);
	}

	@Override
	void Process(float dt) {

	}

	@Override
	void Draw(float dt) {

		// The grey tint dims the background; the colour is reset to white before the text so the
		// text is drawn untinted.
		Display.glColor4(160, 160, 160, 255);

		Display.Blit(0, 0, Globals.g_mainBG);

		Display.glColor4(255, 255, 255, 255);

		Globals.FontLarge.Render(230, -5, 2, "Nightfall Studio 2009", 100, 255, 100);
		Globals.FontLarge.Render(230, 17, 2, "http://nightfall-studio.example", 15, 115, 255);
		Globals.FontLarge.Render(230, 48, 2, "Art and Design:", 100, 255, 100);

		Globals.FontLarge.Render(230, 74, 2, "Alex Morgan", 255, 255, 100);

		Globals.FontLarge.Render(230, 113, 2, "Programming:", 100, 255, 100);

		Globals.FontLarge.Render(230, 139, 2, "Sam Carter", 255, 255, 100);
		Globals.FontLarge.Render(230, 165, 2, "Jordan Blake", 255, 255, 100);

		Globals.FontLarge.Render(230, 200, 2, "Music by:", 100, 255, 100);

		Globals.FontLarge.Render(230, 226, 2, "Harbor Sound Works", 255, 255, 100);

		Button.DrawButtons();
	}

}
