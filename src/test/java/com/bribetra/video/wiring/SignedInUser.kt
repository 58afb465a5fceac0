package com.bribetra.video.wiring

import com.bribetra.video.database.models.responseModels.ConfirmCodeResponseModel
import com.bribetra.video.repository.AuthenticationRepository
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent
import standin.server.StandInServer

/** A new confirmed account, made through the stand-in server's own endpoints as sign-up makes it. */
object SignedInUser {
    const val PASSWORD = "secret"

    fun create(): ConfirmCodeResponseModel = runBlocking {
        val auth = KoinJavaComponent.get<AuthenticationRepository>(AuthenticationRepository::class.java)
        val email = "user${System.nanoTime()}@example.com"
        auth.userRegister(email, PASSWORD)
        auth.confirmCode(StandInServer.lastConfirmationCode(email)!!, email).data!!
    }
}
