/*
 * Plain JUnit tests for LineReader, CollectionToArrayKt and ObservableProperty. The sized helper
 * builds collections whose size() disagrees with their iterator, so the toArray tests can show
 * that results follow the iterator.
 */
package app;

import static java.nio.charset.StandardCharsets.*;
import static org.junit.Assert.*;

import app.collect.CollectionToArrayKt;
import app.io.LineReader;
import app.observe.ObservableProperty;
import app.reflect.PropertyRef;
import java.io.*;
import java.util.*;
import org.junit.Test;

public class LibraryPartsTest {
    private static LineReader reader(String text) {
        return new LineReader(new ByteArrayInputStream(text.getBytes(US_ASCII)), US_ASCII);
    }

    @Test
    public void lineReaderSplitsOnLfAndDropsCr() throws IOException {
        // A line far longer than the others checks that long lines still come back whole.
        String longLine = "x".repeat(10_000);
        LineReader r = reader("ab\r\nc\n" + longLine + "\r\nd\nlast");
        assertEquals("ab", r.readLine());
        assertEquals("c", r.readLine());
        assertEquals(longLine, r.readLine());
        assertEquals("d", r.readLine());
        // The trailing "last" has no newline, so readLine throws EOFException instead of returning
        // it.
        assertThrows(EOFException.class, r::readLine);
    }

    @Test
    public void lineReaderRefusesClosedAndOtherCharsets() throws IOException {
        LineReader r = reader("a\n");
        r.close();
        // A second close does not throw.
        r.close();
        assertEquals("LineReader is closed", assertThrows(IOException.class, r::readLine).getMessage());
        assertThrows(IllegalArgumentException.class,
                () -> new LineReader(new ByteArrayInputStream(new byte[0]), UTF_8));
    }

    private static Collection<String> sized(int size, String... items) {
        return new AbstractCollection<>() {
            public Iterator<String> iterator() { return List.of(items).iterator(); }
            public int size() { return size; }
        };
    }

    @Test
    public void toArrayFollowsTheIterator() {
        assertArrayEquals(new Object[] {"a", "b"}, CollectionToArrayKt.toArray(sized(2, "a", "b")));
        // The size claims 2, yet all four items come back.
        assertArrayEquals(new Object[] {"a", "b", "c", "d"},
                CollectionToArrayKt.toArray(sized(2, "a", "b", "c", "d")));
        assertArrayEquals(new Object[] {"a"}, CollectionToArrayKt.toArray(sized(3, "a")));
    }

    @Test
    public void toTypedArrayFillsGivenArrayOrMakesOneOfItsType() {
        String[] given = {"x", "x", "x", "x"};
        // A larger given array is filled and returned, the slot after the items becomes null, and
        // the rest stays untouched.
        assertSame(given, CollectionToArrayKt.toTypedArray(sized(2, "a", "b"), given));
        assertArrayEquals(new String[] {"a", "b", null, "x"}, given);
        String[] one = {"x"};
        // A given array that is too small leads to a new array sized to the items the iterator
        // yields, not to size().
        assertArrayEquals(new String[] {"a", "b"}, CollectionToArrayKt.toTypedArray(sized(3, "a", "b"), one));
        String[] more = CollectionToArrayKt.toTypedArray(sized(1, "a", "b", "c"), one);
        assertArrayEquals(new String[] {"a", "b", "c"}, more);
        // The new array keeps the given array's component type.
        assertEquals(String[].class, more.getClass());
    }

    @Test
    public void observablePropertyVetoKeepsOldValueAndSkipsAfterChange() {
        List<String> changes = new ArrayList<>();
        var p = new ObservableProperty<Integer>(1) {
            // beforeChange vetoes negative values; afterChange sees the new value already stored.
            public boolean beforeChange(PropertyRef<?> ref, Integer old, Integer v) { return v >= 0; }
            public void afterChange(PropertyRef<?> ref, Integer old, Integer v) {
                changes.add(old + ">" + v + "=" + getValue(null, ref));
            }
        };
        var ref = new PropertyRef<Integer>("n");
        p.setValue(null, ref, 2);
        // The veto keeps 2 in place and skips afterChange, so only one change is recorded.
        p.setValue(null, ref, -5);
        assertEquals(2, (int) p.getValue(null, ref));
        assertEquals(List.of("1>2=2"), changes);
    }
}
