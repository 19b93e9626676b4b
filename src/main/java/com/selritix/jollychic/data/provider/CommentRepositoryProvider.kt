/*
 * Holds one shared CommentRepositoryProvider, created on the first getInstance call. Through it,
 * one CommentRepositoryImpl is created on the first getRepository call and returned from then on.
 * The private constructor leaves the companion as the only place that creates the provider.
 */
package com.selritix.jollychic.data.provider

import com.selritix.jollychic.data.net.api.RemoteApi
import com.selritix.jollychic.data.repository.CommentRepositoryImpl

class CommentRepositoryProvider private constructor(){

    private var repository: CommentRepositoryImpl? = null

    /**
     * Only the first call's remoteApi is kept. Later calls return the same repository and ignore
     * their argument.
     */
    fun getRepository(remoteApi: RemoteApi): CommentRepositoryImpl {
        if (repository == null) {
            repository = CommentRepositoryImpl(remoteApi)
        }
        return repository!!
    }

    companion object {

        private var instance: CommentRepositoryProvider? = null

        fun getInstance(): CommentRepositoryProvider {
            // ensureInstance assigns instance before returning it, so the !! here never throws.
            return ensureInstance()!!
        }

        private fun ensureInstance(): CommentRepositoryProvider? {
            if (instance == null) {
                instance = CommentRepositoryProvider()
            }
            return instance
        }
    }
}
