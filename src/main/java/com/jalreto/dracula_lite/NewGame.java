/*
 * Runs the new-game setup screen, which has two carousels of images turning on small ellipses and
 * OK and Cancel buttons. The right carousel holds game modes and the left one holds maps. A
 * touch-down picks a carousel, and a horizontal drag turns it by changing its angle. Release snaps
 * a target angle, and each Draw eases the angle toward that target before sorting the items by y
 * and drawing them. The item drawn white on each carousel is written to g_selectedMode or
 * g_backgroundID on every frame.
 */
package com.jalreto.dracula_lite;

public class NewGame extends GameMode {
	/**
	 * Last touch x for each carousel; each drag event adds the x change since the previous event.
	 */
	int tapLiX, tapLiX2;
	/**
	 * Carousel angle in radians and the angle it eases toward. The single listItemUp flag switches
	 * the easing on or off for both carousels.
	 */
	float listItemShift, listItemDestX;
	boolean listItemUp;
	float listItemShift2, listItemDestX2;
	boolean listItemUp2;
	int selectedListID;

	void InitMode() {
		Button.ClearButtons();
		g_selectedMode = 2;
		tapLiX = 0;
		// Both carousels start a full turn (2π) short of their targets, so they visibly spin into
		// place: 49π to 51π and 50π to 52π.
		listItemShift = 49 * PI;
		listItemDestX = 51 * PI;
		listItemUp = true;
		tapLiX2 = 0;
		listItemShift2 = 50 * PI;
		listItemDestX2 = listItemShift2 * 52 / 50;
		listItemUp2 = true;

		Button.AddButtonCustom(65, 256, 146, 48, 0, "OK", g_smallButton[0],
				g_smallButton[1], MenuTapResolver.GoNewGame);
		Button.AddButtonCustom(250, 256, 146, 48, 0, "Cancel",
				g_smallButton[0], g_smallButton[1], MenuTapResolver.InitMainMenu);

	}

	void DeInitMode() {
	}

	void Process(float dt) {
	}

	void StylusDown(int[] touches_x, int[] touches_y, int count) {
		// A touch with x above 240 picks the mode carousel centred near x 350, and any other touch
		// picks the map carousel near x 130. The choice holds until the next touch-down.
		if (touches_x[0] > 240) {
			tapLiX = touches_x[0];
			selectedListID = 0;
		} else {
			tapLiX2 = touches_x[0];
			selectedListID = 1;
		}
		Button.ButtonsStylus(touches_x[0], touches_y[0], false);
	}

	void StylusUp(int[] touches_x, int[] touches_y, int count) {
		// Snapping happens only after a drag. Adding a quarter π and then truncating rounds a
		// positive angle to the nearest half-π step: 50.3π gives (int)101.1 = 101, which is 50.5π.
		// The map carousel truncates to steps of π/1.5 after the same offset.
		if (!listItemUp) {
			if (selectedListID == 0) {
				listItemDestX = (int) ((listItemShift + 0.25f * PI) / PI * 2.0f)
						* PI / 2.0f;
			} else {
				listItemDestX2 = (int) ((listItemShift2 + 0.25f * PI) / PI * 1.5)
						* PI / 1.5f;
			}
		}
		listItemUp = true;
		Button.ButtonsStylus(touches_x[0], touches_y[0], true);
	}

	void StylusMove(int[] touches_x, int[] touches_y, int count) {
		// Moves below y 230 are ignored, so presses on the OK/Cancel row at y 256 never turn a
		// carousel.
		if (touches_y[0] > 230) {
			return;
		}
		if (selectedListID == 0) {
			// Each pixel moved turns the carousel by 0.02 radians, so a 50-pixel drag turns it 1
			// radian. The mode angle grows when the finger moves left, and the map angle grows
			// when it moves right.
			listItemShift -= -(tapLiX - touches_x[0]) * 0.02f;
			tapLiX = touches_x[0];
		} else {
			listItemShift2 += -(tapLiX2 - touches_x[0]) * 0.02f;
			tapLiX2 = touches_x[0];
		}

		// Clearing the flag stops the easing in Draw and makes StylusUp snap a new target.
		listItemUp = false;
		Button.ButtonsStylus(touches_x[0], touches_y[0], false);
	}

	void Draw(float dt) {
		Display.glColor4(160, 160, 160, 255);
		Display.Blit(0, 0, g_mainBG);
		Display.glColor4(255, 255, 255, 255);

		Display.Blit(110, 10, g_playerSlot);

		// Easing closes 10% of the remaining gap on each frame, whatever dt is. Going from 49π
		// toward 51π, the first frame moves 0.2π.
		if (listItemUp) {
			double d1 = listItemDestX - listItemShift;
			d1 *= 0.1;
			listItemShift += d1;
			d1 = listItemDestX2 - listItemShift2;
			d1 *= 0.1;
			listItemShift2 += d1;
		}

		DrawList1(dt);
		DrawList2(dt);

		Display.glColor4(255, 255, 255, 255);
		Button.DrawButtons();
	}

