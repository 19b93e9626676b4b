/*
 * Declares an empty public class with no fields or methods.
 */
package com.selritix.jollychic.commons;

public class TestCommon {
}
