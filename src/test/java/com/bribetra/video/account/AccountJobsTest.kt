package com.bribetra.video.account

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import com.android.billingclient.api.StandInBilling
import com.bribetra.video.AppDriver
import com.bribetra.video.R
import com.bribetra.video.database.models.entity.VideoMain
import com.bribetra.video.initializers.DatabaseInitializer
import com.bribetra.video.view.activity.HomeScreenActivity
import com.bribetra.video.view.activity.LanguageSettingActivity
import com.bribetra.video.view.activity.PurchaseActivity
import com.bribetra.video.view.activity.SelectVoiceNewActivity
import com.bribetra.video.view.activity.SettingsActivity
import com.bribetra.video.view.activity.VoiceCloneRecordActivity
import com.bribetra.video.view.activity.authFlow.AccountDetailsActivity
import com.bribetra.video.view.activity.authFlow.ForgotPasswordActivity
import com.bribetra.video.view.activity.authFlow.MyAccountActivity
import com.bribetra.video.view.activity.authFlow.SignInActivity
import com.bribetra.video.view.activity.authFlow.SignUpActivity
import com.bribetra.video.view.activity.authFlow.VerifyEmailActivity
import com.bribetra.video.webServies.DatabaseClient
import com.example.mediasessionlibrary.service.MediaPlayService
import com.google.android.gms.auth.api.signin.StandInGoogleSignIn
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import java.io.File

