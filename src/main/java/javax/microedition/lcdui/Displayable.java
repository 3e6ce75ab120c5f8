/*
 * Keeps the state a displayable shares with the runtime: its commands in the order they were
 * added, the listener they go to, and the edit texts that need the keyboard. Subclasses supply the
 * Android view. The constructor is package-private, so only classes in this package can extend it.
 */
package javax.microedition.lcdui;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class Displayable {

	private final ArrayList commands = new ArrayList();
	private CommandListener commandListener;
	private final ArrayList editTexts = new ArrayList();

	Displayable() {
	}

	/**
	 * The Android view that shows this displayable.
	 */
	public abstract View getView();

	/**
	 * The runtime calls this when the displayable is shown; it does nothing unless a Canvas
	 * overrides it.
	 */
	public void showNotify() {
	}

	/**
	 * The runtime calls this when the displayable is hidden; it does nothing unless a Canvas
	 * overrides it.
	 */
	public void hideNotify() {
	}

	/**
	 * A command already added is not added twice.
	 */
	public void addCommand(Command cmd) {
		// contains uses equals, which Command keeps as identity, so two Command objects with the
		// same label are both added.
		if (!commands.contains(cmd)) {
			commands.add(cmd);
		}
	}

	public void removeCommand(Command cmd) {
		commands.remove(cmd);
	}

	public void setCommandListener(CommandListener l) {
		commandListener = l;
	}

	/**
	 * The runtime's: the commands in the order they were added, which the command buttons and
	 * the options menu show.
	 */
	public List getCommands() {
		// Returns the list itself, not a copy, so the runtime sees later adds and removes.
		return commands;
	}

	/**
	 * The runtime's: the listener that a chosen command goes to, or null.
	 */
	public CommandListener getCommandListener() {
		return commandListener;
	}

	/**
	 * The runtime's: the edit texts in this displayable's view, which get the soft keyboard when
	 * they are focused; a canvas has none.
	 */
	public List getEditTexts() {
		return editTexts;
	}
}
