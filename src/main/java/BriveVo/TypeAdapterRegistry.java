/*
 * Builds the ordered list of Gson TypeAdapterFactory objects, in Gson's lookup order, where the
 * first factory that handles a type wins. User factories go after the JSON-element, Object and
 * exclusion factories but before every built-in type factory, so they override the built-ins. The
 * reflective factory goes last as the catch-all. The static block builds one default registry and
 * its list once. Call registerTypeAdapter before createFactories, because the user lists are
 * copied when the list is built.
 */
package BriveVo;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.ToNumberPolicy;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.sql.SqlTypesSupport;
import com.google.gson.reflect.TypeToken;
import com.google.gson.internal.bind.ArrayTypeAdapter;
import com.google.gson.internal.bind.CollectionTypeAdapterFactory;
import com.google.gson.internal.bind.DefaultDateTypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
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

public final class TypeAdapterRegistry {
    /**
     * IDENTITY writes Java field names to JSON unchanged.
     */
    public static final FieldNamingPolicy defaultFieldNamingPolicy = FieldNamingPolicy.IDENTITY;
    public static final int DEFAULT_DATE_STYLE = 1;
    /**
     * A 1-based index into ToNumberPolicy.values(), read in createFactories, so the default 1
     * selects the first constant.
     */
    public static final int DEFAULT_OBJECT_TO_NUMBER_POLICY = 1;
    /**
     * The value 2 selects LAZILY_PARSED_NUMBER for the Number adapter; any other value n is used
     * as the index n-1 into ToNumberPolicy.values().
     */
    public static final int DEFAULT_LONG_SERIALIZATION_POLICY = 2;
    public static final ConstructorConstructor EMPTY_CONSTRUCTOR_CONSTRUCTOR;
    public static final JsonAdapterAnnotationTypeAdapterFactory ANNOTATION_ADAPTER_FACTORY;
    public static final TypeAdapterRegistry DEFAULT_BUILDER;
    /**
     * Factory list of DEFAULT_BUILDER, built at class load before anything can be registered on
     * it, so it holds no user factories.
     */
    public static final List BUILT_IN_FACTORIES;
    public final Excluder excluder = Excluder.DEFAULT;
    public final int dateStyle = TypeAdapterRegistry.DEFAULT_DATE_STYLE;
    public final HashMap instanceCreators = new HashMap<>();
    /**
     * Filled by registerTypeAdapter and copied in reverse by createFactories.
     */
    public final ArrayList factories = new ArrayList<>();
    public final ArrayList hierarchyFactories = new ArrayList<>();
    public boolean serializeNulls = false;
    public boolean escapeHtmlChars = true;
    public final FieldNamingPolicy fieldNamingPolicy = TypeAdapterRegistry.defaultFieldNamingPolicy;
    public int objectToNumberPolicy = TypeAdapterRegistry.DEFAULT_OBJECT_TO_NUMBER_POLICY;
    public final int longSerializationPolicy = TypeAdapterRegistry.DEFAULT_LONG_SERIALIZATION_POLICY;
    /**
     * Snapshotted as an unmodifiable list and handed to the reflective factory.
     */
    public final ArrayDeque reflectionFilters = new ArrayDeque<>();

    static {
        // Built with no instance creators and no reflection filters; it is shared by the
        // annotation factory and by the default factory list.
        EMPTY_CONSTRUCTOR_CONSTRUCTOR = new ConstructorConstructor(Collections.emptyMap(), false, Collections.emptyList());
        ANNOTATION_ADAPTER_FACTORY = new JsonAdapterAnnotationTypeAdapterFactory(EMPTY_CONSTRUCTOR_CONSTRUCTOR);
        // Order matters: the annotation factory and DEFAULT_BUILDER must exist before
        // createFactories runs on the next line.
        DEFAULT_BUILDER = new TypeAdapterRegistry();
        BUILT_IN_FACTORIES = DEFAULT_BUILDER.createFactories(EMPTY_CONSTRUCTOR_CONSTRUCTOR, ANNOTATION_ADAPTER_FACTORY);
    }

