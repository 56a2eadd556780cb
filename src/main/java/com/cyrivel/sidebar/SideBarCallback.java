/*
 * Callback interface that reports a selected string together with its integer index.
 */
package com.cyrivel.sidebar;

public interface SideBarCallback {
	void onSelectStr(int index, String selectStr);
}
