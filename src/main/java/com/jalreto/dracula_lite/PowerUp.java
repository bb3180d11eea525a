/*
 * Keeps a pool of 30 reused pickups on the map: health, weapon, ammo, omen, gold, next-wave, time
 * stop, haste, rage, nuke and the seller. AddPowerup fills the first slot that is not alive, and
 * ProcessAndDrawPowerups runs Process then Draw on each live slot every frame. Process grows the
 * sprite in, times it out, applies the magnet perk and calls Activate once each time the character
 * comes within 32 pixels. Activate either sells the item (mode 2 between waves) or grants it
 * outright; Die only starts a shrink, and Process clears alive when it ends. InitStatic must run
 * first, because the slots start null.
 */
package com.jalreto.dracula_lite;

public class PowerUp extends Globals
{
	float	 	x, y;
	/**
	 * Alpha of the seller's speech bubble: Activate sets it to 255, and each Draw lowers it by 2,
	 * so it fades over about 128 drawn frames.
	 */
	float 		sellerBlend;
	/**
	 * Scale factor: it grows from 0 to 1 while alive, and once dying it falls below zero, which
	 * ends the slot.
	 */
	float		size;
	int			type;
	int			subType;
	
	boolean 	alive;
	boolean 	dying;
	/**
	 * Seconds since Init; it drives the 12-second timeout and the sine bobbing and pulsing in
	 * Draw.
	 */
	float		life;
	/**
	 * Latch so one continuous touch triggers Activate only once; Process resets it when the
	 * character steps away.
	 */
	boolean		activated;

	int			healAmount;
	
	/**
	 * Animation frame index into g_powerupParticles; Process wraps it so (int)frame stays within
	 * 0..8.
	 */
	float		frame, frameMax;
	
	/**
	 * Indexed by subType; a weapon costs five times its ammo price, e.g. subType 2 gives 80*5 =
	 * 400, matching "$400". The text arrays are only displayed, so they must be kept in step with
	 * these numbers by hand.
	 */
	public static final int[] ammoCost = {0, 35, 80, 200, 450, 1000, 1500, 10};
	public static final String[] ammoCostTXT = {"$0", "$35", "$80", "$200", "$450", "$1000", "$1500", "$10"};
	public static final String[] weaponCostTXT = {"$0", "$175", "$400", "$1000", "$2250", "$5000", "$7500", "$50"};
	
	public static final int MAX_POWER_UPS = 30;	
	public static PowerUp[] Powerups = new PowerUp[MAX_POWER_UPS];	

	//--------------------------------------------------------------------------------------------------------------------------
	public static void InitStatic()
	{
		// Fills every slot once, so later code can test alive without null checks.
		for (int i = 0; i<Powerups.length; i++)
			Powerups[i] = new PowerUp();
	}
	
	//--------------------------------------------------------------------------------------------------------------------------
	void Init(int X, int Y, int Type, int SubType)
	{
		alive = true;
		x = X;
		y = Y;
		size = 0;
		type = Type;
		subType = SubType;		
		frame = 0;
		life = 0;
		healAmount = 25;
		sellerBlend = 0;
		dying = false;
		activated = false;
	}
		
	//--------------------------------------------------------------------------------------------------------------------------
	void Process(float dt)
	{
		// At 20 frames per second the index passes 8.9 after about 0.45 s and restarts at 0.
		frame += 20.0F*dt;
		if (frame > 8.9F)
			frame = 0;
			
		// Grows in over 0.5 s (2 per second), then holds at full size.
		size += 2.0f*dt;
		if (size > 1.0f)
			size = 1.0f;				
		
		life += dt;
			
		if (dying)
		{
			// Shrinks at 7 per second, so a full-size pickup disappears in about 0.15 s; the slot
			// is freed only once size drops below -0.01.
			size -= 7.0f*dt;
			if (size < -0.01f) alive = false;
		}								
		else
		{
			// Pickups expire after 12 seconds only in game modes 0 and 3; in other modes they stay
			// until collected or cleared.
			if (life > 12.0F && (g_gameModeType == 0 || g_gameModeType == 3))
				dying = true;
		
			// The offset is measured before the magnet move, and it is truncated to whole pixels.
			int dx = (int)(Character.x - x);
			int dy = (int)(Character.y - y);
						
			// magnet perk pulls the powerup towards the character
			if(Player.perksActive[17] != 0)
			{
				// The angle is negated and y is then subtracted, so the two sign flips cancel: the
				// pickup moves toward the character at 30 units per second, with the vertical part
				// scaled by 0.8.
				float footAngle = (float)-Math.atan2(dy, dx);
				int velocity = 30;
				
				x += velocity * (float)Math.cos(footAngle) * dt;
				y -= velocity * (float)Math.sin(footAngle) * dt * 0.8f;
			}
			
			// Squared distance against 32*32 = 1024 avoids a square root; e.g. an offset of (20,
			// 25) gives 1025, which is just outside.
			if (dx * dx + dy * dy < 32*32)
			{
				if (activated == false)
					Activate();
			}
			else
			{
				// Leaving the radius re-arms the pickup, so a shop item is bought again by
				// stepping off and back on.
				activated = false;
			}																
		}		
	}
	
