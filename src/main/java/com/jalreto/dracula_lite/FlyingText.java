/*
 * Runs a fixed pool of 24 floating text labels held in the shared FlyText array. AddFlyText reuses
 * the first entry whose alive flag is clear, and Init resets it for the given style ID. Each
 * frame, ProcessFlyTexts moves every live entry and fades it, and DrawFlyTexts renders it. Process
 * clears alive once the fade value falls below 32, which frees the slot again.
 */
package com.jalreto.dracula_lite;

public class FlyingText extends Globals {
	float x;
	float y;
	float vX;
	float vY;
	float tracking;

	float life;

	int destX;
	int destY;

	String text;

	float size;
	float sizeOrientation;
	float sizeSpeed;

	float fadeCur;
	/**
	 * Fade units lost per second: a label starting at 640 lasts (640 - 32) / 160 = 3.8 seconds.
	 */
	int fadeSpeed = 160;

	float tremblingX;
	float tremblingY;
	float startingShift;
	int textID;
	boolean alive;

	void Init(int posX, int posY, int VelX, int VelY, String Text, int TextID) {
		alive = true;
		x = posX;
		y = posY;

		// Spreads horizontal speed from VelX-5 to VelX+9 when rand() is non-negative; only textID
		// 4 keeps this value below.
		vX = VelX - 5 + (rand() % 15);
		vY = VelY;
		text = Text;
		textID = TextID;

		fadeCur = 500;

		life = 0;

		size = 0;
		sizeOrientation = 1;
		sizeSpeed = 3;

		tracking = 0;

		// Phase offset, so labels created together do not wobble in step.
		startingShift = rand() % 15;

		// IDs 0, 1 and 2 share identical settings, and ID 3 falls to the default case.
		switch (textID) {
		case 0:
			size = 0;
			tremblingX = 40;
			tremblingY = 0;
			fadeCur = 640;
			vX = 0;
			vY /= 1.5f;
			break;
		case 1:
			size = 0;
			tremblingX = 40;
			tremblingY = 0;
			fadeCur = 640;
			vX = 0;
			vY /= 1.5f;
			break;
		case 2:
			size = 0;
			tremblingX = 40;
			tremblingY = 0;
			fadeCur = 640;
			vX = 0;
			vY /= 1.5f;
			break;
		case 4:
			tremblingX = 7;
			tremblingY = 0;
			fadeCur = 1000;
			sizeSpeed = 1;
			tracking = -24;
			break;
		case 5:
			fadeCur = 700;
			size = 0;
			tremblingX = 40;
			tremblingY = 0;
			vX = 0;
			vY /= 1.5f;
			break;
		default:
			tremblingX = 7;
			tremblingY = 0;
			fadeCur = 420;
			vX = 0;
			vY /= 1.5f;
			break;
		}

	}

	void Process(float dt) {
		life += dt;

		// Every textID sets a nonzero tremblingX, so the vX from Init is replaced on the first
		// Process by a cosine wobble at 13 rad/s.
		if (tremblingX != 0)
			vX = tremblingX * (float) Math.cos(startingShift + 13 * life);

		if (tremblingY != 0)
			vY = tremblingY * (float) Math.sin(startingShift + 13 * life);

		x += vX * dt;
		y += vY * dt;

		fadeCur -= fadeSpeed * dt;

		if (fadeCur < 32)
			alive = false;

		// Size grows at sizeSpeed per second until Draw flips sizeOrientation at a per-ID peak;
		// after that it shrinks and is clamped at zero.
		size += sizeOrientation * dt * sizeSpeed;

		if (size < 0)
			size = 0;
	}

	void Draw(Display display) {
		// Values at or above 255 draw at full opacity, so only the last part of the fade is
		// visible as dimming.
		if (fadeCur < 255) {
			Display.SetBlending((int) fadeCur);
		}

		if (textID == 0) {
			// Scale is capped at 1, so growth past 1 only delays the shrink; ID 0 stays at full
			// size until size passes 2.
			Font1.SetScale(Math.min(size, 1));
			if (size > 2)
				sizeOrientation = -1;
			Font1.Render((x - g_shiftX), (y - g_shiftY), 2, text, 255, 50, 50);
			Font1.SetScale(1);
		}

		if (textID == 1) {
			Font1.SetScale(Math.min(size, 1));
			if (size > 1.6)
				sizeOrientation = -1;
			Font1.Render((x - g_shiftX), (y - g_shiftY), 2, text, 55, 250, 50);
			Font1.SetScale(1);
		}

		if (textID == 2) {
			Font1.SetScale(Math.min(size, 1));
			if (size > 1.6)
				sizeOrientation = -1;
			Font1.Render((x - g_shiftX), (y - g_shiftY), 2, text, 55, 70, 255);
			Font1.SetScale(1);
		}

		if (textID == 3) {
			Font1.SetScale(Math.min(size, 1));
			if (size > 1.6)
				sizeOrientation = -1;
			Font1.Render((x - g_shiftX), (y - g_shiftY), 2, text, 255, 255, 0);
			Font1.SetScale(1);
		}

		if (textID == 4) {
			FontLarge.SetScale(Math.min(size, 1));
			if (size > 2.1)
				sizeOrientation = -1;
			// ID 4 spreads its letters further on each draw and ignores the camera shift; tracking
			// goes back to -16 afterwards.
			tracking += 0.2;
			FontLarge.SetTracking(tracking);
			FontLarge.Render(x, y, 2, text, 255, 255, 0);
			FontLarge.SetScale(1);
			FontLarge.SetTracking(-16);
		}

		if (textID == 5) {
			Font1.SetScale(1);
			Font1.Render((x - g_shiftX), (y - g_shiftY), 2, text, 55, 250, 50);
			Font1.SetScale(1);
		}

		// Restores full opacity for whatever is drawn next.
		Display.SetBlending(255);
	}

	// static functions
	public static void AddFlyText(int posX, int posY, int VelX, int VelY,
			String Text, int TextID) {
		// When all 24 slots are live, the new text is dropped.
		for (int i = 0; i < 24; ++i) {
			if (!FlyText[i].alive) {
				FlyText[i].Init(posX, posY, VelX, VelY, Text, TextID);
				break;
			}
		}
	}

	public static void DrawFlyTexts(Display display) {
		for (int i = 0; i < 24; ++i)
			if (FlyText[i].alive)
				FlyText[i].Draw(display);
	}

	public static void ProcessFlyTexts(float dt) {
		for (int i = 0; i < 24; ++i)
			if (FlyText[i].alive)
				FlyText[i].Process(dt);
	}

	public static void ClearFlyTexts() {
		for (int i = 0; i < 24; ++i) {
			FlyText[i].alive = false;
		}
	}
}
