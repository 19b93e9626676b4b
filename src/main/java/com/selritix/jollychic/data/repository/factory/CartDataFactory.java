/*
 * Declares an empty class that has no state and no methods.
 */
package com.selritix.jollychic.data.repository.factory;

@SuppressWarnings("unused")
public class CartDataFactory {
}
