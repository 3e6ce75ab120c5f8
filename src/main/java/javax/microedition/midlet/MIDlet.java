/*
 * Base class of an application. The runtime drives its lifecycle through the MIDletAccess that
 * getMidletAccess returns. The application reaches the runtime through the JavaApplicationManager
 * singleton for properties, platform requests and ending.
 */
package javax.microedition.midlet;

import javax.microedition.io.ConnectionNotFoundException;

import org.briviro.core.JavaApplicationManager;
import org.briviro.util.MIDletAccess;

public abstract class MIDlet {

	/**
	 * This anonymous subclass forwards startApp and destroyApp, which are protected, to this
	 * MIDlet. Code outside the class can then invoke them through one fixed object created with
	 * the MIDlet.
	 */
	private final MIDletAccess midletAccess = new MIDletAccess(this) {
		public void startApp() throws MIDletStateChangeException {
			MIDlet.this.startApp();
		}

		public void destroyApp(boolean unconditional)
				throws MIDletStateChangeException {
			MIDlet.this.destroyApp(unconditional);
		}
	};

	protected MIDlet() {
	}

	protected abstract void startApp() throws MIDletStateChangeException;

	protected abstract void pauseApp();

	protected abstract void destroyApp(boolean unconditional)
			throws MIDletStateChangeException;

	public final MIDletAccess getMidletAccess() {
		return midletAccess;
	}

	/**
	 * The MIDlet has ended: the runtime destroys it, unless that is already under way, and leaves
	 * the activity.
	 */
	public final void notifyDestroyed() {
		JavaApplicationManager jam = JavaApplicationManager.getInstance();
		jam.notifyDestroyed();
		jam.notifyExit();
	}

	public final String getAppProperty(String key) {
		return JavaApplicationManager.getInstance().getAppProperty(midletAccess, key);
	}

	public final boolean platformRequest(String url)
			throws ConnectionNotFoundException {
		return JavaApplicationManager.getInstance().platformRequest(url);
	}
}