	//--------------------------------------------------------------------------------------------------------------------------
	void Draw()
	{
		// While dying, size can sit between -0.01 and 0 for a frame; nothing is drawn then.
		if (size < 0) return;
		switch (type)
		{
		case 0: // health pack
		{
			// The shadow pulses by ±0.3 scale at sin(life*7), and the icon above bobs ±2 pixels at
			// sin(life*3).
			Display.BlitScaled(x - g_shiftX, y - g_shiftY + 4, size * 1.2f + ((float)Math.sin(life * 7)) * 0.3f, -size * 1.2f + ((float)Math.sin(life * 7)) * 0.3f, g_powerupHealth[1]);
			Display.BlitScaled(x - g_shiftX, y - g_shiftY + ((float)Math.sin(life * 3)) * 2, size * 1.0f, -size * 1.0f, g_powerupHealth[0]);														
			
			if (g_gameModeType == 2)
			{
				// The price shown here must match the 100 charged in Activate; the text is green
				// when affordable and red otherwise.
				String TXT = "$" + 100;
			
				if (Player.money >= 100)
					Font1.Render(x - g_shiftX - 6, y - g_shiftY + 20, 2, TXT, 100, 255, 100);
				else
					Font1.Render(x - g_shiftX - 6, y - g_shiftY + 20, 2, TXT, 255, 100, 100);								
			}
			
			break;
		}
		
		case 1: // weapon
		{							
			Display.BlitScaled(x - g_shiftX, y - g_shiftY + 4, size * 1.5f, -size * 1.5f, g_powerupParticles[10]);
						
			Display.SetAddMode();			
				Display.BlitScaled(x - g_shiftX, y - g_shiftY, size, -size, g_powerupParticles[(int)frame]);
			Display.SetNormalMode();
			
			Display.BlitScaled(x - g_shiftX, y - g_shiftY + ((float)Math.sin(life * 3)) * 2, size * 1.0f, -size * 1.0f, g_powerupWeapon[subType]);									
			
			if (g_gameModeType == 2)
			{
				String TXT = weaponCostTXT[subType];
			
				// The weapon price is checked as five times ammoCost, the same rule Activate
				// charges.
				if (Player.money >= ammoCost[subType]*5)
					Font1.Render(x - g_shiftX - 6, y - g_shiftY + 20, 2, TXT, 100, 255, 100);
				else
					Font1.Render(x - g_shiftX - 6, y - g_shiftY + 20, 2, TXT, 255, 100, 100);																
			}			
		}
		break;
		
		case 2: // ammo
		{
			// The rotating glow fades in with size, reaching alpha 165 at full size; blending is
			// then restored to opaque.
			Display.SetBlending((int)(size*165));
			Display.BlitRotated(x - g_shiftX, y - g_shiftY + 4, life * 7, g_powerupParticles[10]);
			Display.SetBlending(255);
												
			Display.BlitScaled(x - g_shiftX, y - g_shiftY + ((float)Math.sin(life * 3)) * 2, size * 1.0f, -size * 1.0f, g_powerupAmmo[subType]);														
			
			if (g_gameModeType == 2)
			{
				String TXT = ammoCostTXT[subType];
				
				if (Player.money >= ammoCost[subType])
					Font1.Render(x - g_shiftX - 6, y - g_shiftY + 20, 2, TXT, 100, 255, 100);
				else
					Font1.Render(x - g_shiftX - 6, y - g_shiftY + 20, 2, TXT, 255, 100, 100);				
			}						
		}
		break;
								
		case 3: // omen
		{									
			Display.BlitScaled(x - g_shiftX, y - g_shiftY + 4, size * 1.5f, -size * 1.5f, g_powerupParticles[10]);
						
			Display.SetAddMode();			
				Display.BlitScaled(x - g_shiftX, y - g_shiftY, size, -size, g_powerupParticles[(int)frame]);
			Display.SetNormalMode();
		
			Display.BlitScaled(x - g_shiftX, y - g_shiftY + ((float)Math.sin(life * 3)) * 2, size * 1.0f, -size * 1.0f, g_omen);									
		}
		break;	
		
		case 4: // gold
		{
			Display.BlitScaled(x - g_shiftX, y - g_shiftY, size * 1.0f, -size * 1.0f, g_gold);					
		}
		break;	
										
		case 5: // next wave
		{		
			Display.BlitScaled(x - g_shiftX, y - g_shiftY + 4, size * 1.5f, -size * 1.5f, g_powerupParticles[10]);
						
			Display.SetAddMode();						
				Display.BlitScaled(x - g_shiftX, y - g_shiftY, size, -size, g_powerupParticles[(int)frame]);
			Display.SetNormalMode();
					
			if (g_gameModeType == 2)
				Font1.Render(x - g_shiftX - 6, y - g_shiftY + 20, 2, "NEXT WAVE", 0, 205, 255);
		}
		break;

		case 6: // time stop
		{	
			Display.BlitScaled(x - g_shiftX, y - g_shiftY + 10, size * 1.4f + ((float)Math.sin(life * 7)) * 0.3f, -size * 1.4f + ((float)Math.sin(life * 7)) * 0.3f, g_greenCircle);
		
			Display.BlitScaled(x - g_shiftX, y - g_shiftY + ((float)Math.sin(life * 3)) * 2, size * 1.0f, -size * 1.0f, g_bonuses[3]);					
		}								
		break;

		case 7: // haste
		{	
			Display.BlitScaled(x - g_shiftX, y - g_shiftY + 4, size * 1.4f + ((float)Math.sin(life * 7)) * 0.3f, -size * 1.4f + ((float)Math.sin(life * 7)) * 0.3f, g_greenCircle);
		
			Display.BlitScaled(x - g_shiftX, y - g_shiftY + ((float)Math.sin(life * 3)) * 2, size * 1.0f, -size * 1.0f, g_bonuses[2]);					
		}								
		break;

		case 8: // rage
		{	
			Display.BlitScaled(x - g_shiftX, y - g_shiftY + 4, size * 1.4f + ((float)Math.sin(life * 7)) * 0.3f, -size * 1.4f + ((float)Math.sin(life * 7)) * 0.3f, g_greenCircle);
		
			Display.BlitScaled(x - g_shiftX, y - g_shiftY + ((float)Math.sin(life * 3)) * 2, size * 1.0f, -size * 1.0f, g_bonuses[1]);					
		}								
		break;
		
		case 9: // nuke
		{	
			Display.BlitScaled(x - g_shiftX, y - g_shiftY + 4, size * 1.4f + ((float)Math.sin(life * 7)) * 0.3f, -size * 1.4f + ((float)Math.sin(life * 7)) * 0.3f, g_greenCircle);
		
			Display.BlitScaled(x - g_shiftX, y - g_shiftY + ((float)Math.sin(life * 3)) * 2, size * 1.0f, -size * 1.0f, g_bonuses[0]);					
		}								
		break;
		
		case 10: // seller
		{
			Display.Blit(x - g_shiftX - 32, y - g_shiftY - 70, g_seller);
		
			// The fade is per drawn frame, not scaled by dt.
			sellerBlend -= 2;
			if (sellerBlend < 0) sellerBlend = 0;
		
			Display.SetBlending((int)sellerBlend);
		
			Display.Blit(x - g_shiftX - 112, y - g_shiftY - 95, g_bubble);
		
			Display.glColor4(0, 205, 255, (int)sellerBlend);			
			Font1.Render(x - g_shiftX - 104, y - g_shiftY - 90, 0, "HEY! LOOK WHAT I GOT!");																
			Font1.Render(x - g_shiftX - 112, y - g_shiftY - 72, 0, "STEP ON A POWERUP TO\nBUY IT.");
		
			Display.SetBlending(255);
		}
		break;
		}														
	}

