package com.jalreto.dracula_lite;

/**
 * A piece of scenery placed by SpriteLoad.LoadAndInitLevel. It stands on (x, y), so y is what the
 * draw list sorts it by.
 */
public class landobject extends Globals {
	int x, y, type;
	boolean alive;

	void Init(int X, int Y, int Type) {
		x = X;
		y = Y;
		type = Type;
		alive = true;
	}

	/**
	 * A type whose picture the level did not load is skipped.
	 */
	void Draw() {
		Surface s = g_landObjects[type];
		if (s == null) return;
		Display.Blit(x - g_shiftX - s.getWidth() / 2, y - g_shiftY - s.getHeight(), s);
	}
}
