/*
 * Firebase JSON value encoder that writes either strings or booleans, chosen by type, through
 * static helpers on JsonDataEncoderBuilder.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public final class JsonValueEncoder implements ValueEncoder {
    public final int type;

    public JsonValueEncoder(int type) {
        this.type = type;
    }

    @Override
    public final void encode(Object value, Object context) {
        // Type 0 expects a String and any other type a Boolean; a value of the wrong kind throws
        // ClassCastException before anything is written.
        switch (this.type) {
            case 0:
                JsonDataEncoderBuilder.c((String) value, (ValueEncoderContext) context);
                return;
            default:
                JsonDataEncoderBuilder.a((Boolean) value, (ValueEncoderContext) context);
                return;
        }
    }
}
