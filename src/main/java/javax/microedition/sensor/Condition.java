/*
 * A test on a channel value, given as a double or as an object.
 */
package javax.microedition.sensor;

public interface Condition {

	boolean isMet(double doubleValue);

	boolean isMet(Object value);
}
