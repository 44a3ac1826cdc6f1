/*
 * Kotlin-style collection helpers over plain Java collections: joining to text, copying, sorting,
 * converting to lists, sets and int arrays, and taking the first, last or all-but-first elements.
 * joinToString fills defaults from a flag mask and hands off to joinTo. sorted, toList and drop
 * route non-Collection iterables through toMutableList. Results for zero or one element are often
 * shared empty instances or read-only singletons, so callers must not count on a mutable result.
 */
package BriveVo;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.RandomAccess;
import java.util.Set;

public abstract class CollectionUtils extends CollectionUtilsBase {
    /**
     * Separators go only between elements: [a, b] with ", ", "[" and "]" gives "[a, b]". Each
     * element is appended through MiscUtils.appendFormatted with the transformer, which may be
     * null.
     */
    public static final void joinTo(Iterable iterable, StringBuilder stringBuilder, CharSequence separator, CharSequence prefix, CharSequence postfix, CharSequence truncated, ValueTransformer valueTransformer) {
        stringBuilder.append(prefix);
        int count = 0;
        for (Object element : iterable) {
            count++;
            if (count > 1) {
                stringBuilder.append(separator);
            }
            MiscUtils.appendFormatted(stringBuilder, element, valueTransformer);
        }
        stringBuilder.append(postfix);
    }

    /**
     * Writes one element per line with no prefix, postfix or transformer.
     */
    public static void printList(ArrayList arrayList, StringBuilder stringBuilder) {
        joinTo(arrayList, stringBuilder,
                "\n",
                "",
                (CharSequence) "",
                (CharSequence) "...",
                null);
    }

