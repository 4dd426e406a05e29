/*
 * Loads a throttling configuration from the YAML path in the first argument and prints it. For
 * each command, it builds a per-second or per-millisecond checker from the command's unit and
 * threshold, then prints the result of each call to that checker.
 */
package io.kalp.athang.dw.bundle;

import io.dropwizard.configuration.YamlConfigurationFactory;
import io.dropwizard.jackson.Jackson;
import io.dropwizard.validation.BaseValidator;
import io.kalp.athang.durg.kirtimukh.throttling.strategies.checker.impl.RequestsPerMillisChecker;
import io.kalp.athang.durg.kirtimukh.throttling.strategies.checker.impl.RequestsPerSecondChecker;

import java.io.File;

public class ThrottlingExample {

    static ThrottlingBundleConfiguration load(String path) throws Exception {
        // Validation runs inside build, so a file that breaks a constraint throws
        // ConfigurationValidationException. "dw" is the prefix for system-property overrides.
        return new YamlConfigurationFactory<>(ThrottlingBundleConfiguration.class,
                BaseValidator.newValidator(), Jackson.newObjectMapper(), "dw").build(new File(path));
    }

    public static void main(String[] args) throws Exception {
        var configuration = load(args[0]);
        System.out.println(configuration);
        for (var config : configuration.getCommandConfigs()) {
            // A null unit throws NullPointerException here, because switching on a null enum
            // fails.
            var checker = switch (config.getUnit()) {
                case SECOND -> RequestsPerSecondChecker.builder().threshold(config.getThreshold()).build();
                case MILLISECOND -> RequestsPerMillisChecker.builder().threshold(config.getThreshold()).build();
            };
            // The inclusive bound makes threshold + 1 calls. For threshold 2 on a fresh checker
            // within one window, requests counts 1, 2, 3, so only the third call is refused.
            for (int i = 0; i <= config.getThreshold(); i++) {
                System.out.println(config.getCommandName() + " allowed: " + checker.isAllowed());
            }
        }
    }
}
