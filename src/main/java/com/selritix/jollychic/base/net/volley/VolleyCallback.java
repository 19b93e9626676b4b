/*
 * Two callbacks: one receives a success value, the other an error value, each with its own generic
 * type.
 */
package com.selritix.jollychic.base.net.volley;

public interface VolleyCallback<DataResultOk,DataResultError> {

    void onDataOkFacade(DataResultOk dataResultOk);
    void onConnectionErrorFacade(DataResultError dataResultError);
}
