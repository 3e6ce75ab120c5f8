/*
 * The MIDlet is fixed at construction in a final field, so one access object always drives the
 * same MIDlet. Subclasses implement startApp and destroyApp, whose MIDletStateChangeException
 * reaches the caller.
 */
package org.briviro.util;

import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * Lets the runtime call a MIDlet's protected lifecycle methods from outside its package; each
 * MIDlet hands out its own through getMidletAccess.
 */
public abstract class MIDletAccess {

	public final MIDlet midlet;

	protected MIDletAccess(MIDlet midlet) {
		this.midlet = midlet;
	}

	public abstract void startApp() throws MIDletStateChangeException;

	public abstract void destroyApp(boolean unconditional)
			throws MIDletStateChangeException;
}
