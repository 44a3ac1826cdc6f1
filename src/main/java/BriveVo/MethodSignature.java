/*
 * Pairs a method name and a return type name with parameter types; the varargs array is kept as
 * passed, not copied.
 */
package BriveVo;

    public final class MethodSignature {
        public final Class[] parameterTypes;
        public final String name;
        public final String returnTypeName;

        public MethodSignature(String name, String returnTypeName, Class... parameterTypes) {
            this.name = name;
            this.returnTypeName = returnTypeName;
            this.parameterTypes = parameterTypes;
        }
    }
