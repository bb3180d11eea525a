/*
 * Plays sound effects through one SoundPool and background music through at most one looping
 * MediaPlayer, with shared static volume settings. Effects are loaded once to get pool IDs and
 * then played by ID. Music is loaded, which replaces any current track, then started; unloading
 * frees the player and resets the track state.
 */
package com.jalreto.dracula_lite;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;

//-----------------------------------------------------------------------------------------------------------------------  
public class SoundEngine extends Globals
{
	
	static MediaPlayer mMediaPlayer;
	
	/**
	 * Music volume on Android's 0..1 scale; it is applied when music starts and whenever it is
	 * changed.
	 */
	static float bgMusicVolume = 0.6f;
	static float effectVolume = 1.f;
	
	//-----------------------------------------------------------------------------------------------------------------------
	static SoundPool soundPool = new SoundPool(g_sfx.length, AudioManager.STREAM_MUSIC, 0);	
			
	//-----------------------------------------------------------------------------------------------------------------------
	public static boolean isTrackLoading = false;
	public static boolean isTrackPlaying = false;
	public static int currentTrack = -1;
	
	//-----------------------------------------------------------------------------------------------------------------------
	public static int SoundEngine_LoadEffect(int uid)
	{	
        // Returns the SoundPool sound ID for the raw resource, loaded at priority 9; that ID is
        // what StartEffect expects.
        int retValue = soundPool.load(Drakula.Instance(), uid, 9);
        
        return retValue;
	}
	
	//-----------------------------------------------------------------------------------------------------------------------
	public static void SoundEngine_StartEffect(int effectID)
	{
		if (g_disableAllSounds)
			return;
		
		// Plays once (loop 0) at normal rate, using the effect volume at the moment of the call.
		int result = soundPool.play(effectID, effectVolume, effectVolume, 9, 0, 1.0f);
			
		// SoundPool returns stream ID 0 when playback fails; the failure is only logged.
		if (result == 0) 
			Log.e("SoundEngine", "SoundEngine_StartEffect error - " + effectID);
	}
		
	//-----------------------------------------------------------------------------------------------------------------------
	public static void SoundEngine_UnloadBackgroundMusicTrack()
	{			
		// Stops and releases the player so its native resources are freed, then resets the loading
		// and playing flags and the track ID.
		if (mMediaPlayer != null)
		{
			mMediaPlayer.stop();
			mMediaPlayer.release();
			mMediaPlayer = null;
			isTrackLoading = isTrackPlaying = false;
			currentTrack = -1;
		}
	}
	
	//-----------------------------------------------------------------------------------------------------------------------
	public static void SoundEngine_LoadBackgroundMusicTrack(int uid, boolean inAddToQueue, boolean inLoadAtOnce)
	{
		// Unloading first ensures only one MediaPlayer exists at a time.
		SoundEngine_UnloadBackgroundMusicTrack();
        // MediaPlayer.create returns an already prepared player, or null on failure;
        // StartBackgroundMusic checks for null.
        mMediaPlayer = MediaPlayer.create(Drakula.Instance(), uid);
		isTrackLoading = true;
		currentTrack = uid;
	}
	
	//-----------------------------------------------------------------------------------------------------------------------
	public static void SoundEngine_StartBackgroundMusic()
	{	
		if (mMediaPlayer != null)
		{
			mMediaPlayer.setVolume(bgMusicVolume, bgMusicVolume);
			// Music loops until it is unloaded.
			mMediaPlayer.setLooping(true);
			mMediaPlayer.start();
		
			isTrackPlaying = true;
		}
	}
	
	//-----------------------------------------------------------------------------------------------------------------------
	public static void SoundEngine_SetBackgroundMusicVolume(float volume)
	{
		bgMusicVolume = volume;
		
		// Takes effect immediately on the playing track.
		if (mMediaPlayer != null) 
			mMediaPlayer.setVolume(bgMusicVolume, bgMusicVolume);
	}
	
	//-----------------------------------------------------------------------------------------------------------------------
	public static void SoundEngine_SetEffectsVolume(float volume)
	{
		// Affects only effects started after this call; streams already playing keep their volume.
		effectVolume = volume;
	}
}
