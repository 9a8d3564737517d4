/*
 * Checks two things: that keys from application.properties resolve once the initializer has run on
 * a fresh context, and that a context whose class loader cannot find the file fails with the
 * wrapped exception.
 */
package org.zenrivik.beta.config;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;

import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

class BetaConfigInitializerTest {

    @Test
    void resolvesAndDumpsPropertiesFromTheFile() {
        AnnotationConfigApplicationContext ctx = new AnnotationConfigApplicationContext();
        ctx.register(BetaPropertyConfig.class);
        new BetaConfigInitializer().initialize(ctx);
        // Refresh comes after initialize, so the new source is already in place when
        // BetaPropertyConfig is processed.
        ctx.refresh();
        assertEquals("hello", ctx.getBeanFactory().resolveEmbeddedValue("${greeting}"));

        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            Dump.environment(ctx.getEnvironment());
        } finally {
            // The finally block restores System.out even if Dump throws, so later tests still
            // print to the console.
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("\tbeta_greeting=hello"));
    }

    @Test
    void missingFileFails() {
        AnnotationConfigApplicationContext ctx = new AnnotationConfigApplicationContext();
        // A class loader with no URLs and only the bootstrap parent cannot see
        // application.properties, so the lookup fails.
        ctx.setClassLoader(new URLClassLoader(new URL[0], null));
        BetaConfigurationException e = assertThrows(BetaConfigurationException.class,
                () -> new BetaConfigInitializer().initialize(ctx));
        // A non-null cause shows the IOException was wrapped rather than dropped.
        assertNotNull(e.getCause());
    }
}
