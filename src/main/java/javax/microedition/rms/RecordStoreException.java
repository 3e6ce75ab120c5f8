/*
 * Base checked exception of the record store, with an optional message.
 */
package javax.microedition.rms;

public class RecordStoreException extends Exception {

	public RecordStoreException() {
		super();
	}

	public RecordStoreException(String s) {
		super(s);
	}
}
