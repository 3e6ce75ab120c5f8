/*
 * Thrown by RecordStore when a record id is outside 1 to the record count.
 */
package javax.microedition.rms;

public class InvalidRecordIDException extends RecordStoreException {

	public InvalidRecordIDException() {
		super();
	}
}
