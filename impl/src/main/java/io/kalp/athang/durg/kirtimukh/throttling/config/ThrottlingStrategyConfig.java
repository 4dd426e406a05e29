/*
 * One command's name, window unit and request limit, with Lombok-generated accessors.
 */
package io.kalp.athang.durg.kirtimukh.throttling.config;

import io.kalp.athang.durg.kirtimukh.throttling.enums.ThrottlingWindowUnit;
import lombok.Data;

@Data
public class ThrottlingStrategyConfig {

    private String commandName;
    private ThrottlingWindowUnit unit;
    private int threshold;
}
