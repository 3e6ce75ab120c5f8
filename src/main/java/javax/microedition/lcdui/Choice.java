/*
 * Holds the two choice types ChoiceGroup understands: one pick or many.
 */
package javax.microedition.lcdui;

public interface Choice {
	int EXCLUSIVE = 1;
	int MULTIPLE = 2;
}
