/*
 * Checks the caption files that VideoGenerationUtils.createSubtitleFile writes and the FFmpeg
 * commands that FFmpegCommands builds, both working under the app's files directory. The caption
 * test reads a file back line by line and checks the font path, the style line and each dialogue
 * line against fixed text. The command test first makes tiny clips and a tone with FFmpegKit. It
 * then runs the join, voice-over and caption-burning commands in that order, each taking the
 * previous output, and checks each result's length with getMediaDuration.
 */
package com.bribetra.video.utils

import android.graphics.PointF
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.bribetra.video.database.models.responseModels.AudioToTextTSSegments
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A scene's captions and clips, as the video job makes them: the .ass caption file, and the
 * FFmpeg commands run by Debian's ffmpeg through the FFmpegKit stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h470dp-mdpi")
class CaptionsAndCommandsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Two timed segments shared by both tests; the second ends at 61.5 s, so its end time must
     * roll over into minutes.
     */
    private val words = arrayListOf(AudioToTextTSSegments(0.0, 1.25, "Hello."), AudioToTextTSSegments(1.25, 61.5, "wonderful world!"))

    /**
     * Writes a caption file with the fixed colour &H00FFFF and the given font and point, then
     * returns its lines for matching.
     */
    private fun captions(font: String, position: PointF) =
        File(VideoGenerationUtils.createSubtitleFile(font, "&H00FFFF", app, words, position)).readLines()

    @Test
    fun captionFilesCarryTheFontTimesAndThePlaceOfTheText() {
        val centred = captions("Noto Sans SC Thin", PointF(0f, 0f))
        // The font name is matched to a font file path under filesDir/fonts, not passed on as a
        // family name.
        assertTrue(centred.contains("FontName=${app.filesDir.absolutePath}/fonts/noto_sans_sc_chinese.ttf"))
        // In the ASS style line the font size is 20 and the alignment field is 5, the
        // middle-centre numpad position.
        assertTrue(centred.contains("Style: Dialogue,Noto Sans SC Thin,20,&H00FFFF,&H000000FF,&H00000000,&H00000000,0,0,0,0,100,80,0,0,1,0.7,0,5,10,10,10,1"))
        // Times are written as h:mm:ss.cc, so 61.5 s becomes 0:01:01.50. The expected text drops
        // the first segment's full stop, and the two lines scale to 90 and 80.
        assertEquals(listOf("Dialogue: 0,0:00:00.00,0:00:01.25,Dialogue,,0,0,0,,{\\an5\\fscx90\\fscy90\\t(0,100,\\fscx90\\fscy90)}Hello",
            "Dialogue: 0,0:00:01.25,0:01:01.50,Dialogue,,0,0,0,,{\\an5\\fscx80\\fscy80\\t(0,100,\\fscx80\\fscy80)}wonderful world!"),
            centred.filter { it.startsWith("Dialogue:") })
        // a point on the 320x470 screen goes to the 370x290 caption frame; x = -1 keeps the x at 360
        val placed = captions("Komika", PointF(160f, 235f))
        // Komika gets size 22 where Noto Sans SC Thin got 20.
        assertTrue(placed.any { it.startsWith("Style: Dialogue,Komika,22,") })
        // A placed caption switches to \an4 and adds \pos; x 160 is half of 320, and half of 370
        // gives 185.0.
        assertTrue(placed.last().endsWith("{\\an4\\fscx80\\fscy80\\t(0,100,\\fscx80\\fscy80)\\pos(185.0,155.0)}wonderful world"))
        // With x at -1 the alignment becomes \an6 and the x is written as the whole number 360,
        // unlike the decimal 185.0 above.
        assertTrue(captions("KOMIKA AXIS", PointF(-1f, 235f)).last().contains("\\an6\\fscx80\\fscy80\\t(0,100,\\fscx80\\fscy80)\\pos(360,155.0)}"))
    }

    @Test
    fun sceneClipsAreJoinedVoicedAndCaptionedByFfmpeg() {
        val dir = app.filesDir.absolutePath
        // Passes the command as the assertion message, so a failure shows which command broke.
        fun run(command: String) = assertTrue(command, ReturnCode.isSuccess(FFmpegKit.execute(command).returnCode))
        // Both clips share size, codecs and a silent mono track, so the join command gets matching
        // streams.
        for (clip in listOf("a", "b")) run("-f lavfi -i color=c=blue:s=160x284:d=1 -f lavfi -i anullsrc=r=16000:cl=mono " +
            "-t 1 -c:v libx264 -pix_fmt yuv420p -c:a aac -y $dir/$clip.mp4")
        // A 1.5 s tone, shorter than the 2 s joined clip, so the length after the voice-over shows
        // which input won.
        run("-f lavfi -i sine=frequency=440:duration=1.5 -y $dir/voice.wav")

        run(FFmpegCommands.concatCommand(arrayListOf("$dir/a.mp4", "$dir/b.mp4"), "$dir/joined.mp4", app))
        // Two 1 s clips joined give 2.0 s, within 0.1.
        assertEquals(2.0, VideoGenerationUtils.getMediaDuration("$dir/joined.mp4"), 0.1)
        // the voice-over sets the length of the scene
        run(FFmpegCommands.audioOverVideoCommand("$dir/voice.wav", "$dir/joined.mp4", "$dir/voiced.mp4", "1.0"))
        assertEquals(1.5, VideoGenerationUtils.getMediaDuration("$dir/voiced.mp4"), 0.1)
        val ass = VideoGenerationUtils.createSubtitleFile("Arial", "&HFFFFFF", app, words, PointF(0f, 0f))
        run(FFmpegCommands.subtitleCommand(ass, "$dir/voiced.mp4", "$dir/captioned.mp4", "$dir/fonts/"))
        // Burning the captions in must leave the 1.5 s length unchanged.
        assertEquals(1.5, VideoGenerationUtils.getMediaDuration("$dir/captioned.mp4"), 0.1)
    }
}
