/*
 * Callback for player events; END_OF_MEDIA is the event name for the end of playback.
 */
package javax.microedition.media;

public interface PlayerListener {

	String END_OF_MEDIA = "endOfMedia";

	void playerUpdate(Player player, String event, Object eventData);
}
