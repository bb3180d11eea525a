package com.jalreto.dracula_lite;

import android.util.Log;

import javax.microedition.khronos.opengles.GL10;

public class glCheckError {
	/**
	 * Logs the error that GL holds, if any; glGetError also clears it.
	 */
	static void check() {
		int error = Display.gl.glGetError();
		if (error != GL10.GL_NO_ERROR) {
			Log.e("glCheckError", "GL error 0x" + Integer.toHexString(error));
		}
	}
}
