// Stand-in for ML Kit's LanguageIdentification (com.google.mlkit:language-id, not served). With no
// model at hand, the identifier tells a language by its writing system: the script of most of the
// text's letters (kana make it Japanese). Latin text, shared by many languages, is undetermined.
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.lang.Character.UnicodeScript;
import java.util.EnumMap;
import java.util.Map;

public final class LanguageIdentification {

    private static final Map<UnicodeScript, String> languages = new EnumMap<>(UnicodeScript.class);

    static {
        languages.put(UnicodeScript.ARABIC, "ar");
        languages.put(UnicodeScript.BENGALI, "bn");
        languages.put(UnicodeScript.CYRILLIC, "ru");
        languages.put(UnicodeScript.DEVANAGARI, "hi");
        languages.put(UnicodeScript.GURMUKHI, "pa");
        languages.put(UnicodeScript.HAN, "zh");
        languages.put(UnicodeScript.HANGUL, "ko");
        languages.put(UnicodeScript.HIRAGANA, "ja");
        languages.put(UnicodeScript.KATAKANA, "ja");
        languages.put(UnicodeScript.TAMIL, "ta");
        languages.put(UnicodeScript.TELUGU, "te");
        languages.put(UnicodeScript.THAI, "th");
    }

    private LanguageIdentification() {
    }

    public static LanguageIdentifier getClient() {
        return new LanguageIdentifier() {
            @Override
            public Task<String> identifyLanguage(String text) {
                return Tasks.forResult(languageOf(text));
            }

            @Override
            public void close() {
            }
        };
    }

    private static String languageOf(String text) {
        Map<UnicodeScript, Integer> letters = new EnumMap<>(UnicodeScript.class);
        text.codePoints().filter(Character::isLetter)
                .forEach(c -> letters.merge(UnicodeScript.of(c), 1, Integer::sum));
        if (letters.containsKey(UnicodeScript.HIRAGANA) || letters.containsKey(UnicodeScript.KATAKANA)) {
            return "ja";
        }
        UnicodeScript most = null;
        for (Map.Entry<UnicodeScript, Integer> script : letters.entrySet()) {
            if (most == null || script.getValue() > letters.get(most)) {
                most = script.getKey();
            }
        }
        // Each script maps to a single tag here, so Cyrillic is always "ru" and Arabic script
        // always "ar". ML Kit, by contrast, tells apart languages that share a script, such as
        // Ukrainian or Persian.
        return languages.getOrDefault(most, LanguageIdentifier.UNDETERMINED_LANGUAGE_TAG);
    }
}
