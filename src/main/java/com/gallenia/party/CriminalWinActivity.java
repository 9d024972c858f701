/*
 * Reuses the detective win list and only swaps the layout, which must also contain textview2.
 */
package com.gallenia.party;

/**
 * Criminal win screen: the detective win screen's player list in the layout criminal_win.
 */
public class CriminalWinActivity extends DetectivewinActivity {
	
	@Override
	protected int _layout() {
		return R.layout.criminal_win;
	}
}
