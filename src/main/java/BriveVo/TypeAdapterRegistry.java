package BriveVo;

import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.ArrayTypeAdapter;
import com.google.gson.internal.bind.CollectionTypeAdapterFactory;
import com.google.gson.internal.bind.DefaultDateTypeAdapter;
import com.google.gson.internal.bind.JavaTimeTypeAdapters;
import com.google.gson.internal.bind.JsonAdapterAnnotationTypeAdapterFactory;
import com.google.gson.internal.bind.MapTypeAdapterFactory;
import com.google.gson.internal.bind.NumberTypeAdapter;
import com.google.gson.internal.bind.ObjectTypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.internal.bind.TreeTypeAdapter;

import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

/**
 * Builds the ordered factory list Gson consults. The first factory that yields an adapter wins, so
 * position decides precedence.
 */
public final class TypeAdapterRegistry {
    public static final NamingPolicy defaultFieldNamingPolicy = NamingPolicy.DEFAULT;
    public static final int DEFAULT_DATE_STYLE = 1;
    public static final int DEFAULT_OBJECT_TO_NUMBER_POLICY = 1;
    public static final int DEFAULT_LONG_SERIALIZATION_POLICY = 2;
    public static final BottomSheetHelper EMPTY_CONSTRUCTOR_CONSTRUCTOR;
    public static final JsonAdapterAnnotationTypeAdapterFactory ANNOTATION_ADAPTER_FACTORY;
    public static final TypeAdapterRegistry DEFAULT_BUILDER;
    public static final List BUILT_IN_FACTORIES;
    public final Excluder excluder = Excluder.lIIl;
    public final int dateStyle = TypeAdapterRegistry.DEFAULT_DATE_STYLE;
    public final HashMap instanceCreators = new HashMap<>();
    public final ArrayList factories = new ArrayList<>();
    public final ArrayList hierarchyFactories = new ArrayList<>();
    public boolean serializeNulls = false;
    public boolean escapeHtmlChars = true;
    public final NamingPolicy fieldNamingPolicy = TypeAdapterRegistry.defaultFieldNamingPolicy;
    public int objectToNumberPolicy = TypeAdapterRegistry.DEFAULT_OBJECT_TO_NUMBER_POLICY;
    public final int longSerializationPolicy = TypeAdapterRegistry.DEFAULT_LONG_SERIALIZATION_POLICY;
    public final ArrayDeque reflectionFilters = new ArrayDeque<>();

    static {
        // Initialization order matters: the constructor helper and annotation factory must exist
        // before DEFAULT_BUILDER builds BUILT_IN_FACTORIES. That list is computed once from
        // default settings.
        EMPTY_CONSTRUCTOR_CONSTRUCTOR = new BottomSheetHelper(Collections.emptyMap(), Collections.emptyList(), false, 5);
        ANNOTATION_ADAPTER_FACTORY = new JsonAdapterAnnotationTypeAdapterFactory(EMPTY_CONSTRUCTOR_CONSTRUCTOR);
        DEFAULT_BUILDER = new TypeAdapterRegistry();
        BUILT_IN_FACTORIES = DEFAULT_BUILDER.createFactories(EMPTY_CONSTRUCTOR_CONSTRUCTOR, ANNOTATION_ADAPTER_FACTORY);
    }

    /**
     * An empty input gives the shared empty list and one element gives a singleton. Larger inputs
     * are copied through toArray, so later changes to the collection are not seen.
     */
    public static List toUnmodifiableList(AbstractCollection collection) {
        if (collection.isEmpty()) {
            return Collections.emptyList();
        }
        if (collection.size() == 1) {
            return Collections.singletonList(collection instanceof List ? ((List) collection).get(0) : collection.iterator().next());
        }
        return Collections.unmodifiableList(Arrays.asList(collection.toArray()));
    }

    public final void registerTypeAdapter(Class cls, PlaceholderHolder placeholderHolder) {
        Objects.requireNonNull(cls);
        // Object.class is refused, so the built-in Object adapter cannot be replaced; such a call
        // registers nothing.
        if (cls != Object.class) {
            AdapterFactory typeAdapterFactory = TreeTypeAdapter.II(TypeTokenRef.get((Type) cls), placeholderHolder);
            this.factories.add(typeAdapterFactory);
        } else {
            Assertions.throwIllegalArgument(cls, "Cannot override built-in adapter for ");
        }
    }

