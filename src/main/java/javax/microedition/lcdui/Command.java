/*
 * Holds the text the runtime shows for a command; equals is not overridden, so two Command objects
 * with the same label are still separate commands.
 */
package javax.microedition.lcdui;

/**
 * A command that the runtime shows as a button and in the options menu; the buttons follow the
 * order the commands were added in, so type and priority place nothing here.
 */
public class Command {
	public static final int CANCEL = 3;
	public static final int ITEM = 8;

	private final String label;

	public Command(String label, int commandType, int priority) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}
}
