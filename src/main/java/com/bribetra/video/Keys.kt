/*
 * Supplies keys and URLs from a native library seeded with the app's signing-certificate
 * fingerprint. The first access to Keys loads the library, computes the fingerprint and passes it
 * to initialize, so every external getter runs after that call.
 */
package com.bribetra.video

import android.content.Context
import android.content.pm.PackageManager
import com.facebook.FacebookSdk
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

object Keys {

    @JvmStatic
    var value: String = ""

    init {
        try {
            System.loadLibrary("native-lib")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // FacebookSdk must already hold an application context when Keys is first touched; a
        // failed lookup still passes an empty string to initialize.
        value = getSignature(FacebookSdk.getApplicationContext())
        initialize(value)
    }

    external fun initialize(signature: String)

    external fun baseUrl(): String

    external fun baseUrlAuth(): String

    external fun docKey(): String

    external fun aKey(): String

    external fun apiKey(): String

    external fun checkLogin(input: String): String

    private fun getSignature(context: Context): String {
        return try {
            val signingInfo = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNING_CERTIFICATES
            ).signingInfo
            val signatures = signingInfo.apkContentsSigners

            val certFactory = CertificateFactory.getInstance("X.509")
            // Only the first signer is used, and its whole DER-encoded certificate, not just its
            // key, is hashed.
            signatures.firstOrNull()?.let { signature ->
                val certificate =
                    certFactory.generateCertificate(signature.toByteArray().inputStream()) as X509Certificate
                val publicKey = certificate.encoded
                val digest = MessageDigest.getInstance("SHA-256").digest(publicKey)
                // Each byte becomes two uppercase hex digits, joined by colons: bytes 0x0A,0xFF
                // give "0A:FF", and the 32-byte digest gives 95 characters.
                digest.joinToString(":") { String.format("%02X", it) }
            } ?: "" // Handle case when no signatures are found
        } catch (e: Exception) {
            e.printStackTrace()
            "" // Return empty string in case of error
        }
    }
}
