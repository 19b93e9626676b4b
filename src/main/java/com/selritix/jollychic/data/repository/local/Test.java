/*
 * Declares an empty public class with no fields or methods.
 */
package com.selritix.jollychic.data.repository.local;

public class Test {
}
