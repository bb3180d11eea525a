/*
 * Defers menu button actions: OnTap only records an event code, and a later Process call runs the
 * matching mode or game handler and then resets the code to -1. Only one event can be pending at a
 * time, so a second tap before Process replaces the first.
 */
package com.jalreto.dracula_lite;

import android.content.Intent;
import android.net.Uri;

public class MenuTapResolver
{
	//menu button enum
	public static final int InitNewGame = 		1;
	public static final int InitHiscores = 		2;
	public static final int InitOptions = 		3;
	public static final int InitCredits = 		4;
	public static final int InitInstructions = 	5;
	public static final int GoLoadGame = 		6;
	public static final int InitMainMenu = 		7;
	public static final int GoNewGame =			8;
	public static final int InitPauseGame = 	9;
	public static final int ResumeOptions = 	10;		
	public static final int DoneGameOver = 		11;
	public static final int ResumeGamePress = 	12;
	public static final int OptionsPress = 		13;
	public static final int AbortPress = 		14;
	public static final int OKPerkPress = 		15;
	public static final int Exit = 				16;
	public static final int FullVersion = 		17;
	public static final int BuyFull = 			18;
	
	/**
	 * -1 means nothing is pending; Process ignores any value of zero or below.
	 */
	public static int lastEvent = -1;
	
	public static void Process()
	{
		if(lastEvent > 0)
		{
			// An unknown positive code matches no case and is simply cleared below.
			switch (lastEvent)
			{
				case InitMainMenu:		GameMode.InitMainMenu		();	break;
				case InitOptions:		GameMode.InitOptions		();	break;
				case InitHiscores:		GameMode.InitHiscores		();	break;
				case InitNewGame:		GameMode.InitNewGame		();	break;
				case InitCredits:		GameMode.InitCredits		();	break;
				case InitInstructions:	GameMode.InitInstructions	();	break;
				case FullVersion:		GameMode.InitFullVersion	();	break;
				case GoLoadGame:		GameMode.GoLoadGame			();	break;
				case GoNewGame:			GameMode.GoNewGame			();	break;
				case Exit:				GameMode.Exit				();	break;
				
				case DoneGameOver:		NormalGame.DoneGameOver		();	break;
				case InitPauseGame:		Pause.InitPauseGame			();	break;
				case AbortPress:		Pause.AbortPress			();	break;
				case ResumeGamePress:	Pause.ResumeGamePress		();	break;
				case OptionsPress:		Pause.OptionsPress			();	break;
				case OKPerkPress:		PlayerClass.OKPerkPress		();	break;
				
				case ResumeOptions:		Options.ResumeOptions		();	break;
				
				case BuyFull:	
					String MY_MARKET_APP = "com.jalreto.drakula";
					// Opens a market search for the full version's package through an ACTION_VIEW
					// intent started from the activity instance.
					Intent marketLaunch = new Intent(Intent.ACTION_VIEW);
					marketLaunch.setData(Uri.parse("market://search?q=pname:" + MY_MARKET_APP));
							Drakula.Instance().startActivity(marketLaunch);
				break;
			}
		lastEvent = -1;
		}
	}
	
	public static void OnTap(int event)
	{
		lastEvent = event;
	}
}
