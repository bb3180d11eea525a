/*
 * Drives the game from the GL thread. onSurfaceCreated hands the context to the drawing wrappers
 * and sets up static game data, onSurfaceChanged sets a 2D pixel projection, and onDrawFrame draws
 * the current game mode and then runs MenuTapResolver.Process. Touch and trackball events are
 * routed to the current mode or to the character.
 */
package com.jalreto.dracula_lite;

import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

class DrakulaRenderer implements GLSurfaceView.Renderer {

	DrakulaRenderer() {
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {

		// The GL wrappers get the context first, before the static setup and theGame.InitGame run.
		Texture2D.init(gl);
		hgeFont.init(gl);
		Display.Init(gl);

		Globals.InitStatic();
		globalObject.Init();
		Smoke.InitStatic();
		Missile.InitStatic();
		PowerUp.InitStatic();
		Particle.InitStatic();
		HiScores.InitStatic();
		theGame.InitGame();
	}

	public void onSurfaceChanged(GL10 gl, int w, int h) {
		gl.glViewport(0, 0, w, h);

		gl.glClearColor(0f, 0f, 1f, 1f);
		gl.glShadeModel(GL10.GL_SMOOTH);

		gl.glDisable(GL10.GL_CULL_FACE);
		gl.glDisable(GL10.GL_DEPTH_TEST);

		gl.glEnable(GL10.GL_TEXTURE_2D);

		gl.glEnable(GL10.GL_ALPHA_TEST);
		gl.glEnable(GL10.GL_BLEND);

		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// Bottom and top are swapped so that (0, 0) is the top-left corner and y grows downward,
		// matching touch coordinates.
		gl.glOrthof(0, w, h, 0, -100, 100);

		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	public void onDrawFrame(GL10 gl) {

		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();

		gl.glColor4f(1f, 1f, 1f, 1f);

		// Every frame passes a fixed step of 0.05, whatever time has really passed.
		Globals.GameModes[Globals.g_currentMode].Draw(0.05f);

		MenuTapResolver.Process();

	}

	public void processTouchEvent(final MotionEvent event) {
		// The coordinates go into one-element arrays with a count of 1, because the mode's stylus
		// methods take arrays.
		int[] tmpx = { 0 };
		int[] tmpy = { 0 };
		tmpx[0] = (int) event.getX();
		tmpy[0] = (int) event.getY();
	    	switch (event.getAction()) {
	    	case MotionEvent.ACTION_DOWN:
				Globals.GameModes[Globals.g_currentMode].StylusDown(tmpx, tmpy, 1);
				break;
	    	case MotionEvent.ACTION_UP:
				Globals.GameModes[Globals.g_currentMode].StylusUp(tmpx, tmpy, 1);
				break;
	    	case MotionEvent.ACTION_MOVE:
				Globals.GameModes[Globals.g_currentMode].StylusMove(tmpx, tmpy, 1);
				break;
	    	}	
	    
	}

	public void processTrackBallEvent(final MotionEvent event) {
		if (Globals.g_currentMode == Globals.GM_NormalGame) {
			float dx = event.getX();
			float dy = event.getY();
			if (theGame.g_swapControls == false) {

				theGame.Character.bodyAngle = -(float) Math.atan2(-dy, dx);
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					theGame.Character.shootPress = !theGame.Character.shootPress;
				}
			} else {
				theGame.Character.footAngle = -(float) Math.atan2(dy, dx);
				theGame.Character.footAngleForWheel = -(float) Math.atan2(-dy, dx);
				// Speed is the trackball delta's length times 200, clamped to maxCharacterSpeed.
				theGame.Character.velocity = 200 * ((float) Math.sqrt(dx * dx + dy * dy));
				if (theGame.Character.velocity > theGame.Character.maxCharacterSpeed) {
					theGame.Character.velocity = theGame.Character.maxCharacterSpeed;
				}
			}
		}

	}
}