    /**
     * Copies any collection into a read-only list. An empty collection gives the shared empty list
     * and one element gives a singleton. Otherwise the elements are copied through toArray, so
     * later changes to the source do not show through.
     */
    public static List toUnmodifiableList(AbstractCollection collection) {
        if (collection.isEmpty()) {
            return Collections.emptyList();
        }
        if (collection.size() == 1) {
            // Lists are read by index, while other collections, such as the ArrayDeque of filters,
            // need an iterator.
            return Collections.singletonList(collection instanceof List ? ((List) collection).get(0) : collection.iterator().next());
        }
        return Collections.unmodifiableList(Arrays.asList(collection.toArray()));
    }

    /**
     * Wraps placeholderHolder in a tree-based factory that matches any type whose raw class equals
     * cls. Plain Object is routed to Assertions.throwIllegalArgument instead of being added.
     */
    public final void registerTypeAdapter(Class cls, PlaceholderHolder placeholderHolder) {
        Objects.requireNonNull(cls);
        if (cls != Object.class) {
            TypeAdapterFactory typeAdapterFactory = TreeTypeAdapter.newFactoryWithMatchRawType(TypeToken.get((Type) cls), placeholderHolder);
            this.factories.add(typeAdapterFactory);
        } else {
            Assertions.throwIllegalArgument(cls, "Cannot override built-in adapter for ");
        }
    }

