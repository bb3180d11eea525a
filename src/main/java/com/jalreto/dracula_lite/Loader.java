/*
 * Runs the loading screen shown before the main menu or before a level, picked by the static type
 * field that callers set before entering this mode. For the start screen, one Process call builds
 * the fonts, interface graphics and sound effects, and the next call switches to the main menu.
 * For a level, each Process call runs one numbered step and advances loaderCount, which Draw turns
 * into the width of a progress bar. Draw calls Process itself from its second call on, so the
 * first frame shows the logo or background before any loading runs.
 */
package com.jalreto.dracula_lite;

public class Loader extends GameMode
{
	public static final int TYPE_START = 0;
	public static final int TYPE_LEVEL = 1;
	
	/**
	 * InitMode, DeInitMode, Process and Draw all branch on this value, so it must stay the same
	 * while the mode is active; otherwise DeInitMode would free a different set of surfaces than
	 * InitMode created.
	 */
	public static int type = TYPE_START;
	/**
	 * When set, the level load ends by restoring the recent save; Process clears it afterwards so
	 * a later level load starts fresh.
	 */
	public static boolean load = false;
	
	boolean loadDone = false;
	boolean firstDraw = false;
	int loaderCount = 0;
	
	public static Surface g_mainBG;
	public static Surface g_loadingLine;
	public static Surface g_loaderBaseLine;
	
	/**
	 * Resets the per-visit flags so the mode can be entered again, then creates only the surfaces
	 * that the current type draws.
	 */
	void InitMode()
	{		
		loadDone = false;
		firstDraw = false;
		loaderCount = 0;
		
		if (type == TYPE_START) g_logo = new Surface("logo_chillingo", true);
		else
		{
			g_mainBG = new Surface("menu_main", true);
			g_loaderBaseLine = new Surface("preloader");
			g_loadingLine = new Surface("preloader_line");
		}
	}
	
	@Override
	void DeInitMode() 
	{
		if(type == TYPE_START)
		{
			g_logo.Free();
			g_logo = null;
		}
		else
		{
			if (g_mainBG != null) g_mainBG.Free();
			g_mainBG = null;
			
			g_loaderBaseLine.Free();
			g_loaderBaseLine = null;
			
			g_loadingLine.Free();
			g_loadingLine = null;
		}		
	}

