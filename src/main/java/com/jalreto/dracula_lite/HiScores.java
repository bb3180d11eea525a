/*
 * Keeps four high-score tables, one per game-mode index, and shows them as a drag-scrollable
 * screen with the player's omen rank. When a game has just been completed, InitMode adds the
 * player's score to the table picked by g_gameModeType, then SortHiscores moves it into place.
 * Draw renders the rank header and four columns, offset by shifts that StylusMove updates and that
 * keep gliding after StylusUp. InitStatic must run before any table is read.
 */
package com.jalreto.dracula_lite;

public class HiScores extends GameMode{
	
	/**
	 * Each table keeps 30 shown rows plus one extra slot at index MAX_SCORE_COUNT, where a new
	 * score waits to be sorted in.
	 */
	static final int MAX_SCORE_COUNT = 30;
	static final int MAX_SCORE_BASE=4;
	static HiScoreItem[][] HiscoreItems = new HiScoreItem[MAX_SCORE_BASE][MAX_SCORE_COUNT+1];
	static public String[] rankNames = {"NOOB","AMATEUR","GUNNER", "HUNTER", "PUNISHER",
	"DESTROYER", "SLAYER", "EXTINGUISHER", "PRO", "DRACULA SLAYER", "WORLD SAVIOR"};
	boolean extraDragSpeedDisabled;
	float dragpointY, dragpointX, hiscoreShiftY, hiscoreShiftX;
	float extraDragSpeed;
	/**
	 * ranksNext[k] is the omen count at which rank k starts, matching the GetRankID thresholds.
	 */
	int[] ranksNext = {0,10,20,50,100,200,500,1000,2000,5000,10000};
	
	@Override
	void Process(float dt) {
	}
	
	public static void InitStatic(){
		for (int i=0;i<MAX_SCORE_BASE;i++){
			HiscoreItems[i]=new HiScoreItem[MAX_SCORE_COUNT+1];
			for (int j=0;j<MAX_SCORE_COUNT+1;j++){
				HiscoreItems[i][j]=new HiScoreItem();
			}
		}
	}
	
	/**
	 * Sorts every table into descending order by swapping each pair i <= j that is out of order.
	 * The strict < keeps equal scores in place, so a new score tied with an old one lands below
	 * it. Example: scores 5 then 9 in rows 0 and 1 become 9, 5. A row gets nonEmpty once a
	 * positive score reaches it, and this code never clears the flag.
	 */
	static void SortHiscores(){
		for (int ID=0;ID<HiscoreItems.length;ID++){
			for (int i=0;i<HiscoreItems[ID].length;i++){
				for (int j=i;j<HiscoreItems[ID].length;j++){
					if (HiscoreItems[ID][i].score<HiscoreItems[ID][j].score){
						HiScoreItem.Swap(HiscoreItems[ID][i], HiscoreItems[ID][j]);
					}
					if (HiscoreItems[ID][i].score>0) HiscoreItems[ID][i].nonEmpty=true;
				}
			}
		}
	}
	
	/**
	 * ID must be 0 to 3. The new score goes into the spare slot, highlight flags are cleared on
	 * rows 0 to 29 of every table, and the sort moves the score up. If it beats no shown row it
	 * stays in the spare slot, which Draw never shows.
	 */
	static void AddHiscore(int ID){
		HiscoreItems[ID][MAX_SCORE_COUNT].name=Player.name;
		HiscoreItems[ID][MAX_SCORE_COUNT].score=Player.score;
		HiscoreItems[ID][MAX_SCORE_COUNT].lastScore=true;
		HiscoreItems[ID][MAX_SCORE_COUNT].nonEmpty=true;
		//fill the not-last scores.
		for (int j=0;j<MAX_SCORE_BASE;j++){
			for (int i=0;i<MAX_SCORE_COUNT;i++){
				HiscoreItems[j][i].lastScore=false;
			}
		}
		Player.omens=0;
		SortHiscores();
	}
	/**
	 * Maps g_omensTotal onto ranks 0 to 9; e.g. 75 omens gives rank 3, HUNTER, and Draw then shows
	 * ranksNext[4] = 100 as the next target.
	 */
	public static int GetRankID(){
		return g_omensTotal<10?0:g_omensTotal<20?1:g_omensTotal<50?2:
		g_omensTotal<100?3:g_omensTotal<200?4:g_omensTotal<500?5:g_omensTotal<1000?6:
		g_omensTotal<2000?7:g_omensTotal<5000?8:9;
	}
	public static String GetRankName(){
		return rankNames[GetRankID()];
	}
	@Override
	void InitMode() {
		Button.ClearButtons();
		SpriteLoad.DeleteBackgrounds();
		SpriteLoad.LoadMainMenuGFX();
		hiscoreShiftY=0;
		if (g_gameCompleted){
			g_gameCompleted=false;
			AddHiscore(Globals.g_gameModeType);
		}
		Button.AddButtonCustom(165, 255, 146, 48, 0, "Done",
				g_smallButton[0], g_smallButton[1], MenuTapResolver.InitMainMenu);
	}
	@Override
	void DeInitMode() {
	}
	
