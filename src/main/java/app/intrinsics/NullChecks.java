package app.intrinsics;

import kotlin.jvm.internal.Intrinsics;

/**
 * The null and initialization checks that compiled Kotlin code calls, handed on to the Kotlin
 * runtime.
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameterIsNotNull(Object value, String name) {
        Intrinsics.checkParameterIsNotNull(value, name);
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static void throwNpe() {
        Intrinsics.throwNpe();
    }

    public static String concat(String text, Object value) {
        return Intrinsics.stringPlus(text, value);
    }
}
