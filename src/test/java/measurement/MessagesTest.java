/*
 * Checks the generated config messages and DoubleArrayList. Each message's default instance must
 * answer every dynamicMethod code, and the list tests trace growth, insertion, range removal,
 * copying, equality with java.util lists and immutability.
 */
package measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

public class MessagesTest {

    /**
     * Codes 1 to 7 yield a fresh instance of the same class, a builder over the default, a
     * RawMessageInfo for it, the default itself, a parser cached across calls, the byte 1, and
     * null.
     */
    private static void checkOperations(GeneratedMessageLite<?, ?> defaultInstance) {
        assertSame(defaultInstance.getClass(), defaultInstance.dynamicMethod(1, null, null).getClass());
        assertNotSame(defaultInstance, defaultInstance.dynamicMethod(1, null, null));
        assertSame(defaultInstance, ((GeneratedMessageLite.Builder<?, ?>) defaultInstance.dynamicMethod(2, null, null)).defaultInstance);
        assertSame(defaultInstance, ((RawMessageInfo) defaultInstance.dynamicMethod(3, null, null)).defaultInstance);
        assertSame(defaultInstance, defaultInstance.dynamicMethod(4, null, null));
        Object parser = defaultInstance.dynamicMethod(5, null, null);
        assertSame(defaultInstance, ((GeneratedMessageLite.DefaultInstanceBasedParser<?>) parser).defaultInstance);
        assertSame(parser, defaultInstance.dynamicMethod(5, null, null));
        assertEquals((byte) 1, defaultInstance.dynamicMethod(6, null, null));
        assertNull(defaultInstance.dynamicMethod(7, null, null));
    }

    @Test
    public void messagesAnswerEveryOperation() {
        checkOperations(ConfigList.getDefaultInstance());
        checkOperations(SettingsConfig.getDefaultInstance());
        checkOperations(StringPairConfig.getDefaultInstance());
        assertTrue(ConfigList.getDefaultInstance().getItemsList().isEmpty());
        // An unset settings field reads back as SettingsConfig's default instance.
        assertSame(SettingsConfig.getDefaultInstance(), ConfigList.getDefaultInstance().getSettings());
    }

    @Test
    public void doubleListGrowsInsertsAndRemoves() {
        DoubleArrayList list = new DoubleArrayList();
        for (int i = 0; i < 11; i++) {
            list.addDouble(i);
        }
        // After eleven adds the backing array has grown to 16 slots.
        assertEquals(16, list.array.length);
        // Insertion shifts the rest right, giving 0, 0.5, 1, 2, so index 3 holds 2.0.
        list.add(1, 0.5);
        assertEquals(0.5, list.get(1));
        assertEquals(2.0, list.get(3));
        // The end index is exclusive: 0, 0.5 and 1 go, leaving 2.0 to 10.0.
        list.removeRange(0, 3);
        assertEquals(2.0, list.get(0));
        assertEquals(9, list.size());
        // remove and set return the old value; eight values remain, so index 8 is out of range.
        assertEquals(3.0, list.remove(1));
        assertEquals(4.0, list.set(1, 7.0));
        assertTrue(list.contains(7.0));
        assertEquals(-1, list.indexOf(3.0));
        assertThrows(IndexOutOfBoundsException.class, () -> list.get(8));

        // Capacity 20 covers 8 copied values plus 8 appended; index 15 is the list's last value,
        // 10.0.
        DoubleArrayList copy = (DoubleArrayList) list.mutableCopyWithCapacity(20);
        copy.addAll(list);
        assertEquals(16, copy.size());
        assertEquals(list.get(7), copy.get(15));
    }

    @Test
    public void doubleListEqualsOtherListsAndImmutableRefusesChanges() {
        DoubleArrayList list = new DoubleArrayList();
        list.add(1.5);
        list.add(-2.0);
        // Equality and hashCode follow the List contract, so boxed doubles in the same order
        // match.
        assertEquals(Arrays.asList(1.5, -2.0), list);
        assertEquals(Arrays.asList(1.5, -2.0).hashCode(), list.hashCode());
        assertFalse(list.equals(Arrays.asList(1.5)));

        DoubleArrayList immutable = new DoubleArrayList(new double[] {1.0}, 1, false);
        assertThrows(UnsupportedOperationException.class, () -> immutable.add(2.0));
        assertThrows(UnsupportedOperationException.class, () -> immutable.set(0, 2.0));
    }
}
