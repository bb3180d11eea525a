/*
 * Hosts the game as a full-screen landscape activity around a DrakulaGLSurfaceView, which also
 * receives orientation and accelerometer readings while the activity is resumed. When the activity
 * finishes, it saves the running game and the options and releases loaded graphics.
 */
package com.jalreto.dracula_lite;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class Drakula extends Activity {

	static public SharedPreferences mPrefs;
	private DrakulaGLSurfaceView mGLView;
	private SensorManager m_sensorManager;
	static Drakula instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A non-null bundle means the activity is being recreated, and theGame reads that through
		// this flag.
		theGame.launchSecondTimeOnLaunch = savedInstanceState != null;
		mPrefs = getSharedPreferences("options120", 0);
		// Window features must be requested before setContentView, so both window setups come
		// first.
		setFullscreen();
		setNoTitle();
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		mGLView = new DrakulaGLSurfaceView(this);
		setContentView(mGLView);
		mGLView.setFocusable(true);
		mGLView.setFocusableInTouchMode(true);
		instance = this;
		m_sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		m_sensorManager.registerListener(mGLView, SensorManager.SENSOR_ORIENTATION, SensorManager.SENSOR_DELAY_UI);
		m_sensorManager.registerListener(mGLView, SensorManager.SENSOR_ACCELEROMETER, SensorManager.SENSOR_DELAY_UI);

	}

	public void setFullscreen() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	public void setNoTitle() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Unregisters both sensors, which onResume registers again.
		m_sensorManager.unregisterListener(mGLView);
	}

	@Override
	protected void onResume() {
		super.onResume();

		m_sensorManager.registerListener(mGLView, SensorManager.SENSOR_ACCELEROMETER, SensorManager.SENSOR_DELAY_UI);
		m_sensorManager.registerListener(mGLView, SensorManager.SENSOR_ORIENTATION, SensorManager.SENSOR_DELAY_UI);
		takeKeyEvents(true);
	}

	@Override
	protected void onDestroy() {
		
		// Only a real finish saves and frees resources; a destroy for recreation leaves them in
		// place.
		if(isFinishing()){
			   SoundEngine.SoundEngine_UnloadBackgroundMusicTrack();

				// The game is saved only during normal play while the character is not dying;
				// g_gameSaved records which case happened.
				if (Globals.g_currentMode == Globals.GM_NormalGame && !CharacterClass.dying) {
						Globals.g_gameSaved = true;
						theGame.SaveGame("recent.sav");
				} else {
					
					Globals.g_gameSaved = false;
				}
				
				theGame.SaveOptions();
			   SpriteLoad.DeleteMenuGFX();
			   SpriteLoad.DeleteBackgrounds();
			   SpriteLoad.ClearCharacterGFX();
			   SpriteLoad.ClearMonsterGraphics();
			  }
		super.onDestroy();
	}
	
	public static Drakula Instance() {
		return instance;
	}
}
