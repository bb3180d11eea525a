package com.jalreto.dracula_lite;

import android.hardware.SensorManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Stand-in for the device and its GL thread: starts Drakula under Robolectric, plays the GL
 * thread's part on the view's renderer with the FakeGL stand-in, and feeds the view input.
 */
public class GameHost {
	public final FakeGL fake = new FakeGL();
	public ActivityController<Drakula> controller;
	public Drakula activity;
	public DrakulaGLSurfaceView view;

	public GameHost() {
		// Lets MediaPlayer.create succeed on the placeholder sounds, so the music runs.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/** Starts the activity as the launcher would, then creates the surface and draws one frame. */
	public void launch() {
		controller = Robolectric.buildActivity(Drakula.class).setup();
		activity = controller.get();
		view = (DrakulaGLSurfaceView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		view.mRenderer.onSurfaceCreated(fake.gl, null);
		view.mRenderer.onSurfaceChanged(fake.gl, Globals.MAXX, Globals.MAXY);
		frames(1);
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) view.mRenderer.onDrawFrame(fake.gl);
	}

	public void touch(int action, int x, int y) {
		MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.onTouchEvent(e);
		e.recycle();
	}

	public void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** BACK goes through the activity, and a finishing activity is taken down to onDestroy. */
	public void key(String name) {
		int code = KeyEvent.keyCodeFromString("KEYCODE_" + name);
		KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, code), up = new KeyEvent(KeyEvent.ACTION_UP, code);
		if (code == KeyEvent.KEYCODE_BACK) {
			activity.onBackPressed();
			if (activity.isFinishing()) controller.pause().stop().destroy();
		} else {
			view.onKeyDown(code, down);
			view.onKeyUp(code, up);
		}
	}

	/**
	 * Runs one line of a script. Every line but frames is followed by one frame, as the GL thread
	 * keeps drawing.
	 */
	public void command(String line) {
		String[] w = line.trim().split("\\s+");
		float[] v = new float[w.length];
		for (int i = 1; i < w.length; i++) {
			if (w[i].matches("-?[0-9.]+")) v[i] = Float.parseFloat(w[i]);
		}
		switch (w[0]) {
		case "tap": tap((int) v[1], (int) v[2]); break;
		case "down": touch(MotionEvent.ACTION_DOWN, (int) v[1], (int) v[2]); break;
		case "move": touch(MotionEvent.ACTION_MOVE, (int) v[1], (int) v[2]); break;
		case "up": touch(MotionEvent.ACTION_UP, (int) v[1], (int) v[2]); break;
		case "key": key(w[1]); break;
		case "tilt": view.onSensorChanged(SensorManager.SENSOR_ORIENTATION, new float[] {v[1], v[2], v[3]}); break;
		case "shake": view.onSensorChanged(SensorManager.SENSOR_ACCELEROMETER, new float[] {20, 20, 20}); break;
		case "trackball": {
			MotionEvent e = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, v[1], v[2], 0);
			view.onTrackballEvent(e);
			e.recycle();
			break;
		}
		case "frames": frames((int) v[1]); return;
		case "relaunch": launch(); return;
		default: throw new IllegalArgumentException("unknown command: " + line);
		}
		if (!activity.isDestroyed()) frames(1);
	}

	/** The buttons that take touches and stand at least partly on the screen. */
	public List<Button> liveButtons() {
		List<Button> live = new ArrayList<>();
		for (Button b : Button.Buttons) {
			if (b.alive && !b.disabled && !b.hidden && b.y + b.sizeY > 0) live.add(b);
		}
		return live;
	}

	/** What the screen holds: the mode, the live buttons and, in a game, the game's state. */
	public String describe() {
		if (activity.isDestroyed()) return "activity finished";
		StringBuilder s = new StringBuilder("mode " + Globals.GameModes[Globals.g_currentMode].getClass().getSimpleName());
		s.append(" | buttons:");
		for (Button b : liveButtons()) s.append(" [\"" + b.name + "\" " + b.x + "," + b.y + "]");
		if (Globals.g_currentMode == Globals.GM_NormalGame) {
			CharacterClass c = Globals.Character;
			int monsters = 0;
			String boss = "";
			for (Monster m : Globals.Monsters) {
				if (m.alive && !m.dying) monsters++;
				if (m.alive && m.type == Globals.Dracula) boss = String.format(" | Dracula health %.0f%s", m.health, m.dying ? " dying" : "");
			}
			s.append(String.format("%n  health %.0f/%.0f at %.0f,%.0f | weapon %s ammo %d | score %d level %d exp %d | monsters %d | wave %.1f s",
					c.health, c.maxHealth, c.x, c.y, c.weaponNames[c.weaponID], c.ammo[c.weaponID], Globals.Player.score,
					Globals.Player.level, Globals.Player.exp, monsters, WaveBase.Wave[Globals.g_gameModeType].waveTime));
			s.append(boss);
			String[] pickups = {"health", "weapon", "ammo", "omen"};
			for (PowerUp p : PowerUp.Powerups) {
				if (p.alive && !p.dying && p.type < pickups.length) s.append(String.format(" | %s at %.0f,%.0f", pickups[p.type], p.x, p.y));
			}
			if (Globals.Player.perksLeftToDistribute > 0) s.append(" | perks to distribute " + Globals.Player.perksLeftToDistribute);
			if (Globals.g_paused) s.append(" | paused");
			if (Globals.g_pausedPerk) s.append(" | choosing a perk");
			if (CharacterClass.dying) s.append(" | dying");
		}
		return s.toString();
	}
}
