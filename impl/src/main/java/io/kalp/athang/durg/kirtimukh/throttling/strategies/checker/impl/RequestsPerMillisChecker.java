/*
 * Uses the system clock's current millisecond as a throttling window. isChangeInWindow advances
 * the stored window whenever the clock moves and keeps the previous one, and isOkayToClear checks
 * how far apart the two are.
 */
package io.kalp.athang.durg.kirtimukh.throttling.strategies.checker.impl;

import io.kalp.athang.durg.kirtimukh.throttling.enums.ThrottlingWindowUnit;
import io.kalp.athang.durg.kirtimukh.throttling.strategies.checker.RequestsWindowChecker;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class RequestsPerMillisChecker extends RequestsWindowChecker {

    private long prevWindow;
    private long liveWindow = getWindow();

    @Builder
    public RequestsPerMillisChecker(int threshold) {
        super(ThrottlingWindowUnit.MILLISECOND, threshold);
    }

    private long getWindow(){
        return System.currentTimeMillis();
    }

    @Override
    public boolean isChangeInWindow() {
        var window = getWindow();
        if(liveWindow != window){
            prevWindow = liveWindow;
            liveWindow = window;
            return true;
        }
        return false;
    }

    @Override
    protected boolean isOkayToClear() {
        // True when the two windows are at least 5 ms apart: going from 1000 to 1003 gives 3, so
        // false. The first change compares against prevWindow 0, so it passes.
        return (liveWindow - prevWindow) >= 5;
    }
}
