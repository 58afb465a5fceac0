// Stand-in for ML Kit's LanguageIdentifier (com.google.mlkit:language-id, not served; the served
// play-services-mlkit-language-id loads its model from Google Play services, which is not here).
// See LanguageIdentification for how this one tells languages.
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;
import java.io.Closeable;

public interface LanguageIdentifier extends Closeable {

    String UNDETERMINED_LANGUAGE_TAG = "und";

    /** The BCP-47 tag of the text's language, or UNDETERMINED_LANGUAGE_TAG. */
    Task<String> identifyLanguage(String text);

    @Override
    void close();
}
