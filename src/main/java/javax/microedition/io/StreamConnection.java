/*
 * Joins input and output in one connection; sockets and content connections build on it.
 */
package javax.microedition.io;

public interface StreamConnection extends InputConnection, OutputConnection {
}
