/*
 * Builds the Android options menu from two sources and routes selections back.
 * onPrepareOptionsMenu lists the current displayable's commands with ids from 100 up, then the
 * option items not excluded by the filter with ids from 0 up, keeping those items in a second
 * list. onOptionsItemSelected uses the id to pick from that list or from the commands. Prepare
 * must run before selection so the lists match the menu shown.
 */
package org.briviro.core;

import android.view.Menu;
import android.view.MenuItem;

import java.util.List;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import org.briviro.util.OptionMenuItem;

public class OptionMenuManager
{
	public static final int OPTION_MENU_ITEM_ACCELEROMETERS = 64164;

	public static final int OPTION_MENU_ITEM_ABOUT = 64160;

	public static final int OPTION_MENU_ITEM_EXIT = 64161;
	public static final int OPTION_MENU_ITEM_SMOOTHSCALE = 64162;
	public static final int OPTION_MENU_ITEM_VIRTUALKEYBOARD = 64163;

	private static final Vector OPTION_MENU_ITEMS = new Vector();

	private static final Vector FILTERED_OPTION_MENU_ITEMS = new Vector();

	private static int[] filters;

	public static void addOptionMenuItem(final OptionMenuItem item)
	{
		if (!OPTION_MENU_ITEMS.contains(item))
		{
			// The newest item goes first, and an item already present by equals is not added
			// twice.
			OPTION_MENU_ITEMS.insertElementAt(item, 0);
		}
	}

	public static boolean isEmpty()
	{
		return OPTION_MENU_ITEMS.isEmpty();
	}

	public static void onDestory()
	{
		OPTION_MENU_ITEMS.removeAllElements();
		FILTERED_OPTION_MENU_ITEMS.removeAllElements();
	}

	public static void onOptionsItemSelected(final MenuItem item)
	{
		int id = item.getItemId();

		// With two commands, ids 100 and 101 select commands 0 and 1, and id 0 selects the first
		// item that passed the filter.
		if (id < 100)
		{
			((OptionMenuItem) FILTERED_OPTION_MENU_ITEMS.get(id)).onSelect();
		}
		else
		{
			if (DeviceManager.device.getCurrentDisplayable() != null)
			{
				DeviceManager.device.commandAction((Command) DeviceManager.device
						.getCurrentDisplayable().getCommands().get(id - 100));
			}
		}
	}

	public static void onPrepareOptionsMenu(final Menu menu)
	{
		menu.clear();
		FILTERED_OPTION_MENU_ITEMS.removeAllElements();
		// order runs across both groups so commands come before option items; index counts only
		// items that pass the filter.
		int order = 0;
		int index = 0;

		if (DeviceManager.device.getCurrentDisplayable() != null)
		{
			final Displayable d = DeviceManager.device.getCurrentDisplayable();
			final List commands = d.getCommands();
			if (d != null && !commands.isEmpty())
			{
				for (int i = 0; i < commands.size(); i++)
				{
					menu.add(Menu.CATEGORY_ALTERNATIVE, 100 + i, order++,
							((Command) commands.get(i)).getLabel());
				}
			}
		}

		for (final OptionMenuItem item : (Vector<OptionMenuItem>) OPTION_MENU_ITEMS)
		{
			boolean is_filtered = false;
			// An item is dropped when its id equals any filter entry; a null filter keeps every
			// item.
			if (filters != null)
			{
				for (int i = 0; i < filters.length; i++)
				{
					if (filters[i] == item.getId())
					{
						is_filtered = true;
					}
				}
			}
			if (!is_filtered)
			{
				FILTERED_OPTION_MENU_ITEMS.add(item);
				menu.add(Menu.CATEGORY_SYSTEM, index++, order++, item
						.getStringId());
			}
		}
	}

	public static void removeOptionMenuItem(final OptionMenuItem item)
	{
		OPTION_MENU_ITEMS.remove(item);
	}

	public static void setOptionMenuFilter(final int[] ids)
	{
		filters = ids;
	}

	public static int size()
	{
		return OPTION_MENU_ITEMS.size();
	}

}
