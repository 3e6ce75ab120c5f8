/*
 * Declares an empty subclass of java.net.Socket that adds no members.
 */
package org.briviro.plugin.gcf;

import java.net.Socket;

public class SocketA extends Socket {

}
