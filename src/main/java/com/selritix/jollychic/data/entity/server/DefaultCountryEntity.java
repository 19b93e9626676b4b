/*
 * Returns a country id and name with its own success flag. isResponseSuccess is overridden to
 * return that flag, so the result code is ignored here. A response whose flag is never set reads
 * as failed even with result 0.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

/**
 * The answer of the default country call.
 */
public class DefaultCountryEntity extends ServerResponseEntity {

    private static final long serialVersionUID = 1L;

    private int countryId;
    private String countryName;
    private boolean responseSuccess;

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public boolean isResponseSuccess() {
        return responseSuccess;
    }

    public void setResponseSuccess(boolean responseSuccess) {
        this.responseSuccess = responseSuccess;
    }
}
