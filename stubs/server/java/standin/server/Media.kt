// Stand-in for the app's backend and text-to-speech service (see StandInServer.kt), which can't be
// had: it makes the media they would store or generate, nothing downloaded — pictures drawn from
// their text (scene images, style, music, voice and effect art) as PNG; music, voice samples and
// speech synthesised as WAV (speech: a tone per word, a fixed time per character); effect clips
// made as MP4 by Debian's ffmpeg.
package standin.server

import okhttp3.mockwebserver.MockResponse
import java.awt.Color
import java.awt.GradientPaint
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.file.Files
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO
import kotlin.math.PI
import kotlin.math.exp
import kotlin.math.pow
import kotlin.math.sin

/** Samples per second of every sound made here (16 per millisecond). */
const val RATE = 16000

/** A stable 64-bit hash (FNV-1a) of [text]: the same text always gives the same picture or sound. */
fun hash(text: String): Long {
    var h = -0x340d631b7bdddcdbL
    for (b in text.toByteArray()) h = (h xor (b.toLong() and 0xff)) * 0x100000001b3L
    return h
}

/** Speech for [text]: each character's duration in ms, and the samples that follow them. */
class Speech(val text: String, val durationsMs: IntArray, val samples: ShortArray)

class Media(private val server: StandInServer) {
    private val made = ConcurrentHashMap<String, ByteArray>()

    fun route(c: Call, p: List<String>): MockResponse? {
        if (c.method != "GET" || p.size != 3 || p[0] != "media") return null
        val name = p[2].substringBeforeLast('.')
        val key = p.joinToString("/")
        return when (p[1]) {
            "image" -> bytes("image/png", made.getOrPut(key) { picture(name, 512, 512) })
            "music" -> server.catalog.music(name)?.let { music ->
                bytes("audio/wav", made.getOrPut(key) { melody(music.string("name")!!, music.number("duration")!!.toInt()) })
            }
            "voice" -> server.catalog.voice(name)?.let { voice ->
                val text = voice.string("name") + ". " + voice.string("description").orEmpty()
                bytes("audio/wav", made.getOrPut(key) { wav(speech(text, name, voice.number("stability") ?: 0.5).samples) })
            }
            "effects" -> server.catalog.effect(p[2])?.let { bytes("video/mp4", made.getOrPut(key) { clip(it.string("name")!!) }) }
            else -> null
        } ?: fail(404, "No such media: ${p.joinToString("/")}")
    }

    /** A picture of [text]: a two-colour ground and one shape per word, colours and places from the words. */
    fun picture(text: String, width: Int, height: Int, seed: Long = 0): ByteArray {
        val h0 = hash(text) xor seed
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
        g.paint = GradientPaint(0f, 0f, colour(h0, 255), 0f, height.toFloat(), colour(h0 ushr 24, 255))
        g.fillRect(0, 0, width, height)
        val side = minOf(width, height)
        text.lowercase().split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }.take(24).forEachIndexed { i, word ->
            val h = hash("$word#$i") xor seed
            g.color = colour(h, 210)
            val size = side * (8 + (h ushr 8 and 31).toInt()) / 100
            val x = ((h ushr 16) and 0xffff).toInt() * (width - size) / 0xffff
            val y = ((h ushr 32) and 0xffff).toInt() * (height - size) / 0xffff
            when ((h ushr 48 and 3).toInt()) {
                0 -> g.fillOval(x, y, size, size)
                1 -> g.fillRect(x, y, size, size)
                2 -> g.fillPolygon(intArrayOf(x, x + size / 2, x + size), intArrayOf(y + size, y, y + size), 3)
                else -> g.fillRoundRect(x, y + size / 4, size, size / 2, size / 4, size / 4)
            }
        }
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun colour(h: Long, alpha: Int): Color {
        val c = Color.getHSBColor((h and 0xfff) / 4096f, 0.45f + (h ushr 12 and 0xff) / 600f, 0.55f + (h ushr 20 and 0xff) / 700f)
        return Color(c.red, c.green, c.blue, alpha)
    }

