/*
 * Hands use cases a SecondKillRepository on every call, by asking the Kotlin provider's companion
 * singleton for it on the RemoteApi that RemoteApiManager gives for the application context.
 */
package com.selritix.jollychic.common.factory;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.data.net.api.RemoteApiManager;
import com.selritix.jollychic.data.provider.SecondKillRepositoryProvider;
import com.selritix.jollychic.domain.repository.SecondKillRepository;

/**
 * Process-wide objects the Kotlin use cases take directly.
 */
public final class GlobalInjection {

    /**
     * Only static methods are used here, so the private constructor keeps the class from being
     * instantiated from outside.
     */
    private GlobalInjection() {
    }

    @NonNull
    public static SecondKillRepository provideSecondKillRepository() {
        return SecondKillRepositoryProvider.Companion.getInstance()
                .getRepository(RemoteApiManager.getInstance().getRemoteApi(ToolAppExt.getAppContext()));
    }
}
