/*
 * Holds the bundle's throttling settings: one default strategy plus per-command strategies, each
 * required non-null under bean validation.
 */
package io.kalp.athang.dw.bundle;

import io.kalp.athang.durg.kirtimukh.throttling.config.ThrottlingStrategyConfig;
import lombok.Data;

import java.util.List;

import javax.validation.constraints.NotNull;

@Data
public class ThrottlingBundleConfiguration {
  @NotNull
  private ThrottlingStrategyConfig defaultConfig;
  @NotNull
  private List<ThrottlingStrategyConfig> commandConfigs;
}
