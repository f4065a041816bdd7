/*
 * Stand-in for the maker's own library (com.aswdc_standard), which may not be used here.
 */
package com.aswdc_standard.custom_interface;

/**
 * Called when the user asks the about screen to update the database.
 */
public interface OnDbUpdateClick {
	void onUpdate();
}