	//--------------------------------------------------------------------------------------------------------------------------
	void Die()
	{
		dying = true;
	}
	
	//--------------------------------------------------------------------------------------------------------------------------
	void Activate()
	{		
		activated = true;			
				
		int i;

		// Shop branch: only in mode 2 while the wave system reports a break between waves;
		// otherwise the free-pickup branch below runs.
		if (g_gameModeType == 2 && WaveBase.Wave[g_gameModeType].betweenWave)
		{		
			switch (type)
			{
			case 0:
			{
				// Health is neither charged nor applied at full health, and it stays on the map
				// after a purchase.
				if (Character.health < Character.maxHealth)
				{
					if (Player.money >= 100)
					{
						Player.money -= 100;
					
						Character.Heal(healAmount);
						SoundEngine.SoundEngine_StartEffect(g_sfx[HealSound]);
					}
					else
						FlyingText.AddFlyText((int)Character.x, (int)Character.y, 0, -30, "NOT ENOUGH MONEY", 0);
				}
			}
			break;	
			
			case 1:
			{
				// Bought weapons and ammo are not removed, so the same item can be bought
				// repeatedly.
				if (Player.money >= ammoCost[subType]*5)
				{
					Player.money -= ammoCost[subType]*5;
				
					Character.GainWeapon(subType);
					SoundEngine.SoundEngine_StartEffect(g_sfx[PowerupPickup]);
				}
				else
					FlyingText.AddFlyText((int)Character.x, (int)Character.y, 0, -30, "NOT ENOUGH MONEY", 0);									
			}
			break;
						
			case 2:
			{
				if (Player.money >= ammoCost[subType])
				{
					Player.money -= ammoCost[subType];
				
					Character.GainAmmo(subType);
					SoundEngine.SoundEngine_StartEffect(g_sfx[PowerupPickup]);
				}
				else
					FlyingText.AddFlyText((int)Character.x, (int)Character.y, 0, -30, "NOT ENOUGH MONEY", 0);						
			}
			break;		
						
			case 3:
			{							
				String TXT = "OMEN FOUND!";				
				FlyingText.AddFlyText((int)Character.x, (int)Character.y, 0, -30, TXT, 2);
										
				Player.omens++;
				
				SoundEngine.SoundEngine_StartEffect(g_sfx[OmenSound]);
										
				Die();
			}
			break;	
			
			case 4:
			{			
				Player.money += subType;						
			
				SoundEngine.SoundEngine_StartEffect(g_sfx[GoldSound]);
			
				String TXT = "$" + subType;				
				FlyingText.AddFlyText((int)Character.x, (int)Character.y, 0, -30, TXT, 3);
																										
				Die();
			}
			break;	
										
			case 5:
			{													
				// Clears every pickup, including this one, before starting the next wave.
				for (i = 0; i<MAX_POWER_UPS; i++)
					Powerups[i].Die();
				
				WaveBase.Wave[g_gameModeType].NextWave();
				
				SoundEngine.SoundEngine_StartEffect(g_sfx[ExplodeSound]);
				SoundEngine.SoundEngine_StartEffect(g_sfx[ExplodeSound]);
				SoundEngine.SoundEngine_StartEffect(g_sfx[ExplodeSound]);
			
				Smoke.AddSmoke(8, (int)x, (int)y, 0, -14, 0.1f, 26.0f, 455.0f, -1000.0f);
				Smoke.AddSmoke(7, (int)x, (int)y, 0, -14, 0.1f, 17.0f, 455.0f, -1000.0f);
				Smoke.AddSmoke(8, (int)x, (int)y, 0, -14, 0.1f, 33.0f, 455.0f, -1000.0f);
			}
			break;
			
			case 10:
				sellerBlend = 255;
				break;
			}																				
			
			// A shop item that stays on the map shrinks back to 0.1 and grows in again, giving
			// visual feedback for the touch.
			size = 0.1f;
		}
		else
		{		
			switch (type)
			{
			case 0:
			{
				if (Character.health < Character.maxHealth)
				{
					Character.Heal(healAmount);
					SoundEngine.SoundEngine_StartEffect(g_sfx[HealSound]);
					Die();
				}
			}
			break;	
			
			case 1:
				Character.GainWeapon(subType);
				SoundEngine.SoundEngine_StartEffect(g_sfx[PowerupPickup]);
								
				// In mode 1, picking up a weapon sets the wave's rushGo flag and clears all other
				// pickups.
				if (g_gameModeType == 1)
				{
					WaveBase.Wave[1].rushGo = true;
					ClearPowerups();
				}					
								
				Die();
				break;
						
			case 2:
				Character.GainAmmo(subType);
				SoundEngine.SoundEngine_StartEffect(g_sfx[PowerupPickup]);					
				Die();
				break;		
						
			case 3:
			{							
				String TXT = "OMEN FOUND!";				
				FlyingText.AddFlyText((int)Character.x, (int)Character.y, 0, -30, TXT, 2);
										
				Player.omens++;
				
				SoundEngine.SoundEngine_StartEffect(g_sfx[OmenSound]);
										
				Die();
			}
			break;	
			
			case 4:
			{			
				Player.money += subType;						
			
				SoundEngine.SoundEngine_StartEffect(g_sfx[GoldSound]);
			
				String TXT = "$" + subType;				
				FlyingText.AddFlyText((int)Character.x, (int)Character.y, 0, -30, TXT, 3);
																										
				Die();
			}
			break;	
			
			case 6:
			{							
				Character.timeStop = 8.0F;
												
				FlyingText.AddFlyText((int)Character.x, (int)Character.y, 0, -30, "TIME STOP", 2);						
							
				Smoke.AddSmoke(6, (int)x, (int)y, 0, -14, 0.1f, 26.0f, 455.0f, -1000.0f);
				SoundEngine.SoundEngine_StartEffect(g_sfx[OmenSound]);
			}
			break;
						
			case 7:
			{							
				Character.moveSpeedUp = 15.0f;
												
				FlyingText.AddFlyText((int)Character.x, (int)Character.y, 0, -30, "H A S T E", 2);						
							
				Smoke.AddSmoke(8, (int)x, (int)y, 0, -14, 0.1f, 26.0f, 455.0f, -1000.0f);
				Smoke.AddSmoke(8, (int)x, (int)y, 0, -14, 0.1f, 16.0f, 455.0f, -1300.0f);
				SoundEngine.SoundEngine_StartEffect(g_sfx[OmenSound]);												
			}
			break;

			case 8:
			{							
				Character.reloadSpeedUp = 16.0f;
												
				FlyingText.AddFlyText((int)Character.x, (int)Character.y, 0, -30, "R A G E!", 2);						
							
				Smoke.AddSmoke(7, (int)x, (int)y, 0, -14, 0.1f, 26.0f, 455.0f, -1000.0f);
				SoundEngine.SoundEngine_StartEffect(g_sfx[OmenSound]);						
			}
			break;
			
			case 9:
			{							
				Missile.FireMissile(x, y, 0.0f, 0.0f, 0.0f, 0.0f, 10.0F, 0.0F, 10);
												
				SoundEngine.SoundEngine_StartEffect(g_sfx[ExplodeSound]);
			}
			break;				
			}												
			
			// Every type in this branch starts its shrink-out here, after its effect has been
			// applied.
			Die();	
		}
	}
	
	/**
	 * Takes the first free slot; if all 30 are alive or still dying, the request is silently
	 * dropped. Coordinates are truncated to whole pixels.
	 */
	public static void AddPowerup(float X, float Y, int Type, int subType)
	{
		int i;
		for (i = 0; i<MAX_POWER_UPS; i++)
			if (Powerups[i].alive == false)
			{
				Powerups[i].Init((int)X, (int)Y, Type, subType);								
				break;
			}
	}
	
	/**
	 * Process runs before Draw, so a pickup freed in Process this frame is not drawn, because Draw
	 * skips negative sizes.
	 */
	public static void ProcessAndDrawPowerups(float dt)
	{
		int i;
		for (i = 0; i<MAX_POWER_UPS; i++)
			if (Powerups[i].alive)
			{
				Powerups[i].Process(dt);				
				Powerups[i].Draw();
			}
	}
	
	/**
	 * Only starts the shrink; slots become free as each one finishes shrinking in later frames.
	 */
	public static void ClearPowerups()
	{
		for (int i = 0; i<MAX_POWER_UPS; i++)
			Powerups[i].Die();
	}
}
