package top.appstore.code.topagamemarket;

import java.util.Arrays;

/**
 * Container for the message classes below. Each class serializes only the fields that differ from
 * the defaults set in its clear(), writes them in ascending field number, and parses them back in
 * mergeFrom.
 */
public interface MarketProtos {
  /**
   * Message with fields numbered 1 to 24; number 5 is never written or read. Nested messages and
   * repeated fields merge on parse instead of being replaced.
   */
  public static final class Payload extends agg
      implements Cloneable {
    public long id;
    public String label;
    public Item[] items;
    public byte[] extra;
    public byte[] key;
    public Lists lists;
    public String host;
    public Info info;
    public boolean enabled;
    public int kind;
    public int flags;
    public String path;
    public String caption;
    public long timeoutMillis;
    public Chunk chunk;
    public long length;
    public long position;
    public byte[] token;
    public int mode;
    public int[] codes;
    public String note;
    public long stamp;
    public Status status;

    /**
     * Every field starts at its default, so a new instance serializes to nothing beyond whatever
     * the base class writes.
     */
    public Payload() {
      clear();
    }

    /**
     * Resets to defaults and returns this so calls can be chained. timeoutMillis defaults to
     * 180000 ms, which is 3 minutes. It is not 0, so the write and size checks compare against
     * 180000 instead.
     */
    public Payload clear() {
      id = 0L;
      label = "";
      items = Item.emptyArray();
      extra = agp.l;
      key = agp.l;
      lists = null;
      host = "";
      info = null;
      enabled = false;
      kind = 0;
      flags = 0;
      path = "";
      caption = "";
      timeoutMillis = 180000L;
      chunk = null;
      length = 0L;
      position = 0L;
      token = agp.l;
      mode = 0;
      codes = agp.e;
      note = "";
      stamp = 0L;
      status = null;
      // Reset as well, so a cleared instance compares equal to a new one in equals and hashCode.
      ag = null;
      ah = -1;
      return this;
    }

    @Override
    public void a(agf output)
                        throws agf.a {
      if (id != 0L) {
        output.b(1, id);
      }
      if (label != null && !label.equals("")) {
        output.a(2, label);
      }
      if (items != null && items.length > 0) {
        for (int i = 0; i < items.length; i++) {
          Item element = items[i];
          // Null entries are skipped. An array holding nulls therefore comes back shorter after a
          // round trip.
          if (element != null) {
            output.a(3, element);
          }
        }
      }
      // Byte arrays are compared by content, so any empty array counts as the default only if it
      // has the same content as agp.l.
      if (!Arrays.equals(extra, agp.l)) {
        output.a(4, extra);
      }
      if (!Arrays.equals(key, agp.l)) {
        output.a(6, key);
      }
      if (lists != null) {
        output.a(7, lists);
      }
      if (host != null && !host.equals("")) {
        output.a(8, host);
      }
      if (info != null) {
        output.a(9, info);
      }
      if (enabled != false) {
        output.a(10, enabled);
      }
      if (kind != 0) {
        output.a(11, kind);
      }
      if (flags != 0) {
        output.a(12, flags);
      }
      if (path != null && !path.equals("")) {
        output.a(13, path);
      }
      if (caption != null && !caption.equals("")) {
        output.a(14, caption);
      }
      // This field uses c and f rather than b and e like the other longs, so its encoding differs.
      // Any change here must also be made in the size computation and in mergeFrom case 120.
      if (timeoutMillis != 180000L) {
        output.c(15, timeoutMillis);
      }
      if (chunk != null) {
        output.a(16, chunk);
      }
      if (length != 0L) {
        output.b(17, length);
      }
      if (!Arrays.equals(token, agp.l)) {
        output.a(18, token);
      }
      if (mode != 0) {
        output.a(19, mode);
      }
      if (codes != null && codes.length > 0) {
        // Each code gets its own tag. They are not packed, although mergeFrom accepts both forms.
        for (int i = 0; i < codes.length; i++) {
          output.a(20, codes[i]);
        }
      }
      // Field 21 follows 20 here, while clear() and the declarations list position earlier. Output
      // order follows field numbers.
      if (position != 0L) {
        output.b(21, position);
      }
      if (stamp != 0L) {
        output.b(22, stamp);
      }
      if (status != null) {
        output.a(23, status);
      }
      if (note != null && !note.equals("")) {
        output.a(24, note);
      }
      // Base-class data is written after every known field.
      super.a(output);
    }

    @Override
    protected int a() {
      int size = super.a();
      if (id != 0L) {
        size += agf.e(1, id);
      }
      if (label != null && !label.equals("")) {
        size += agf.b(2, label);
      }
      if (items != null && items.length > 0) {
        for (int i = 0; i < items.length; i++) {
          Item element = items[i];
          if (element != null) {
            size += agf.c(3, element);
          }
        }
      }
      if (!Arrays.equals(extra, agp.l)) {
        size += agf.b(4, extra);
      }
      if (!Arrays.equals(key, agp.l)) {
        size += agf.b(6, key);
      }
      if (lists != null) {
        size += agf.c(7, lists);
      }
      if (host != null && !host.equals("")) {
        size += agf.b(8, host);
      }
      if (info != null) {
        size += agf.c(9, info);
      }
      if (enabled != false) {
        size += agf.b(10, enabled);
      }
      if (kind != 0) {
        size += agf.b(11, kind);
      }
      if (flags != 0) {
        size += agf.b(12, flags);
      }
      if (path != null && !path.equals("")) {
        size += agf.b(13, path);
      }
      if (caption != null && !caption.equals("")) {
        size += agf.b(14, caption);
      }
      if (timeoutMillis != 180000L) {
        size += agf.f(15, timeoutMillis);
      }
      if (chunk != null) {
        size += agf.c(16, chunk);
      }
      if (length != 0L) {
        size += agf.e(17, length);
      }
      if (!Arrays.equals(token, agp.l)) {
        size += agf.b(18, token);
      }
      if (mode != 0) {
        size += agf.b(19, mode);
      }
      if (codes != null && codes.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < codes.length; i++) {
          dataSize += agf.b(codes[i]);
        }
        size += dataSize;
        // Tag 160 (field 20, varint) is 128 or more, so it takes two bytes per element: 160
        // becomes 0xA0 0x01. Fields 1 to 15 need only one tag byte.
        size += 2 * codes.length;
      }
      if (position != 0L) {
        size += agf.e(21, position);
      }
      if (stamp != 0L) {
        size += agf.e(22, stamp);
      }
      if (status != null) {
        size += agf.c(23, status);
      }
      if (note != null && !note.equals("")) {
        size += agf.b(24, note);
      }
      return size;
    }

