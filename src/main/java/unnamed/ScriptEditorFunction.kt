/*
 * Callback for ScriptEditorActivity whose behavior depends on kind. Kind 0 shows the given message
 * in a validation dialog. Kind 1 resumes lastScript once a true result arrives. Kind 2 stores the
 * given VideoMain. Any other kind validates the edited story and stops at the first failing check,
 * in this order: prohibited words, more sentences than the original, text over the length limit,
 * empty text. Text that passes goes to TaskRunner with its strongly changed sentences, or straight
 * to proceedWithScript.
 */
package unnamed

import com.bugsnag.android.Bugsnag
import com.bribetra.video.database.models.entity.VideoMain
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.activity.ScriptEditorActivity

class ScriptEditorFunction(val activity: ScriptEditorActivity, val kind: Int) :
    (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        val editor = activity
        when (kind) {
            0 -> {
                val it = input as String?
                Utils.dismissProgressDialog()
                editor.showValidationDialog(it.toString(), true)
            }

            // A false or null result does nothing and leaves the progress dialog showing.
            1 -> if ((input as Boolean?) == true) {
                Utils.dismissProgressDialog()
                editor.proceedWithScript(editor.lastScript)
            }

            2 -> {
                val it = input as VideoMain?
                editor.videoMain = it
            }

            else -> {
                // Any run of spaces, tabs or newlines becomes one space and the ends are trimmed,
                // so splitting and comparison both see the same normalized text.
                val regexOptions = "\\s+".toRegex()
                val text = editor.binding.edtStory.text.toString().replace(regexOptions, " ").trim()
                val sentences = Utils.splitSentences(text)

                // If the keyword check throws, the text is treated as having no prohibited word.
                val containsKeyword: Boolean = try {
                    Utils.containsKeyword(text, editor.prohibitedWords, true)
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }

                if (containsKeyword) {
                    editor.runOnUiThread(ScriptValidationRunnable(editor, 2))
                } else {
                    // Both sentence lists must be non-null here. Once this check passes, every
                    // edited index also exists in originalSentences.
                    if (sentences!!.size > editor.originalSentences!!.size) {
                        editor.runOnUiThread(ScriptValidationRunnable(editor, 3))
                    } else if (editor.textLength > editor.maxTextLength) {
                        // This branch is reached when textLength exceeds maxTextLength. Both
                        // values are activity fields and are not measured from text here.
                        editor.runOnUiThread(ScriptValidationRunnable(editor, 0))
                    } else if (text.isNotEmpty()) {
                        // Collects edited sentences that differ strongly (Levenshtein similarity below 30%) from the originals
                        val matchingSentences = sentences.withIndex().mapNotNull { indexed ->
                            val sentence = indexed.value.orEmpty()
                            val matchingText = editor.originalSentences?.get(indexed.index)
                            val similarity = matchingText?.let { original ->
                                val trimmed = sentence.trim()
                                val trimmedLength = trimmed.length
                                val originalLength = original.length
                                // When one side is empty, the distance is the other side's length.
                                // Only the edited sentence is trimmed; the original is compared as
                                // stored.
                                val distance = if (trimmedLength == 0) originalLength else if (originalLength == 0) trimmedLength else {
                                    // dp[i][j] holds the edit distance between the first i
                                    // characters of trimmed and the first j characters of
                                    // original.
                                    val dp = Array(trimmedLength + 1) { IntArray(originalLength + 1) }
                                    for (i in 0..trimmedLength) dp[i][0] = i
                                    for (j in 0..originalLength) dp[0][j] = j
                                    for (i in 1..trimmedLength) {
                                        for (j in 1..originalLength) {
                                            val cost =
                                                if (trimmed[i - 1] == original[j - 1]) 0 else 1
                                            dp[i][j] = minOf(
                                                dp[i - 1][j] + 1,
                                                dp[i][j - 1] + 1,
                                                dp[i - 1][j - 1] + cost
                                            )
                                        }
                                    }
                                    dp[trimmedLength][originalLength]
                                }
                                val maxLen = maxOf(trimmed.length, original.length)
                                // For example, cat against cut gives distance 1 and maxLen 3, so
                                // similarity is about 66.7 and the sentence is kept. Dog against
                                // cat gives distance 3 and similarity 0, so it is collected. If
                                // both strings are empty, 0/0 gives NaN, which fails the below-30
                                // test.
                                100.0 - (distance.toDouble() / maxLen * 100.0)
                            }
                            if (similarity != null && similarity < 30.0) {
                                Bugsnag.leaveBreadcrumb("Script Editor similarity is less then 30 so generate image...." + sentence + " similarity:" + similarity)
                                // Each pair keeps the sentence's index alongside its trimmed text.
                                indexed.index to sentence.trim()
                            } else null
                        }

                        if (matchingSentences.isNotEmpty()) {
                            // Any strongly changed sentence routes through TaskRunner kind 19 on
                            // the UI thread. Otherwise the normalized text is used as it is.
                            editor.runOnUiThread(TaskRunner(text, 19, editor, matchingSentences))
                        } else {
                            editor.proceedWithScript(text)
                        }
                        // lastScript is saved on both paths, so a later kind 1 call resumes with
                        // this text.
                        editor.lastScript = text
                    } else editor.runOnUiThread(ScriptValidationRunnable(editor, 1))
                }
            }
        }
        return Unit
    }
}
