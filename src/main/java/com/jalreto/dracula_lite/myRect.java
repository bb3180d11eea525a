package com.jalreto.dracula_lite;

/**
 * Axis-aligned rectangle used as a touch area. Contains is inclusive on all four edges.
 */
public class myRect {
	int left, top, right, bottom;

	public myRect() {
	}

	public myRect(int l, int t, int r, int b) {
		Set(l, t, r, b);
	}

	void Set(int l, int t, int r, int b) {
		left = l;
		top = t;
		right = r;
		bottom = b;
	}

	boolean Contains(int x, int y) {
		return x >= left && x <= right && y >= top && y <= bottom;
	}
}
