/*
 * A wave variant that drops three power-ups 90 units around the character on Init and spawns only
 * the level's first monster at subtype 0, checking on every call instead of every fourth.
 */
package com.jalreto.dracula_lite;

public class WaveRush extends Wave   {
	
	void Init()
	{
		waveTime=0;
		wavePowerNow=0;
		maxWavePowerCur=2;
		maxCurrentSubType=0;
		waitToSummonMonsters=0;
		draculasSummoned=0;
		rushGo=false;

		PowerUp.AddPowerup(Character.x-90, Character.y, 1, 4);
		PowerUp.AddPowerup(Character.x+90, Character.y, 1, 5);
		PowerUp.AddPowerup(Character.x, Character.y-90, 1, 7);
	}	
	
	
	void ProcessWave(float dt)
	{
		// Init clears rushGo, so spawning waits until it is set true.
		if (rushGo)
		{
			if (!CharacterClass.dying)
			{
				waveTime+=dt;

				maxWavePowerCur+=dt*0.06;

				maxCurrentSubType+=0.01*dt;


				Player.maxWeaponCurrent+=0.03*dt;



				waitToSummonMonsters-=dt;



				if (Player.maxWeaponCurrent>5) Player.maxWeaponCurrent=5;

				if (g_rushMode)
				{
					// In rush mode the limit grows 36 times as fast.
					maxWavePowerCur+=dt*0.06*35;
				}

				UpdateWaveCurrentPower();
				if (wavePowerNow<maxWavePowerCur)
				{
					if (monstersCount<35)
					{
						if (waitToSummonMonsters<0)
						{
							AddOneMonster(g_thisLevelMonsters[0],0);
						}
					}
				
				}
			}
		}
	}	
		
};