    public final List createFactories(BottomSheetHelper constructorConstructor, JsonAdapterAnnotationTypeAdapterFactory factory) {
        AdapterFactory javaTimeAdapterFactory;
        AdapterFactory numberAdapterFactory;

        ArrayList arrayList = new ArrayList();
        // These three come first, so they are consulted before any user-registered factory.
        arrayList.add(com.google.gson.internal.bind.II.lllI);
        arrayList.add(ObjectTypeAdapter.l(this.objectToNumberPolicy));
        arrayList.add(this.excluder);
        ArrayList userFactories = this.factories;
        // User factories are reversed, so the most recently registered one is tried first. They
        // sit ahead of the built-in type adapters and can override them.
        if (!userFactories.isEmpty()) {
            ArrayList reversedFactories = new ArrayList(userFactories);
            Collections.reverse(reversedFactories);
            arrayList.addAll(reversedFactories);
        }
        ArrayList userHierarchyFactories = this.hierarchyFactories;
        // Hierarchy factories follow the plain user factories, so an exact-type registration beats
        // a hierarchy one.
        if (!userHierarchyFactories.isEmpty()) {
            ArrayList reversedHierarchyFactories = new ArrayList(userHierarchyFactories);
            Collections.reverse(reversedHierarchyFactories);
            arrayList.addAll(reversedHierarchyFactories);
        }
        List sqlFactories = com.google.gson.internal.sql.l.l;
        arrayList.add(com.google.gson.internal.bind.II.IlII);
        arrayList.add(com.google.gson.internal.bind.II.IIl);
        arrayList.add(com.google.gson.internal.bind.II.lI);
        arrayList.add(com.google.gson.internal.bind.II.ll);
        arrayList.add(com.google.gson.internal.bind.II.III);

        com.google.gson.II longAdapter = com.google.gson.internal.bind.II.lIl;
        arrayList.add(com.google.gson.internal.bind.II.ll(Long.TYPE, Long.class, longAdapter));
        com.google.gson.II doubleAdapter = com.google.gson.internal.bind.II.lll;
        arrayList.add(com.google.gson.internal.bind.II.ll(Double.TYPE, Double.class, doubleAdapter));
        com.google.gson.II floatAdapter = com.google.gson.internal.bind.II.llI;
        arrayList.add(com.google.gson.internal.bind.II.ll(Float.TYPE, Float.class, floatAdapter));

        // Policy 2 uses the shared NumberTypeAdapter.II; any other value builds a factory for that
        // policy.
        int i = this.longSerializationPolicy;
        if (i == 2) {
            numberAdapterFactory = NumberTypeAdapter.II;
        } else {
            numberAdapterFactory = NumberTypeAdapter.l(i);
        }
        arrayList.add(numberAdapterFactory);
        arrayList.add(com.google.gson.internal.bind.II.IlI);
        arrayList.add(com.google.gson.internal.bind.II.Ill);
        // The AtomicLong and AtomicLongArray adapters wrap the same long adapter, so they encode
        // numbers the same way as long fields.
        arrayList.add(com.google.gson.internal.bind.II.lI(AtomicLong.class, com.google.gson.internal.bind.II.l(longAdapter)));
        arrayList.add(com.google.gson.internal.bind.II.lI(AtomicLongArray.class, com.google.gson.internal.bind.II.II(longAdapter)));
        arrayList.add(com.google.gson.internal.bind.II.lII);
        arrayList.add(com.google.gson.internal.bind.II.IIII);
        arrayList.add(com.google.gson.internal.bind.II.IlIl);
        arrayList.add(com.google.gson.internal.bind.II.IllI);
        arrayList.add(com.google.gson.internal.bind.II.IIIl);
        arrayList.add(com.google.gson.internal.bind.II.IIlI);
        arrayList.add(com.google.gson.internal.bind.II.IIll);
        arrayList.add(com.google.gson.internal.bind.II.Illl);
        arrayList.add(com.google.gson.internal.bind.II.lIII);
        arrayList.add(com.google.gson.internal.bind.II.lIlI);
        arrayList.add(com.google.gson.internal.bind.II.lIll);
        arrayList.add(com.google.gson.internal.bind.II.llIl);
        arrayList.add(com.google.gson.internal.bind.II.lIIl);
        arrayList.add(com.google.gson.internal.bind.II.II);
        arrayList.add(DefaultDateTypeAdapter.Il);
        arrayList.add(com.google.gson.internal.bind.II.llII);

        AdapterFactory dateTypeAdapter = null;
        try {
            // Probes that the java.time adapters can be loaded and instantiated on this platform
            com.google.gson.II javaTimeAdapter = JavaTimeTypeAdapters.l;
            JavaTimeTypeAdapters.class.getDeclaredConstructor((Class<?>[]) null).newInstance((Object[]) null);
            dateTypeAdapter = JavaTimeTypeAdapters.lII;
            javaTimeAdapterFactory = dateTypeAdapter;
        } catch (ReflectiveOperationException | LinkageError unused) {
            javaTimeAdapterFactory = dateTypeAdapter;
        }
        if (javaTimeAdapterFactory != null) {
            arrayList.add(javaTimeAdapterFactory);
        }
        // The sql factories are added after java.time and before arrays and collections.
        arrayList.addAll(com.google.gson.internal.sql.l.l);
        arrayList.add(ArrayTypeAdapter.Il);
        arrayList.add(com.google.gson.internal.bind.II.l);
        arrayList.add(new CollectionTypeAdapterFactory(constructorConstructor));
        arrayList.add(new MapTypeAdapterFactory(constructorConstructor));
        // The annotation factory precedes the reflective factory, so an annotated adapter is used
        // instead of field-by-field reflection.
        arrayList.add(factory);
        arrayList.add(com.google.gson.internal.bind.II.llll);
        List unmodifiableList = toUnmodifiableList(this.reflectionFilters);
        int i2 = this.dateStyle;
        Excluder excluder = this.excluder;
        // The reflective factory goes last as the catch-all for types no earlier factory claimed.
        // Moving it up would shadow the specific adapters.
        arrayList.add(new ReflectiveTypeAdapterFactory(constructorConstructor, i2, excluder, factory, unmodifiableList));
        // The list is trimmed and wrapped as unmodifiable; callers cannot reorder it.
        arrayList.trimToSize();
        return Collections.unmodifiableList(arrayList);
    }
}
