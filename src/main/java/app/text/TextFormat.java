package app.text;

public final class TextFormat {
    private TextFormat() {
    }

    /**
     * Appends value and suffix to the builder and returns the whole text.
     */
    public static String format(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