/**
 * The account jobs, each from the manifest's launcher as a returning user (routed to Home), on
 * through Settings or the voice picker, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read asks the application again for the file the app writes under that
     * name and sees its latest edits.
     */
    private val prefs get() = app.getSharedPreferences("VideoAiPreferences", Context.MODE_PRIVATE)
    private lateinit var root: String
    /**
     * A plain client for set-up calls made straight to the server, apart from the app's own
     * networking.
     */
    private val http = OkHttpClient()

    @Before
    fun returningUser() {
        // This must come first: it ends the previous test's screens and resets Firebase and
        // FileProvider before anything here starts.
        root = AppDriver.startServer()
        // apply() updates the in-memory preferences at once, so the launcher started later reads
        // both flags.
        prefs.edit().putBoolean("isShowOnBoarding", true).putBoolean("isSignature", true).apply()
        // The database client is static and outlives one test's application: each test builds
        // its own, as a new install has.
        DatabaseClient.instance = null
        // Creates DatabaseInitializer.appDatabase. The tests reach it through getDatabase(), and
        // @After closes it.
        DatabaseInitializer().create(app)
    }

    @After
    fun clearStandIns() {
        DatabaseInitializer.appDatabase.close()
        StandInBilling.clear()
        StandInGoogleSignIn.clear()
    }

    @Test
    fun signUpVerifyWithTheCodeAndReachHomeSignedIn() {
        // open clicks, runs the looper for 500 ms and builds the screen that was started.
        val signUp: SignUpActivity = myAccount().let { open(it, it.binding.txtSignUp) }
        val email = "new.user@example.com"
        signUp.binding.edtEmail.setText(email)
        signUp.binding.edtPassword.setText("secret1")
        val verify: VerifyEmailActivity = submit(signUp, signUp.binding.btnSignUp)
        // The server records the code it would mail. As a String, each digit can go into its own
        // box.
        val code = StandInServer.lastConfirmationCode(email).toString()
        // Box i gets character i, so the code must have as many digits as codeLayout has EditText
        // boxes.
        verify.binding.codeLayout.children.filterIsInstance<EditText>().forEachIndexed { i, box -> box.setText(code.substring(i, i + 1)) }
        // Reaching Home means the server accepted the code, and the app saved the signed-in state
        // checked below.
        assertTrue(submit<Activity>(verify, verify.binding.btnVerify) is HomeScreenActivity)
        assertTrue(prefs.getBoolean("isLogin", false))
        // The saved id must equal the server's stored id, so the app takes it from the server's
        // answer.
        assertEquals(StandInServer.storedUser(email)!!["id"].asInt, prefs.getInt("user_id", 0))
        // The test requires that no password is left in the preferences after sign-up.
        assertFalse(prefs.contains("user_password"))
        // The push token reaches the server after Home opens, so it is polled rather than checked
        // at once.
        assertTrue(AppDriver.runUntil { hasPushToken(email) })
    }

    @Test
    fun signUpChecksTheFormAndShowsTheServersRefusal() {
        // With this account already registered, only the third submit gets past the local checks
        // to the server's duplicate refusal.
        account("taken@example.com")
        val signUp: SignUpActivity = myAccount().let { open(it, it.binding.txtSignUp) }
        signUp.binding.edtEmail.setText("not-an-e-mail")
        signUp.binding.edtPassword.setText(PASSWORD)
        // The local checks show their dialog with no looper run: first a malformed e-mail, then an
        // empty password.
        signUp.binding.btnSignUp.performClick()
        assertEquals(app.getString(R.string.please_enter_valid_email), dialogText())
        signUp.binding.edtEmail.setText("taken@example.com")
        signUp.binding.edtPassword.setText("")
        signUp.binding.btnSignUp.performClick()
        assertEquals(app.getString(R.string.please_enter_password), dialogText())
        signUp.binding.edtPassword.setText(PASSWORD)
        signUp.binding.btnSignUp.performClick()
        // Only this submit goes to the server, so its answer is waited for.
        assertTrue(AppDriver.runUntil { dialogText() == "An account with this e-mail already exists" })
        // peek leaves the queue as it is. Null means none of the three clicks started a screen.
        assertNull(shadowOf(signUp).peekNextStartedActivity())
    }

    @Test
    fun signInWithEmailAndPasswordReachesHomeSignedIn() {
        // Sign-up keeps a password as typed, a space at its end too, and so does sign-in.
        account("sign.in@example.com", "$PASSWORD ")
        val signIn = signInScreen()
        signIn.binding.etEmail.setText("sign.in@example.com")
        signIn.binding.etPassword.setText("$PASSWORD ")
        assertTrue(submit<Activity>(signIn, signIn.binding.btnSignIn) is HomeScreenActivity)
        assertTrue(prefs.getBoolean("isLogin", false))
        // The e-mail is kept in the preferences, though the password is not.
        assertEquals("sign.in@example.com", prefs.getString("user_email", null))
        assertFalse(prefs.contains("user_password"))
        assertTrue(AppDriver.runUntil { hasPushToken("sign.in@example.com") })
    }

    @Test
    fun aWrongPasswordGetsTheServersMessage() {
        account("wrong.password@example.com")
        val signIn = signInScreen()
        signIn.binding.etEmail.setText("wrong.password@example.com")
        signIn.binding.etPassword.setText("not-it")
        signIn.binding.btnSignIn.performClick()
        // The server's message text is shown as it came, in the validation dialog.
        assertTrue(AppDriver.runUntil { dialogText() == "Wrong e-mail or password" })
        // getBoolean defaults to false, so this holds whether the flag was never written or was
        // written false.
        assertFalse(prefs.getBoolean("isLogin", false))
    }

    @Test
    fun anUnconfirmedAccountIsAskedForItsCodeAgain() {
        // Registered but never confirmed, so signing in leads to the verify screen instead of
        // Home.
        post("/auth/register", JsonObject().apply { addProperty("email", "late@example.com"); addProperty("password", PASSWORD) })
        val signIn = signInScreen()
        signIn.binding.etEmail.setText("late@example.com")
        signIn.binding.etPassword.setText(PASSWORD)
        val verify: VerifyEmailActivity = submit(signIn, signIn.binding.btnSignIn)
        // The boxes are listed once, and the same views are refilled for both attempts.
        val boxes = verify.binding.codeLayout.children.filterIsInstance<EditText>().toList()
        // This is the code from registration, read before Resend replaces it.
        val first = StandInServer.lastConfirmationCode("late@example.com")
        verify.binding.txtResend.performClick()
        // Resend works in the background. A different recorded code shows the server issued a new
        // one.
        assertTrue(AppDriver.runUntil { StandInServer.lastConfirmationCode("late@example.com") != first })
        // The superseded code is typed first, so the server's refusal can be checked.
        first.toString().forEachIndexed { i, digit -> boxes[i].setText(digit.toString()) }
        verify.binding.btnVerify.performClick()
        assertTrue(AppDriver.runUntil { dialogText() == "The confirmation code is not valid" })
        // The current code overwrites the old digits in the same boxes.
        StandInServer.lastConfirmationCode("late@example.com").toString().forEachIndexed { i, digit -> boxes[i].setText(digit.toString()) }
        assertTrue(submit<Activity>(verify, verify.binding.btnVerify) is HomeScreenActivity)
        assertTrue(prefs.getBoolean("isLogin", false))
    }

    @Test
    fun forgotPasswordSendsTheRecoveryOrShowsTheServersError() {
        account("forgot@example.com")
        val signIn = signInScreen()
        val forgot: ForgotPasswordActivity = open(signIn, signIn.binding.txtForgotPassword)
        // An address with no account, so the server's error comes first.
        forgot.binding.edtEmail.setText("nobody@example.com")
        forgot.binding.btnSend.performClick()
        assertTrue(AppDriver.runUntil { dialogText() == "No account uses nobody@example.com" })
        forgot.binding.edtEmail.setText("forgot@example.com")
        forgot.binding.btnSend.performClick()
        assertTrue(AppDriver.runUntil { forgot.binding.txtForgotPasswordSuccessMes.isShown })
        // On success the form gives way to the message, and the e-mail field is GONE.
        assertEquals(View.GONE, forgot.binding.edtEmail.visibility)
    }

    @Test
    fun googleSignInFromTheVoicePickerOpensTheCloneRecorder() {
        // Makes bindService to MediaPlayService connect and hand back this empty Binder, since the
        // voice picker's screens bind that service.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MediaPlayService::class.java), Binder())
        val home = home()
        // For a user who is not signed in, the voice name on Home leads to the picker, and its
        // clone entry leads to My account.
        val picker: SelectVoiceNewActivity = open(home, home.binding.txtVoiceName)
        val myAccount: MyAccountActivity = open(picker, picker.binding.clCloneVoiceMain)
        StandInGoogleSignIn.setAccount("g-1001", "google.user@example.com", "Ada", "Lovelace")
        googleSignIn(myAccount)
        // A started screen shows that the app's exchange with the server after the Google result
        // has finished.
        assertTrue(AppDriver.runUntil { shadowOf(myAccount).peekNextStartedActivity() != null })
        assertEquals(VoiceCloneRecordActivity::class.java.name, shadowOf(myAccount).nextStartedActivity.component!!.className)
        assertTrue(prefs.getBoolean("isGoogleLogin", false))
        // The server stores the Google id the app sent under google_identifier.
        assertEquals("g-1001", StandInServer.storedUser("google.user@example.com")!!["google_identifier"].asString)
    }

    @Test
    fun accountDetailsShowThePlanLimitsAndStorage() {
        // Signed in with the tokens from the server's confirm answer, without going through the
        // sign-in screen.
        signedIn(account("details@example.com"))
        val folder = File(app.filesDir, "details").apply { mkdirs() }
        // 1536 bytes here plus 2048 uploaded make 3584 bytes, which is 3584 / 1024 = 3.50 KB in
        // the storage text.
        val local = File(folder, "local.mp4").apply { writeBytes(ByteArray(1536)) }
        val remote = upload(prefs.getString("access_token", null)!!, ByteArray(2048))
        runBlocking {
            val dao = DatabaseInitializer.getDatabase().videoMainDao()
            dao.insertVideo(VideoMain(finalUrl = local.path))
            // One row has only a local file and the other only a server id and URL, and both count
            // as videos.
            dao.insertVideo(VideoMain(serverVideoId = "7", serverUrl = remote))
        }
        val details = accountDetails()
        // The sizes are gathered in the background, the remote one over the network, so the text
        // is polled.
        assertTrue(AppDriver.runUntil { details.binding.txtVideoStorage.text.toString() == "2 videos, 3.50 KB" })
        assertEquals("FREE", details.binding.txtPlanName.text.toString())
        // The free plan's figures follow: one video left, 30-second videos, and the longer lengths
        // locked.
        assertEquals("1 left", details.binding.txtVideoLimit.text.toString())
        assertEquals("30 seconds", details.binding.txtVideoDuration.text.toString())
        assertEquals("Locked", details.binding.txtLockStatus.text.toString())
    }

    @Test
    fun restoreFindsTheSubscriptionAndAccountDetailsShowItsPlanUnlimited() {
        signedIn(account("subscriber@example.com"))
        val settings = settings()
        settings.binding.txtRestore.performClick()
        val none = app.getString(R.string.no_active_subscription_was_found)
        assertTrue(AppDriver.runUntil { dialogText() == none })
        // A yearly purchase now exists, so the second restore finds it.
        StandInBilling.setPurchase("yearly_vgpt")
        settings.binding.txtRestore.performClick()
        assertTrue(AppDriver.runUntil { dialogText() == "Subscription is purchased." })
        val details: AccountDetailsActivity = open(settings, settings.binding.txtAccount)
        // The plan loads in the background. Once Unlimited shows, the other fields are read at
        // once.
        assertTrue(AppDriver.runUntil { details.binding.txtVideoLimit.text.toString() == "Unlimited" })
        assertEquals("1 Year", details.binding.txtPlanName.text.toString())
        assertEquals("60 seconds", details.binding.txtVideoDuration.text.toString())
        assertEquals("Unlocked", details.binding.txtLockStatus.text.toString())
    }

    @Test
    fun deleteClonedVoicesAfterAGoogleSignIn() {
        // Creates the Google account straight on the server, to get a token for the voice calls.
        val token = post("/auth/google-login", JsonObject().apply {
            addProperty("email", "cloner@example.com"); addProperty("google_identifier", "g-2002")
        })["access_token"].asString
        val clone = JsonObject().apply { addProperty("name", "My voice"); addProperty("sample_audio_url", "$root/sample.wav") }
        // Two clones are owned by this account, and clones() counts them before and after the
        // deletion.
        repeat(2) { post("/api/voices", clone, token) }
        assertEquals(2, clones(token))
        StandInGoogleSignIn.setAccount("g-2002", "cloner@example.com", "Cleo", "Ner")
        val myAccount = myAccount()
        googleSignIn(myAccount)
        assertTrue(AppDriver.runUntil { shadowOf(myAccount).peekNextStartedActivity() != null })
        // After a Google sign-in from My account, the started screen is the account details.
        val details = AppDriver.next(myAccount) as AccountDetailsActivity
        details.binding.btnDeleteVoices.performClick()
        // The deletion asks for confirmation first, and confirm clicks its OK.
        confirm()
        val done = app.getString(R.string.your_cloned_voice_data_has_been_deleted_successfully)
        assertTrue(AppDriver.runUntil { dialogText() == done })
        assertEquals(0, clones(token))
    }

    @Test
    fun deleteTheAccountClearsItAndOpensHomeAsAGuest() {
        signedIn(account("leaving@example.com"))
        // A local video row, which deleting the account must remove.
        runBlocking { DatabaseInitializer.getDatabase().videoMainDao().insertVideo(VideoMain(name = "kept")) }
        val details = accountDetails()
        details.binding.btnDeleteAccount.performClick()
        confirm()
        assertTrue(AppDriver.runUntil { shadowOf(details).peekNextStartedActivity() != null })
        // Home opens once the deletion is done. Then the server's user record, the login flag and
        // the local rows are each checked gone.
        assertTrue(AppDriver.next(details) is HomeScreenActivity)
        assertNull(StandInServer.storedUser("leaving@example.com"))
        assertFalse(prefs.getBoolean("isLogin", false))
        // The rows are cleared in the background, so the list is polled until empty.
        assertTrue(AppDriver.runUntil { runBlocking { DatabaseInitializer.getDatabase().videoMainDao().getAllVideos() }.isEmpty() })
    }

    @Test
    fun switchingTheSignatureOffNeedsASubscription() {
        val unpaid = settings()
        unpaid.binding.toggleSwitch.performClick()
        assertTrue(AppDriver.runUntil { shadowOf(unpaid).peekNextStartedActivity() != null })
        assertEquals(PurchaseActivity::class.java.name, shadowOf(unpaid).nextStartedActivity.component!!.className)
        // The click without a subscription leaves the toggle checked as well as opening the
        // purchase screen.
        assertTrue(unpaid.binding.toggleSwitch.isChecked)

        // Set before Home is built, so every screen from here on sees a subscriber.
        StandInBilling.setPurchase("weekly_vgpt")
        val home = home()
        val paid: SettingsActivity = open(home, home.binding.txtSettings)
        paid.binding.toggleSwitch.performClick()
        // A fixed second of looper time, because nothing should start and so there is no event to
        // wait for.
        AppDriver.run(1000)
        assertNull(shadowOf(paid).peekNextStartedActivity())
        // A fresh Settings screen reads the saved state, which shows the switch-off was kept.
        val again: SettingsActivity = open(home, home.binding.txtSettings)
        assertFalse(again.binding.toggleSwitch.isChecked)
    }

    @Test
    fun aPickedLanguageIsKept() {
        val settings = settings()
        val languages: LanguageSettingActivity = open(settings, settings.binding.txtLanguage)
        // The list fills in the background, and position 2 needs more than two rows.
        assertTrue(AppDriver.runUntil { languages.translateVoiceOverAdapter.itemCount > 2 })
        val row = row(languages, 2)
        val picked = row.findViewById<TextView>(R.id.voiceText).text.toString()
        row.performClick()
        // Picking the row saves it, and back closes the screen before it is opened again.
        languages.binding.toolbar.backButton.performClick()
        val again: LanguageSettingActivity = open(settings, settings.binding.txtLanguage)
        assertTrue(AppDriver.runUntil { again.translateVoiceOverAdapter.itemCount > 2 })
        // The reopened list marks the same row selected, with the same language text.
        assertTrue(row(again, 2).isSelected)
        assertEquals(picked, row(again, 2).findViewById<TextView>(R.id.voiceText).text.toString())
    }

    // The way there: launcher -> Home -> Settings -> My account -> ...

    private fun home(): HomeScreenActivity {
        val launcher = AppDriver.launch()
        // The launcher hands off to Home by itself, so the test waits for that start and then
        // builds Home.
        assertTrue(AppDriver.runUntil { shadowOf(launcher).peekNextStartedActivity() != null })
        return AppDriver.next(launcher) as HomeScreenActivity
    }

    private fun settings(): SettingsActivity = home().let { open(it, it.binding.txtSettings) }

    private fun myAccount(): MyAccountActivity = settings().let { open(it, it.binding.txtAccount) }

    private fun accountDetails(): AccountDetailsActivity = settings().let { open(it, it.binding.txtAccount) }

    private fun signInScreen(): SignInActivity = myAccount().let { open(it, it.binding.btnSignIn) }

    private fun googleSignIn(myAccount: MyAccountActivity) {
        myAccount.binding.btnGoogleSignIn.performClick()
        val signInIntent = shadowOf(myAccount).nextStartedActivity
        shadowOf(myAccount).receiveResult(signInIntent, Activity.RESULT_OK, Intent())
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(from: Activity, view: View): T {
        view.performClick()
        AppDriver.run(500)
        // next takes the queued intent and builds its screen, so each started screen is built
        // once.
        return AppDriver.next(from) as T
    }

    /** Clicks [button] and waits for the screen that the server's answer opens. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> submit(from: Activity, button: View): T {
        button.performClick()
        assertTrue(AppDriver.runUntil { shadowOf(from).peekNextStartedActivity() != null })
        return AppDriver.next(from) as T
    }

    private fun row(screen: LanguageSettingActivity, position: Int): View {
        val list = screen.binding.recyclerLanguages
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // A RecyclerView has no row views until it is measured and laid out. The 1080x1920 frame
        // makes the row exist; without it the holder is null and !! throws.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * A missing key gives null and a JSON null gives true, and both count as no token.
     */
    private fun hasPushToken(email: String) = StandInServer.storedUser(email)!!["push_token"]?.isJsonNull == false

    /**
     * Null when no dialog has been shown or the latest one has no validation message view.
     */
    private fun dialogText(): String? =
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txtValidationMessage)?.text?.toString()

    /** The positive button of the confirmation dialog showing. */
    private fun confirm() {
        // A dialog must be showing, or getLatestDialog() returns null and this throws.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txtOk).performClick()
    }

    // Set-up through the server's own endpoints, and what a returning signed-in user keeps.

    /** A confirmed account with [password]; returns the server's sign-in answer. */
    private fun account(email: String, password: String = PASSWORD): JsonObject {
        // Registers, then confirms with the code the server recorded. The confirm answer holds the
        // access_token, email and id that signedIn stores.
        post("/auth/register", JsonObject().apply { addProperty("email", email); addProperty("password", password) })
        return post("/auth/confirm", JsonObject().apply {
            addProperty("email", email); addProperty("code", StandInServer.lastConfirmationCode(email))
        })
    }

    private fun signedIn(user: JsonObject) = prefs.edit().putBoolean("isLogin", true).putBoolean("isDownload", true)
        .putString("access_token", user["access_token"].asString).putString("user_email", user["email"].asString)
        .putInt("user_id", user["id"].asInt).apply()

    private fun clones(token: String): Int =
        JsonParser.parseString(call(Request.Builder().url("$root/api/voices?voice_category_id=25&per_page=100"), token))
            .asJsonObject["items"].asJsonArray.count { it.asJsonObject["user_id"].asInt == StandInServer.storedUser("cloner@example.com")!!["id"].asInt }

    private fun upload(token: String, bytes: ByteArray): String {
        // Sends the bytes as the multipart field "file" and returns the URL the server gives the
        // upload.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", "remote.mp4", bytes.toRequestBody("video/mp4".toMediaType())).build()
        return JsonParser.parseString(call(Request.Builder().url("$root/api/upload").post(body), token)).asJsonObject["url"].asString
    }

    /**
     * The server's answer must be a JSON object, or asJsonObject throws.
     */
    private fun post(path: String, json: JsonObject, token: String? = null): JsonObject = JsonParser.parseString(
        call(Request.Builder().url(root + path).post(json.toString().toRequestBody("application/json".toMediaType())), token)
    ).asJsonObject

    private fun call(request: Request.Builder, token: String?): String {
        // Every call carries the API key header, and a bearer token when one is given.
        token?.let { request.header("Authorization", "Bearer $it") }
        request.header("root-api-key", "test")
        http.newCall(request.build()).execute().use { response ->
            assertTrue(response.toString(), response.isSuccessful)
            // use closes the response once its body has been read into the returned string.
            return response.body!!.string()
        }
    }

    private companion object {
        /**
         * The default password for account(), and the one typed into the forms.
         */
        const val PASSWORD = "secret1"
    }
}
