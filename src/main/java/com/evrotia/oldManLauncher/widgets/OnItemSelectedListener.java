package com.evrotia.oldManLauncher.widgets;

/**
 * Used with BombMenuDialog to handle on click events
 */
public interface OnItemSelectedListener {
    
    /**
     * Notifies when a menu item is selected
     * @param text the menu item text
     */
    void onSelect(String text);
}
