/*
 * Checks that a YAML throttling section binds to command settings, and that a section without
 * commandConfigs fails validation instead of loading.
 */
package io.kalp.athang.dw.bundle;

import io.dropwizard.configuration.ConfigurationValidationException;
import org.junit.Test;

import java.nio.file.Files;

import static org.junit.Assert.assertEquals;

public class ThrottlingBundleConfigurationTest {

    @Test
    public void bindsShippedYaml() throws Exception {
        var commandConfigs = ThrottlingExample.load("src/test/resources/throttling.yml").getCommandConfigs();
        assertEquals(2, commandConfigs.get(1).getThreshold());
    }

    @Test(expected = ConfigurationValidationException.class)
    public void refusesSectionWithoutCommandConfigs() throws Exception {
        // The temp file has only defaultConfig, so validation must reject the missing command
        // list.
        var file = Files.writeString(Files.createTempFile("throttling", ".yml"), "defaultConfig: {}");
        ThrottlingExample.load(file.toString());
    }
}
