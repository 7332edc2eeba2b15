// Stand-in for the shared helper that starts a StringBuilder with a text.
package androidx.activity.result;

public final class a_2 {
    private a_2() {
    }

    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }
}
