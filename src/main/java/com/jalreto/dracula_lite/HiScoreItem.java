/*
 * Holds one high-score table row; Swap exchanges all four fields between two rows, so the table
 * keeps its row objects while their contents move.
 */
package com.jalreto.dracula_lite;

public class HiScoreItem {
	boolean nonEmpty, lastScore;
	String name;
	int score;
	public static void Swap(HiScoreItem A, HiScoreItem B){
		boolean tempb; boolean tempb2; String temps; int tempi;
		tempb=A.nonEmpty; 
		tempb2=A.lastScore;
		temps=A.name;
		tempi=A.score;
		
		A.nonEmpty=B.nonEmpty; 
		A.lastScore=B.lastScore;
		A.name=B.name;
		A.score=B.score;
		
		B.nonEmpty=tempb; 
		B.lastScore=tempb2;
		B.name=temps;
		B.score=tempi;
	}
};