    // Bits of flags select the defaults: 1 separator, 2 prefix, 4 postfix, 0x20 transformer.
    public static String joinToString(Iterable iterable, String separator, String prefix, String postfix, ValueTransformer valueTransformer, int flags) {
        // Example: flags 7 ignores the given separator, prefix and postfix and uses ", ", "" and
        // "". A clear bit keeps the caller's value, and bits 8 and 0x10 have no effect.
        if ((flags & 1) != 0) {
            separator = ", ";
        }
        if ((flags & 2) != 0) {
            prefix = "";
        }
        if ((flags & 4) != 0) {
            postfix = "";
        }
        if ((flags & 0x20) != 0) {
            valueTransformer = null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        joinTo(iterable, stringBuilder, separator, prefix, postfix, "...", valueTransformer);
        return stringBuilder.toString();
    }

    /**
     * Throws NoSuchElementException on an empty list; lastOrNull returns null instead, which
     * cannot be told apart from a null last element.
     */
    public static Object last(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }

    public static Object lastOrNull(List list) {
        if (list.isEmpty()) {
            return null;
        }
        return list.get(list.size() - 1);
    }

    /**
     * Both plus and plusAll return a new list presized to the final size and leave the inputs
     * unchanged.
     */
    public static ArrayList plus(List list, Object object) {
        ArrayList arrayList = new ArrayList<>(list.size() + 1);
        arrayList.addAll(list);
        arrayList.add(object);
        return arrayList;
    }

    public static ArrayList plusAll(List list, List list2) {
        int n = list.size();
        int n2 = list2.size() + n;
        ArrayList arrayList = new ArrayList<>(n2);
        arrayList.addAll(list);
        arrayList.addAll(list2);
        return arrayList;
    }

    /**
     * Elements must be Comparable, since toArray into a Comparable array fails otherwise. A
     * Collection of two or more elements is sorted in an array and returned as a fixed-size
     * Arrays.asList view. Other iterables are copied into an ArrayList and sorted in place.
     * Arrays.sort on objects is stable, so equal elements keep their order.
     */
    public static List sorted(Iterable iterable) {
        if (iterable instanceof Collection) {
            Collection collection = (Collection) iterable;
            if (collection.size() <= 1) {
                return toList(iterable);
            }
            Object[] array = collection.toArray(new Comparable[0]);
            Comparable[] comparableArray = (Comparable[]) array;
            if (comparableArray.length > 1) {
                Arrays.sort(comparableArray);
            }
            List list = Arrays.asList(array);
            return list;
        }
        List list2 = toMutableList(iterable);
        if (((ArrayList) list2).size() > 1) {
            Collections.sort(list2);
        }
        return list2;
    }

    /**
     * Takes the same paths as sorted but orders by the comparator, so elements need not be
     * Comparable.
     */
    public static List sortedWith(Iterable iterable, Comparator comparator) {
        if (iterable instanceof Collection) {
            Collection collection = (Collection) iterable;
            if (collection.size() <= 1) {
                return CollectionUtils.toList(iterable);
            }
            Object[] objectArray = collection.toArray(new Object[0]);
            if (objectArray.length > 1) {
                Arrays.sort(objectArray, comparator);
            }
            List list = Arrays.asList(objectArray);
            return list;
        }
        List l2 = CollectionUtils.toMutableList(iterable);
        if (((ArrayList) l2).size() > 1) {
            Collections.sort(l2, comparator);
        }
        return l2;
    }

    public static final void addAllTo(Iterable iterable, AbstractCollection collection) {
        for (Object element : iterable) {
            collection.add(element);
        }
    }

    /**
     * Each element must be a Number; intValue truncates, so 2.9 becomes 2.
     */
    public static int[] toIntArray(ArrayList arrayList) {
        int[] nArray = new int[arrayList.size()];
        int n = 0;
        for (Object element : arrayList) {
            nArray[n++] = ((Number) element).intValue();
        }
        return nArray;
    }

    /**
     * Size 0 gives the shared EmptyList, size 1 gives a read-only single-element list, and larger
     * collections give a fresh ArrayList copy. Other iterables are copied and then shrunk by
     * optimizeReadOnlyList.
     */
    public static List toList(Iterable iterable) {
        if (iterable instanceof Collection) {
            Collection collection = (Collection) iterable;
            int n = collection.size();
            if (n == 0) {
                return kotlin.collections.EmptyList.INSTANCE;
            }
            if (n == 1) {
                Object object = iterable instanceof List ? ((List) iterable).get(0) : collection.iterator().next();
                return kotlin.collections.CollectionsKt.listOf(object);
            }
            return new ArrayList<>(collection);
        }
        List list = CollectionUtils.toMutableList(iterable);
        return kotlin.collections.CollectionsKt.optimizeReadOnlyList(list);
    }

    public static final List toMutableList(Iterable iterable) {
        if (iterable instanceof Collection) {
            return new ArrayList<>((Collection) iterable);
        }
        ArrayList arrayList = new ArrayList<>();
        addAllTo(iterable, arrayList);
        return arrayList;
    }

    /**
     * A LinkedHashSet, presized with mapCapacity, keeps first-seen order and drops duplicates. For
     * a non-Collection the empty and singleton checks run after deduplication, so x, x yields a
     * singleton set of x.
     */
    public static Set toSet(Iterable iterable) {
        if (iterable instanceof Collection) {
            Collection collection = (Collection) iterable;
            int n = collection.size();
            if (n == 0) {
                return kotlin.collections.EmptySet.INSTANCE;
            }
            if (n == 1) {
                Object object = iterable instanceof List ? ((List) iterable).get(0) : collection.iterator().next();
                Set set = Collections.singleton(object);
                return set;
            }
            LinkedHashSet linkedHashSet = new LinkedHashSet<>(kotlin.collections.MapsKt.mapCapacity(collection.size()));
            addAllTo(iterable, linkedHashSet);
            return linkedHashSet;
        }
        LinkedHashSet linkedHashSet = new LinkedHashSet<>();
        addAllTo(iterable, linkedHashSet);
        int n = linkedHashSet.size();
        if (n == 0) {
            return kotlin.collections.EmptySet.INSTANCE;
        }
        if (n == 1) {
            Set set = Collections.singleton(linkedHashSet.iterator().next());
            return set;
        }
        return linkedHashSet;
    }

    // Returns every element except the first one.
    public static List drop(Iterable iterable) {
        // n is the index of the first element kept.
        int n = 1;
        ArrayList arrayList;
        if (iterable instanceof Collection) {
            // n2 is the result size. Collections of 0 or 1 element give the empty list, and 2
            // elements give just the last one, so [a, b] gives [b].
            int n2 = ((Collection) iterable).size() - 1;
            if (n2 <= 0) {
                return kotlin.collections.EmptyList.INSTANCE;
            }
            if (n2 == 1) {
                Object object;
                if (iterable instanceof List) {
                    object = CollectionUtils.last((List) iterable);
                } else {
                    Iterator iterator = iterable.iterator();
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection is empty.");
                    }
                    object = iterator.next();
                    while (iterator.hasNext()) {
                        object = iterator.next();
                    }
                }
                return kotlin.collections.CollectionsKt.listOf(object);
            }
            arrayList = new ArrayList<>(n2);
            if (iterable instanceof List) {
                // Random-access lists copy by index starting at 1; other lists walk a listIterator
                // started at index 1.
                if (iterable instanceof RandomAccess) {
                    List list = (List) iterable;
                    int n3 = list.size();
                    for (; n < n3; ++n) {
                        arrayList.add(list.get(n));
                    }
                } else {
                    Iterator listIterator = ((List) iterable).listIterator(1);
                    while (listIterator.hasNext()) {
                        arrayList.add(listIterator.next());
                    }
                }
                return arrayList;
            }
        } else {
            arrayList = new ArrayList<>();
        }
        // Reached by non-List collections and other iterables: the first element is counted off
        // and every later one is copied.
        int skipped = 0;
        for (Object object : iterable) {
            if (skipped >= 1) {
                arrayList.add(object);
                continue;
            }
            ++skipped;
        }
        return kotlin.collections.CollectionsKt.optimizeReadOnlyList(arrayList);
    }

    /**
     * Throws NoSuchElementException when empty; lists are read at index 0, other iterables through
     * their iterator.
     */
    public static Object first(Iterable iterable) {
        if (iterable instanceof List) {
            List list = (List) iterable;
            if (list.isEmpty()) {
                throw new NoSuchElementException("List is empty.");
            }
            return list.get(0);
        }
        Iterator iterator = iterable.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        return iterator.next();
    }
}
