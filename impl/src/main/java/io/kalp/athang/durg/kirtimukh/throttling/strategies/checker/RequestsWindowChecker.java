package io.kalp.athang.durg.kirtimukh.throttling.strategies.checker;

import io.kalp.athang.durg.kirtimukh.throttling.enums.ThrottlingWindowUnit;
import lombok.Data;

@Data
public abstract class RequestsWindowChecker {

    private final ThrottlingWindowUnit unit;
    private final int threshold;
    private int requests;

    public abstract boolean isChangeInWindow();

    protected abstract boolean isOkayToClear();

    // Refused requests count too, owed in the next window until a quiet gap clears them.
    public synchronized boolean isAllowed() {
        if (isChangeInWindow()) {
            requests = isOkayToClear() ? 0 : Math.max(requests - threshold, 0);
        }
        return ++requests <= threshold;
    }
}
