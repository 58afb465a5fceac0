/*
 * Writes java.util.Date values for the repackaged DSL-JSON writer by passing the date through
 * DateUtils.b and handing that result to the writer.
 */
package unnamed;

import com.bugsnag.android.internal.DateUtils;
import com.bugsnag.android.internal.JsonHelper;
import com.bugsnag.android.repackaged.dslplatform.json.DslJson;
import com.bugsnag.android.repackaged.dslplatform.json.JsonWriter;

import java.util.Date;

public final class DateJsonWriter implements JsonWriter.WriteObject {
    @Override
    public final void a(JsonWriter jsonWriter, Object value) {
        Date date = (Date)value;
        DslJson dslJson = JsonHelper.a;
        // A null date writes nothing, not even a JSON null.
        if (date != null) {
            jsonWriter.h(DateUtils.b(date));
        }
    }
}
