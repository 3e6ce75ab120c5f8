/*
 * A named sensor control with an execute action.
 */
package javax.microedition.sensor.control;

public interface Control {

	void execute();

	String getName();
}
