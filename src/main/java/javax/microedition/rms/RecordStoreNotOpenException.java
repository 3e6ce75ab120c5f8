/*
 * Thrown when a record store is used after all its opens are closed.
 */
package javax.microedition.rms;

public class RecordStoreNotOpenException extends RecordStoreException {

	public RecordStoreNotOpenException() {
		super();
	}
}
