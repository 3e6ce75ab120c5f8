/*
 * Callback that hands a platform request for a URL onward.
 */
package org.briviro.util;

import javax.microedition.io.ConnectionNotFoundException;

public interface PlatformRequestListener {

	boolean platformRequest(String url) throws ConnectionNotFoundException;
}
