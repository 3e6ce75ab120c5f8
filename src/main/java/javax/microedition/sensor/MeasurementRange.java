/*
 * Immutable value of a channel's range: smallest value, largest value and resolution, set once in
 * the constructor and only read afterwards.
 */
package javax.microedition.sensor;

public class MeasurementRange {

	private final double smallest;
	private final double largest;
	private final double resolution;

	public MeasurementRange(double smallest, double largest, double resolution) {
		this.smallest = smallest;
		this.largest = largest;
		this.resolution = resolution;
	}

	public double getSmallestValue() {
		return smallest;
	}

	public double getLargestValue() {
		return largest;
	}

	public double getResolution() {
		return resolution;
	}
}
