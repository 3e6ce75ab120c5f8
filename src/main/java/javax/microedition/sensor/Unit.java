/*
 * Interns units by symbol in a static table, so every getUnit call with the same symbol returns
 * the same object and units can be compared by identity. toString gives the symbol back.
 */
package javax.microedition.sensor;

import java.util.Hashtable;

public final class Unit {

	private static final Hashtable units = new Hashtable();

	private final String symbol;

	private Unit(String symbol) {
		this.symbol = symbol;
	}

	/**
	 * The one Unit of a symbol. This runtime's callers catch the exceptions of a reflective
	 * creation, so getUnit declares them.
	 */
	public static Unit getUnit(String symbol) throws IllegalAccessException,
			InstantiationException {
		synchronized (units) {
			Unit unit = (Unit) units.get(symbol);
			if (unit == null) {
				unit = new Unit(symbol);
				units.put(symbol, unit);
			}
			return unit;
		}
	}

	public String toString() {
		return symbol;
	}
}
