/*
 * Builds a table from Proxy.Type ordinal to case number: DIRECT maps to 1, HTTP to 2, and any
 * other type, such as SOCKS, to 0. Each store is guarded so that a constant missing at runtime
 * leaves its slot at 0.
 */
package BriveVo;

import java.net.Proxy;

public abstract class ProxyTypeSwitchMap {
   public static final int[] $SwitchMap$java$net$Proxy$Type;

   static {
      int[] map = new int[Proxy.Type.values().length];
      try {
         map[Proxy.Type.DIRECT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[Proxy.Type.HTTP.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$java$net$Proxy$Type = map;
   }
}
