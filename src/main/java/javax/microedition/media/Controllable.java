/*
 * Lets a player be asked for its controls, either one by type name or all.
 */
package javax.microedition.media;

public interface Controllable {

	Control getControl(String controlType);

	Control[] getControls();
}
