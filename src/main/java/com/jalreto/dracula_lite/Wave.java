/*
 * Spawns monsters so that the weighted strength of living monsters tracks a limit rising with wave
 * time. ProcessWave runs per frame with elapsed time; every fourth call it recounts strength, lets
 * ProcessDracula add scheduled type-1 monsters, then adds one monster if strength is under the
 * limit, under 35 are alive and the summon delay has passed.
 */
package com.jalreto.dracula_lite;

public class Wave extends WaveBase  {
	float []subTypeCoefficients={ 0.7f, 1.0f, 1.0f, 1.5f, 2.0f, 10.0f};
	int 	skipFrame=0;
	
	void Init()
	{
		waveTime=0;
		wavePowerNow=0;
		maxWavePowerCur=2;
		maxCurrentSubType=0;
		waitToSummonMonsters=0;
		draculasSummoned=0;			
	}
	
	void NextWave()
	{
		
	}
	
	/**
	 * Places the monster just outside a randomly chosen side of the level; on background 2 a top
	 * spawn instead uses one of two fixed points at y 30.
	 */
	void AddOneMonster(int type, int subType)
	{
		int location=rand()%4;
		int x=0,y=0;

		switch(location)
		{
			// left
			case 0:
			{
				x=-140;
				y=rand()%(g_levelSizeY+40);
				break;
			}
			
			// right
			case 1:
			{
				x=g_levelSizeX+150;
				y=rand()%(g_levelSizeY+40);
				break;
			}
			
			// top
			case 2:
			{
				x=rand()%(g_levelSizeX+200);
				y=-50;
				if (g_backgroundID == 2)
				{
					if (rand()%2 ==0)
					{
						y=30;
						x=148;
					}
					else
					{
						y=30;
						x=644;
					}
				}
				break;
			}
			
			// bottom
			case 3:
			{
				x=rand()%(g_levelSizeX+200);
				y=g_levelSizeY+150;
				break;
			}
		}
		Monster.AddMonster(x,y, type, subType);
						
	}
	
	void UpdateWaveCurrentPower()
	{
		wavePowerNow=0;
		monstersCount=0;
		gotDracula=false;
		
		for (int i=0; i<MAX_MONSTER_COUNT; i++)
		{
			if (Monsters[i].alive && Monsters[i].dying==false)
			{
				// Indexes the six coefficients by subType, so counted monsters need a subType of 0
				// to 5.
				wavePowerNow+=subTypeCoefficients[Monsters[i].subType];
				monstersCount++;
				
				if (Monsters[i].type==1)
					gotDracula=true;
			}
		}
	}
		
	
	void ProcessDracula(float dt)
	{
			
			// Type-1 monsters come after 220, 420 and 560 units of wave time, each only while none
			// is alive, then by a 1-in-1000 chance per check; the scheduled ones also delay
			// ordinary spawns.
			if (waveTime > 220.0f && (draculasSummoned==0) && !gotDracula )
			{
				AddOneMonster(1,1);
				draculasSummoned++;
				waitToSummonMonsters=20;
			}
			else
			if (waveTime > 420.0f && (draculasSummoned==1) && !gotDracula)
			{
				AddOneMonster(1,1);
				draculasSummoned++;
				waitToSummonMonsters=10;
				
			}
			else
			if (waveTime > 560.0f && (draculasSummoned==2) && !gotDracula )
			{
				AddOneMonster(1,2);							
				draculasSummoned++;
				waitToSummonMonsters=10;
			}
			else
			if (waveTime > 720 && !gotDracula )
			{
				if (rand()%1000==0)
				{
					AddOneMonster(1, rand()%4);
				}
			}
			else
			if (waveTime > 1420 && !gotDracula )
			{
				if (rand()%1000==0)
				{
					AddOneMonster(1, 6+(rand()%4));
				}
			}
	}
	
		
	void ProcessWave(float dt)
	{
		if (!CharacterClass.dying)
		{
			waveTime+=dt;

			// Starting from 2, the limit gains 0.06 per unit of dt; at dt 1 per call it reaches 8
			// after 100 units.
			maxWavePowerCur+=dt*0.06;

			Player.maxWeaponCurrent+=0.03*dt;
			if (Player.maxWeaponCurrent>2) Player.maxWeaponCurrent=2;


			waitToSummonMonsters-=dt;


			if (Player.maxWeaponCurrent>5) Player.maxWeaponCurrent=5;

			if (g_rushMode)
			{
				// In rush mode the limit grows 36 times as fast.
				maxWavePowerCur+=dt*0.06*35;
			}

			skipFrame--;

			// the wave state is only re-evaluated every 4th frame
			if (skipFrame<=0)
			{
				skipFrame=4;

				UpdateWaveCurrentPower();


				ProcessDracula(dt);
				if (wavePowerNow<maxWavePowerCur)
				{
					// add monster
					int subType=(int)(maxCurrentSubType+1);
					if (subType>10) subType=10;

					int monsters[]={g_thisLevelMonsters[0],
									 g_thisLevelMonsters[0],
									 g_thisLevelMonsters[0]};

					if (monstersCount<35)
					{
						if (waitToSummonMonsters<0)
						{
							int monsterID=rand()%3;

							AddOneMonster(monsters[monsterID],rand()%subType);
						}

					}
				}
			}
		}
	}		
	
};