    /** [seconds] of a tune on a pentatonic scale; key, tempo and notes come from [name]. */
    fun melody(name: String, seconds: Int): ByteArray {
        val out = ShortArray(RATE * seconds)
        val root = 196.0 * 2.0.pow((hash(name) and 7) / 12.0)
        val beat = RATE * (3 + (hash(name) ushr 3 and 3).toInt()) / 10
        val steps = intArrayOf(0, 2, 4, 7, 9, 12)
        for (start in out.indices step beat) {
            val f = root * 2.0.pow(steps[((hash("$name#${start / beat}") ushr 5) and 0xffff).toInt() % steps.size] / 12.0)
            for (i in 0 until minOf(beat, out.size - start)) {
                val t = i.toDouble() / RATE
                val envelope = minOf(1.0, i / 200.0) * exp(-3.0 * i / beat)
                out[start + i] = (9000 * envelope * (sin(2 * PI * f * t) + 0.3 * sin(4 * PI * f * t))).toInt().toShort()
            }
        }
        return wav(out)
    }

    /**
     * Speech-like sound for [raw] (whitespace runs as one space): each character takes a fixed time
     * (70 ms, a space 60, ",;:" 160, ".!?" 280); each word is one voiced tone whose pitch comes from
     * the voice and the word, one swell per letter; stability steadies the vibrato.
     */
    fun speech(raw: String, voice: String, stability: Double): Speech {
        val text = raw.trim().replace(Regex("\\s+"), " ")
        val durations = IntArray(text.length) { charMs(text[it]) }
        val out = ShortArray(durations.sum() * RATE / 1000)
        val base = 95.0 + (hash(voice) ushr 3 and 127)
        val wobble = 0.04 * (1 - stability.coerceIn(0.0, 1.0))
        var pos = 0
        var phase = 0.0
        var pitch = base
        text.forEachIndexed { i, c ->
            val n = durations[i] * RATE / 1000
            if (c.isLetterOrDigit()) {
                if (i == 0 || !text[i - 1].isLetterOrDigit()) {
                    val word = text.substring(i).takeWhile { it.isLetterOrDigit() }
                    pitch = base * (0.85 + ((hash(word) ushr 7) and 63) / 210.0)
                }
                val loud = if (c.lowercaseChar() in "aeiouy" || c.code > 127) 0.5 else 0.25
                for (k in 0 until n) {
                    phase += 2 * PI * pitch * (1 + wobble * sin(2 * PI * 5.5 * (pos + k) / RATE)) / RATE
                    val wave = (sin(phase) + 0.5 * sin(2 * phase) + 0.25 * sin(3 * phase)) / 1.75
                    out[pos + k] = (20000 * loud * sin(PI * k / n) * wave).toInt().toShort()
                }
            }
            pos += n
        }
        return Speech(text, durations, out)
    }

    private fun charMs(c: Char) = when {
        c in ".!?\u0964" -> 280
        c in ",;:" -> 160
        c.isWhitespace() -> 60
        else -> 70
    }

    /** A 3-second portrait clip for an effect: bright squares falling over black, from its [name]. */
    private fun clip(name: String): ByteArray {
        val out = File(Files.createTempDirectory("stand-in-effect").toFile(), "effect.mp4")
        val h = hash(name)
        val colour = String.format("0x%06X", colour(h, 255).rgb and 0xffffff)
        val drops = (0 until 4).joinToString(";") { i ->
            val x = 20 + ((h ushr (8 * i)) and 0xff).toInt()
            "[${if (i == 0) "0" else "v$i"}][s$i]overlay=x=$x:y='mod(t*${120 + 40 * i}+${150 * i},640)'[v${i + 1}]"
        }
        val filter = "[1]split=4[s0][s1][s2][s3];$drops;[v4]format=yuv420p"
        val command = listOf("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "color=c=black:s=360x640:d=3:r=25",
            "-f", "lavfi", "-i", "color=c=$colour:s=${16 + (h and 15)}x${16 + (h and 15)}:d=3:r=25",
            "-filter_complex", filter, "-c:v", "libx264", out.path)
        val process = try {
            ProcessBuilder(command).redirectErrorStream(true).start()
        } catch (e: java.io.IOException) {
            fail(503, "ffmpeg is not installed, so no effect clip can be made")
        }
        val log = process.inputStream.reader().readText()
        if (process.waitFor() != 0) fail(500, "ffmpeg failed: $log")
        return out.readBytes().also { out.parentFile.deleteRecursively() }
    }

    companion object {
        /** PCM 16-bit mono WAV of [samples]: a 44-byte header, then the samples. */
        fun wav(samples: ShortArray): ByteArray {
            val data = samples.size * 2
            val b = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN)
            b.put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16)
                .putShort(1).putShort(1).putInt(RATE).putInt(RATE * 2).putShort(2).putShort(16)
                .put("data".toByteArray()).putInt(data)
            samples.forEach { b.putShort(it) }
            return b.array()
        }
    }
}
