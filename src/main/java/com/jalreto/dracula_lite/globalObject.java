package com.jalreto.dracula_lite;

import java.util.Arrays;

/**
 * One entry of the depth-sorted draw list: the character, a live monster or land object, with the
 * y it stands at. The list is refilled every frame and drawn from the top of the screen
 * down, so what stands lower covers what stands behind it.
 */
public class globalObject extends Globals {
	static final int CHARACTER = 0, MONSTER = 1, LAND = 2;

	boolean dead;
	float y;
	int kind, index;

	static globalObject[] Objects = new globalObject[1 + MAX_MONSTER_COUNT + LandObjects.length];
	static GlobalObjectComparator comparator = new GlobalObjectComparator();
	static int count;

	public static void Init() {
		for (int i = 0; i < Objects.length; i++) Objects[i] = new globalObject();
	}

	static void Add(int kind, int index, float y) {
		globalObject o = Objects[count++];
		o.dead = false;
		o.kind = kind;
		o.index = index;
		o.y = y;
	}

	static void DrawSorted() {
		for (int i = 0; i < Objects.length; i++) Objects[i].dead = true;
		count = 0;
		Add(CHARACTER, 0, Character.y);
		for (int i = 0; i < MAX_MONSTER_COUNT; i++) {
			if (Monsters[i].alive) Add(MONSTER, i, Monsters[i].y);
		}
		for (int i = 0; i < LandObjects.length; i++) {
			if (LandObjects[i].alive) Add(LAND, i, LandObjects[i].y);
		}
		Arrays.sort(Objects, comparator);
		for (int i = 0; i < Objects.length; i++) {
			if (!Objects[i].dead) Objects[i].Draw();
		}
	}

	void Draw() {
		switch (kind) {
		case CHARACTER: Character.Draw(); break;
		case MONSTER: Monsters[index].Draw(); break;
		case LAND: LandObjects[index].Draw(); break;
		}
	}
}
