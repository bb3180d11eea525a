/*
 * Builds the main menu. InitMode resets the animation state, loads the menu graphics and starts
 * the menu music if another track is playing. It then adds six buttons, each mapped to a
 * MenuTapResolver event. Draw slides the buttons into place from alternating sides, then draws the
 * background, the logo and the buttons.
 */
package com.jalreto.dracula_lite;

public class MainMenu extends GameMode
{
	float buttonShift;
	float iSize;
	float iBlend;	
	
	void InitMode()
	{
		Button.ClearButtons();
		
		iSize = 10;
		iBlend = -100;
		buttonShift = 300;	
		
	
		SpriteLoad.DeleteBackgrounds();
		SpriteLoad.LoadMainMenuGFX();
		
		// Re-entering the menu while its own track is current leaves the music playing instead of
		// restarting it.
		if(!g_disableAllSounds && SoundEngine.currentTrack != R.raw.idracula_menu)
		{
			SoundEngine.SoundEngine_UnloadBackgroundMusicTrack();
			SoundEngine.SoundEngine_LoadBackgroundMusicTrack(R.raw.idracula_menu, false, false);
			SoundEngine.SoundEngine_StartBackgroundMusic();
			SoundEngine.SoundEngine_SetBackgroundMusicVolume(g_musicVolume);
		}
		
		Button.AddButtonCustom(
				14, 130,
				190, 48,
				0, 
				"Play Game", 
				g_basicButton[0], g_basicButton[1], 
				MenuTapResolver.InitNewGame);
		
		Button.AddButtonCustom(
				270, 130,
				190, 48,
				0, 
				"High Scores", 
				g_basicButton[0], g_basicButton[1],
				MenuTapResolver.InitHiscores);
		
		Button.AddButtonCustom(
				36, 188,
				190, 48,
				0, 
				"Options",  
				g_basicButton[0], g_basicButton[1], 
				MenuTapResolver.InitOptions);
		
		Button.AddButtonCustom(
				255, 188,
				190, 48,
				0, 
				"Credits", 
				g_basicButton[0], g_basicButton[1], 
				MenuTapResolver.InitCredits);
		
		Button.AddButtonCustom(
				48, 245,
				190, 48,
				0, 
				"Instructions", 
				g_basicButton[0], g_basicButton[1], 
				MenuTapResolver.InitInstructions);
		Button.AddButtonCustom(
				248, 245,
				190, 48,
				0, 
				"Full Version", 
				g_basicButton[0], g_basicButton[1], 
				MenuTapResolver.FullVersion);
		
		glCheckError.check();
	}
	
	void DeInitMode()
	{
	}
	
	void Process(float dt)
	{
	}
	
	void Draw(float dt)
	{
		
	  int i;
	  // buttonShift falls from 300 at 500 per second, so the buttons reach their base positions
	  // after 0.6 s.
	  buttonShift -= 500*dt;
	  if (buttonShift<0) buttonShift = 0;
	  iSize -= 4*dt;
	  if (iSize<1) iSize = 1;
	  iBlend += 140*dt;
	  if (iBlend>255) iBlend = 255;
		
	  // slide the buttons in from alternating sides
	  for (i = 0; i<6; i++)
	  {  
	  	// i%2*2-1 is -1 for even and +1 for odd indices. With buttonShift at 300, button 0 sits
	  	// 300 left of its baseX and button 1 sits 300 right of it. This expects the six buttons
	  	// from InitMode to fill slots 0 to 5.
	  	Button.Buttons[i].x = (int)(Button.Buttons[i].baseX + buttonShift * (i%2*2-1));
	  }
	  
	  Display.Blit(0,0,g_mainBG);
	  Display.Blit(90, 0,g_draculaLogo);
	  	
	  glCheckError.check();
	  
	  Button.DrawButtons();
	 
	  glCheckError.check();
	}
}
