// Stand-in for FFmpegKit's MediaInformation (com.arthenica:ffmpeg-kit, not served): the JSON that
// Debian's ffprobe printed for a file.
package com.arthenica.ffmpegkit;

import org.json.JSONObject;

public class MediaInformation {

    private final JSONObject allProperties;

    MediaInformation(JSONObject allProperties) {
        this.allProperties = allProperties;
    }

    /** ffprobe's whole answer: "format", "streams" and "chapters" as asked for. */
    public JSONObject getAllProperties() {
        return allProperties;
    }
}
