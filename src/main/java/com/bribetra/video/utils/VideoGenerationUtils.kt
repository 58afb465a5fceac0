/*
 * Gathers the helpers a video-making flow calls: blocking file checks and writes on the IO
 * dispatcher, mapping points between a 370 by 290 reference space, the 1080x1920 video frame and
 * device pixels, and writing a timed .ass caption file from transcript segments. Captions take
 * their font file from mapFontToFileName, whose keys include every family that getFontForLanguage
 * returns, their position from toReferencePoint and their times from formatTimestamp. Media length
 * comes from an FFmpegKit media-information session. The other helpers build a hex token with
 * AES-GCM and turn stored style JSON into an ordered map of Serializable values, and every
 * function runs synchronously and keeps no state between calls.
 */
package com.bribetra.video.utils

import android.content.Context
import android.graphics.PointF
import com.arthenica.ffmpegkit.AbstractSession
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.MediaInformationSession
import com.bribetra.video.Keys
import com.bribetra.video.database.models.dataClass.Parsed
import com.bribetra.video.database.models.dataClass.StyleData
import com.bribetra.video.database.models.entity.VideoImages
import com.bribetra.video.database.models.responseModels.AudioToTextTSSegments
import com.bribetra.video.initializers.DatabaseInitializer
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.Serializable
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import unnamed.StringUtils

/**
 * The helpers of video making: files, caption (.ass) files and positions, media durations through
 * ffprobe, fonts and colours of captions, the API auth token and the image style payload.
 */
