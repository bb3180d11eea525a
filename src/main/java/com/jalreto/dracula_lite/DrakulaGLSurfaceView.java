/*
 * Turns device input into character control: tilt, D-pad keys and trackball set the character's
 * movement direction, speed, aiming angle and shooting flag, while touches go to the renderer.
 * Tilt is measured against a neutral orientation that is captured again after a shake. Sensor
 * input is ignored unless Globals.g_sensorMove is set. Key and trackball input act only in
 * GM_NormalGame, where theGame.g_swapControls decides whether they aim or move.
 */
package com.jalreto.dracula_lite;

import android.content.Context;
import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.view.KeyEvent;
import android.view.MotionEvent;

class DrakulaGLSurfaceView extends GLSurfaceView  implements SensorListener{

	DrakulaRenderer mRenderer;
	/**
	 * Last total acceleration, in multiples of gravity.
	 */
	double m_totalForcePrev = 0;
	boolean wasShake = false;
	float lastSpeedY = 0;
	float lastSpeedX = 0;
	/**
	 * Neutral tilt readings subtracted from each orientation sample.
	 */
	float defaultDx = 0;
	float defaultDy = 0;

	public DrakulaGLSurfaceView(Context context) {
		super(context);
		mRenderer = new DrakulaRenderer();
		setRenderer(mRenderer);
	}

	@Override
	public void onSensorChanged(int sensor, float[] values) {
		if (Globals.g_sensorMove) {
			if (sensor == SensorManager.SENSOR_ACCELEROMETER) {
				double forceThreshHold = 1.3f;

				double totalForceNew = 0;

				// Length of the acceleration vector in g, which is about 1 at rest, so only
				// readings above 1.3 count as a shake.
				totalForceNew += Math.pow(values[SensorManager.DATA_X] / SensorManager.GRAVITY_EARTH, 2.0);
				totalForceNew += Math.pow(values[SensorManager.DATA_Y] / SensorManager.GRAVITY_EARTH, 2.0);
				totalForceNew += Math.pow(values[SensorManager.DATA_Z] / SensorManager.GRAVITY_EARTH, 2.0);
				totalForceNew = Math.sqrt(totalForceNew);

				// a shake recalibrates the neutral tilt on the next orientation reading
				if (totalForceNew > forceThreshHold)
					wasShake = true;
				m_totalForcePrev = totalForceNew;

			} else if (sensor == SensorManager.SENSOR_ORIENTATION) {
				float dx = values[SensorManager.DATA_Z];
				float dy = values[SensorManager.DATA_Y];
				if (wasShake) {
					defaultDx = dx;
					defaultDy = dy;
					wasShake = false;
				}
				dx = dx - defaultDx;
				dy = dy - defaultDy;
				// A tilt within 5 of neutral gives no movement, a tilt between 5 and 15 scales
				// linearly, and a larger tilt saturates: dy = 10 gives 10 / 15 ≈ 0.67, dy = 20
				// gives 1 and dy = 3 gives 0.
				int minValue = 5;
				int maxY = 15;
				int maxX = 15;

				if (Math.abs(dy) > minValue) {
					if (Math.abs(dy) > maxY) {
						lastSpeedY = Math.signum(dy);
					} else {
						lastSpeedY = (dy / maxY);
					}

				} else {
					lastSpeedY = 0;
				}

				if (Math.abs(dx) > minValue) {
					if (Math.abs(dx) > maxX) {
						lastSpeedX = Math.signum(dx);
					} else {
						lastSpeedX = (dx / maxX);
					}

				} else {
					lastSpeedX = 0;
				}

				if (theGame.Character != null) {
					// footAngleForWheel uses the opposite vertical sign from footAngle.
					theGame.Character.footAngle = -(float) Math.atan2(-lastSpeedY, -lastSpeedX);
					theGame.Character.footAngleForWheel = -(float) Math.atan2(lastSpeedY, -lastSpeedX);
					theGame.Character.velocity = ((float) Math.sqrt(lastSpeedY * lastSpeedY + lastSpeedX * lastSpeedX))
							* theGame.Character.maxCharacterSpeed;
					// Both axes can reach 1, which gives a length of √2, so the speed is clamped
					// to maxCharacterSpeed.
					if (theGame.Character.velocity > theGame.Character.maxCharacterSpeed) {
						theGame.Character.velocity = theGame.Character.maxCharacterSpeed;
					}
				}

			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (Globals.g_currentMode == Globals.GM_NormalGame) {
			// Normal layout: the D-pad sets the aiming angle and the centre key toggles shooting.
			if (theGame.g_swapControls == false) {
				switch (keyCode) {
					case KeyEvent.KEYCODE_DPAD_UP:
						theGame.Character.bodyAngle = 3 * Globals.PI / 2;
						break;
					case KeyEvent.KEYCODE_DPAD_DOWN:
						theGame.Character.bodyAngle = Globals.PI / 2;
						break;
					case KeyEvent.KEYCODE_DPAD_LEFT:
						theGame.Character.bodyAngle = Globals.PI;
						break;
					case KeyEvent.KEYCODE_DPAD_RIGHT:
						theGame.Character.bodyAngle = 0;
						break;

					case KeyEvent.KEYCODE_DPAD_CENTER:
						theGame.Character.shootPress = !theGame.Character.shootPress;
						break;

					default:
						break;
				}
			} else {
				// Swapped layout: the D-pad moves the character at full speed in that direction
				// and the centre key stops it.
				switch (keyCode) {
					case KeyEvent.KEYCODE_DPAD_UP:
						theGame.Character.footAngle = Globals.PI / 2;
						theGame.Character.footAngleForWheel = 3 * Globals.PI / 2;
						theGame.Character.velocity = theGame.Character.maxCharacterSpeed;
						break;
					case KeyEvent.KEYCODE_DPAD_DOWN:
						theGame.Character.footAngle = 3 * Globals.PI / 2;
						theGame.Character.footAngleForWheel = Globals.PI / 2;
						theGame.Character.velocity = theGame.Character.maxCharacterSpeed;
						break;
					case KeyEvent.KEYCODE_DPAD_LEFT:
						theGame.Character.footAngle = Globals.PI;
						theGame.Character.footAngleForWheel = Globals.PI;
						theGame.Character.velocity = theGame.Character.maxCharacterSpeed;
						break;
					case KeyEvent.KEYCODE_DPAD_RIGHT:
						theGame.Character.footAngle = 0;
						theGame.Character.footAngleForWheel = 0;
						theGame.Character.velocity = theGame.Character.maxCharacterSpeed;
						break;
					case KeyEvent.KEYCODE_DPAD_CENTER:
						theGame.Character.velocity = 0;
						break;

					default:
						break;
				}
			}
		}

		// Always passes the key on to the default handling, so keys are not consumed here.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return super.onKeyUp(keyCode, event);
	}

	public boolean onTouchEvent(final MotionEvent event) {
		// Pauses the calling thread for 50 ms after each event before returning.
		mRenderer.processTouchEvent(event);
		try {
			Thread.sleep(50);
		} catch (Exception e) {
		}
		return true;
	}

	public boolean onTrackballEvent(MotionEvent event) {
		mRenderer.processTrackBallEvent(event);
		try {
			Thread.sleep(50);
		} catch (Exception e) {
		}
		return true;
	}

	@Override
	public void onAccuracyChanged(int sensor, int accuracy) {

	}
}
