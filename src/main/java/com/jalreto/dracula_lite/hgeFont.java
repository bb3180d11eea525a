package com.jalreto.dracula_lite;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.microedition.khronos.opengles.GL10;

/**
 * Bitmap font in the manner of HGE: a descriptor names each glyph's cell in one bitmap, with lines
 * Char="c",x,y,w,h,pre,post or Char=HEX,x,y,w,h,pre,post. A glyph advances by pre + w + post +
 * tracking.
 */
public class hgeFont {
	private static GL10 m_gl;

	Surface bitmap;
	int[][] letters = new int[256][];
	float[] pre = new float[256];
	float[] post = new float[256];
	float height;
	float tracking;
	float spacing = 1;
	float scale = 1;

	/**
	 * Like Texture2D.init, it must run with the current GL context before any Render call.
	 */
	public static void init(GL10 gl) {
		m_gl = gl;
	}

	public hgeFont(int bitmapID, int descriptorID) {
		bitmap = new Surface(bitmapID);
		BufferedReader in = new BufferedReader(new InputStreamReader(
				Drakula.Instance().getResources().openRawResource(descriptorID)));
		try {
			String line;
			while ((line = in.readLine()) != null) {
				if (!line.startsWith("Char=")) continue;
				int c, rest;
				if (line.charAt(5) == '"') {
					c = line.charAt(6);
					rest = 8;
				} else {
					rest = line.indexOf(',', 5);
					c = Integer.parseInt(line.substring(5, rest), 16);
				}
				String[] v = line.substring(rest + 1).split(",");
				if (c > 255) continue;
				letters[c] = new int[] {Integer.parseInt(v[0].trim()), Integer.parseInt(v[1].trim()),
						Integer.parseInt(v[2].trim()), Integer.parseInt(v[3].trim())};
				pre[c] = Float.parseFloat(v[4].trim());
				post[c] = Float.parseFloat(v[5].trim());
				if (letters[c][3] > height) height = letters[c][3];
			}
		} catch (IOException e) {
			Log.e("hgeFont", e.toString());
		} finally {
			try { in.close(); } catch (IOException e) { }
		}
	}

	void SetTracking(float t) {
		tracking = t;
	}

	void SetSpacing(float s) {
		spacing = s;
	}

	void SetScale(float s) {
		scale = s;
	}

	/**
	 * Unknown characters fall back to '?', and are skipped when the font has no '?' either.
	 */
	int Glyph(char c) {
		return c < 256 && letters[c] != null ? c : '?';
	}

	float GetLineWidth(String line) {
		float w = 0;
		for (int i = 0; i < line.length(); i++) {
			int c = Glyph(line.charAt(i));
			int[] l = letters[c];
			if (l == null) continue;
			w += pre[c] + l[2] + post[c] + tracking;
		}
		return w;
	}

	/**
	 * Align 0 is left, 1 right and 2 centred; each line of the text is aligned on its own, and y is
	 * the top of the first line.
	 */
	void Render(float x, float y, int align, String text) {
		m_gl.glPushMatrix();
		m_gl.glTranslatef(x, y, 0);
		m_gl.glScalef(scale, scale, 1);
		float ly = 0;
		for (String line : text.split("\n", -1)) {
			float lx = 0;
			if (align == 1) lx = -GetLineWidth(line);
			if (align == 2) lx = -GetLineWidth(line) / 2;
			for (int i = 0; i < line.length(); i++) {
				int c = Glyph(line.charAt(i));
				int[] l = letters[c];
				if (l == null) continue;
				lx += pre[c];
				Display.Blit(lx, ly, bitmap, l[0], l[1], l[2], l[3]);
				lx += l[2] + post[c] + tracking;
			}
			ly += height * spacing;
		}
		m_gl.glPopMatrix();
	}

	/**
	 * Draws in the given colour, then sets white again, with the alpha kept as Display.FillRect
	 * does.
	 */
	void Render(float x, float y, int align, String text, int r, int g, int b) {
		Display.glColor4(r, g, b, Display.alpha);
		Render(x, y, align, text);
		Display.glColor4(255, 255, 255, Display.alpha);
	}
}
