package com.selritix.jollychic.domain.interactor.common;

import com.selritix.jollychic.common.manager.CookieManager;
import com.selritix.jollychic.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.domain.interactor.base.impl.AbsHeavyUseCase4NoBack;

/**
 * Writes the device's cookie id to the shared storage file too (it is already in the
 * preferences), so a reinstall finds the same id.
 */
public class SaveCookie extends AbsHeavyUseCase4NoBack<SaveCookie.RequestValues> {

    @Override
    protected Integer buildUseCase(RequestValues requestValues) {
        CookieManager.getInstance().syncCookieId2Sd(requestValues.getCookieId());
        return 0;
    }

    public static final class RequestValues implements AbsUseCase.RequestValues {
        private final String cookieId;

        public RequestValues(String cookieId) {
            this.cookieId = cookieId;
        }

        String getCookieId() {
            return cookieId;
        }
    }
}
