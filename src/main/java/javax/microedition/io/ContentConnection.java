/*
 * Adds to a stream connection the length of the content it carries.
 */
package javax.microedition.io;

public interface ContentConnection extends StreamConnection {

	long getLength();
}
