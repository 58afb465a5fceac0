// Stand-in for FFmpegKit's MediaInformationSession (com.arthenica:ffmpeg-kit, not served): one run
// of Debian's ffprobe, whose JSON output becomes MediaInformation.
package com.arthenica.ffmpegkit;

import java.util.Collections;
import org.json.JSONException;
import org.json.JSONObject;

public class MediaInformationSession extends AbstractSession {

    private MediaInformation mediaInformation;

    private MediaInformationSession(String[] arguments) {
        super(arguments);
    }

    /** The arguments are ffprobe's, e.g. -print_format json -show_format -i path. */
    public static MediaInformationSession create(String[] arguments) {
        return new MediaInformationSession(arguments);
    }

    /** Null until FFmpegKitConfig.getMediaInformationExecute has run, or when ffprobe gave no JSON. */
    public MediaInformation getMediaInformation() {
        return mediaInformation;
    }

    void execute() {
        StringBuilder json = new StringBuilder();
        run("ffprobe", Collections.emptyList(), line -> json.append(line).append('\n'), null);
        try {
            mediaInformation = ReturnCode.isSuccess(returnCode)
                    ? new MediaInformation(new JSONObject(json.toString())) : null;
        } catch (JSONException e) {
            mediaInformation = null;
        }
    }
}