	void DrawList1(float dt) {
		int[] sortedList = new int[4];
		sortedList[1] = 1;
		sortedList[2] = 2;
		sortedList[3] = 3;

		int[] drawIndexes = new int[4];
		int[] sortedYs_x = new int[4];
		int[] sortedYs_y = new int[4];

		int j = 0;
		// Items sit π/2 apart on an ellipse centred at (350, 160) with radii 50 and 25. The loop
		// range allows six steps, so the break limits it to the four slots.
		for (float i = listItemShift; i < listItemShift + 3.0f * PI; i += 0.5f * PI) {
			int X = (int) (350 + 50 * Math.sin(i)), Y = (int) (160 + 25 * Math
					.cos(i));
			sortedYs_x[j] = X;
			sortedYs_y[j] = Y;
			drawIndexes[j] = j;
			j++;
			if(j >= 4){
				break;
			}
		}

		// Each of 300 random picks swaps a pair whose lower slot has the smaller y, which moves
		// larger y toward slot 0. Because the pairs are random, a full descending order is likely
		// but not guaranteed. sortedList and drawIndexes both start as 0..3 and receive the same
		// swaps, so each holds every slot's original item number.
		for (int i = 0; i < 300; i++) {
			int i1 = Globals.rand() % 4, i2 = Globals.rand() % 4;
			if (i1 < i2) {
				if (sortedYs_y[i1] < sortedYs_y[i2]) {
					// swapping
					int temp;
					temp = sortedList[i2];
					sortedList[i2] = sortedList[i1];
					sortedList[i1] = temp;

					temp = drawIndexes[i2];
					drawIndexes[i2] = drawIndexes[i1];
					drawIndexes[i1] = temp;

					temp = sortedYs_x[i2];
					sortedYs_x[i2] = sortedYs_x[i1];
					sortedYs_x[i1] = temp;

					temp = sortedYs_y[i2];
					sortedYs_y[i2] = sortedYs_y[i1];
					sortedYs_y[i1] = temp;
				}
			}
		}

		// Slots 0 to 3 are drawn in order, each exactly once. Slot 3, which has the smallest y
		// after sorting, is drawn last in white, and its item number becomes g_selectedMode.
		for (int k = 0; k < 4; k++) {
			for (int i = 0; i < 4; i++) {
				int index = sortedList[i];

				if (index == k) {
					if(index == 3){
						g_selectedMode = sortedList[index];
						Display.glColor4(255, 255, 255, 255);
					}
					else{
						if(i == 0){
							Display.glColor4(125, 125, 125, 255);
						}
						else{
							Display.glColor4(155, 155, 155, 255);
						}
					}
					Display.BlitScaled(sortedYs_x[index], sortedYs_y[index],
							1.0f, 1.0f, g_gameModes[drawIndexes[index]]);
				}
			}
		}

	}

	void DrawList2(float dt) {
		int[] sortedList = new int[4];
		sortedList[1] = 1;
		sortedList[2] = 2;
		sortedList[3] = 3;

		int[] drawIndexes = new int[4];
		int[] sortedYs_x = new int[4];
		int[] sortedYs_y = new int[4];

		int j = 0;
		// Three maps are spaced π/1.55 apart on an ellipse centred at (130, 160). Subtracting cos
		// puts angle 0 at the top, where the mode carousel puts it at the bottom.
		for (float i = listItemShift2; i < listItemShift2 + 3.0f * PI; i += PI / 1.55) {
			int X = (int) (130 + 50 * Math.sin(i)), Y = (int) (160 - 25 * Math
					.cos(i));
			sortedYs_x[j] = X;
			sortedYs_y[j] = Y;
			drawIndexes[j] = j;
			j++;
			if(j >= 3){
				break;
			}
		}

		for (int i = 0; i < 300; i++) {
			int i1 = Globals.rand() % 3, i2 = Globals.rand() % 3;
			if (i1 < i2) {
				if (sortedYs_y[i1] < sortedYs_y[i2]) {
					// swapping
					int temp;
					temp = sortedList[i2];
					sortedList[i2] = sortedList[i1];
					sortedList[i1] = temp;

					temp = drawIndexes[i2];
					drawIndexes[i2] = drawIndexes[i1];
					drawIndexes[i1] = temp;

					temp = sortedYs_x[i2];
					sortedYs_x[i2] = sortedYs_x[i1];
					sortedYs_x[i1] = temp;

					temp = sortedYs_y[i2];
					sortedYs_y[i2] = sortedYs_y[i1];
					sortedYs_y[i1] = temp;
				}
			}
		}

		// Drawing follows the same slot order as DrawList1 over three slots. Slot 2 is drawn last
		// in white, and its item number becomes g_backgroundID.
		for (int k = 0; k < 3; k++) {
			for (int i = 0; i < 3; i++) {
				int index = sortedList[i];

				if (index == k) {
					if (index == 2) {
						g_backgroundID = sortedList[index];
						Display.glColor4(255, 255, 255, 255);
					} else {
						Display.glColor4(155, 155, 155, 255);
					}
					Display.BlitScaled(sortedYs_x[index], sortedYs_y[index],
							1.0f, 1.0f, g_maps[drawIndexes[index]]);
				}
			}
		}
	}
}
