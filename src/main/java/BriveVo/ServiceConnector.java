/*
 * Sends a token to a service by building a nested request message and then opening a connection.
 * connectWithToken sets the app's package name and version 2 on an AccessTokenHolder. It then
 * builds an AccessTokenRequest that carries the token with type 2, nests it in the holder, and
 * stores the finished message on a new SignalHolder. That holder is passed to AuthConnector as
 * both of its callback arguments. Its lock and connecting flag let the connect call run at most
 * once for that holder.
 */
package BriveVo;

import android.content.Context;
import android.os.Looper;

public final class ServiceConnector {
   public final Looper looper;
   public final Context context;

   public ServiceConnector(Context context, Looper looper) {
      this.context = context;
      this.looper = looper;
   }

   // 建立請求後連線至服務，只會連線一次
   public final void connectWithToken(String token) {
      ProtoBuilderBase builder = AccessTokenHolder.newBuilder();
      Context context = this.context;
      String packageName = context.getPackageName();
      builder.copyOnWrite();
      ((AccessTokenHolder)builder.instance).setPackageName(packageName);
      builder.copyOnWrite();
      ((AccessTokenHolder)builder.instance).setVersion(2);
      ProtoBuilderBase requestBuilder = AccessTokenRequest.newBuilder();
      requestBuilder.copyOnWrite();
      ((AccessTokenRequest)requestBuilder.instance).setToken(token);
      requestBuilder.copyOnWrite();
      ((AccessTokenRequest)requestBuilder.instance).setType(2);
      builder.copyOnWrite();
      ((AccessTokenHolder)builder.instance).setRequest((AccessTokenRequest)requestBuilder.build());
      AccessTokenHolder request = (AccessTokenHolder)builder.build();
      Looper looper = this.looper;
      SignalHolder client = new SignalHolder();
      client.lock = new Object();
      client.connecting = false;
      client.flag = false;
      client.request = request;
      client.connector = new AuthConnector(context, looper, client, client, 12800000);
      synchronized(client.lock) {
         if (!client.connecting) {
            client.connecting = true;
            ((AuthConnector)client.connector).checkAvailabilityAndConnect();
         }
      }
   }
}
