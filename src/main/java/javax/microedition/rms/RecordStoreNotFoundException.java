/*
 * Thrown by openRecordStore for a missing store when creation isn't asked for.
 */
package javax.microedition.rms;

public class RecordStoreNotFoundException extends RecordStoreException {

	public RecordStoreNotFoundException(String s) {
		super(s);
	}
}