    /**
     * Adds factories front to back in priority order and returns the list read-only. The user
     * lists are read at call time, so registrations made afterwards need a new call.
     */
    public final List createFactories(ConstructorConstructor constructorConstructor, JsonAdapterAnnotationTypeAdapterFactory factory) {
        TypeAdapterFactory javaTimeAdapterFactory;
        TypeAdapterFactory numberAdapterFactory;

        ArrayList arrayList = new ArrayList();
        arrayList.add(TypeAdapters.JSON_ELEMENT_FACTORY);
        // The default 1 picks ToNumberPolicy.values()[0]; a policy of 0, or one above the number
        // of constants, throws ArrayIndexOutOfBoundsException.
        arrayList.add(ObjectTypeAdapter.getFactory(ToNumberPolicy.values()[this.objectToNumberPolicy - 1]));
        // Placed before the user factories, so excluded classes are handled before any custom
        // adapter can claim them.
        arrayList.add(this.excluder);
        ArrayList userFactories = this.factories;
        // Reversing puts the most recent registration first: registering A and then B for one
        // class yields [B, A], so B wins.
        if (!userFactories.isEmpty()) {
            ArrayList reversedFactories = new ArrayList(userFactories);
            Collections.reverse(reversedFactories);
            arrayList.addAll(reversedFactories);
        }
        ArrayList userHierarchyFactories = this.hierarchyFactories;
        // Hierarchy factories come after all plain user factories, also newest first.
        if (!userHierarchyFactories.isEmpty()) {
            ArrayList reversedHierarchyFactories = new ArrayList(userHierarchyFactories);
            Collections.reverse(reversedHierarchyFactories);
            arrayList.addAll(reversedHierarchyFactories);
        }
        List sqlFactories = SqlTypesSupport.SQL_TYPE_FACTORIES;
        arrayList.add(TypeAdapters.STRING_FACTORY);
        arrayList.add(TypeAdapters.INTEGER_FACTORY);
        arrayList.add(TypeAdapters.BOOLEAN_FACTORY);
        arrayList.add(TypeAdapters.BYTE_FACTORY);
        arrayList.add(TypeAdapters.SHORT_FACTORY);

        TypeAdapter longAdapter = TypeAdapters.LONG;
        // Primitive long and boxed Long share one adapter, and the same LONG adapter backs
        // AtomicLong and AtomicLongArray further down.
        arrayList.add(TypeAdapters.newFactory(Long.TYPE, Long.class, longAdapter));
        TypeAdapter doubleAdapter = TypeAdapters.DOUBLE;
        arrayList.add(TypeAdapters.newFactory(Double.TYPE, Double.class, doubleAdapter));
        TypeAdapter floatAdapter = TypeAdapters.FLOAT;
        arrayList.add(TypeAdapters.newFactory(Float.TYPE, Float.class, floatAdapter));

        // Example: the default 2 selects LAZILY_PARSED_NUMBER, while 1 selects values()[0] and 3
        // selects values()[2].
        int i = this.longSerializationPolicy;
        if (i == 2) {
            numberAdapterFactory = NumberTypeAdapter.getFactory(ToNumberPolicy.LAZILY_PARSED_NUMBER);
        } else {
            numberAdapterFactory = NumberTypeAdapter.getFactory(ToNumberPolicy.values()[i - 1]);
        }
        arrayList.add(numberAdapterFactory);
        arrayList.add(TypeAdapters.ATOMIC_INTEGER_FACTORY);
        arrayList.add(TypeAdapters.ATOMIC_BOOLEAN_FACTORY);
        arrayList.add(TypeAdapters.newFactory(AtomicLong.class, TypeAdapters.atomicLongAdapter(longAdapter)));
        arrayList.add(TypeAdapters.newFactory(AtomicLongArray.class, TypeAdapters.atomicLongArrayAdapter(longAdapter)));
        arrayList.add(TypeAdapters.ATOMIC_INTEGER_ARRAY_FACTORY);
        arrayList.add(TypeAdapters.CHARACTER_FACTORY);
        arrayList.add(TypeAdapters.STRING_BUILDER_FACTORY);
        arrayList.add(TypeAdapters.STRING_BUFFER_FACTORY);
        arrayList.add(TypeAdapters.BIG_DECIMAL_FACTORY);
        arrayList.add(TypeAdapters.BIG_INTEGER_FACTORY);
        arrayList.add(TypeAdapters.LAZILY_PARSED_NUMBER_FACTORY);
        arrayList.add(TypeAdapters.URL_FACTORY);
        arrayList.add(TypeAdapters.URI_FACTORY);
        arrayList.add(TypeAdapters.UUID_FACTORY);
        arrayList.add(TypeAdapters.CURRENCY_FACTORY);
        arrayList.add(TypeAdapters.LOCALE_FACTORY);
        arrayList.add(TypeAdapters.INET_ADDRESS_FACTORY);
        arrayList.add(TypeAdapters.BIT_SET_FACTORY);
        arrayList.add(DefaultDateTypeAdapter.DEFAULT_STYLE_FACTORY);
        arrayList.add(TypeAdapters.CALENDAR_FACTORY);

        TypeAdapterFactory dateTypeAdapter = null;
        try {
            // Probes that the java.time adapters can be loaded and instantiated on this platform
            dateTypeAdapter = TypeAdapters.javaTimeTypeAdapterFactory();
            javaTimeAdapterFactory = dateTypeAdapter;
        } catch (LinkageError unused) {
            javaTimeAdapterFactory = dateTypeAdapter;
        }
        if (javaTimeAdapterFactory != null) {
            arrayList.add(javaTimeAdapterFactory);
        }
        arrayList.addAll(SqlTypesSupport.SQL_TYPE_FACTORIES);
        arrayList.add(ArrayTypeAdapter.FACTORY);
        arrayList.add(TypeAdapters.CLASS_FACTORY);
        arrayList.add(new CollectionTypeAdapterFactory(constructorConstructor));
        // Collection and Map instances are created through the passed ConstructorConstructor;
        // false turns off complex map key serialization, so map keys are written as strings.
        arrayList.add(new MapTypeAdapterFactory(constructorConstructor, false));
        // The same @JsonAdapter annotation factory is also given to the reflective factory, so
        // annotated classes and annotated fields resolve through one instance.
        arrayList.add(factory);
        arrayList.add(TypeAdapters.ENUM_FACTORY);
        List unmodifiableList = toUnmodifiableList(this.reflectionFilters);
        int i2 = this.dateStyle;
        Excluder excluder = this.excluder;
        // Last in the list, so it serves only the classes that no earlier factory handled.
        arrayList.add(new ReflectiveTypeAdapterFactory(constructorConstructor, this.fieldNamingPolicy, excluder, factory, unmodifiableList));
        arrayList.trimToSize();
        return Collections.unmodifiableList(arrayList);
    }
}