object VideoGenerationUtils {

// check file exist or not
fun checkFileExists(filePath: String?): Boolean = runBlocking {
    // runBlocking parks the calling thread until the IO dispatcher answers, so callers get a plain
    // Boolean; a null path becomes the literal file name "null" through toString().
    withContext(Dispatchers.IO) {
        val file = File(filePath.toString())
        file.exists()  // Runs on IO thread
    }
}

/**
 * Gives the size in bytes, narrowed to Int after the IO block returns; a missing file gives 0
 * because File.length reports 0 for it.
 */
fun checkFileLength(_filePath: String?): Int = runBlocking {
    withContext(Dispatchers.IO) {
        val file = File(_filePath.toString())
        file.length()
    }.toInt() // Get file size on IO thread
}

/**
 * Writes into the app files directory, replacing any file of the same name, and returns its
 * absolute path, or null when the write throws IOException.
 */
fun saveBytesToFile(context: Context, bytedata : ByteArray, fileName: String) : String?{
    try {
        val file = File(Utils.getFilesDirPath(context), fileName)

        FileOutputStream(file).use { fos ->
            fos.write(bytedata)
        }
        return file.absolutePath

    }catch (e: IOException){
        e.printStackTrace()
        return null
    }
}

/**
 * Maps the reference space (X 0..370, Y 10..290) linearly onto the 1080x1920 frame after clamping;
 * e.g. X 185 gives 0.5 of 1080, which is 540, and Y 150 gives (150-10)/280, which is 0.5 of 1920,
 * or 960, while Y 5 clamps to 10 and gives 0.
 */
fun scaleToVideoCoordinate(value: Double, isX: Boolean): Double {
    // Fixed input ranges
    val minInput = if (isX) 0.0 else 10.0
    val maxInput = if (isX) 370.0 else 290.0

    // Fixed output ranges (portrait 1080x1920)
    val minOutput = 0.0
    val maxOutput = if (isX) 1080.0 else 1920.0

    // Clamp input value to ensure it's within range
    val clampedInput = value.coerceIn(minInput, maxInput)

    // Normalize: Scale input to 0.0 - 1.0
    val normalized = (clampedInput - minInput) / (maxInput - minInput)

    // Map to output range
    val scaled = minOutput + normalized * (maxOutput - minOutput)

    // Final clamp just to be extra safe
    return scaled.coerceIn(minOutput, maxOutput)
}

/**
 * Goes from reference space to device pixels in two steps: first to the 1080x1920 frame, then
 * scaled by the real display size; e.g. reference X 185 maps to 540, and on a 720 px wide screen
 * to 540*720/1080 = 360.
 */
fun toScreenPoint(context: Context, point : PointF) : PointF{
    val displayMetrics = context.resources.displayMetrics
    val screenWidth = displayMetrics.widthPixels.toDouble()
    val screenHeight = displayMetrics.heightPixels.toDouble()

    val input = point.x
    val output = point.y

    val mappedX = scaleToVideoCoordinate(input.toDouble(), true)
    val mappedY = scaleToVideoCoordinate(output.toDouble(), false)

    val screenPoint = PointF((mappedX * screenWidth / 1080).toFloat(), (mappedY * screenHeight / 1920).toFloat())

    return screenPoint
}


/**
 * Goes the other way, from device pixels to the 1080x1920 frame and then to reference space; on a
 * 720x1280 screen the point (360, 640) becomes (540, 960) in the frame and then (185, 145), since
 * the Y output here starts at 0 rather than 10.
 */
fun toReferencePoint(context: Context , point: PointF): PointF {
    val displayMetrics = context.resources.displayMetrics
    val screenWidth = displayMetrics.widthPixels
    val screenHeight = displayMetrics.heightPixels

    val input = point.x
    val output = point.y

    val x = screenWidth.toDouble()
    val y = screenHeight.toDouble()

    // Map screen pixels onto the 1080x1920 video frame
    val vxR = scaleToReferenceCoordinate(1080 * input / x, true)
    val vyR = scaleToReferenceCoordinate(1920 * output / y, false)

    val p = PointF(vxR.toFloat(), vyR.toFloat())

    return p
}

/**
 * Clamps a frame value to 0..1080 or 0..1920 and scales it to 0..370 or 0..290, so values off the
 * frame pin to the edge; e.g. X 1200 clamps to 1080 and gives 370.
 */
fun scaleToReferenceCoordinate(value: Double, isX: Boolean): Double {
    // Define input ranges based on axis
    val minInput = 0.0
    val maxInput = if (isX) 1080.0 else 1920.0

    // Define output ranges based on axis
    val minOutput = 0.0
    val maxOutput = if (isX) 370.0 else 290.0

    // Clamp input to within valid range
    val clampedInput = value.coerceIn(minInput, maxInput)

    // Normalize input value to 0.0 - 1.0
    val normalized = (clampedInput - minInput) / (maxInput - minInput)

    // Map the normalized value to output range
    val scaled = minOutput + normalized * (maxOutput - minOutput)

    // Final safety clamp (optional but safe)
    return scaled.coerceIn(minOutput, maxOutput)
}


/**
 * Builds an .ass time from whole milliseconds, truncating rather than rounding: 3725.678 s becomes
 * 3725678 ms, giving 1 h, 2 min, 5 s and 678/10 = 67 hundredths, so "1:02:05.67".
 */
fun formatTimestamp(seconds: Double): String {
    val totalSeconds = (seconds * 1000).toInt() // Multiplied by 1000 to get milliseconds
    val milliseconds = totalSeconds % 1000
    val secs = (totalSeconds / 1000) % 60
    val mins = (totalSeconds / (1000 * 60)) % 60
    val hours = totalSeconds / (1000 * 60 * 60)
    return String.format("%d:%02d:%02d.%02d", hours, mins, secs, milliseconds / 10) // Format to H:mm:ss.SS
}

/**
 * Writes one Dialogue line per segment under a single style and returns the file path; each
 * segment needs non-null start, end and text, since the !! operators throw on null.
 */
fun createSubtitleFile(selectedFont: String, selectedColor: String, context: Context, textArray: ArrayList<AudioToTextTSSegments>, pointValue: PointF) : String{
    DebugLog.log("SELECTED FONT LANGUAGE :::::   $selectedFont")

    // Convert the font to the right one
    val fontName = mapFontToFileName(selectedFont)

    // The size falls back to 22 and changes only for the Chinese and Komika files, so any other
    // font, including the fallback file, keeps 22.
    var fontSize = 22
    when(fontName){
        "noto_sans_sc_chinese.ttf" -> fontSize = 20
        "komika_axis.ttf" -> fontSize = 23
    }

    // The style line names the font by the family passed in, not by file name, and puts
    // selectedColor in the primary colour field, so it must already be in .ass &H form.
    val text = StringBuilder(
        "[Script Info]\n" +
                "; Script generated dynamically\n" +
                "Title: Default Aegisub file\n" +
                "ScriptType: v4.00+\n" +
                "WrapStyle: 0\n" +
                "ScaledBorderAndShadow: yes\n" +
                "YCbCr Matrix: None\n" +
                "\n" +
                "[Aegisub Project Garbage]\n" +
                "Active Line: 1\n" +
                "\n" +
                "[Fonts]\n" +
                "; Specify the absolute path to your font file\n" +
                "FontName=" + Utils.getFilesDirPath(context) + "/fonts/" + fontName + "\n" +
                "\n" +
                "[V4+ Styles]\n" +
                "Format: Name, Fontname, Fontsize, PrimaryColour, SecondaryColour, OutlineColour, BackColour, Bold, Italic, Underline, StrikeOut, ScaleX, ScaleY, Spacing, Angle, BorderStyle, Outline, Shadow, Alignment, MarginL, MarginR, MarginV, Encoding\n" +
                "Style: Dialogue," + selectedFont + "," + fontSize + "," + selectedColor +",&H000000FF,&H00000000,&H00000000,0,0,0,0,100,80,0,0,1,0.7,0,5,10,10,10,1\n" +
                "\n" +
                "[Events]\n" +
                "Format: Layer, Start, End, Style, Name, MarginL, MarginR, MarginV, Effect, Text\n"
    )

    val videoPosition = pointValue
    // Caption positions are written in reference-space units from toReferencePoint, not in video
    // pixels.
    val converPoint = toReferencePoint(context, videoPosition)
    DebugLog.log("video X and Y position in ffmpeg  $converPoint    and $videoPosition")


    for (segment in textArray) {
        val start: String = formatTimestamp(segment.start!!)
        val end: String = formatTimestamp(segment.end!!)
        val subtitleText = segment.text

    // Determine start and end scale based on the condition
    val len = subtitleText?.length
    // Texts over 12 characters get 80 percent scale, others 90; end scale equals start scale, so
    // the \t tag ends at the size it started with.
    val startX = if (len!! > 12) 80 else 90
    val startY = if (subtitleText?.length!! > 12) 80 else 90
    val endX = startX
    val endY = startY

    // The point picks the layout: (0,0) keeps the centred \an5 default with dots removed; X of -1
    // right-aligns (\an6) at a fixed X of 360; any other point left-aligns (\an4) at the mapped
    // point; both of the last two drop dots and exclamation marks and add 10 to Y.
    if (pointValue.x == 0f && pointValue.y == 0f){
        val updatedText =  subtitleText?.replace(".", "")
        text.append("Dialogue: 0,$start,$end,Dialogue,,0,0,0,,{\\an5\\fscx$startX\\fscy$startY\\t(0,100,\\fscx$endX\\fscy$endY)}$updatedText\n")
    }else if (pointValue.x == -1f){
        val updatedText =  subtitleText?.replace(".", "")?.replace("!","")
        text.append("Dialogue: 0,$start,$end,Dialogue,,0,0,0,,{\\an6\\fscx$startX\\fscy$startY\\t(0,100,\\fscx$endX\\fscy$endY)\\pos(360,${converPoint.y+10})}$updatedText\n")
    }else{
        val updatedText =  subtitleText?.replace(".", "")?.replace("!","")
        text.append("Dialogue: 0,$start,$end,Dialogue,,0,0,0,,{\\an4\\fscx$startX\\fscy$startY\\t(0,100,\\fscx$endX\\fscy$endY)\\pos(${converPoint.x},${converPoint.y+10})}$updatedText\n")
    }
}

    // The millisecond time plus a random 0..99 suffix keeps two calls in the same instant from
    // most likely sharing a name.
    val fileName = "subtitles_${System.currentTimeMillis()}_${Random.nextInt(0, 100)}.ass"
    val filePath: String = Utils.getFilesDirPath(context) + "/" + fileName

    // A failed write is only printed; the path is returned anyway, so callers cannot tell from the
    // result whether the file exists.
    try {
        val file = File(filePath)
        FileWriter(file).use { writer -> writer.write(text.toString()) }
    }catch (e : java.lang.Exception){
        e.printStackTrace()
    }
    return filePath
}

fun roundToTwoDecimals(value: Double): Double {
    val locale = Locale("en")  // Ensures dot (.) as decimal separator
    val symbols = DecimalFormatSymbols(locale)
    val formatter = DecimalFormat("#.##", symbols)
    return formatter.format(value).toDouble()
}

/**
 * Turns each map entry into one JSON string in the map's insertion order, with the key as the
 * voiceover text and the prompts of its images as the list; a null map gives an empty list, and a
 * null prompt becomes the text "null".
 */
fun toJsonStringList(selectedMap: LinkedHashMap<String, List<VideoImages>>?): ArrayList<String> {
    val scenes = ArrayList<String>()
    selectedMap?.forEach { entry ->
        val parsed = Parsed()
        val images = ArrayList<String>()
        entry.value.forEach { imgs ->
            images.add(imgs.imagePrompt.toString())
        }
        parsed.imagesDescriptions = images
        parsed.voiceoverDescription = entry.key
        scenes.add(Gson().toJson(parsed).toString())
    }
    return scenes
}

/**
 * Null or empty paths return 0.0 before FFmpegKit is touched.
 */
fun getMediaDuration(audioPath: String?): Double {
    if (audioPath == null) return 0.0
    if (audioPath.isEmpty()) return 0.0

    try {
        return runBlocking { // Blocks until coroutine finishes
            withContext(Dispatchers.IO) {
                // **Run long-running work on background thread**
                val session = MediaInformationSession.create(
                    arrayOf(
                        "-v", "error",
                        "-hide_banner",
                        "-print_format", "json",
                        "-show_format",
                        "-show_streams",
                        "-show_chapters",
                        "-i",
                        audioPath
                    )
                )

                // Waits for the probe to finish within the library's default timeout before the
                // result is read.
                FFmpegKitConfig.getMediaInformationExecute(session, AbstractSession.DEFAULT_TIMEOUT_FOR_ASYNCHRONOUS_MESSAGES_IN_TRANSMIT)

                // The result is the format duration rounded to two decimals, or 0.0 when no media
                // information came back, the duration key is absent or its text will not parse as
                // a number.
                session.mediaInformation?.let {
                    try {
                        val format = it.allProperties.optJSONObject("format")
                        if (format != null && format.has("duration")) {
                            val duration = format.optString("duration")
                            roundToTwoDecimals(duration.toDouble())
                        } else 0.0
                    } catch (e: Exception) {
                        0.0
                    }
                } ?: 0.0
            }
        }
    } catch (e : Exception){
        // Reached only when the blocking call itself throws; the exception is printed and the
        // function falls through to 0.0.
        e.printStackTrace()
    }
    return 0.0
}

/**
 * Maps a language code, including -Latn variants, to a font family that mapFontToFileName knows;
 * any unknown code gets Arial Rounded MT Bold.
 */
fun getFontForLanguage(code: String): String {
    return when (code) {
        "ar", "ar-Latn" -> "Noto Sans Arabic Regular"
        "bn" -> "Noto Sans Bengali Regular"
        "de", "fr", "id", "it", "mr", "ms", "pl", "pt", "ru", "tr", "uk", "vi", "hi", "hi-Latn", "ru-Latn" -> "Noto Sans Regular"
        "ko" -> "Noto Sans KR Thin"
        "ta" -> "Noto Sans Tamil Regular"
        "ja", "ja-Latn", "jv" -> "Noto Sans JP Thin"
        "zh-Latn", "zh" -> "Noto Sans SC Thin"
        "te" -> "Noto Sans Telugu Regular"
        "th" -> "Noto Sans Thai Regular"
        "ur" -> "Noto Nastaliq Urdu Regular"
        "es" -> "Noto Sans Medium"
        "pa" -> "Noto Sans Gurmukhi Regular"
        else -> "Arial Rounded MT Bold"
    }
}

/**
 * .ass colours store bytes as blue, green, red, so the hex form reverses the pairs: &H2196F3
 * becomes #F39621; null or unlisted values give white.
 */
fun convertAssColorToHex(assColor: String?): String {
    return when (assColor) {
        "&HFFFFFF" -> "#FFFFFF" // Default/Normal
        "&H0000FF" -> "#FF0000" // Red
        "&H00FF00" -> "#00FF00" // Green
        "&HFF0000" -> "#0000FF" // Blue
        "&H00FFFF" -> "#FFFF00" // Yellow
        "&HFF9800" -> "#0098FF"
        "&H800080" -> "#800080" // Purple
        "&HFFFF00" -> "#00FFFF" // Cyan
        "&HFF00FF" -> "#FF00FF" // Magenta
        "&H2196F3" -> "#F39621"
        "&H9E9E9E" -> "#9E9E9E" // Info Grey
        "&HAAAAAA" -> "#AAAAAA" // Default Grey
        "&H5F37FF" -> "#FF375F" // Dark Red
        "&H007FFF" -> "#FF7F00" // Orange-Red 2
        else -> "#FFFFFF" // Default fallback
    }
}

/**
 * Gives the file under the fonts directory for a family name; unknown names fall back to the Arial
 * Rounded MT Bold file, which is why createSubtitleFile never lacks a file name.
 */
fun mapFontToFileName(fontName: String): String {
    return when (fontName) {
        "Barlow Condensed Regular" -> "barlowcondensed_regular.ttf"
        "Noto Sans Arabic Regular" -> "noto_sans_arabic.ttf"
        "Noto Sans Tamil Regular" -> "noto_tamil.ttf"
        "Charter" -> "charter_regular.ttf"
        "Noto Sans Medium" -> "noto_sans_spanish.ttf"
        "Charter Bold" -> "charter_bold.ttf"
        "KOMIKA AXIS" -> "komika_axis.ttf"
        "Noto Sans KR Thin" -> "noto_korean.ttf"
        "Droid Sans" -> "droid_sans.ttf"
        "Noto Nastaliq Urdu Regular" -> "noto_urdu.ttf"
        "Noto Sans Telugu Regular" -> "noto_telugu.ttf"
        "Barlow Condensed ExtraBold" -> "barlowcondensed_extrabold.ttf"
        "Chalkduster" -> "chalkduster.ttf"
        "American Typewriter" -> "american_typewriter_regular.ttf"
        "Noto Sans Gurmukhi Regular" -> "noto_punjabi.ttf"
        "Arial Rounded MT Bold" -> "arial_rounded_mt_bold.ttf"
        "Noto Sans SC Thin" -> "noto_sans_sc_chinese.ttf"
        "Times New Roman Cyr Bold" -> "times_new_roman_bold.ttf"
        "AvenirNextLTPro-Regular" -> "aveniernextpro_regular.otf"
        "Avenir Next Condensed Regular" -> "avenir_next_condensed.ttf"
        "HelveticaNeue-MediumExt" -> "helvetica_neue_medium.ttf"
        "Barlow Condensed Bold" -> "barlowcondensed_bold.ttf"
        "Noto Sans Thai Regular" -> "noto_thai.ttf"
        "Arial" -> "arial_regular.TTF"
        "Times New Roman Cyr" -> "times_new_roman_regular.ttf"
        "Noto Sans Regular" -> "noto_sans_hindi.ttf"
        "Noto Sans Bengali Regular" -> "noto_sans_bengali.ttf"
        "Academy Engraved LET Plain:1.0" -> "academy_engraved_lte_regular.ttf"
        "Noto Sans JP Thin" -> "noto_japanese.ttf"
        else -> "arial_rounded_mt_bold.ttf"  // Default to Arial Rounded MT Bold if not found
    }
}

/**
 * The plaintext is "app_" plus Unix seconds, so the token changes once a second.
 */
fun generateAuthToken(): String {
    val timestamp = System.currentTimeMillis() / 1000
    val uniqueKey = "app_$timestamp"

    return try {
        // The UTF-8 bytes of Keys.apiKey() serve both as the AES key and as the GCM nonce; AES
        // accepts only 16, 24 or 32 key bytes, so any other length makes init throw and the
        // function return an empty string.
        val secretKey = Keys.apiKey().toByteArray(Charsets.UTF_8) // Shared secret key
        val iv = secretKey

        val keySpec = SecretKeySpec(secretKey, "AES")
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val spec = GCMParameterSpec(32, iv) // 32-bit auth tag

        cipher.init(Cipher.ENCRYPT_MODE, keySpec, spec)
        // The ciphertext carries the 4-byte tag after the encrypted text, and the whole array is
        // hex-encoded by Utils.toHexString.
        val encryptedBytes = cipher.doFinal(uniqueKey.toByteArray(Charsets.UTF_8))

        Utils.toHexString(encryptedBytes)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}


/**
 * Turns a Gson tree into Serializable values by recursion: JSON null becomes an empty string,
 * objects become LinkedHashMaps in their original key order, arrays become ArrayLists, and
 * primitives become Boolean, Number or String.
 */
fun jsonElementToObject(element: JsonElement): Serializable {
    return when {
        element.isJsonNull -> ""
        element.isJsonObject -> {
            val jsonObject = element.asJsonObject
            val map = LinkedHashMap<String, Serializable>()
            for ((key, value) in jsonObject.entrySet()) {
                map[key] = jsonElementToObject(value)
            }
            map
        }
        element.isJsonArray -> element.asJsonArray.mapTo(ArrayList()) { jsonElementToObject(it) }
        element.isJsonPrimitive -> {
            val primitive = element.asJsonPrimitive
            when {
                primitive.isBoolean -> primitive.asBoolean
                primitive.isNumber -> primitive.asNumber
                primitive.isString -> primitive.asString
                else -> primitive.toString()
            }
        }
        else -> return element.toString()
    }
}

/**
 * Starts from the stored sdData JSON and sets id, positive_prompt, base64 and seed, replacing keys
 * that were already present; a fresh UUID makes each payload's id differ.
 */
fun buildStylePayload(data: StyleData, positivePrompt: String): LinkedHashMap<String, Serializable> {
    emptyList<String>().joinToString(", ")

    val dictionary = LinkedHashMap<String, Serializable>()

    try {
        val appDatabase = DatabaseInitializer.appDatabase


        val jsonObject = DatabaseInitializer.gson.fromJson(data.sdData, JsonObject::class.java)
        jsonObject.addProperty("id", UUID.randomUUID().toString())
        jsonObject.addProperty("positive_prompt", positivePrompt)
        jsonObject.addProperty("base64", true)
        jsonObject.addProperty("seed", data.seed)


        // Copies every top-level key into the ordered map, converting nested values through
        // jsonElementToObject.
        for ((key, value) in jsonObject.entrySet()) {
            dictionary[key] = jsonElementToObject(value)
        }

    } catch (e: Exception) {
        // Any parse or conversion error is only logged, and the map comes back with whatever was
        // copied before it, which is empty when parsing fails.
        StringUtils.debugLog("Error converting JSON string to dictionary: ", e.message)
    }

    return dictionary
}
}
