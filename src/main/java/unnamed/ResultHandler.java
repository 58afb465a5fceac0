/*
 * Kotlin no-argument function whose result depends on a type fixed at construction. Type 0
 * produces a new Gson, and every other type reads a static member of one app class and then
 * returns Unit.INSTANCE. Callers receive Object, so those using type 0 must cast the result to
 * Gson, while the rest get Unit.
 */
package unnamed;

import com.bribetra.video.initializers.DatabaseInitializer;
import com.bribetra.video.view.activity.EffectEditActivity;
import com.bribetra.video.view.activity.HomeScreenActivity;
import com.bribetra.video.view.activity.ImageListActivity;
import com.bribetra.video.view.activity.Library2Activity;
import com.bribetra.video.view.activity.LibraryActivity;
import com.bribetra.video.view.activity.OnboardingActivity;
import com.bribetra.video.view.activity.ScriptEditorActivity;
import com.bribetra.video.view.activity.SelectVoiceNewActivity;
import com.bribetra.video.view.activity.SettingsActivity;
import com.bribetra.video.view.activity.VoiceCloneRecordActivity;
import com.bribetra.video.view.video.EditVideoActivity;
import com.bribetra.video.webServies.AppDatabase;
import com.google.gson.Gson;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResultHandler implements Function0 {
    /**
     * 0 selects the Gson result and 1 to 10 each map to one screen class; every other value,
     * negatives included, takes the default branch.
     */
    public final int type;

    public ResultHandler(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // Fetched once before the switch, so every non-Gson branch returns the same Unit
        // singleton.
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                AppDatabase appDatabase = DatabaseInitializer.appDatabase;
                // Each call builds a fresh Gson, so repeated invocations of one handler never
                // share an instance.
                return new Gson();
            case 1:
                LinkedHashMap itemMap = EditVideoActivity.itemMap;
                return unit;
            case 2:
                int effectEditStability = EffectEditActivity.stability;
                return unit;
            case 3:
                boolean uploadStarted = HomeScreenActivity.isUploadStarted;
                return unit;
            case 4:
                int imageListStability = ImageListActivity.stability;
                return unit;
            case 5:
                int library2Stability = Library2Activity.stability;
                return unit;
            case 6:
                int libraryStability = LibraryActivity.stability;
                return unit;
            case 7:
                int onboardingStability = OnboardingActivity.stability;
                return unit;
            case 8:
                int scriptEditorStability = ScriptEditorActivity.stability;
                return unit;
            case 9:
                int selectVoiceStability = SelectVoiceNewActivity.stability;
                return unit;
            case 10:
                int settingsStability = SettingsActivity.stability;
                return unit;
            default:
                int voiceCloneStability = VoiceCloneRecordActivity.stability;
                return unit;
        }
    }
}