	static void DrawHiscoreItem(int i, int x, int y, int ID){
		String TXT=""+(i+1);
		Font1.Render(x-15, y, 0, TXT, 45, 255, 40);
		x+=10;
		if (HiscoreItems[ID][i].nonEmpty) {
			Font1.Render(x, y, 0, HiscoreItems[ID][i].name, 255, 40, 40);
			if (HiscoreItems[ID][i].lastScore) Font1.Render(x, y, 0, HiscoreItems[ID][i].name, 255, 255, 40);
			TXT=HiscoreItems[ID][i].score+"";
			Font1.Render(x+140, y, 2, TXT);
		}else{
			Font1.Render(x+15, y, 0, "-No Record-", 170, 170, 170);
			Font1.Render(x+140, y, 2, "---", 200, 200, 200);
		}
	}
	@Override
	void Draw(float dt) {
		// After a drag ends, the list keeps scrolling by extraDragSpeed, slowing by 10% each
		// frame, and is clamped so it cannot pass the top.
		if (!extraDragSpeedDisabled){
			hiscoreShiftY-=extraDragSpeed*dt;
			if(hiscoreShiftY >0) hiscoreShiftY=0;
			extraDragSpeed*=0.9;
		}
		
		Display.glColor4(160, 160, 160, 255);
		Display.Blit(0, 0, g_mainBG);
		Display.glColor4(255, 255, 255, 255);
		Display.Blit(50, 12, g_omenInterface);
		Font1.Render(110, 30, 0, "YOU HAVE\n    OMENS");
		String TXT=g_omensTotal+ "";
		Font1.Render(124, 42, 2, TXT, 255, 0, 0);
		TXT="RANK "+(GetRankID()+1)+"   -"+GetRankName()+"-";
		Font1.Render(220, 0, 2, TXT);
		Font1.Render(290, 30, 0, "RANK UPGRADE\n AT");
		int newRank= GetRankID();
		String TXT1;
		if (newRank<9){
			TXT1=""+ranksNext[newRank+1];
		}
		else TXT1="FINAL RANK";
		Font1.Render(324, 42, 0, TXT1, 255, 0, 0);
		Display.Blit(195, 10, g_avatar[GetRankID()]);
		
		
		Display.gl.glPushMatrix();
			Display.gl.glTranslatef(hiscoreShiftX, 0, 0);
			FontLarge.Render(110, 95, 2, "Survival");
			FontLarge.Render(340, 95, 2, "Rush");
			FontLarge.Render(580, 95, 2, "Wave Attack");
			FontLarge.Render(840, 95, 2, "Super Survival");
			// The first translate moves headings and columns together; this one scrolls only the
			// rows.
			Display.gl.glTranslatef(0, hiscoreShiftY, 0);
			for (int i=0;i<MAX_SCORE_COUNT;i++){
				// Only rows whose shifted y lies between 120 and 300 are drawn; with a shift of
				// -100 that is rows 5 to 13.
				if (i*20+130+hiscoreShiftY >300) break;
				if (i*20+130+hiscoreShiftY < 120) continue;
				//mode number 1
				DrawHiscoreItem(i, 40, i*20+130, 0);
				DrawHiscoreItem(i, 270, i*20+130, 1);
				DrawHiscoreItem(i, 500, i*20+130, 2);
				DrawHiscoreItem(i, 730, i*20+130, 3);
			}
		Display.gl.glPopMatrix();
		Button.DrawButtons();
	}
	@Override
	void StylusDown(int[] touches_x, int[] touches_y, int count){
		// Anchors the drag so the first StylusMove measures from the touch point; only the first
		// touch is read.
		dragpointX = touches_x[0];
		dragpointY = touches_y[0];
		Button.ButtonsStylus(touches_x[0], touches_y[0], false);
	}
	@Override
	void StylusUp(int[] touches_x, int[] touches_y, int count){
		Button.ButtonsStylus(touches_x[0], touches_y[0], true);
		extraDragSpeedDisabled = false;
	}
	void  StylusMove(int[] touches_x, int[] touches_y, int count){
		Button.ButtonsStylus(touches_x[0], touches_y[0], false);
		extraDragSpeedDisabled = true;
		// The per-event movement times 20 becomes the glide speed; moving up 5 pixels scrolls 5
		// now and sets speed 100.
		extraDragSpeed = (dragpointY - touches_y[0]) * 20;
		hiscoreShiftY-=dragpointY - touches_y[0];
		hiscoreShiftX-=dragpointX - touches_x[0];
		
		if (hiscoreShiftY >0) hiscoreShiftY=0;
		if (hiscoreShiftX >0) hiscoreShiftX=0;
		dragpointY = touches_y[0];
		dragpointX = touches_x[0];
	}
}
