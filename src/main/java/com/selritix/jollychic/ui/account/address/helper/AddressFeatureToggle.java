/*
 * Reports the address feature as enabled; isEnabled always returns true.
 */
package com.selritix.jollychic.ui.account.address.helper;

public class AddressFeatureToggle {

    public boolean isEnabled() {
        return true;
    }
}
