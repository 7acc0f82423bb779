/*
 * Checks the nano protobuf classes in MarketProtos. A payload with every kind of field set (nested
 * messages, repeated strings, ints, longs and bytes, booleans and a negative long) must survive
 * toByteArray then mergeFrom, and equals, hashCode and clone must agree on the result. Hand-built
 * bytes check that packed repeated ints are read, and that unknown fields are kept and written
 * back.
 */
package top.appstore.code.topagamemarket;

import static org.junit.Assert.*;

import com.google.protobuf.nano.MessageNano;

import org.junit.Test;

import java.util.Arrays;

public class MarketProtosTest {
    static MarketProtos.Item item(String key, String value) {
        MarketProtos.Item item = new MarketProtos.Item();
        item.key = key;
        item.value = value;
        return item;
    }

    static MarketProtos.Payload parse(byte[] bytes) throws Exception {
        MarketProtos.Payload payload = new MarketProtos.Payload();
        // Merges into a fresh payload, so every field not present in the bytes keeps its default.
        MessageNano.mergeFrom(payload, bytes);
        return payload;
    }

    @Test
    public void payloadRoundTripsWithNestedRepeatedAndNonDefaultFields() throws Exception {
        MarketProtos.Payload payload = new MarketProtos.Payload();
        payload.id = 42L;
        payload.label = "top";
        payload.items = new MarketProtos.Item[] {item("a", "1"), item("b", "2")};
        payload.extra = new byte[] {1, 2};
        payload.lists = new MarketProtos.Lists();
        payload.lists.names = new String[] {"x", "y"};
        payload.lists.ids = new int[] {3, -4};
        payload.lists.times = new long[] {1L << 40};
        payload.info = new MarketProtos.Info();
        payload.info.code = 7;
        payload.info.title = "info";
        payload.enabled = true;
        // A negative long checks that sign survives the varint encoding.
        payload.timeoutMillis = -5L;
        payload.chunk = new MarketProtos.Chunk();
        payload.chunk.parts = new byte[][] {{9}, {8, 7}};
        payload.chunk.flag = true;
        payload.mode = 2;
        payload.codes = new int[] {5, 6};
        payload.position = 11L;
        payload.status = new MarketProtos.Status();
        payload.status.state = 0;
        payload.status.level = 100;
        payload.note = "note";

        MarketProtos.Payload back = parse(MessageNano.toByteArray(payload));

        // equals compares the messages field by field, arrays included, and hashCode must match
        // for equal messages.
        assertEquals(payload, back);
        assertEquals(payload.hashCode(), back.hashCode());
        // The clone must equal the parsed message.
        assertEquals(payload, back.clone());
    }

    @Test
    public void packedCodesAreReadAndUnknownFieldsKept() throws Exception {
        // id = 1, codes 4 and 5 packed (field 20), then unknown field 30 = 7.
        byte[] bytes = {8, 1, (byte) 0xA2, 1, 2, 4, 5, (byte) 0xF0, 1, 7};
        MarketProtos.Payload payload = parse(bytes);

        assertArrayEquals(new int[] {4, 5}, payload.codes);
        byte[] written = MessageNano.toByteArray(payload);
        // The unknown field is written back after the known ones, byte for byte the same.
        assertArrayEquals(new byte[] {(byte) 0xF0, 1, 7}, Arrays.copyOfRange(written, written.length - 3, written.length));
        assertEquals(payload, parse(written));
        // Dropping those three bytes gives an unequal payload, so equals also compares the kept
        // unknown fields.
        assertNotEquals(payload, parse(Arrays.copyOf(written, written.length - 3)));
    }
}
