/*
 * Prints the effective application properties as NAME_KEY=value lines; main hands an unrefreshed
 * context to BetaConfigInitializer, then dumps that context's environment.
 */
package org.zenrivik.beta.config;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.core.env.AbstractEnvironment;
import org.springframework.core.env.Environment;
import org.springframework.core.env.MapPropertySource;
import org.springframework.core.env.PropertySource;
import org.springframework.util.StringUtils;

public class Dump {

    public static void main(String[] args) {
        AnnotationConfigApplicationContext ctx = new AnnotationConfigApplicationContext();
        new BetaConfigInitializer().initialize(ctx);
        environment(ctx.getEnvironment());
    }

    public static void environment(Environment env) {
        StringBuilder builder = new StringBuilder();
        // The cast requires an AbstractEnvironment; any other Environment throws
        // ClassCastException.
        for (PropertySource<?> propertySource : ((AbstractEnvironment) env).getPropertySources()) {
            if (propertySource instanceof MapPropertySource && "application".equals(propertySource.getName())) {
                for (final String key: ((MapPropertySource)propertySource).getPropertyNames()) {
                    // For application.name "beta" and key "db.url" this appends "\tbeta_db_url="
                    // plus the value; values come from env.getProperty, so a higher-precedence
                    // source overrides "application".
                    builder.append(String.format("\t%s_%s", env.getProperty("application.name"), StringUtils.replace(key, ".", "_"))
                            + "=" + env.getProperty(key));
                    builder.append(System.getProperty("line.separator"));
                }
            }
        }
        System.out.println(System.getProperty("line.separator"));
        System.out.println("EFFECTIVE PROPERTIES :");
        System.out.println(builder);
        System.out.println(System.getProperty("line.separator"));
    }
}