    @Override
    public agm b(age input) {
      return mergeFrom(input);
    }

    /**
     * Reads tags until tag 0 or until the base class declines an unknown tag. Each tag value is
     * field number times 8 plus wire type, so 26 is field 3 with a length-delimited value.
     */
    public Payload mergeFrom(age input)
            {
      while (true) {
        int tag = input.a();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Unknown tags are passed to the base class. When it returns false, parsing stops and
            // the fields read so far are kept.
            if (!super.a(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            id = input.d();
            break;
          }
          case 18: {
            label = input.g();
            break;
          }
          case 26: {
            // agp.a counts how many tag-26 entries follow in a row. New items are appended after
            // the existing ones, so repeated merges accumulate.
            int arrayLength = agp.a(input, 26);
            int i = items == null ? 0 : items.length;
            Item[] newArray = new Item[i + arrayLength];
            if (i != 0) {
              System.arraycopy(items, 0, newArray, 0, i);
            }
            // Every entry but the last consumes the next tag, which is known to repeat. The last
            // one leaves that tag for the outer loop to read.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Item();
              input.a(newArray[i]);
              input.a();
            }
            newArray[i] = new Item();
            input.a(newArray[i]);
            items = newArray;
            break;
          }
          case 34: {
            extra = input.h();
            break;
          }
          case 50: {
            key = input.h();
            break;
          }
          case 58: {
            // An existing nested message is merged into rather than replaced.
            if (lists == null) {
              lists = new Lists();
            }
            input.a(lists);
            break;
          }
          case 66: {
            host = input.g();
            break;
          }
          case 74: {
            if (info == null) {
              info = new Info();
            }
            input.a(info);
            break;
          }
          case 80: {
            enabled = input.f();
            break;
          }
          case 88: {
            kind = input.e();
            break;
          }
          case 96: {
            flags = input.e();
            break;
          }
          case 106: {
            path = input.g();
            break;
          }
          case 114: {
            caption = input.g();
            break;
          }
          case 120: {
            timeoutMillis = input.i();
            break;
          }
          case 130: {
            if (chunk == null) {
              chunk = new Chunk();
            }
            input.a(chunk);
            break;
          }
          case 136: {
            length = input.d();
            break;
          }
          case 146: {
            token = input.h();
            break;
          }
          case 152: {
            // Only 0, 1 and 2 are accepted. Any other value is dropped and mode keeps its previous
            // value.
            int value = input.e();
            switch (value) {
              case 0:
              case 1:
              case 2:
                mode = value;
                break;
            }
            break;
          }
          // Unpacked form of field 20: one varint per tag, appended like items.
          case 160: {
            int arrayLength = agp.a(input, 160);
            int i = codes == null ? 0 : codes.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              System.arraycopy(codes, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.e();
              input.a();
            }
            newArray[i] = input.e();
            codes = newArray;
            break;
          }
          // Packed form of field 20 (wire type 2). The first pass counts the varints up to the
          // block limit, then the reader rewinds to pos and a second pass reads them. For example,
          // 3 existing codes plus a block of 2 varints gives a new array of 5.
          case 162: {
            int length = input.c(input.j());
            int pos = input.p();
            int arrayLength = 0;
            while(input.n() > 0) {
              input.e();
              arrayLength++;
            }
            input.e(pos);
            int i = codes == null ? 0 : codes.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              System.arraycopy(codes, 0, newArray, 0, i);
            }
            for (; i < newArray.length; i++) {
              newArray[i] = input.e();
            }
            codes = newArray;
            // Passes back the value c returned, so parsing continues after the packed block.
            input.d(length);
            break;
          }
          case 168: {
            position = input.d();
            break;
          }
          case 176: {
            stamp = input.d();
            break;
          }
          case 186: {
            if (status == null) {
              status = new Status();
            }
            input.a(status);
            break;
          }
          case 194: {
            note = input.g();
            break;
          }
        }
      }
    }

    /**
     * Nested messages, items and codes are cloned. extra, key and token are byte arrays that stay
     * shared with the source.
     */
    public Payload copy() {
      Payload clone;
      try {
        clone = (Payload) super.c();
      } catch (CloneNotSupportedException e) {
        // Cannot happen while this class implements Cloneable.
        throw new AssertionError(e);
      }
      if (items != null && items.length > 0) {
        clone.items = (Item[]) items.clone();
        for (int i = 0; i < items.length; i++) {
          if (items[i] != null) {
            clone.items[i] = (Item) items[i].clone();
          }
        }
      }
      
      if (info != null) {
        clone.info = (Info) info.clone();
      }
      if (lists != null) {
        clone.lists = (Lists) lists.clone();
      }
      if (chunk != null) {
        clone.chunk = (Chunk) chunk.clone();
      }
      if (codes != null && codes.length > 0) {
        clone.codes = (int[]) codes.clone();
      }
      if (status != null) {
        clone.status = (Status) status.clone();
      }
      return clone;
    }

    @Override
    public agg c() {
      return (Payload) clone();
    }

    @Override
    public Object clone() {
      return copy();
    }

    @Override
    public agm d() {
      return (Payload) clone();
    }

    /**
     * Compares every field. Unknown data held in ag counts as absent when it is null or ag.b() is
     * true, so those two states are equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof Payload)) {
        return false;
      }
      Payload other = (Payload) o;
      if (id != other.id) {
        return false;
      }
      if (length != other.length) {
        return false;
      }
      if (position != other.position) {
        return false;
      }
      if (label == null) {
        if (other.label != null) {
          return false;
        }
      } else if (!label.equals(other.label)) {
        return false;
      }
      if (kind != other.kind) {
        return false;
      }
      if (flags != other.flags) {
        return false;
      }
      if (enabled != other.enabled) {
        return false;
      }
      if (!agk.a(items, other.items)) {
        return false;
      }
      if (!Arrays.equals(extra, other.extra)) {
        return false;
      }
      if (info == null) {
        if (other.info != null) {
          return false;
        }
      } else if (!info.equals(other.info)) {
        return false;
      }
      if (!Arrays.equals(key, other.key)) {
        return false;
      }
      if (host == null) {
        if (other.host != null) {
          return false;
        }
      } else if (!host.equals(other.host)) {
        return false;
      }
      if (path == null) {
        if (other.path != null) {
          return false;
        }
      } else if (!path.equals(other.path)) {
        return false;
      }
      if (lists == null) {
        if (other.lists != null) {
          return false;
        }
      } else if (!lists.equals(other.lists)) {
        return false;
      }
      if (caption == null) {
        if (other.caption != null) {
          return false;
        }
      } else if (!caption.equals(other.caption)) {
        return false;
      }
      if (timeoutMillis != other.timeoutMillis) {
        return false;
      }
      if (chunk == null) {
        if (other.chunk != null) {
          return false;
        }
      } else if (!chunk.equals(other.chunk)) {
        return false;
      }
      if (!Arrays.equals(token, other.token)) {
        return false;
      }
      if (note == null) {
        if (other.note != null) {
          return false;
        }
      } else if (!note.equals(other.note)) {
        return false;
      }
      if (mode != other.mode) {
        return false;
      }
      if (!agk.a(codes, other.codes)) {
        return false;
      }
      if (stamp != other.stamp) {
        return false;
      }
      if (status == null) {
        if (other.status != null) {
          return false;
        }
      } else if (!status.equals(other.status)) {
        return false;
      }
      if (ag == null || ag.b()) {
        return (other.ag == null || other.ag.b());
      } else {
        return ag.equals(other.ag);
      }
    }

    /**
     * Uses the same fields and the same treatment of ag as equals, keeping the two consistent.
     * 1231 and 1237 are the values Boolean.hashCode uses.
     */
    @Override
    public int hashCode() {
      int result = 17;
      result = 31 * result + getClass().getName().hashCode();
      result = 31 * result + (int) (id ^ (id >>> 32));
      result = 31 * result + (int) (length ^ (length >>> 32));
      result = 31 * result + (int) (position ^ (position >>> 32));
      result = 31 * result + (label == null ? 0 : label.hashCode());
      result = 31 * result + kind;
      result = 31 * result + flags;
      result = 31 * result + (enabled ? 1231 : 1237);
      result = 31 * result + agk.a(items);
      result = 31 * result + Arrays.hashCode(extra);
      result = 31 * result + (info == null ? 0 : info.hashCode());
      result = 31 * result + Arrays.hashCode(key);
      result = 31 * result + (host == null ? 0 : host.hashCode());
      result = 31 * result + (path == null ? 0 : path.hashCode());
      result = 31 * result + (lists == null ? 0 : lists.hashCode());
      result = 31 * result + (caption == null ? 0 : caption.hashCode());
      result = 31 * result + (int) (timeoutMillis ^ (timeoutMillis >>> 32));
      result = 31 * result + (chunk == null ? 0 : chunk.hashCode());
      result = 31 * result + Arrays.hashCode(token);
      result = 31 * result + (note == null ? 0 : note.hashCode());
      result = 31 * result + mode;
      result = 31 * result + agk.a(codes);
      result = 31 * result + (int) (stamp ^ (stamp >>> 32));
      result = 31 * result + (status == null ? 0 : status.hashCode());
      result = 31 * result + ((ag == null || ag.b()) ? 0 : ag.hashCode());
      return result;
    }
  }

  /**
   * Two enum-like ints. state defaults to -1, not 0, so 0 is written when set and -1 never is.
   */
  public static final class Status extends agg
      implements Cloneable {
    public int state;
    public int level;

    public Status() {
      clear();
    }

    public Status clear() {
      state = -1;
      level = 0;
      ag = null;
      ah = -1;
      return this;
    }

    @Override
    public void a(agf output)
                        throws agf.a {
      if (state != -1) {
        output.a(1, state);
      }
      if (level != 0) {
        output.a(2, level);
      }
      super.a(output);
    }

    @Override
    protected int a() {
      int size = super.a();
      if (state != -1) {
        size += agf.b(1, state);
      }
      if (level != 0) {
        size += agf.b(2, level);
      }
      return size;
    }

    @Override
    public agm b(age input) {
      return mergeFrom(input);
    }

    public Status mergeFrom(age input)
            {
      while (true) {
        int tag = input.a();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!super.a(input, tag)) {
              return this;
            }
            break;
          }
          // Accepts -1 to 17. Other values are ignored and state keeps its previous value.
          case 8: {
            int value = input.e();
            switch (value) {
              case -1:
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
              case 8:
              case 9:
              case 10:
              case 11:
              case 12:
              case 13:
              case 14:
              case 15:
              case 16:
              case 17:
                state = value;
                break;
            }
            break;
          }
          // Accepts 0 to 16 and 100. Values such as 17 or 99 are ignored.
          case 16: {
            int value = input.e();
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
              case 8:
              case 9:
              case 10:
              case 11:
              case 12:
              case 13:
              case 14:
              case 15:
              case 16:
              case 100:
                level = value;
                break;
            }
            break;
          }
        }
      }
    }

    /**
     * Only primitive fields, so the shallow clone is a full copy.
     */
    public Status copy() {
      Status clone;
      try {
        clone = (Status) super.c();
      } catch (CloneNotSupportedException e) {
        throw new AssertionError(e);
      }
      return clone;
    }

    @Override
    public agg c() {
      return (Status) clone();
    }

    @Override
    public Object clone() {
      return copy();
    }

    @Override
    public agm d() {
      return (Status) clone();
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof Status)) {
        return false;
      }
      Status other = (Status) o;
      if (state != other.state) {
        return false;
      }
      if (level != other.level) {
        return false;
      }
      if (ag == null || ag.b()) {
        return (other.ag == null || other.ag.b());
      } else {
        return ag.equals(other.ag);
      }
    }

    @Override
    public int hashCode() {
      int result = 17;
      result = 31 * result + getClass().getName().hashCode();
      result = 31 * result + state;
      result = 31 * result + level;
      result = 31 * result + ((ag == null || ag.b()) ? 0 : ag.hashCode());
      return result;
    }
  }

  /**
   * Message holding one byte array, a repeated byte-array field, a flag and a name.
   */
  public static final class Chunk extends agg
      implements Cloneable {
    public byte[] data;
    public byte[][] parts;
    public boolean flag;
    public String name;

    public Chunk() {
      clear();
    }

    public Chunk clear() {
      data = agp.l;
      parts = agp.k;
      flag = false;
      name = "";
      ag = null;
      ah = -1;
      return this;
    }

    @Override
    public void a(agf output)
                        throws agf.a {
      if (!Arrays.equals(data, agp.l)) {
        output.a(1, data);
      }
      if (parts != null && parts.length > 0) {
        for (int i = 0; i < parts.length; i++) {
          byte[] element = parts[i];
          if (element != null) {
            output.a(2, element);
          }
        }
      }
      if (flag != false) {
        output.a(3, flag);
      }
      if (name != null && !name.equals("")) {
        output.a(4, name);
      }
      super.a(output);
    }

    @Override
    protected int a() {
      int size = super.a();
      if (!Arrays.equals(data, agp.l)) {
        size += agf.b(1, data);
      }
      // Tag 18 fits in one byte, so each non-null part adds 1 byte plus its length-prefixed size.
      // For example, two parts of 3 bytes give (1+3) + (1+3) = 8. Null parts are skipped, matching
      // the write loop.
      if (parts != null && parts.length > 0) {
        int dataSize = 0;
        int elements = 0;
        for (int i = 0; i < parts.length; i++) {
          byte[] element = parts[i];
          if (element != null) {
            elements++;
            dataSize += agf.c(element);
          }
        }
        size += dataSize;
        size += 1 * elements;
      }
      if (flag != false) {
        size += agf.b(3, flag);
      }
      if (name != null && !name.equals("")) {
        size += agf.b(4, name);
      }
      return size;
    }

    @Override
    public agm b(age input) {
      return mergeFrom(input);
    }

    public Chunk mergeFrom(age input)
            {
      while (true) {
        int tag = input.a();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!super.a(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            data = input.h();
            break;
          }
          case 18: {
            // Appends to existing parts. As in Payload, the last element leaves the following tag
            // for the outer loop.
            int arrayLength = agp.a(input, 18);
            int i = parts == null ? 0 : parts.length;
            byte[][] newArray = new byte[i + arrayLength][];
            if (i != 0) {
              System.arraycopy(parts, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.h();
              input.a();
            }
            newArray[i] = input.h();
            parts = newArray;
            break;
          }
          case 24: {
            flag = input.f();
            break;
          }
          case 34: {
            name = input.g();
            break;
          }
        }
      }
    }

    /**
     * Only the outer parts array is cloned. The inner byte arrays and data are shared with the
     * source.
     */
    public Chunk copy() {
      Chunk clone;
      try {
        clone = (Chunk) super.c();
      } catch (CloneNotSupportedException e) {
        throw new AssertionError(e);
      }
      if (parts != null && parts.length > 0) {
        clone.parts = (byte[][]) parts.clone();
      }
      return clone;
    }

    @Override
    public agg c() {
      return (Chunk) clone();
    }

    @Override
    public Object clone() {
      return copy();
    }

    @Override
    public agm d() {
      return (Chunk) clone();
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof Chunk)) {
        return false;
      }
      Chunk other = (Chunk) o;
      if (!Arrays.equals(data, other.data)) {
        return false;
      }
      if (name == null) {
        if (other.name != null) {
          return false;
        }
      } else if (!name.equals(other.name)) {
        return false;
      }
      if (!agk.a(parts, other.parts)) {
        return false;
      }
      if (flag != other.flag) {
        return false;
      }
      if (ag == null || ag.b()) {
        return (other.ag == null || other.ag.b());
      } else {
        return ag.equals(other.ag);
      }
    }

    @Override
    public int hashCode() {
      int result = 17;
      result = 31 * result + getClass().getName().hashCode();
      result = 31 * result + Arrays.hashCode(data);
      result = 31 * result + (name == null ? 0 : name.hashCode());
      result = 31 * result + agk.a(parts);
      result = 31 * result + (flag ? 1231 : 1237);
      result = 31 * result + ((ag == null || ag.b()) ? 0 : ag.hashCode());
      return result;
    }
  }

  /**
   * Five repeated fields with no scalars. Each sizing block charges 1 tag byte per element because
   * fields 1 to 5 all have one-byte tags.
   */
  public static final class Lists extends agg
      implements Cloneable {
    public String[] names;
    public String[] tags;
    public int[] ids;
    public long[] times;
    public long[] sizes;

    public Lists() {
      clear();
    }

    public Lists clear() {
      names = agp.j;
      tags = agp.j;
      ids = agp.e;
      times = agp.f;
      sizes = agp.f;
      ag = null;
      ah = -1;
      return this;
    }

    @Override
    public void a(agf output)
                        throws agf.a {
      if (names != null && names.length > 0) {
        for (int i = 0; i < names.length; i++) {
          String element = names[i];
          if (element != null) {
            output.a(1, element);
          }
        }
      }
      if (tags != null && tags.length > 0) {
        for (int i = 0; i < tags.length; i++) {
          String element = tags[i];
          if (element != null) {
            output.a(2, element);
          }
        }
      }
      // ids, times and sizes are written unpacked, one tag per element, but mergeFrom accepts
      // packed input as well.
      if (ids != null && ids.length > 0) {
        for (int i = 0; i < ids.length; i++) {
          output.a(3, ids[i]);
        }
      }
      if (times != null && times.length > 0) {
        for (int i = 0; i < times.length; i++) {
          output.b(4, times[i]);
        }
      }
      if (sizes != null && sizes.length > 0) {
        for (int i = 0; i < sizes.length; i++) {
          output.b(5, sizes[i]);
        }
      }
      super.a(output);
    }

    @Override
    protected int a() {
      int size = super.a();
      if (names != null && names.length > 0) {
        int dataSize = 0;
        int elements = 0;
        for (int i = 0; i < names.length; i++) {
          String element = names[i];
          if (element != null) {
            elements++;
            dataSize += agf.b(element);
          }
        }
        size += dataSize;
        // Only non-null strings are counted, matching the write loop.
        size += 1 * elements;
      }
      if (tags != null && tags.length > 0) {
        int dataSize = 0;
        int elements = 0;
        for (int i = 0; i < tags.length; i++) {
          String element = tags[i];
          if (element != null) {
            elements++;
            dataSize += agf.b(element);
          }
        }
        size += dataSize;
        size += 1 * elements;
      }
      if (ids != null && ids.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < ids.length; i++) {
          dataSize += agf.b(ids[i]);
        }
        size += dataSize;
        size += 1 * ids.length;
      }
      if (times != null && times.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < times.length; i++) {
          dataSize += agf.e(times[i]);
        }
        size += dataSize;
        size += 1 * times.length;
      }
      if (sizes != null && sizes.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < sizes.length; i++) {
          dataSize += agf.e(sizes[i]);
        }
        size += dataSize;
        size += 1 * sizes.length;
      }
      return size;
    }

    @Override
    public agm b(age input) {
      return mergeFrom(input);
    }

    public Lists mergeFrom(age input)
            {
      while (true) {
        int tag = input.a();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!super.a(input, tag)) {
              return this;
            }
            break;
          }
          // Unpacked string entries are appended to the current array, not replacing it.
          case 10: {
            int arrayLength = agp.a(input, 10);
            int i = names == null ? 0 : names.length;
            String[] newArray = new String[i + arrayLength];
            if (i != 0) {
              System.arraycopy(names, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.g();
              input.a();
            }
            newArray[i] = input.g();
            names = newArray;
            break;
          }
          case 18: {
            int arrayLength = agp.a(input, 18);
            int i = tags == null ? 0 : tags.length;
            String[] newArray = new String[i + arrayLength];
            if (i != 0) {
              System.arraycopy(tags, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.g();
              input.a();
            }
            newArray[i] = input.g();
            tags = newArray;
            break;
          }
          case 24: {
            int arrayLength = agp.a(input, 24);
            int i = ids == null ? 0 : ids.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              System.arraycopy(ids, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.e();
              input.a();
            }
            newArray[i] = input.e();
            ids = newArray;
            break;
          }
          // Packed ids (field 3, wire type 2): count, rewind to pos, then read, as in Payload case
          // 162.
          case 26: {
            int length = input.c(input.j());
            int pos = input.p();
            int arrayLength = 0;
            while(input.n() > 0) {
              input.e();
              arrayLength++;
            }
            input.e(pos);
            int i = ids == null ? 0 : ids.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              System.arraycopy(ids, 0, newArray, 0, i);
            }
            for (; i < newArray.length; i++) {
              newArray[i] = input.e();
            }
            ids = newArray;
            input.d(length);
            break;
          }
          case 32: {
            int arrayLength = agp.a(input, 32);
            int i = times == null ? 0 : times.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              System.arraycopy(times, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.d();
              input.a();
            }
            newArray[i] = input.d();
            times = newArray;
            break;
          }
          // Packed times (field 4). It uses the same long reader d as the unpacked case 32, so
          // both forms decode alike.
          case 34: {
            int length = input.c(input.j());
            int pos = input.p();
            int arrayLength = 0;
            while(input.n() > 0) {
              input.d();
              arrayLength++;
            }
            input.e(pos);
            int i = times == null ? 0 : times.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              System.arraycopy(times, 0, newArray, 0, i);
            }
            for (; i < newArray.length; i++) {
              newArray[i] = input.d();
            }
            times = newArray;
            input.d(length);
            break;
          }
          case 40: {
            int arrayLength = agp.a(input, 40);
            int i = sizes == null ? 0 : sizes.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              System.arraycopy(sizes, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.d();
              input.a();
            }
            newArray[i] = input.d();
            sizes = newArray;
            break;
          }
          // Packed sizes (field 5), read the same way as packed times.
          case 42: {
            int length = input.c(input.j());
            int pos = input.p();
            int arrayLength = 0;
            while(input.n() > 0) {
              input.d();
              arrayLength++;
            }
            input.e(pos);
            int i = sizes == null ? 0 : sizes.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              System.arraycopy(sizes, 0, newArray, 0, i);
            }
            for (; i < newArray.length; i++) {
              newArray[i] = input.d();
            }
            sizes = newArray;
            input.d(length);
            break;
          }
        }
      }
    }

    public Lists copy() {
      Lists clone;
      try {
        clone = (Lists) super.c();
      } catch (CloneNotSupportedException e) {
        throw new AssertionError(e);
      }
      // Arrays are cloned only when non-empty. An empty array stays shared, and an array of length
      // 0 cannot be modified anyway.
      if (names != null && names.length > 0) {
        clone.names = (String[]) names.clone();
      }
      if (tags != null && tags.length > 0) {
        clone.tags = (String[]) tags.clone();
      }
      if (ids != null && ids.length > 0) {
        clone.ids = (int[]) ids.clone();
      }
      if (times != null && times.length > 0) {
        clone.times = (long[]) times.clone();
      }
      if (sizes != null && sizes.length > 0) {
        clone.sizes = (long[]) sizes.clone();
      }
      return clone;
    }

    @Override
    public agg c() {
      return (Lists) clone();
    }

    @Override
    public Object clone() {
      return copy();
    }

    @Override
    public agm d() {
      return (Lists) clone();
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof Lists)) {
        return false;
      }
      Lists other = (Lists) o;
      if (!agk.a(names, other.names)) {
        return false;
      }
      if (!agk.a(tags, other.tags)) {
        return false;
      }
      if (!agk.a(ids, other.ids)) {
        return false;
      }
      if (!agk.a(times, other.times)) {
        return false;
      }
      if (!agk.a(sizes, other.sizes)) {
        return false;
      }
      if (ag == null || ag.b()) {
        return (other.ag == null || other.ag.b());
      } else {
        return ag.equals(other.ag);
      }
    }

    @Override
    public int hashCode() {
      int result = 17;
      result = 31 * result + getClass().getName().hashCode();
      result = 31 * result + agk.a(names);
      result = 31 * result + agk.a(tags);
      result = 31 * result + agk.a(ids);
      result = 31 * result + agk.a(times);
      result = 31 * result + agk.a(sizes);
      result = 31 * result + ((ag == null || ag.b()) ? 0 : ag.hashCode());
      return result;
    }
  }

  /**
   * Key/value string pair. Empty strings are the defaults and are not written.
   */
  public static final class Item extends agg
      implements Cloneable {
    /**
     * volatile is required for the double-checked lock in emptyArray to publish the array
     * correctly.
     */
    private static volatile Item[] cachedEmpty;
    public String key;
    public String value;

    /**
     * Lazily creates one shared zero-length array. The check is repeated inside the lock so
     * concurrent callers never create two.
     */
    public static Item[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (agk.c) {
          if (cachedEmpty == null) {
            cachedEmpty = new Item[0];
          }
        }
      }
      return cachedEmpty;
    }

    public Item() {
      clear();
    }

    public Item clear() {
      key = "";
      value = "";
      ag = null;
      ah = -1;
      return this;
    }

    @Override
    public void a(agf output)
                        throws agf.a {
      if (key != null && !key.equals("")) {
        output.a(1, key);
      }
      if (value != null && !value.equals("")) {
        output.a(2, value);
      }
      super.a(output);
    }

    @Override
    protected int a() {
      int size = super.a();
      if (key != null && !key.equals("")) {
        size += agf.b(1, key);
      }
      if (value != null && !value.equals("")) {
        size += agf.b(2, value);
      }
      return size;
    }

    @Override
    public agm b(age input) {
      return mergeFrom(input);
    }

    public Item mergeFrom(age input)
            {
      while (true) {
        int tag = input.a();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!super.a(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            key = input.g();
            break;
          }
          case 18: {
            value = input.g();
            break;
          }
        }
      }
    }

    public Item copy() {
      Item clone;
      try {
        clone = (Item) super.c();
      } catch (CloneNotSupportedException e) {
        throw new AssertionError(e);
      }
      return clone;
    }

    @Override
    public agg c() {
      return (Item) clone();
    }

    @Override
    public Object clone() {
      return copy();
    }

    @Override
    public agm d() {
      return (Item) clone();
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof Item)) {
        return false;
      }
      Item other = (Item) o;
      if (key == null) {
        if (other.key != null) {
          return false;
        }
      } else if (!key.equals(other.key)) {
        return false;
      }
      if (value == null) {
        if (other.value != null) {
          return false;
        }
      } else if (!value.equals(other.value)) {
        return false;
      }
      if (ag == null || ag.b()) {
        return (other.ag == null || other.ag.b());
      } else {
        return ag.equals(other.ag);
      }
    }

    @Override
    public int hashCode() {
      int result = 17;
      result = 31 * result + getClass().getName().hashCode();
      result = 31 * result + (key == null ? 0 : key.hashCode());
      result = 31 * result + (value == null ? 0 : value.hashCode());
      result = 31 * result + ((ag == null || ag.b()) ? 0 : ag.hashCode());
      return result;
    }
  }

  /**
   * Message with a code, a title and a text. A code of 0 and empty strings are the defaults and
   * are not written.
   */
  public static final class Info extends agg
      implements Cloneable {
    public int code;
    public String title;
    public String text;

    public Info() {
      clear();
    }

    public Info clear() {
      code = 0;
      title = "";
      text = "";
      ag = null;
      ah = -1;
      return this;
    }

    @Override
    public void a(agf output)
                        throws agf.a {
      if (code != 0) {
        output.a(1, code);
      }
      if (title != null && !title.equals("")) {
        output.a(2, title);
      }
      if (text != null && !text.equals("")) {
        output.a(3, text);
      }
      super.a(output);
    }

    @Override
    protected int a() {
      int size = super.a();
      if (code != 0) {
        size += agf.b(1, code);
      }
      if (title != null && !title.equals("")) {
        size += agf.b(2, title);
      }
      if (text != null && !text.equals("")) {
        size += agf.b(3, text);
      }
      return size;
    }

    @Override
    public agm b(age input) {
      return mergeFrom(input);
    }

    public Info mergeFrom(age input)
            {
      while (true) {
        int tag = input.a();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!super.a(input, tag)) {
              return this;
            }
            break;
          }
          // Any int is accepted here. Unlike the enum-like fields, there is no value filter.
          case 8: {
            code = input.e();
            break;
          }
          case 18: {
            title = input.g();
            break;
          }
          case 26: {
            text = input.g();
            break;
          }
        }
      }
    }

    public Info copy() {
      Info clone;
      try {
        clone = (Info) super.c();
      } catch (CloneNotSupportedException e) {
        throw new AssertionError(e);
      }
      return clone;
    }

    @Override
    public agg c() {
      return (Info) clone();
    }

    @Override
    public Object clone() {
      return copy();
    }

    @Override
    public agm d() {
      return (Info) clone();
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof Info)) {
        return false;
      }
      Info other = (Info) o;
      if (code != other.code) {
        return false;
      }
      if (title == null) {
        if (other.title != null) {
          return false;
        }
      } else if (!title.equals(other.title)) {
        return false;
      }
      if (text == null) {
        if (other.text != null) {
          return false;
        }
      } else if (!text.equals(other.text)) {
        return false;
      }
      if (ag == null || ag.b()) {
        return (other.ag == null || other.ag.b());
      } else {
        return ag.equals(other.ag);
      }
    }

    @Override
    public int hashCode() {
      int result = 17;
      result = 31 * result + getClass().getName().hashCode();
      result = 31 * result + code;
      result = 31 * result + (title == null ? 0 : title.hashCode());
      result = 31 * result + (text == null ? 0 : text.hashCode());
      result = 31 * result + ((ag == null || ag.b()) ? 0 : ag.hashCode());
      return result;
    }
  }
}
