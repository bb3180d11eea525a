/*
 * Wraps the current GL10 context in static drawing helpers that forward to Surface and Texture2D
 * draw calls or set GL colour and blend state. Init must receive the context before any helper
 * that uses gl directly is called. alpha holds the last SetBlending value so that FillRect can
 * restore it after tinting.
 */
package com.jalreto.dracula_lite;

import javax.microedition.khronos.opengles.GL10;

public class Display {

	public static GL10 gl;
	public static int alpha;

	static void Init(GL10 _gl) {
		gl = _gl;
	}

	public static void BlitFlipped(int x, int y, Surface surfacer, boolean flipX, boolean flipY) {
		surfacer.surf.BlitAtPointFlip(x, y, flipX, flipY);
	}

	static void Blit(float x, float y, Texture2D surf) {
		surf.drawAtPoint(x, y);
	}

	static void Blit(float x, float y, Surface surf) {
		surf.surf.drawAtPoint(x, y);
	}

	static void Blit(float x, float y, Surface surfacer, int left, int top, int width, int height) {
		Blit(x, y, surfacer, left, top, width, height, false, 1f, 1f);
	}

	static void Blit(float x, float y, Surface surfacer, int left, int top, int width, int height, boolean noBind, float scaleX, float scaleY) {
		surfacer.surf.BlitAtPointUsingRect((int) x, (int) y, left, top, width, height, noBind, scaleX, scaleY);
	}

	static void SetBlending(int value) {
		Display.alpha = value;
		glColor4(255, 255, 255, value);
	}

	/**
	 * Centres the scaled image on (x, y): a 100-pixel-wide surface at scaleX 0.5 is drawn 50 wide,
	 * starting at x - 25.
	 */
	public static void BlitScaled(float x, float y, float scaleX, float scaleY, Surface surfacer) {
		int w = surfacer.getWidth();
		int h = surfacer.getHeight();
		surfacer.surf.drawInRect((int) (x - w * scaleX / 2), (int) (y - h * scaleY / 2), (int) (w * scaleX),
				(int) (h * scaleY));
	}

	/**
	 * Additive-style blending; SetNormalMode restores the standard alpha blend that the renderer
	 * sets up.
	 */
	public static void SetAddMode() {
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_COLOR);
	}

	public static void SetNormalMode() {
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

	}

	public static void FillRect(int x, int y, int x2, int y2, int color) {
		Globals.g_black.surf.drawInRect(x, y, x2, y2);

	}

	/**
	 * Tints the white surface to the requested colour, then resets the colour to white with the
	 * stored alpha so later draws are not tinted.
	 */
	public static void FillRect(int x, int y, int x2, int y2, int r, int g, int b) {
		glColor4(r, g, b, alpha);
		Globals.g_white.surf.drawInRect(x, y, x2, y2);
		glColor4(255, 255, 255, alpha);
	}

	/**
	 * Translates to (x, y), converts the radian angle to degrees for glRotatef and draws offset by
	 * half the size, so the surface turns about its centre; the paired pushes and pops leave the
	 * matrix as it was.
	 */
	public static void BlitRotated(float x, float y, float angle, Surface surfacer) {

		gl.glPushMatrix();

		gl.glTranslatef(x, y, 0);
		gl.glPushMatrix();
		gl.glRotatef((float) (angle * 57.295791433133260832), 0, 0, 1.f);
		surfacer.surf.drawAtPoint(-surfacer.getWidth() / 2, -surfacer.getHeight() / 2);
		gl.glPopMatrix();
		gl.glPopMatrix();
	}

	public static void BlitRotatedScale(float x, float y, float angle, float scaleX, float scaleY,
			Surface surfacer) {

		gl.glPushMatrix();
		float sizeX = surfacer.surf.m_width;
		float sizeY = surfacer.surf.m_height;
		gl.glTranslatef(x, 320f - y, 0);
		gl.glPushMatrix();
		gl.glRotatef((float) (angle * 57.295791433133260832), 0, 0, 1.f);
		surfacer.surf.drawInRect((int) (-sizeX / 2f * scaleX), (int) (-sizeY / 2f * scaleY), (int) (sizeX * scaleX),
				(int) (sizeY * scaleY));
		gl.glPopMatrix();
		gl.glPopMatrix();
	}

	static void glColor4(int r, int g, int b, int alpha) {
		Display.gl.glColor4f(r / 255F, g / 255F, b / 255F, alpha / 255F);
	}

	public static void DrawLine(int x, int y, int x2, int y2, int color) {
		float vVertices[] = { x, y, 0.0f, x2, y2, 0.0f, };

		Display.gl.glVertexPointer(3, GL10.GL_FLOAT, 0, Texture2D.directBuffer(vVertices));

		// Unbinds any texture so the line is drawn without one.
		Display.gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
		gl.glDrawArrays(GL10.GL_LINES, 0, 2);
	}

	public static void Blit4Points(float x, float y, float x2, float y2, float x3, float y3, float x4, float y4,
			float txOffs, float tyOffs, Surface sur) {
		
		
		// Does nothing when either the surface or its texture is null.
		if (sur != null && sur.surf != null) {
			sur.surf.draw4Points(x, y, x2, y2, x3, y3, x4, y4, txOffs, tyOffs);
		}
	}

}
