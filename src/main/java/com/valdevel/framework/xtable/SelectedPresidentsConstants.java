/*
 * Holds string keys; SELECTED_PRESIDENTS names the session attribute that SelectedCheckedboxCell
 * reads the selected keys from.
 */
package com.valdevel.framework.xtable;

public class SelectedPresidentsConstants {
	public static final String SELECTED_PRESIDENTS = "SELECTED_PRESIDENTS";
	
	public static final String SELECTED = "SELECTED";
	public static final String UNSELECTED = "UNSELECTED";

}
