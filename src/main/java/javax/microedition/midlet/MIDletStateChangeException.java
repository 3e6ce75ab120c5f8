/*
 * Checked exception that startApp and destroyApp may throw, with or without a message.
 */
package javax.microedition.midlet;

public class MIDletStateChangeException extends Exception {

	public MIDletStateChangeException() {
		super();
	}

	public MIDletStateChangeException(String s) {
		super(s);
	}
}
