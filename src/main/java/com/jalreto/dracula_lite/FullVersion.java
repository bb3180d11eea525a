/*
 * Shows a feature list over a dimmed background, with one button that starts a purchase and one
 * that returns to the main menu. InitMode replaces all buttons when this mode becomes active. Draw
 * renders the text and then those buttons each frame. Process and DeInitMode do nothing.
 */
package com.jalreto.dracula_lite;

public class FullVersion extends GameMode
{

	@Override
	void Draw(float dt)
	{
		// 0xA0 of 0xFF tints the background to about 63% brightness. White is restored right after
		// so the text colours are not dimmed.
		Display.glColor4(0xA0,0xA0,0xA0,0xFF);
		Display.Blit(0,0,g_mainBG);
		Display.glColor4(0xFF,0xFF,0xFF,0xFF);
		
		FontLarge.SetTracking(-17);
		int dd = 24;
		int dd1 = 6;
		
		FontLarge.Render(230,-4,2,"In FULL verson",255,255,100);
		
		int sx = 230;
		int sy = dd + 2;
		
		FontLarge.Render(sx,sy,2,"3 different backgrounds",255,255,100);
	                        
	    // Rows step 30 pixels (24 + 6) down to y 176; the last two lines sit at fixed y values 200
	    // and 224.
	    sy+=(dd+dd1);
	    FontLarge.Render(sx,sy,2,"Grave Park, Frozen Earth, Castle Hall",100,255,100);

	    sy+=(dd+dd1);
	    FontLarge.Render(sx,sy,2,"4 game modes",255,255,100);
	                        
	    sy+=(dd+dd1);
	    FontLarge.Render(sx,sy,2,"Survival, Rush, Super Survival, Wave Attack",100,255,100);
	                        
	    sy+=(dd+dd1);
	    FontLarge.Render(sx,sy,2,"8 differen weapons",255,255,100);
	    
	    sy+=(dd+dd1);
	    FontLarge.Render(sx,sy,2,"Gun, Rifle, Crossbow, Grenade Launcher,",100,255,100);
	    
	    sy = dd + 176;
	    FontLarge.Render(sx,sy,2,"Machine Gun, Blade Rippper, Flamethower,",100,255,100);
	    
	    sy = dd + 200;
	    FontLarge.Render(sx,sy,2,"and BFG (yes, its big)",100,255,100);
	                        
	    FontLarge.SetTracking(-16);
		
        Button.DrawButtons();
	}

	void InitMode()
	{
		Button.ClearButtons();
		Button.AddButtonCustom(48,245,190,48,0,"Full Version",g_basicButton[0],g_basicButton[1],MenuTapResolver.BuyFull);
		Button.AddButtonCustom(248,245,190,48,0,"Back",g_basicButton[0],g_basicButton[1],MenuTapResolver.InitMainMenu);
	}

	void Process(float dt)
	{
		
	}

	void DeInitMode()
	{
		
	}
}
