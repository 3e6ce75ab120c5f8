/*
 * The base of every connection: the one thing all kinds share is close.
 */
package javax.microedition.io;

import java.io.IOException;

public interface Connection {

	void close() throws IOException;
}
