/*
 * Feeds a fixed 5 by 5 grid, building each of the 25 cells from one string in sudokuArr. The
 * string's first character picks a background drawable by name. A string ending in "x" gives a
 * blank cell in black text, and any other string shows its text from index 2 onward in gray.
 */
package com.syderen.intelligence.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syderen.intelligence.R;

public class SudokuAdapter extends BaseAdapter {
    private Context context;
    private int index;
    private String[] sudokuArr;

    public SudokuAdapter(Context context,int index,String[] sudokuArr) {
        this.context = context;
        this.index = index;
        this.sudokuArr = sudokuArr;
    }

    @Override
    public int getCount() {
        // This count is fixed at 25, so sudokuArr needs at least 25 entries or getView fails on
        // the array index.
        return 5 * 5;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	View view;
    	// A new view is inflated for every cell and convertView is ignored.
    	view = LayoutInflater.from(context).inflate(R.layout.item_sudoku, null);
        TextView numButton = (TextView) view.findViewById(R.id.numButton);
        // Non-"x" entries need at least two characters for substring(2), and every entry needs at
        // least one for the background key.
        String sudoku = sudokuArr[position];
        if (sudoku.endsWith("x")) {
			numButton.setText("");
			numButton.setTextColor(Color.BLACK);
		}else {
			numButton.setText(sudoku.substring(2));
			numButton.setTextColor(context.getResources().getColor(R.color.gray));
		}
        String value = sudoku.substring(0, 1);
        // The drawable is looked up by name, so "3…" resolves btn_sudoku_xml_3; getIdentifier
        // returns 0 when no drawable has that name.
        numButton.setBackgroundResource(context.getResources().getIdentifier("btn_sudoku_xml_" + value, "drawable", context.getPackageName()));
        return view;
    }

}
