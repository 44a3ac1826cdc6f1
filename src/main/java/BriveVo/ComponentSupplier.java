/*
 * Supplies a Firebase component object lazily, in one of three ways chosen by the type code. It
 * can load a registrar class by name, return a registrar already held, or wrap a registry entry in
 * a provider. Nothing is done until get is called, so class loading and its errors happen only at
 * that point.
 */
package BriveVo;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.InvalidRegistrarException;

import java.lang.reflect.InvocationTargetException;

public final class ComponentSupplier implements InstanceProvider {

  /**
   * A code of 0 means data is a class name, 1 means a ComponentRegistrar, and anything else means
   * a RegistryEntry.
   */
  public final int type;
  public final Object data;

  public ComponentSupplier(int type, Object data) {
    this.type = type;
    this.data = data;
  }

  @Override
  public final Object get() {
    switch (type) {
      case 0: {
        String className = (String) data;
        ComponentRegistrar registrar = null;
        try {
          Class<?> clazz = Class.forName(className);
          // A class that is found but does not implement ComponentRegistrar is rejected before any
          // instance is made.
          if (!ComponentRegistrar.class.isAssignableFrom(clazz)) {
            throw new InvalidRegistrarException("Class " + className
                + " is not an instance of com.google.firebase.components.ComponentRegistrar");
          }
          // Needs an accessible no-argument constructor; reflection failures are rethrown below as
          // InvalidRegistrarException with the cause attached.
          registrar = (ComponentRegistrar) clazz.getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
          // Class not found.
        } catch (IllegalAccessException e) {
          throw new InvalidRegistrarException("Could not instantiate " + className + ".", e);
        } catch (InstantiationException e) {
          throw new InvalidRegistrarException("Could not instantiate " + className + ".", e);
        } catch (NoSuchMethodException e) {
          throw new InvalidRegistrarException("Could not instantiate " + className, e);
        } catch (InvocationTargetException e) {
          throw new InvalidRegistrarException("Could not instantiate " + className, e);
        }
        // A class that cannot be found leaves registrar null, so the caller gets null rather than
        // an exception.
        return registrar;
      }

      case 1:
        return (ComponentRegistrar) data;

      default: {
        RegistryEntry entry = (RegistryEntry) data;
        return new RegistryEntryProvider(entry);
      }
    }
  }
}
