/*
 * Base for the game's screens, held in the GameModes array and indexed by g_currentMode.
 * SwitchMode deinitialises the current screen before initialising the new one, and ignores an
 * index with no screen. The static Init and Go helpers only choose which mode to switch to. Touch
 * handlers pass the first touch point to the buttons, and only StylusUp marks it as a release.
 */
package com.jalreto.dracula_lite;

public abstract class GameMode extends Globals
{
	static void SwitchMode(int newMode)
	{
		if(GameModes[newMode] != null)
		{
			GameModes[g_currentMode].DeInitMode();
			g_currentMode = newMode;
			GameModes[g_currentMode].InitMode();
		}
	}

	
	public static void InitNewGame()
	{		
	    // A saved game goes through the dialog mode once and clears the flag, so the next call
	    // goes straight to GM_NewGame.
	    if(g_gameSaved)
	    {
	        g_gameSaved = false;
	        SwitchMode(GM_Dialog);
	    }
	    else SwitchMode(GM_NewGame);
	}
	
	public static void InitMainMenu()
	{
		SwitchMode(GM_MainMenu);
	}

	public static void InitOptions()
	{
		SwitchMode(GM_Options);
	}
	
	public static void InitCredits()
	{
		SwitchMode(GM_Credits);
	}
	
	public static void InitFullVersion()
	{
		SwitchMode(GM_FullVersion);
	}
	
	public static void InitHiscores()
	{
		SwitchMode(GM_Hiscores);
	}

	public static void InitInstructions()
	{
		SwitchMode(GM_Instructions);
	}

	public static void GoLoadGame()
	{
		Loader.load = true;
		Loader.type = Loader.TYPE_LEVEL;
		SwitchMode(GM_Loader);
	}
	
	public static void Exit()
	{
		Drakula.Instance().finish();
	}
	
	abstract void InitMode();
	abstract void DeInitMode();
	abstract void Process(float dt);
    abstract void Draw(float dt);

    void StylusDown(int touches_x[],int touches_y[],int touches_length)
	{
		Button.ButtonsStylus(touches_x[0],touches_y[0],false);
	}
	
	void StylusUp(int touches_x[],int touches_y[],int touches_length)
	{
		Button.ButtonsStylus(touches_x[0],touches_y[0],true);
	}
	
	void StylusMove(int touches_x[],int touches_y[],int touches_length){
		Button.ButtonsStylus(touches_x[0],touches_y[0],false);
	}
	public static void GoNewGame()
{
    // Only mode 0 with background 0 loads a level; any other choice shows the full-version screen.
    if(g_selectedMode == 0 && g_backgroundID == 0)
    {
        Loader.type = Loader.TYPE_LEVEL;
        SwitchMode(GM_Loader);
    }
    else
        SwitchMode(GM_FullVersion);
}


}
