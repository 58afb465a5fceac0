/*
 * Consumer that only rejects null: accept throws NullPointerException for a null value and does
 * nothing otherwise.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.function.Consumer;

public final class NotNullConsumer
        implements Consumer
{

    @Override
    public final void accept(Object value) {
        Preconditions.checkNotNull(value);
    }
}
