/*
 * Checked exception that the media interfaces declare for failed player operations.
 */
package javax.microedition.media;

public class MediaException extends Exception {

	public MediaException() {
		super();
	}
}
