package com.bribetra.video.utils

import android.content.Context
import com.bribetra.video.repository.AuthenticationRepository
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging
import org.koin.java.KoinJavaComponent
import unnamed.ActivityActionFunction
import unnamed.CallbackDispatcher
import unnamed.DeferredAction
import unnamed.DocumentCallbackFunction
import unnamed.EventDispatcher
import unnamed.MultiActionFunction0
import unnamed.MultiCallbackHandler
import unnamed.ResultHandler

/**
 * The app's Firebase work: the daily video count kept in Firestore under the anonymous Firebase
 * user, the licence key, the push token and the video creation event. Each Firestore call first
 * makes sure of a signed-in user, and runs again once the sign-in is done.
 */
class FireBaseUtils(context: Context) {

    val preferences = VideoAiPreferences(context)
    val firebaseAuth: FirebaseAuth by lazy { FirebaseAuth.getInstance() }
    val authenticationRepository: Lazy<AuthenticationRepository> =
        KoinJavaComponent.inject(AuthenticationRepository::class.java)
    /** The Firestore document of this user's video count: the Firebase user id. */
    var documentId: String? = null

    fun initialize(context: Context) {
        FirebaseApp.initializeApp(context)
        if (firebaseAuth.currentUser == null) signInThen(MultiActionFunction0(this, context, 3)) else fetchData()
    }

    /** Reads the stored video count into preferences; a user without one starts at 0. */
    fun fetchData() {
        val user = firebaseAuth.currentUser ?: return signInThen(ActivityActionFunction(this, 0))
        documentId = user.uid
        userDocument(user.uid).get().addOnSuccessListener(ResultHandler(this, 1))
    }

    fun saveVideoCount(context: Context, count: Int) = execute(context, count)

    fun execute(context: Context, count: Int) {
        val user = firebaseAuth.currentUser ?: return signInThen(DeferredAction(this, context, count))
        updateVideoCount(user.uid, count)
    }

    fun updateVideoCount(documentId: String?, count: Int) {
        if (documentId != null) userDocument(documentId).set(hashMapOf("videoCount" to count))
    }

    /** A video was made: logged, and counted against the free daily limit. */
    fun sendVideoCreationEvent(context: Context) {
        FirebaseAnalyticsUtils.firebaseAnalytics.logEvent("video_creation", null)
        val id = documentId ?: firebaseAuth.currentUser?.uid ?: return
        userDocument(id).get().addOnSuccessListener { CallbackDispatcher(this, context, 2).invoke(it) }
    }

    /** The key that purchase signatures are checked with, or null when there is none. */
    fun fetchLicenseKey(callback: (String?) -> Unit) {
        FirebaseFirestore.getInstance().collection("license").document("key").get()
            .addOnSuccessListener(DocumentCallbackFunction(0, callback))
    }

    /** Stores the push token and, for a signed-in account, sends it to the server. */
    fun fetchToken(callback: (Any?) -> Any?) {
        if (firebaseAuth.currentUser == null) return signInThen(MultiActionFunction0(this, callback, 2))
        @Suppress("UNCHECKED_CAST")
        (FirebaseMessaging.getInstance().token as Task<Any?>)
            .addOnCompleteListener(MultiCallbackHandler(callback, this, 0))
    }

    private fun signInThen(action: () -> Any?) {
        @Suppress("UNCHECKED_CAST")
        (firebaseAuth.signInAnonymously() as Task<Any?>).addOnCompleteListener(EventDispatcher(this, action, 0))
    }

    private fun userDocument(id: String) = FirebaseFirestore.getInstance().collection("users").document(id)
}
