package BriveVo;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

/**
 * kind fixes which helper set equals and toString use, so instances from the two constructors
 * compare and print differently.
 */
public final class ParameterizedTypeImpl implements ParameterizedType {

   /**
    * Selects the helper set used for comparison and formatting:
    * 0 for Gson's type helpers, 1 for Retrofit's (both now GsonTypes, which behave the same).
    */
   public final int kind;

   /**
    * The owner type, {@code null} for a top level type.
    */
   public final Type ownerType;

   /**
    * The raw type of this parameterized type.
    */
   public final Type rawType;

   /**
    * Type arguments of this parameterized type.
    */
   public final Type[] typeArguments;

   /**
    * Creates a new parameterized type with the given specifics.
    *
    * @param ownerType     The owner type, may be {@code null}.
    * @param rawType       The raw type.
    * @param typeArguments Type arguments, must not contain {@code null} elements, may be empty.
    */
   public ParameterizedTypeImpl(Type ownerType, Type rawType, Type[] typeArguments) {
      this.kind = 1;
      // An owner must be given exactly when the raw class is nested. For example, Map.Entry needs
      // an owner, and List must have a null owner.
      if (rawType instanceof Class<?> &&
            (ownerType == null) != (((Class<?>) rawType).getEnclosingClass() == null)) {
         ErrorReporter2.throwIllegalArgument();
      }

      for (Type typeArgument : typeArguments) {
         Objects.requireNonNull(typeArgument, "typeArgument == null");
         CommonUtils.checkNotPrimitive(typeArgument);
      }

      this.ownerType = ownerType;
      this.rawType = rawType;
      // The copy keeps later changes to the caller's array out of this instance. The getter also
      // returns a copy.
      this.typeArguments = typeArguments.clone();
   }

   /**
    * Creates a new parameterized type with canonicalized owner, raw type and arguments.
    *
    * @param ownerType     The owner type, may be {@code null} only for static or top level classes.
    * @param rawType       The raw type, must not be {@code null}.
    * @param typeArguments Type arguments, must not contain {@code null} elements, may be empty.
    */
   public ParameterizedTypeImpl(Type ownerType, Class<?> rawType, Type[] typeArguments) {
      this.kind = 0;
      Objects.requireNonNull(rawType);
      // Only inner, non-static nested classes require an owner. Static nested and top level
      // classes may omit it.
      if (ownerType == null && !Modifier.isStatic(rawType.getModifiers())
            && rawType.getDeclaringClass() != null) {
         ScreenCaptureHelper.throwIllegalArgument(rawType, "Must specify owner type for ");
      }

      this.ownerType = ownerType != null
            ? com.google.gson.internal.GsonTypes.canonicalize(ownerType)
            : null;
      this.rawType = com.google.gson.internal.GsonTypes.canonicalize(rawType);
      this.typeArguments = typeArguments.clone();
      // Each argument is null-checked and rejected if primitive, then replaced in the copy by its
      // canonical form.
      for (int i = 0; i < this.typeArguments.length; i++) {
         Objects.requireNonNull(this.typeArguments[i]);
         CommonUtils.checkNotPrimitive(this.typeArguments[i]);
         this.typeArguments[i] = com.google.gson.internal.GsonTypes.canonicalize(this.typeArguments[i]);
      }
   }

   /**
    * Equality is structural against any ParameterizedType, not only this class.
    */
   @Override
   public boolean equals(Object other) {
      if (kind == 0) {
         return (other instanceof ParameterizedType)
               && com.google.gson.internal.GsonTypes.equals(this, (ParameterizedType) other);
      }
      return (other instanceof ParameterizedType)
            && com.google.gson.internal.GsonTypes.equals(this, (ParameterizedType) other);
   }

   @Override
   public Type[] getActualTypeArguments() {
      return typeArguments.clone();
   }

   @Override
   public Type getOwnerType() {
      return ownerType;
   }

   @Override
   public Type getRawType() {
      return rawType;
   }

   @Override
   public int hashCode() {
      // A null owner contributes 0. The hash must stay consistent with the structural equals
      // above.
      return Arrays.hashCode(typeArguments) ^
            rawType.hashCode() ^
            (ownerType != null ? ownerType.hashCode() : 0);
   }

   /**
    * Returns a string representation of this object.
    */
   @Override
   public String toString() {
      if (kind == 0) {
         // With no arguments, only the raw type is printed, without angle brackets.
         if (typeArguments.length == 0) {
            return com.google.gson.internal.GsonTypes.typeToString(rawType);
         }

         // Capacity allows about 30 characters per part. For example, two arguments give 90.
         StringBuilder stringBuilder = new StringBuilder((typeArguments.length + 1) * 30);
         stringBuilder.append(com.google.gson.internal.GsonTypes.typeToString(rawType)).append("<")
               .append(com.google.gson.internal.GsonTypes.typeToString(typeArguments[0]));
         for (int i = 1; i < typeArguments.length; i++) {
            stringBuilder.append(", ").append(com.google.gson.internal.GsonTypes.typeToString(typeArguments[i]));
         }
         return stringBuilder.append(">").toString();
      }

      if (typeArguments.length == 0) {
         return com.google.gson.internal.GsonTypes.typeToString(rawType);
      }

      StringBuilder stringBuilder = new StringBuilder((typeArguments.length + 1) * 30);
      stringBuilder.append(com.google.gson.internal.GsonTypes.typeToString(rawType)).append("<")
            .append(com.google.gson.internal.GsonTypes.typeToString(typeArguments[0]));
      for (int i = 1; i < typeArguments.length; i++) {
         stringBuilder.append(", ").append(com.google.gson.internal.GsonTypes.typeToString(typeArguments[i]));
      }
      return stringBuilder.append(">").toString();
   }
}
