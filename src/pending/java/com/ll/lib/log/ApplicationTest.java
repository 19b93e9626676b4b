/*
 * Minimal instrumentation test that only creates the base Application class through
 * ApplicationTestCase.
 */
package com.ll.lib.log;

import android.app.Application;
import android.test.ApplicationTestCase;

public class ApplicationTest extends ApplicationTestCase<Application> {
    public ApplicationTest() {
        super(Application.class);
    }
}
