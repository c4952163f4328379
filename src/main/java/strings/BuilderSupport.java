/*
 * Appends value then suffix to the builder, leaving it changed, and returns its full text.
 */
package strings;

public final class BuilderSupport {
    private BuilderSupport() {
    }

    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
