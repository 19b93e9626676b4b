/*
 * Empty base type for presenters in this package, with no state or behaviour.
 */
package com.velsavik.pay.cashier.flow;

public class BaseTransferPresenter {
}
