/*
 * Uses whole seconds of the system clock as a throttling window. isChangeInWindow moves to a new
 * window when the second changes and keeps the prior one, and isOkayToClear checks how far it
 * jumped.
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
public class RequestsPerSecondChecker extends RequestsWindowChecker {

    private long prevWindow;
    private long liveWindow = getWindow();

    @Builder
    public RequestsPerSecondChecker(int threshold) {
        super(ThrottlingWindowUnit.SECOND, threshold);
    }

    // current time truncated to whole seconds
    private long getWindow(){
        var millis = System.currentTimeMillis();
        // For example, 12345 ms becomes (12345 - 345) / 1000 = 12.
        return (millis - millis % 1000) / 1000 ;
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
        // Needs a gap of at least 5 seconds. Back-to-back seconds give 1, so this passes only
        // after an idle gap or on the first change from prevWindow 0.
        return (liveWindow - prevWindow) >= 5;
    }
}
