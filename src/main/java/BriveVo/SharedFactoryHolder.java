/*
 * Exposes one shared Settings2, built at interface initialization by CollectionUtils4.create from
 * KindFactory(6).
 */
package BriveVo;

public interface SharedFactoryHolder
{

    Settings2 factory = CollectionUtils4.create(new KindFactory(6));
}
