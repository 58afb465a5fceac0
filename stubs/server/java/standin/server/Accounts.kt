// Stand-in for the app's backend (see StandInServer.kt), which can't be had: the accounts under
// Keys.baseUrlAuth() — register, confirmation codes, sign-in with e-mail or Google, password
// recovery, account deletion and the push token — kept in memory while the server runs.
package standin.server

import java.security.SecureRandom
import java.util.UUID

class Accounts(private val server: StandInServer) {
    class User(val id: Int, val email: String, var password: String?, val os: String?) {
        val createdAt = now()
        var updatedAt = createdAt
        var confirmed = false
        var code: Int? = null
        var googleId: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var pushToken: String? = null
    }

    private val users = LinkedHashMap<String, User>()
    private val tokens = HashMap<String, User>()
    private val random = SecureRandom()

    fun route(c: Call, p: List<String>): okhttp3.mockwebserver.MockResponse? =
        when (c.method + " " + p.joinToString("/")) {
            "POST register" -> register(c)
            "POST send-confirmation-code" -> sendCode(c)
            "POST confirm" -> confirm(c)
            "POST login" -> login(c)
            "POST google-login" -> googleLogin(c)
            "POST password-recovery-request" -> recover(c)
            "DELETE delete" -> delete(c)
            "PATCH profile" -> profile(c)
            else -> null
        }

    /** The user whose access token the request carries as "Authorization: Bearer <token>". */
    fun user(c: Call): User = tokens[c.bearer() ?: ""] ?: fail(401, "Sign in first: the access token is missing or unknown")

    fun lastCode(email: String): Int? = users[email.lowercase()]?.code

    fun stored(email: String): Map<String, Any?>? = users[email.lowercase()]?.let { userJson(it, null) }

    private fun register(c: Call) = run {
        val email = email(c)
        val password = c.body.string("password")?.takeIf { it.isNotEmpty() } ?: fail(400, "A password is required")
        if (users.containsKey(email.lowercase())) fail(409, "An account with this e-mail already exists")
        val user = User(server.nextId(), email, password, c.body.string("os"))
        users[email.lowercase()] = user
        // This code is stored on the user but no e-mail is sent, the same as in sendCode.
        user.code = newCode()
        json(201, userJson(user, null))
    }

    /**
     * The code is only stored for lastCode to read, and no e-mail is sent, unlike the app's
     * backend, which mails it as this answer says.
     */
    private fun sendCode(c: Call) = run {
        val user = known(email(c))
        user.code = newCode()
        json(200, mapOf("email" to user.email, "message" to "A confirmation code was sent to ${user.email}"))
    }

    private fun confirm(c: Call) = run {
        val user = known(email(c))
        val code = c.body.number("code")?.toInt() ?: fail(400, "The confirmation code is required")
        if (user.code == null || code != user.code) fail(400, "The confirmation code is not valid")
        user.code = null
        user.confirmed = true
        json(200, userJson(user, issue(user)))
    }

    private fun login(c: Call) = run {
        val user = users[email(c).lowercase()]
        val password = c.body.string("password")
        if (user?.password == null || user.password != password) fail(401, "Wrong e-mail or password")
        json(200, userJson(user, if (user.confirmed) issue(user) else null))
    }

    private fun googleLogin(c: Call) = run {
        val email = email(c)
        val googleId = c.body.string("google_identifier")?.takeIf { it.isNotEmpty() }
            ?: fail(400, "google_identifier is required")
        val user = users.getOrPut(email.lowercase()) { User(server.nextId(), email, null, "android") }
        if (user.googleId != null && user.googleId != googleId) fail(401, "This e-mail belongs to another Google account")
        user.googleId = googleId
        user.confirmed = true
        user.firstName = c.body.string("first_name") ?: user.firstName
        user.lastName = c.body.string("last_name") ?: user.lastName
        json(200, userJson(user, issue(user)))
    }

    /**
     * This stub only answers with the message: no recovery e-mail goes out, and the password stays
     * as it was.
     */
    private fun recover(c: Call) = run {
        val user = known(email(c))
        json(200, mapOf("message" to "A password recovery e-mail was sent to ${user.email}"))
    }

    private fun delete(c: Call) = run {
        val user = user(c)
        users.remove(user.email.lowercase())
        tokens.values.removeAll { it === user }
        server.library.forget(user.id)
        noContent()
    }

    private fun profile(c: Call) = run {
        val user = user(c)
        c.body.string("push_token")?.let { user.pushToken = it }
        c.body.string("first_name")?.let { user.firstName = it }
        c.body.string("last_name")?.let { user.lastName = it }
        user.updatedAt = now()
        json(200, userJson(user, c.bearer()))
    }

    private fun email(c: Call): String = c.body.string("email")?.trim()?.takeIf { EMAIL.matches(it) }
        ?: fail(400, "A valid e-mail is required")

    private fun known(email: String) = users[email.lowercase()] ?: fail(404, "No account uses $email")

    private fun newCode() = 100000 + random.nextInt(900000)

    private fun issue(user: User) = UUID.randomUUID().toString().also { tokens[it] = user }

    /** The user as ConfirmCodeResponseModel reads it; sign-in and sign-up answers use it too. */
    private fun userJson(u: User, token: String?): Map<String, Any?> = linkedMapOf(
        "access_token" to token, "apple_identifier" to null, "createdAt" to u.createdAt, "device_id" to null,
        "email" to u.email, "first_name" to u.firstName, "google_identifier" to u.googleId, "id" to u.id,
        "image_url" to null, "is_confirmed" to u.confirmed, "last_name" to u.lastName, "nickname" to null,
        "original_transaction_id" to null, "os" to u.os, "push_token" to u.pushToken, "updatedAt" to u.updatedAt
    )

    private companion object {
        val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
    }
}
