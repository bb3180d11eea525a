/*
 * Keeps a fixed pool of 30 buttons that a game mode fills with AddButton or AddButtonCustom after
 * ClearButtons, then draws with DrawButtons and feeds touches to with ButtonsStylus. A touch going
 * down inside a button marks it active, which gives it the pressed look. The matching release
 * inside it plays the click sound and, for CustomButton with a non-zero onTap, passes that code to
 * MenuTapResolver.OnTap. Slots are reused rather than allocated, and a slot is free whenever alive
 * is false.
 */
package com.jalreto.dracula_lite;

public class Button {
	final static int CustomButton = 0;

	boolean isActive;
	int x;
	int btype;
	int baseX;
	int baseY;
	int y;
	int sizeX;
	int sizeY;
	boolean alive;
	boolean isText;
	String name;
	boolean drawName;
	myRect R = new myRect();
	/**
	 * Index 0 is drawn at rest and index 1 while pressed; index 2 is used only when the button is
	 * disabled, and Init sets it to null.
	 */
	Surface butSurf[] = new Surface[3];
	boolean disabled;
	boolean hidden;
	public static Button Buttons[] = new Button[30];
	static {
		for (int i = 0; i < Buttons.length; i++) {
			Buttons[i] = new Button();
		}
	}
	;
	int onTap;

	void Init(int X, int Y, int SizeX, int SizeY, int BType, String Name, Surface surfActive, Surface surfNoActive) {
		x = X;
		y = Y;
		baseX = x;
		baseY = y;
		sizeX = SizeX;
		sizeY = SizeY;
		name = Name;
		butSurf[0] = surfActive;
		butSurf[1] = surfNoActive;
		butSurf[2] = null;
		R.Set(x, y, x + SizeX, y + sizeY);
		alive = true;
		hidden = false;
		isActive = false;
		btype = BType;
		disabled = false;
		onTap = 0;
		drawName = false;
	}

	/**
	 * -1000 means leave that coordinate unchanged, so UpdatePos(-1000, 50) moves only y; the hit
	 * rectangle is rebuilt either way.
	 */
	void UpdatePos(int newX, int newY) {
		if (newX != -1000) {
			x = newX;
		}
		if (newY != -1000) {
			y = newY;
		}
		R.Set(x, y, x + sizeX, y + sizeY);
	}

	void Draw() {

		int curX = x;
		int curY = y;

		if (disabled && butSurf[2] != null) {
			Display.Blit(curX, curY, butSurf[2]);

		} else {
			if (isActive) {

				Display.Blit(curX, curY, butSurf[1]);
			} else {

				Display.Blit(curX, curY, butSurf[0]);
			}
		}
		// A pressed button draws its label one pixel lower.
		if (isActive) {
			curY++;
		}
		Globals.FontButtons.Render(curX + sizeX / 2 - 2, curY + sizeY / 2, 2, name);

	}

	/**
	 * Returns true only when a release lands inside; a press inside only sets the pressed look,
	 * and any touch outside clears it. A disabled button ignores input and keeps its state.
	 */
	boolean Stylus(int X, int Y, boolean isUp) {
		if (disabled) {
			return false;
		}
		if (R.Contains(X, Y)) {
			if (isUp) {
				ButtonPress(isUp);

				return true;
			} else {
				isActive = true;
			}
		} else {
			isActive = false;
		}

		return false;
	}

	void PressResumeButton() {

	}

	void ButtonPress(boolean isUp) {
		SoundEngine.SoundEngine_StartEffect(Globals.g_sfx[Globals.ButtonClick]);

		switch (btype) {

			case CustomButton: {
				if (onTap != 0) {
					MenuTapResolver.OnTap(onTap);
				}
			}
				break;

			default:
				break;
		}

		isActive = false;
	}

	static void ClearButtons() {
		for (int i = 0; i < Buttons.length; i++) {
			Buttons[i].alive = false;
		}
	}

	public static void DisableButtons() {
		for (int i = 0; i < Buttons.length; i++) {
			Buttons[i].disabled = true;
		}
	}

	public static void EnableButtons() {
		for (int i = 0; i < Buttons.length; i++) {
			Buttons[i].disabled = false;
		}
	}

	static void AddButton(int X, int Y, int SizeX, int SizeY, int BType, String Name, Surface surfActive,
			Surface surfNoActive) {
		for (int i = 0; i < Buttons.length; i++) {
			if (!Buttons[i].alive) {
				Buttons[i].Init(X, Y, SizeX, SizeY, BType, Name, surfActive, surfNoActive);
				break;
			}
		}
	}

	static int AddButtonCustom(int X, int Y, int SizeX, int SizeY, int BType, String name, Surface surfActive,
			Surface surfNoActive, int OnTap) {
		for (int i = 0; i < Buttons.length; i++) {
			if (!Buttons[i].alive) {
				Buttons[i].Init(X, Y, SizeX, SizeY, BType, name, surfActive, surfNoActive);
				Buttons[i].onTap = OnTap;
				return i;
			}
		}
		// Returned when all 30 slots are alive, in which case nothing is added.
		return 0;
	}

	static void DrawButtons() {
		for (int i = 0; i < Buttons.length; i++) {
			if (Buttons[i].alive && !Buttons[i].hidden) {
				// Returns from the whole loop, so slots after such a button are not drawn either.
				if (Buttons[i].y < -200) {
					return;
				}
				Buttons[i].Draw();
			}
		}
	}

	static boolean ButtonsStylus(int X, int Y, boolean isUp) {

		boolean ret = false;
		for (int i = 0; i < Buttons.length; i++) {
			if (Buttons[i].alive) {
				// Once one button has taken the release, later buttons get a press instead, so one
				// release fires at most one button.
				if (ret) {
					isUp = false;
				}
				if (Buttons[i].Stylus(X, Y, isUp)) {
					ret = true;
				}
			}

		}

		return ret;
	}

}
