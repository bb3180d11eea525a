/*
 * Holds the state every wave kind shares plus empty hooks that Wave and WaveRush override, so an
 * unoverridden hook does nothing when called.
 */
package com.jalreto.dracula_lite;

public class WaveBase extends Globals {
	float 	waveTime,wavePowerNow;
	float	maxWavePowerCur, maxCurrentSubType;
	float 	waitToSummonMonsters;
	int 	draculasSummoned;
	boolean waveMessageShown, betweenWave, waveEnded, gotDracula;
	boolean rushGo;
	int 	monstersCount;

	
	public static WaveBase Wave[]=new WaveBase[10];
	public static void InitStatc()
	{
	}
	

	float 	curWaveLeft, beforeWaveTime;
	int 	waveID, minMonster, maxMonster;
	int 	monsterTypes[]=new int[3];
	int 	skipFrame=0;

	void Init()
	{

	}	
	
	void NextWave()
	{
		
	}
	
	void AddOneMonster(int type, int subType)
	{
		
	}
	
	void UpdateWaveCurrentPower()
	{

	}
	
		
	void ProcessWave(float dt)
	{

	}
	void ProcessDracula(float dt)
	{
			
	}

};
