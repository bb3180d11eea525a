/*
 * Sorts dead objects first, then living ones by ascending y, so objects with lower y come earlier
 * in the list.
 */
package com.jalreto.dracula_lite;

import java.util.Comparator;

public class GlobalObjectComparator implements Comparator<globalObject> {
	@Override
	public int compare(globalObject arg1, globalObject arg2) {
		final globalObject   R1 = arg1;
		final globalObject   R2 = arg2;

		if(R1.dead && R2.dead)return 0;
		if(R1.dead)return -1;
		if(R2.dead)return 1;
		return R1.y < R2.y ? -1	: R1.y == R2.y ? 0 : 1;
	}
}
