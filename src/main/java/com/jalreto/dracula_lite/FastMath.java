/*
 * Precomputes sine and cosine over one full turn into float lookup tables and answers later
 * queries from them. The Fast methods return the nearest lower sample, and sin and cos interpolate
 * linearly between two neighbouring samples. The create methods must run before any lookup,
 * because the tables, sizes and steps are static fields that stay null or zero until then. Each
 * table is built at most once, since a nonzero size skips the rebuild.
 */
package com.jalreto.dracula_lite;

public class FastMath {
	public static void createFloatSinTable(int size) {
		if (FastMath.sizeSin == 0) {
			buildSinTable(size);
		}
	}

	public static void createFloatCosTable(int size) {
		if (FastMath.sizeCos == 0) {
			buildCosTable(size);
		}
	}

	private static final void buildSinTable(int pSize) {
		FastMath.sizeSin = pSize;
		FastMath.tableSin = new float[FastMath.sizeSin];
		// With size 360 the step is 2π/360 ≈ 0.01745 rad, and the inverse ≈ 57.3 turns a radian
		// offset into a fraction of one step.
		FastMath.stepSin = (float) (2.0 * Math.PI / FastMath.sizeSin);
		FastMath.invStepSin = 1 / FastMath.stepSin;

		for (int i = 0; i < FastMath.sizeSin; i++)
			FastMath.tableSin[i] = (float) Math.sin(FastMath.stepSin * i);
	}

	private static final void buildCosTable(int pSize) {
		FastMath.sizeCos = pSize;
		FastMath.tableCos = new float[FastMath.sizeCos];
		FastMath.stepCos = (float) (2.0 * Math.PI / FastMath.sizeCos);
		FastMath.invStepCos = 1 / FastMath.stepCos;

		for (int i = 0; i < FastMath.sizeCos; i++)
			FastMath.tableCos[i] = (float) Math.cos(FastMath.stepCos * i);
	}

	public static final float sinFast(float pAngle) {
		// Truncation picks the sample whose index is at or below the angle in magnitude. The loops
		// then fold whole turns back into 0..size-1, so index 370 of 360 becomes 10.
		int i = (int) (pAngle / FastMath.stepSin);
		while (i >= FastMath.sizeSin)
			i -= FastMath.sizeSin;
		while (i < 0)
			i += FastMath.sizeSin;

		return FastMath.tableSin[i];
	}

	public static final float cosFast(float pAngle) {
		int i = (int) (pAngle / FastMath.stepCos);

		while (i >= FastMath.sizeCos)
			i -= FastMath.sizeCos;
		while (i < 0)
			i += FastMath.sizeCos;

		return FastMath.tableCos[i];
	}

	public static final float sin(final float pAngle) {
		final int fromIndex = (int) (pAngle / FastMath.stepSin);
		final int toIndex = fromIndex + 1;
		// Past the last sample there is no neighbour, so the lower sample is returned unchanged.
		if (toIndex >= FastMath.sizeSin) {
			return FastMath.tableSin[fromIndex];
		} else {
			// With step 0.01745, an angle of 1.0 gives index 57 and a fraction of about 0.29
			// toward sample 58.
			return FastMath.tableSin[fromIndex] + (FastMath.tableSin[toIndex] - FastMath.tableSin[fromIndex]) * (pAngle - fromIndex * FastMath.stepSin) * FastMath.invStepSin;
		}
	}

	public static final float cos(final float pAngle) {
		final int fromIndex = (int) (pAngle / FastMath.stepCos);
		final int toIndex = fromIndex + 1;
		if (toIndex >= FastMath.sizeCos) {
			return FastMath.tableCos[fromIndex];
		} else {
			return FastMath.tableCos[fromIndex] + (FastMath.tableCos[toIndex] - FastMath.tableCos[fromIndex]) * (pAngle - fromIndex * FastMath.stepCos) * FastMath.invStepCos;
		}
	}

	static float[] tableSin = null;
	static float[] tableCos = null;
	static int sizeSin = 0;
	static int sizeCos = 0;

	static float stepSin;
	static float invStepSin;

	static float stepCos;
	static float invStepCos;
}
