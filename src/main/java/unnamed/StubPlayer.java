/*
 * Implements Player with no media behind it: every control call does nothing, time and duration
 * queries return 0, the content type is empty and getState returns 0. getControl hands out a new
 * StubControl for any type name and never null, so code that looks up and uses a control runs
 * without a null check.
 */
package unnamed;

import javax.microedition.media.Control;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

public class StubPlayer implements Player {

  @Override
  public void addPlayerListener(PlayerListener playerListener) {
  }

  @Override
  public void close() {
  }

  @Override
  public void deallocate() {
  }

  @Override
  public String getContentType() {
    return "";
  }

  @Override
  public Control getControl(String controlType) {
    return new StubControl();
  }

  @Override
  public Control[] getControls() {
    return new Control[]{new StubControl()};
  }

  @Override
  public long getDuration() {
    return 0;
  }

  @Override
  public long getMediaTime() {
    return 0;
  }

  @Override
  public int getState() {
    return 0;
  }

  @Override
  public void prefetch() {
  }

  @Override
  public void realize() {
  }

  @Override
  public void removePlayerListener(PlayerListener playerListener) {
  }

  @Override
  public void setLoopCount(int count) {
  }

  @Override
  public long setMediaTime(long now) {
    return 0;
  }

  @Override
  public void start() {
  }

  @Override
  public void stop() {
  }

}
