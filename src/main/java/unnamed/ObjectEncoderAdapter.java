/*
 * Firebase ObjectEncoder that hands the object and its context to a static helper of
 * JsonDataEncoderBuilder when the selector is 0, and of ProtobufEncoder.Builder for any other
 * value. The second argument must be an ObjectEncoderContext or the cast throws
 * ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.google.firebase.encoders.proto.ProtobufEncoder;

public final class ObjectEncoderAdapter implements ObjectEncoder {
    public final int switchingField;

    public ObjectEncoderAdapter(int i) {
        this.switchingField = i;
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        if (this.switchingField != 0) {
            ProtobufEncoder.Builder.a(obj, (ObjectEncoderContext) obj2);
            return;
        }
        JsonDataEncoderBuilder.b(obj, (ObjectEncoderContext) obj2);
    }
}
