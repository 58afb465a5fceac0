package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitCallback
        implements Function0
{

    public final int kind;
    public final Function0 callback;

    public UnitCallback(Function0 callback, int n) {
        this.kind = n;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Function0 callback = this.callback;
        // Both branches run the callback at most once and always return Unit, skipping a null
        // callback.
        switch (this.kind) {
            case 0: {
                if (callback == null) return unit;
                callback.invoke();
                return unit;
            }
        }
        if (callback == null) return unit;
        callback.invoke();
        return unit;
    }
}
