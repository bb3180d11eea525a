/*
 * Drives the pause menu. InitPauseGame sets g_paused, disables other buttons and binds buttons 1
 * to 3 to the resume, options and abort handlers. DrawPauseGame slides the panel in or out each
 * frame and keeps those buttons on it. Each handler clears g_paused and re-enables buttons before
 * any mode switch.
 */
package com.jalreto.dracula_lite;

public class Pause extends Globals{

	
	/**
	 * Panel top edge: -350 is hidden, 40 is the resting position.
	 */
	public static int pauseY=-350;

	public static void DrawPauseGame(float dt)
	{
		float aimY=40;
		
		// the panel slides by a fixed step per frame
		if (g_paused)
		{
			// The step is 24 pixels per call whatever dt is; from -350 the seventeenth call
			// reaches 58 and is clamped to 40.
			pauseY+=20*40*0.03f;
		}
		else
		{
			pauseY-=20*40*0.03f;
		}
		if (pauseY>aimY) pauseY=(int) aimY;
		if (pauseY<-350) pauseY=-350;
		
		if (pauseY>-350)
		{
			// While any of the panel shows, its buttons are kept alive and placed 30, 90 and 150
			// pixels below its top.
			Display.Blit(120,pauseY,g_pausePanel);
			
			Button.Buttons[1].alive=true;
			Button.Buttons[2].alive=true;
			Button.Buttons[3].alive=true;
			
			
			Button.Buttons[1].UpdatePos(120+25,pauseY+30);
			Button.Buttons[2].UpdatePos(120+25,pauseY+30+60);
			Button.Buttons[3].UpdatePos(120+25,pauseY+30+100+20);
		}
	}
	
	public static void ResumeGamePress()
	{
		g_paused=false;
		Button.EnableButtons();
	}
	public static void OptionsPress()
	{
		g_paused=false;
		// Tells the options screen to return to the game rather than the main menu.
		g_optionsMustReturnToGame=true;
		GameMode.SwitchMode(GM_Options);
		Button.EnableButtons();
	}
	public static void AbortPress()
	{
		g_paused=false;
		Button.EnableButtons();
		
		if (g_disableAllSounds==false)
		SoundEngine.SoundEngine_UnloadBackgroundMusicTrack();
		
		GameMode.SwitchMode(GM_MainMenu);
	}

	public static void AbortFullVersion()
	{
		g_paused=false;
		Button.EnableButtons();
		
		if (g_disableAllSounds==false)
		SoundEngine.SoundEngine_UnloadBackgroundMusicTrack();
		
		GameMode.SwitchMode(GM_FullVersion);
	}
	
	void StylusPauseGame(int x,int y)
	{
		
	}
	public static void InitPauseGame()
	{
		g_paused=true;
		
		Button.DisableButtons();
		
		Button.Buttons[1].Init(100, 100, 190, 50, 0, "Resume", g_basicButton[0] , g_basicButton[1]);
		Button.Buttons[2].Init(100, 100, 190, 50, 0, "Options", g_basicButton[0] , g_basicButton[1]);
		Button.Buttons[3].Init(100, 100, 190, 50, 0, "Abort  Game", g_basicButton[0] , g_basicButton[1]);
		
		Button.Buttons[1].onTap=MenuTapResolver.ResumeGamePress;
		Button.Buttons[2].onTap=MenuTapResolver.OptionsPress;
		Button.Buttons[3].onTap=MenuTapResolver.AbortPress;
	}
}
