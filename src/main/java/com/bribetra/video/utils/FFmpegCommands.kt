/*
 * Builds FFmpeg argument strings, without the program name, for the steps of the video pipeline: a
 * watermark with optional background music, burned-in subtitles, a replaced audio track, and
 * joined clips. Each function only assembles the text, logs it through debugLog and returns it;
 * concatCommand also writes the list file that its command reads. The watermark, subtitle and
 * audio commands encode video with libx264, yuv420p, 8000k and the ultrafast preset, while
 * concatCommand copies streams.
 */
package com.bribetra.video.utils

import android.content.Context
import com.bribetra.video.R
import java.io.File
import java.io.FileWriter
import java.net.URL
import java.util.Date

class FFmpegCommands {

    companion object {
        val watermarkPositions = listOf(
            "Center",
            "TopLeft",
            "TopRight",
            "BottomLeft",
            "BottomRight"
        )
        fun watermarkCommand(
            context: Context,
            videoPath: String,
            outputPath: String,
            bgMusic: String?,
            bgVolume: Float,
            needVideoCodec: Boolean,
            isTrailerVideo: Boolean = false
        ): String {
            val ttfPath: String = Utils.getFilesDirPath(context) + "/fonts/montserrat_extrabold.ttf"
            "${context.resources.getString(R.color.watermark_text_color)}"
            var addCMD = ""
            var outputCMD = ""
            // Every output is scaled to 1080x1920; the trailer variant below puts a drawtext stage
            // in front of that same scale.
            var textWatermarkCMD = " -vf \"scale=1080:1920\""
            var codecCMD = ""
            if(isTrailerVideo){
                // The text is centred horizontally ((w-tw)/2), 70 px from the top, in 52 pt white
                // at 70% opacity. It is drawn before scaling, with the font file under the app's
                // files directory.
                textWatermarkCMD = " -vf \"drawtext=text='VideoGPT':x=(w-tw)/2:y=70:fontfile=$ttfPath:fontsize=52:fontcolor=white@0.7,scale=1080:1920\""
            }
            if(needVideoCodec){
                codecCMD = "-c:v libx264"
            }

            var bgVolumenew = bgVolume
            // Volumes from 0.0 to 0.2 pass through and anything else becomes 0.3; e.g. 0.1 stays
            // 0.1, while 0.5 or -1 becomes 0.3.
            if(bgVolume !in 0.0..0.2){
                bgVolumenew = 0.3f
            }
            if (!bgMusic.isNullOrEmpty()){
                val url = URL(bgMusic)
                // Only the last path segment names the local file: url.file "/music/track.mp3"
                // gives "track.mp3", and a query stays attached, so "/a/track.mp3?v=2" gives
                // "track.mp3?v=2".
                val fileNameWithExtension = url.file.substringAfterLast("/")
                // The music must already sit in filesDir/bgMusic under that name. It loops
                // endlessly via -stream_loop -1 and is mixed with the video's own audio at full
                // volume, so the input video needs an audio stream.
                addCMD = "-i $videoPath -stream_loop -1 -i ${context.filesDir}/bgMusic/$fileNameWithExtension " +
                        "-y -filter_complex \"[0:a]volume=1.0[a0];[1:a]volume=$bgVolumenew[a1];[a0][a1]amix=inputs=2[aout]\" -map 0:v -map \"[aout]\""
                // -shortest ends the output when the video ends, which the endless music loop
                // would otherwise prevent.
                outputCMD = " $codecCMD  $textWatermarkCMD" +
                        " -b:v 8000k -c:v libx264 -pix_fmt yuv420p -preset ultrafast -shortest -c:a aac -b:a 480k $outputPath"
                outputCMD=  "$addCMD $outputCMD"

                debugLog("addWaterMarkCommand with bg music::::: ",outputCMD)

            }else{
                outputCMD = "-i $videoPath -y $textWatermarkCMD" +
                        " -b:v 8000k -c:v libx264 -pix_fmt yuv420p -preset ultrafast -c:a aac -b:a 480k $outputPath"
                debugLog("addWaterMarkCommand without bg music::::: ",outputCMD)

            }
            return outputCMD

        }
        fun subtitleCommand(subtitlePath: String, inputvideo: String, outputPath: String, fontsPath: String): String {

            // The subtitles filter burns the file into the frames, loading fonts from fontsPath;
            // output is forced to 30 fps and the audio is copied unchanged.
            val output = (
                    "-i "+ inputvideo +
                            " -vf \"subtitles=" +
                            subtitlePath + ":fontsdir=" +
                            fontsPath + "\"" +
                            " -r 30 -c:a copy -b:v 8000k -c:v libx264 -pix_fmt yuv420p -preset ultrafast "
                            + outputPath
                    )
            debugLog("ADD subtitle OVER VIDEO COMMAND :::: ",output)


            return output
        }
        fun audioOverVideoCommand(audio: String, inputvideo: String, outputPath: String,audioVolume : String): String {
            // The audio length, rounded to two decimals by VideoGenerationUtils, feeds -t below,
            // so the output stops where the audio ends.
            val audioDuration = VideoGenerationUtils.roundToTwoDecimals(VideoGenerationUtils.getMediaDuration(audio))

            // Video comes from the first input and audio from the second; audioVolume is inserted
            // as text into the volume filter, e.g. "0.5" halves the level.
            val output = (
                    "-i "+ inputvideo+
                    " -i "+ audio +
                            " -r 30" +
                            " -c:v copy -map 1:a -map 0:v " +
                            "-filter:a \"volume="+audioVolume+"\""+
                            " -b:v 8000k -c:v libx264 " +
                            "-pix_fmt yuv420p -preset ultrafast " +
                            "-t $audioDuration " +
                            outputPath
                    )

            debugLog("ADD AUDIO OVER VIDEO COMMAND :::: ",output)

            return output
        }
        fun concatCommand(
            arrayData: ArrayList<String>,
            outputVideoPath: String,
            context: Context,
        ): String {
            var txtfile = ""
            // The name carries the current time in milliseconds, so each call writes its own list
            // file, and nothing here deletes it.
            val fileName = "fileslist_" + Date().time + ".txt"
            val filePath = Utils.getFilesDirPath(context) + "/" + fileName
            for (path in arrayData) {
                // Each path becomes one concat-demuxer line wrapped in single quotes; an empty
                // list yields an empty file.
                txtfile += "file '" + path + "'\n"
            }
            // Write the contents of the list to the file
            try {
                val myFile = File(filePath)
                // Write the string to the file
                val writer = FileWriter(myFile)
                try {
                    writer.write(txtfile)
                } finally {
                    // Close the writer
                    writer.close()
                }
            } catch (e: java.lang.Exception) {
                // A write failure is only printed; the command is still returned and points at the
                // missing or partial file.
                e.printStackTrace()
            }
            DebugLog.log("filePath   " + filePath)
            // -safe 0 lets the list hold absolute paths; with stream copy, the clips must share
            // codecs and parameters to join cleanly.
            val arguments = " -f concat -safe 0 -i " + filePath + " -c:v copy -c:a copy -y " + outputVideoPath
            debugLog("concat video command ::: ", arguments)
            return arguments
        }
        val defaultPosition : Int = 0
     }
}