	@Override
	void Process(float dt) 
	{		
		if(type == TYPE_START)
		{
			if (!loadDone)
			{
				// Fonts, graphics and sounds all load in this one call; loadDone then makes the
				// following call do the mode switch instead.
				Font1 = new hgeFont(R.drawable.font_std, R.drawable.font_std_fnt);
				Font1.SetTracking(-17);
				Font1.SetSpacing(0.7f);
				
				FontButtons = new hgeFont(R.drawable.font_menu, R.drawable.font_menu_fnt);
				FontButtons.SetTracking(-16);
				
				FontLarge = new hgeFont(R.drawable.font_menu_zagolovok, R.drawable.font_menu_zagolovok_fnt);
				FontLarge.SetTracking(-16);
	
				SpriteLoad.LoadLandObjectsGFX();
				SpriteLoad.LoadInterfaceGFX();
				
				if(!g_disableAllSounds)
				{
					SoundEngine.SoundEngine_SetBackgroundMusicVolume(Globals.g_musicVolume);
					SoundEngine.SoundEngine_SetEffectsVolume(Globals.g_soundVolume);
					
					g_sfx[HumanDieSound] =					SoundEngine.SoundEngine_LoadEffect(R.raw.human_death);
					g_sfx[DeathSplat1] =					SoundEngine.SoundEngine_LoadEffect(R.raw.bloody_death);
					g_sfx[StepSound] =					SoundEngine.SoundEngine_LoadEffect(R.raw.human_steps);
					g_sfx[PowerupPickup] =					SoundEngine.SoundEngine_LoadEffect(R.raw.ammo_pickup);
					g_sfx[HealSound] =					SoundEngine.SoundEngine_LoadEffect(R.raw.pick_health);
					g_sfx[OmenSound] =				SoundEngine.SoundEngine_LoadEffect(R.raw.omen_collect);
					g_sfx[ExplodeSound] =					SoundEngine.SoundEngine_LoadEffect(R.raw.explosion_1);				
					
					g_sfx[WeaponGunSound] =					SoundEngine.SoundEngine_LoadEffect(R.raw.human_1_pistol_fire);
					g_sfx[WeaponRifleSound] =					SoundEngine.SoundEngine_LoadEffect(R.raw.human_2_rifle_fire);
					g_sfx[WeaponArbaletSound] =					SoundEngine.SoundEngine_LoadEffect(R.raw.human_3_arbalet);
					
					g_sfx[ButtonClick] =					SoundEngine.SoundEngine_LoadEffect(R.raw.any_button_click);	
					
					g_sfx[AttackSound] =				SoundEngine.SoundEngine_LoadEffect(R.raw.werewolf_attack);
					
					g_sfx[AttackSound1] =						SoundEngine.SoundEngine_LoadEffect(R.raw.dracula_attack_electro);
					g_sfx[GoldSound] =						SoundEngine.SoundEngine_LoadEffect(R.raw.gold);		
					
					g_sfx[EnemyDie0] =				SoundEngine.SoundEngine_LoadEffect(R.raw.werewolf_death);	 
					// Reuses the handle already loaded for AttackSound1 rather than loading the
					// effect a second time.
					g_sfx[EnemyDie1] =					g_sfx[AttackSound1];	
					g_sfx[EnemyDie2] =					g_sfx[AttackSound2];	 
				}
				
				loadDone = true;
			}
			else GameMode.SwitchMode(Globals.GM_MainMenu);
		}
		else
		{			
			if (!loadDone)
			{
				// One case runs per call: with loaderCount going from 0 to 6, a level takes seven
				// Process calls to load and an eighth to switch to the game.
				switch (loaderCount)
				{
					case 0: if(!g_disableAllSounds) SoundEngine.SoundEngine_UnloadBackgroundMusicTrack();						break;
					case 1: 											
							// Only selected mode 1 turns on rush mode, and the index is copied
							// unchanged into g_gameModeType; an index outside 0 to 3 leaves both
							// values as they were.
							switch(Globals.g_selectedMode)
							{
								case 0:	Globals.g_rushMode = false;  Globals.g_gameModeType = 0;												break;
								case 1:		Globals.g_rushMode = true;   Globals.g_gameModeType = 1;												break;
								case 2:	Globals.g_rushMode = false;  Globals.g_gameModeType = 2;												break;
								case 3:	Globals.g_rushMode = false;  Globals.g_gameModeType = 3;												break;
							}	
							Monster.ClearMonsters();
							// Each background picks three monster types for the level, whose
							// graphics steps 3 and 4 load.
							switch(Globals.g_backgroundID)
							{
							case 0:			Globals.g_thisLevelMonsters[0] = 0;   Globals.g_thisLevelMonsters[1] = 2;   Globals.g_thisLevelMonsters[2] = 3;							break;
							case 1:			Globals.g_thisLevelMonsters[0] = 0;   Globals.g_thisLevelMonsters[1] = 7;   Globals.g_thisLevelMonsters[2] = 4;							break;
							case 2:			Globals.g_thisLevelMonsters[0] = 6;   Globals.g_thisLevelMonsters[1] = 5;   Globals.g_thisLevelMonsters[2] = 3;				            break;
							}
							// g_levelGFXLoaded makes the weapon graphics load only once across
							// level loads.
							if (!Globals.g_levelGFXLoaded) { Globals.g_levelGFXLoaded = true; SpriteLoad.LoadWeaponGFX(); }									break;
								
					case 2: SpriteLoad.ClearCharacterGFX();
							if (Globals.g_rushMode)SpriteLoad.LoadCharacterGFX(true);
							else SpriteLoad.LoadCharacterGFX(false);																						break;
					
					case 3: SpriteLoad.LoadAndInitLevel();
							SpriteLoad.ClearMonsterGraphics();
							// Monster type 1 loads for every level along with the first level
							// type; in rush mode nothing more loads, because step 4 skips the
							// other two.
							SpriteLoad.LoadMonstersGFX(1);
							SpriteLoad.LoadMonstersGFX(Globals.g_thisLevelMonsters[0]);									 									break;
								
					case 4: if(!Globals.g_rushMode)
							{
								SpriteLoad.LoadMonstersGFX(Globals.g_thisLevelMonsters[1]);
								SpriteLoad.LoadMonstersGFX(Globals.g_thisLevelMonsters[2]);
							}																																		break;
					case 5: if(!g_disableAllSounds)
							{
								SoundEngine.SoundEngine_LoadBackgroundMusicTrack(R.raw.dracul, false, false);
								SoundEngine.SoundEngine_StartBackgroundMusic();
								SoundEngine.SoundEngine_SetBackgroundMusicVolume(g_musicVolume);
							}																																		break;					
					case 6:
							loadDone = true;																												break;
					default:																																		break;
				}			
		
				loaderCount++;
			}
			else
			{
				GameMode.SwitchMode(Globals.GM_NormalGame);
				if(load)
				{
					theGame.LoadGame("recent.sav");
					load = false;
				}
			}
		}
	}

	@Override
	void Draw(float dt) 
	{
		if(type == TYPE_START)
		{
			Display.Blit(0,0,g_logo);
		}
		else
		{
			if (g_mainBG != null)
			{
				// The background is drawn at about 63% brightness (0xa0 of 0xff), then the colour
				// is reset to white so the bar is drawn unshaded.
				Display.glColor4(0xa0, 0xa0, 0xa0, 0xff);
				Display.Blit(0, 0, g_mainBG);
			
				Display.glColor4(0xff, 0xff, 0xff, 0xff);
				Display.Blit(125, 200, g_loaderBaseLine);
				// The line is clipped to (loaderCount * 231) / 6 + 1 pixels wide; after three
				// steps that is 3 * 231 / 6 + 1 = 116.
				Display.Blit(125, 200, g_loadingLine, 0, 0, (loaderCount * 231) / 6 + 1, 86);
			}
		}
			
		// Skipping Process on the first call lets that frame render before any loading work
		// starts.
		if (firstDraw) Process(dt);
		firstDraw = true;
	}

}
