/*
 * Each item is a subclass that supplies onSelect and may override getStringId so its title follows
 * its state, as the RuntimeMenuItems toggles do; the id and title resource are fixed at
 * construction.
 */
package org.briviro.util;

/**
 * An item of the options menu that the runtime offers beside the shown displayable's commands
 * (OptionMenuManager).
 */
public abstract class OptionMenuItem {

	private final int id;
	private final int stringId;

	/**
	 * id is one of OptionMenuManager.OPTION_MENU_ITEM_*, which its filter names; stringId the
	 * string resource of the item's title.
	 */
	public OptionMenuItem(int id, int stringId) {
		this.id = id;
		this.stringId = stringId;
	}

	public int getId() {
		return id;
	}

	public int getStringId() {
		return stringId;
	}

	public abstract void onSelect();
}
