/*
 * Declares an empty class with no members.
 */
package com.l9.core.net;

public class L9Log {
}
