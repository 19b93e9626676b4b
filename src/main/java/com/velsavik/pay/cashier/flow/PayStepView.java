/*
 * View contract for a payment step: status text, a phone code list result, and finishing the step.
 */
package com.velsavik.pay.cashier.flow;

public interface PayStepView {

    void showStatus(String status);

    void showRequest(PhoneCodeListResult result);

    void finishStep();
}
