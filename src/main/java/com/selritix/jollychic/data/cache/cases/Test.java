/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.selritix.jollychic.data.cache.cases;

public class Test {
}
