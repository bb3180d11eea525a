/*
 * Stateless drawing and geometry helpers: centring a blit on a point, testing a segment against a
 * circle, taking the signed shortest difference between two angles, and stretching a textured quad
 * between two points for lightning.
 */
package com.jalreto.dracula_lite;

public class Routines extends Globals
{
	//--------------------------------------------------------------------------------------------------------------------------
	public static void BlitCentered(int x, int y, Surface surf)
	{		
		// Halving by >>1 rounds down; e.g. a 64x32 surface centred at (100, 100) is drawn from
		// (68, 84).
		Display.Blit(x - (surf.getWidth() >> 1), y - (surf.getHeight() >> 1), surf);						
	}
	
	//--------------------------------------------------------------------------------------------------------------------------
	// Tests whether the segment p1-p2 comes closer than radius to the center point.
	public static boolean IntersectCircleLine(int center_x, int center_y, float radius, int p1_x, int p1_y, int p2_x, int p2_y)
	{
		float x01 = p1_x - center_x;
		float y01 = p1_y - center_y;
		float x02 = p2_x - center_x;
		float y02 = p2_y - center_y;

		float dx = x02 - x01;
		float dy = y02 - y01;

		// The squared distance from the center to p1 + t*d is a*t² + b*t + c, with c already
		// reduced by radius².
		float a = dx*dx + dy*dy;
		float b = 2.f * (x01*dx + y01*dy);
		float c = x01*x01 + y01*y01 - radius*radius;

		// The closest point lies at t = -b/(2a); if t < 0, p1 is closest. Example: center (0,0), r
		// 5, segment (-10,3)-(10,3) gives a = 400, b = -400, c = 84, so t = 0.5, and 4ac - b² =
		// -25600 < 0 means hit.
		if (-b < 0)
			return (c < 0);
		else if (-b < (2.f*a))
			return (4.f*a*c - b*b < 0);

		// t ≥ 1, so p2 is closest, and a + b + c is the quadratic at t = 1. A zero-length segment
		// also lands here and reduces to testing c.
		return (a + b + c < 0);
	}
	
	//--------------------------------------------------------------------------------------------------------------------------
	public static float compareAngles(float angle1, float angle2)
	{	
		while (angle1 < 0)
			angle1 += 2 * PI;
		while (angle1 > 2 * PI)
			angle1 -= 2 * PI;
		
		while (angle2 < 0)
			angle2 += 2 * PI;
		while (angle2 > 2 * PI)
			angle2 -= 2 * PI;
		
		// Both angles are first brought into 0..2·PI; e.g. 0.1 minus 6.2 gives -6.1, which wraps
		// to about 0.18, the signed shortest turn.
		float res = angle1 - angle2;			
		if (res > PI)
			res -= 2 * PI;
		
		if (res < -PI)
			res += 2 * PI;
		
		return res;
	}
	
	//--------------------------------------------------------------------------------------------------------------------------
	public static void DrawLightningBetween(float x1, float y1, float x2, float y2, float width1, float shiftTextureY, Surface surf)
	{
		// y is flipped in the atan2 call, so the sine and cosine offsets below are perpendicular
		// to the segment. E.g. a horizontal segment gives angle 0 and corners at y ± width1.
		float cornerAngle = (float)Math.atan2(-y2 + y1, x2 - x1);	

		float X1 = x1 - (float)Math.sin(cornerAngle)*width1;
		float Y1 = y1 - (float)Math.cos(cornerAngle)*width1;
		float X2 = x1 + (float)Math.sin(cornerAngle)*width1;
		float Y2 = y1 + (float)Math.cos(cornerAngle)*width1;
		float X3 = x2 - (float)Math.sin(cornerAngle)*width1;
		float Y3 = y2 - (float)Math.cos(cornerAngle)*width1;
		float X4 = x2 + (float)Math.sin(cornerAngle)*width1;
		float Y4 = y2 + (float)Math.cos(cornerAngle)*width1;

		Display.Blit4Points(X1, Y1, X2, Y2, X3, Y3, X4, Y4, 0, shiftTextureY, surf);	   
	}
}
