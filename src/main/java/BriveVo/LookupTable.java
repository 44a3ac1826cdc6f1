/*
 * Builds a static reverse index from negative long values to KeyKind constants, once, when the
 * class loads. Values are first grouped under each kind in a MultiMapBuilder. The groups are then
 * frozen into an ImmutableTable along with a total value count. The table's entries are walked
 * twice: the first pass checks the range, and the second fills a HashMap and refuses repeats. A
 * failure at either check aborts class initialization, so valueIndex is the only result that users
 * of this class ever see.
 */
package BriveVo;

import com.google.android.gms.internal.ads.zzawt;

import java.util.AbstractCollection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class LookupTable
{
  /**
   * Maps each listed value back to its kind: for example, -42 and -64 both give KIND_42_64, while
   * -58 gives KIND_58. It is filled only once both static checks pass.
   */
  public static final HashMap<Long, KeyKind> valueIndex;

  // Builds the reverse index from value to kind; values outside -82..-1 or used twice are rejected.
  static
  {
    MultiMapBuilder localMultiMapBuilder = new MultiMapBuilder(22);

    // The first sixteen kinds carry two values each and the other fifty carry one. Together the 82
    // values are -1 through -82, each used once, so neither check below throws as written. Any
    // value added to this table must therefore repeat an existing one or fall outside the range,
    // and class loading will then fail.
    localMultiMapBuilder.putAll(KeyKind.KIND_42_64, new Long[] {
      Long.valueOf(-42L), Long.valueOf(-64L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_6_53, new Long[] {
      Long.valueOf(-6L), Long.valueOf(-53L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_41_31, new Long[] {
      Long.valueOf(-41L), Long.valueOf(-31L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_40_28, new Long[] {
      Long.valueOf(-40L), Long.valueOf(-28L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_29_37, new Long[] {
      Long.valueOf(-29L), Long.valueOf(-37L) });

    localMultiMapBuilder.putAll(KeyKind.KIND_80_32, new Long[] {
      Long.valueOf(-80L), Long.valueOf(-32L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_17_36, new Long[] {
      Long.valueOf(-17L), Long.valueOf(-36L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_82_35, new Long[] {
      Long.valueOf(-82L), Long.valueOf(-35L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_63_52, new Long[] {
      Long.valueOf(-63L), Long.valueOf(-52L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_23_11, new Long[] {
      Long.valueOf(-23L), Long.valueOf(-11L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_69_68, new Long[] {
      Long.valueOf(-69L), Long.valueOf(-68L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_62_55, new Long[] {
      Long.valueOf(-62L), Long.valueOf(-55L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_78_25, new Long[] {
      Long.valueOf(-78L), Long.valueOf(-25L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_71_3, new Long[] {
      Long.valueOf(-71L), Long.valueOf(-3L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_18_4, new Long[] {
      Long.valueOf(-18L), Long.valueOf(-4L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_67_19, new Long[] {
      Long.valueOf(-67L), Long.valueOf(-19L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_58, new Long[] {
      Long.valueOf(-58L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_2, new Long[] {
      Long.valueOf(-2L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_34, new Long[] {
      Long.valueOf(-34L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_30, new Long[] {
      Long.valueOf(-30L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_56, new Long[] {
      Long.valueOf(-56L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_57, new Long[] {
      Long.valueOf(-57L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_66, new Long[] {
      Long.valueOf(-66L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_60, new Long[] {
      Long.valueOf(-60L) });

    localMultiMapBuilder.putAll(KeyKind.KIND_27, new Long[] {
      Long.valueOf(-27L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_26, new Long[] {
      Long.valueOf(-26L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_74, new Long[] {
      Long.valueOf(-74L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_77, new Long[] {
      Long.valueOf(-77L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_38, new Long[] {
      Long.valueOf(-38L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_79, new Long[] {
      Long.valueOf(-79L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_7, new Long[] {
      Long.valueOf(-7L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_51, new Long[] {
      Long.valueOf(-51L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_9, new Long[] {
      Long.valueOf(-9L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_47, new Long[] {
      Long.valueOf(-47L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_70, new Long[] {
      Long.valueOf(-70L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_14, new Long[] {
      Long.valueOf(-14L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_5, new Long[] {
      Long.valueOf(-5L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_39, new Long[] {
      Long.valueOf(-39L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_8, new Long[] {
      Long.valueOf(-8L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_54, new Long[] {
      Long.valueOf(-54L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_15, new Long[] {
      Long.valueOf(-15L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_12, new Long[] {
      Long.valueOf(-12L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_21, new Long[] {
      Long.valueOf(-21L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_43, new Long[] {
      Long.valueOf(-43L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_20, new Long[] {
      Long.valueOf(-20L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_81, new Long[] {
      Long.valueOf(-81L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_46, new Long[] {
      Long.valueOf(-46L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_61, new Long[] {
      Long.valueOf(-61L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_44, new Long[] {
      Long.valueOf(-44L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_59, new Long[] {
      Long.valueOf(-59L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_49, new Long[] {
      Long.valueOf(-49L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_75, new Long[] {
      Long.valueOf(-75L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_24, new Long[] {
      Long.valueOf(-24L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_13, new Long[] {
      Long.valueOf(-13L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_1, new Long[] {
      Long.valueOf(-1L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_33, new Long[] {
      Long.valueOf(-33L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_45, new Long[] {
      Long.valueOf(-45L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_50, new Long[] {
      Long.valueOf(-50L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_65, new Long[] {
      Long.valueOf(-65L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_16, new Long[] {
      Long.valueOf(-16L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_73, new Long[] {
      Long.valueOf(-73L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_10, new Long[] {
      Long.valueOf(-10L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_48, new Long[] {
      Long.valueOf(-48L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_22, new Long[] {
      Long.valueOf(-22L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_76, new Long[] {
      Long.valueOf(-76L) });
    localMultiMapBuilder.putAll(KeyKind.KIND_72, new Long[] {
      Long.valueOf(-72L) });

    // Counts the values across all kinds; it is handed to ImmutableTable as its size.
    int totalSize = 0;
    KeyedMap localKeyedMap = (KeyedMap)localMultiMapBuilder.backingMap;
    ImmutableTable localImmutableTable;
    // With no backing map or no entries, the shared EMPTY table is used, which leaves valueIndex
    // empty without raising an error.
    if (localKeyedMap == null) {
      localImmutableTable = ImmutableMap2.EMPTY;
    } else {
      Set localSet = localKeyedMap.entrySet();
      if (localSet.isEmpty()) {
        localImmutableTable = ImmutableMap2.EMPTY;
      } else {
        EntryView localEntryView = (EntryView)localSet;
        int size = localEntryView.map.size();
        MapBuilder localMapBuilder = new MapBuilder(size, 15);
        for (Map.Entry localEntry : (Iterable<Map.Entry>)localEntryView) {
          Object localKey = localEntry.getKey();
          // Each kind's buffered values are copied. A kind whose copy is empty is left out of the
          // table and adds nothing to totalSize.
          AbstractCollection localCollection = ClassKeys.copyOf(((ValueBuffer)localEntry.getValue()).contents());
          if (!localCollection.isEmpty()) {
            localMapBuilder.put(localKey, localCollection);
            totalSize += localCollection.size();
          }
        }
        FrozenMap localFrozenMap = localMapBuilder.build(true);
        localImmutableTable = new ImmutableTable(localFrozenMap, totalSize);
      }
    }

    // The entries view is created lazily and cached on the table, so the second pass reuses this
    // same object instead of building another.
    EntryCollection localEntries = localImmutableTable.entries;
    if (localEntries == null) {
      localEntries = new EntryCollection(localImmutableTable);
      localImmutableTable.entries = localEntries;
    }
    // The first pass checks only the range, before any index entry is written: for example, -83 or
    // 0 throws, while -1 and -82 pass.
    Iterator localIterator = localEntries.entryIterator();
    while (localIterator.hasNext()) {
      Map.Entry localEntry = (Map.Entry)localIterator.next();
      if ((((Long)localEntry.getValue()).longValue() > -1L) || (((Long)localEntry.getValue()).longValue() < -82L)) {
        String str2 = String.valueOf(localEntry.getValue());
        String str1 = StringDecoder.decode("");
        // zzawt must be unchecked, because a static initializer may not throw checked exceptions.
        // Thrown here, it fails class initialization: the first use of LookupTable gets
        // ExceptionInInitializerError and later uses get NoClassDefFoundError. The message ends
        // with the offending value.
        throw new zzawt(str1.concat(str2));
      }
    }

    HashMap localHashMap = new HashMap();

    EntryCollection localEntries2 = localImmutableTable.entries;
    if (localEntries2 == null) {
      localEntries2 = new EntryCollection(localImmutableTable);
      localImmutableTable.entries = localEntries2;
    }
    // The second pass inverts the table, making each value a key that points at its kind, in the
    // table's entry order.
    Iterator localIterator2 = localEntries2.entryIterator();
    while (localIterator2.hasNext())
    {
      Map.Entry localEntry = (Map.Entry)localIterator2.next();
      KeyKind localKeyKind = (KeyKind)localEntry.getKey();
      long l1 = ((Long)localEntry.getValue()).longValue();

      // A value not yet seen is recorded. A value already held by another kind throws instead of
      // overwriting, so no kind can silently replace another.
      if (!localHashMap.containsKey(Long.valueOf(l1))) {
        localHashMap.put(Long.valueOf(l1), localKeyKind);
      }
      else
      {
        String str6 = String.valueOf(localHashMap.get(Long.valueOf(l1)));
        String str8 = String.valueOf(localKeyKind);
        // Presizes the message builder from the lengths of both kind names and the value; an
        // estimate that is too low only makes the builder grow.
        int capacity = str6.length() + (String.valueOf(l1).length() + 27) + 5 + str8.length();
        StringBuilder localStringBuilder2 = new StringBuilder(capacity);
        String str3 = StringDecoder.decode("");
        String str5 = StringDecoder.decode("");
        String str7 = StringDecoder.decode("");
        // The message carries the value, then the kind that already held it, then the new kind,
        // with decoded text between them.
        throw new zzawt(localStringBuilder2.append(str3).append(l1).append(str5).append(str6).append(str7).append(str8).toString());
      }
    }

    // Assigned last, so valueIndex is never seen holding a partial index from this initializer.
    valueIndex = localHashMap;
  }
}
