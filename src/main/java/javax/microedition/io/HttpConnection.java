/*
 * Declares the HTTP calls on top of a content connection: the request method and headers first,
 * then the status code and response headers.
 */
package javax.microedition.io;

import java.io.IOException;

public interface HttpConnection extends ContentConnection {

	void setRequestMethod(String method) throws IOException;

	void setRequestProperty(String key, String value) throws IOException;

	int getResponseCode() throws IOException;

	/**
	 * Declares no IOException, unlike MIDP's: HttpClient.deal calls it outside any try.
	 */
	String getHeaderField(String name);
}
