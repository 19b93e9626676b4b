/*
 * Holds one shared SecondKillRepositoryProvider through getInstance, which caches a single
 * SecondKillRepositoryImpl built from the RemoteApi given on the first getRepository call.
 */
package com.selritix.jollychic.data.provider

import com.selritix.jollychic.data.net.api.RemoteApi
import com.selritix.jollychic.data.repository.SecondKillRepositoryImpl

/**
 * The constructor is public. An instance made directly keeps its own cached repository, separate
 * from the one reached through getInstance.
 */
class SecondKillRepositoryProvider {

    private var repository: SecondKillRepositoryImpl? = null

    /**
     * Later calls return the cached repository whatever remoteApi they pass.
     */
    fun getRepository(remoteApi: RemoteApi): SecondKillRepositoryImpl {
        if (repository == null) {
            repository = SecondKillRepositoryImpl(remoteApi)
        }
        return repository!!
    }

    companion object {

        private var instance: SecondKillRepositoryProvider? = null

        fun getInstance(): SecondKillRepositoryProvider {
            // The !! cannot fail, because ensureInstance always sets instance before returning it.
            return ensureInstance()!!
        }

        private fun ensureInstance(): SecondKillRepositoryProvider? {
            if (instance == null) {
                instance = SecondKillRepositoryProvider()
            }
            return instance
        }
    }
}
