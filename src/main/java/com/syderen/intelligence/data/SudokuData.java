package com.syderen.intelligence.data;

/**
 * 数独题库: 5x5 puzzles, 25 cells each, row by row. A cell is "region,value": the region 1-5
 * (1 green, 2 blue, 3 orange, 4 yellow, 5 red), then the given digit, or x for a cell the player
 * fills. Every row, column and region takes 1-5 once, and the givens allow one solution only.
 */
public class SudokuData {

	public static String[][] SudokuArray = {
		{ "5,x", "5,4", "5,x", "2,x", "2,x",
			"1,x", "5,x", "5,x", "2,x", "2,x",
			"1,1", "1,x", "3,x", "3,5", "2,x",
			"1,x", "1,3", "4,x", "3,x", "3,x",
			"4,x", "4,x", "4,x", "4,x", "3,x" },
		{ "1,x", "1,x", "4,x", "4,3", "4,x",
			"1,x", "1,x", "1,x", "4,x", "4,x",
			"5,x", "3,x", "3,5", "3,x", "2,x",
			"5,x", "5,x", "3,x", "2,x", "2,2",
			"5,1", "5,x", "3,x", "2,4", "2,x" },
		{ "2,x", "2,x", "2,x", "3,1", "3,x",
			"2,x", "2,x", "4,x", "3,2", "3,x",
			"4,x", "4,x", "4,x", "4,x", "3,5",
			"1,x", "1,1", "5,4", "5,x", "5,x",
			"1,x", "1,5", "1,x", "5,x", "5,x" },
		{ "3,x", "3,5", "3,x", "2,x", "1,x",
			"3,x", "3,x", "2,x", "2,x", "1,x",
			"5,x", "5,x", "2,x", "2,x", "1,x",
			"5,x", "5,x", "4,x", "4,4", "1,2",
			"5,x", "4,1", "4,3", "4,x", "1,x" },
		{ "4,x", "5,x", "5,1", "5,4", "3,2",
			"4,5", "5,x", "5,x", "3,x", "3,x",
			"4,x", "4,x", "4,x", "3,x", "3,5",
			"1,x", "1,x", "1,x", "2,x", "2,x",
			"1,x", "1,1", "2,x", "2,x", "2,x" },
		{ "3,x", "5,x", "5,x", "5,1", "1,x",
			"3,x", "3,4", "5,x", "5,x", "1,x",
			"3,x", "3,5", "2,x", "2,x", "1,x",
			"4,x", "2,x", "2,x", "2,2", "1,3",
			"4,x", "4,x", "4,x", "4,x", "1,x" }
	};

}
