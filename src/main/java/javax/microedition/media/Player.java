/*
 * The player contract: realize, prefetch, start and stop move a player through the states that
 * getState reports as UNREALIZED, REALIZED or PREFETCHED. Listeners receive its events.
 */
package javax.microedition.media;

public interface Player extends Controllable {

	int UNREALIZED = 100;
	int REALIZED = 200;
	int PREFETCHED = 300;

	void realize() throws MediaException;

	void prefetch() throws MediaException;

	void start() throws MediaException;

	void stop() throws MediaException;

	void deallocate();

	void close();

	long setMediaTime(long now) throws MediaException;

	long getMediaTime();

	int getState();

	long getDuration();

	String getContentType();

	void setLoopCount(int count);

	void addPlayerListener(PlayerListener playerListener);

	void removePlayerListener(PlayerListener playerListener);
}
