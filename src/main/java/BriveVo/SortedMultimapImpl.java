/*
 * Multimap whose values for each key are held in TreeSets ordered by valueComparator, over a
 * backing map given at construction. The asMap and key-set views are chosen by the backing map's
 * type: navigable, sorted or plain. Custom serialization writes both comparators ahead of the
 * entries. On reading, it rebuilds the backing map as a TreeMap ordered by keyComparator before
 * refilling it.
 */
package BriveVo;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.Comparator;
import java.util.Map;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

public final class SortedMultimapImpl extends MapBasedMultimap {
  public transient Comparator keyComparator;
  public transient Comparator valueComparator;
  private static final long serialVersionUID = 0L;

public SortedMultimapImpl(AbstractMap map) {
		super(map);
}

  private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
    stream.defaultReadObject();
    Comparator comparator = (Comparator) stream.readObject();
    // A null comparator in the stream fails here with a NullPointerException.
    comparator.getClass();
    keyComparator = comparator;
    Comparator comparator1 = (Comparator) stream.readObject();
    comparator1.getClass();
    valueComparator = comparator1;
    // The backing map has to exist before populateMultimap adds the entries into it.
    setMap(new TreeMap<>(keyComparator));
    SerializationUtil.populateMultimap(this, stream, stream.readInt());
  }

  private void writeObject(ObjectOutputStream stream) throws IOException {
    stream.defaultWriteObject();
    // This order must match readObject: key comparator, then value comparator, then the entries.
    stream.writeObject(keyComparator);
    stream.writeObject(valueComparator);
    SerializationUtil.writeMultimap(this, stream);
  }

  @Override
  public final Map asMap() {
    // The casts throw ClassCastException if the view returned is not navigable, as with a plain
    // backing map.
    return (NavigableMap) (SortedMap) super.asMap();
  }

  @Override
  public final Collection createCollection() {
    // When valueComparator is null, as it is right after the constructor, TreeSet falls back to
    // natural ordering.
    return new TreeSet<>(valueComparator);
  }

  @Override
  public final Collection get(Object key) {
    return (NavigableSet) getValues(key);
  }

  @Override
  public final Set keySet() {
    return (NavigableSet) (SortedSet) super.keySet();
  }

  @Override
  public final Collection createCollection(Object key) {
    if (key == null) {
      // A null key is run through keyComparator, so a comparator that rejects null fails here
      // before any collection is created.
      keyComparator.compare(key, key);
    }
    return createCollection();
  }

  @Override
  public final Set getValueSet(Object key) {
    return (NavigableSet) getValues(key);
  }

  @Override
  public final Map createAsMap() {
	if (map instanceof NavigableMap) {
		return new NavigableAsMapView(this, (NavigableMap)map);
	} else if (map instanceof SortedMap) {
		return new SortedAsMapView(this, (SortedMap)map);
	} else {
		return new AsMapView(this, map);
	}
	
  }

  @Override
  public final Set createKeySet() {
    if (map instanceof NavigableMap) {
      return new NavigableKeySetView(this, (NavigableMap)map);
    } else if (map instanceof SortedMap) {
      return new SortedKeySetView(this, (SortedMap)map);
    } else {
      return new KeySetView(this, map);
    }
  }

}
