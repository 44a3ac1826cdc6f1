/*
 * One ModelLoader whose behaviour is chosen by kind, with delegate and extra changing type to
 * match. Kind 0 asks a wrapped ModelLoader and wraps its result in a BitmapResource with the
 * Resources in extra. Kind 1 accepts android.resource URIs, decodes them to a Drawable through a
 * UriDrawableDecoder, and converts that to a bitmap at the requested size. Any other kind treats
 * the model as an InputStream: it wraps it for buffering, borrows a PooledParser from a shared
 * pool, decodes through an ImageLoader, and then returns the parser and releases any wrapper it
 * made.
 */
package BriveVo;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class CompositeModelLoader implements ModelLoader {
   /**
    * 0 means delegate loader, 1 means android.resource URIs, and any other value means InputStream
    * models.
    */
   public final int kind;
   /**
    * Resources for kind 0, ResourceContext for kind 1, ArrayPool for the stream kind.
    */
   public final Object extra;
   public final Object delegate;

   /**
    * The caller must pair kind with matching delegate and extra types, because handles and
    * loadData cast them without checking.
    */
   public CompositeModelLoader(Object delegate, int kind, Object extra) {
      this.kind = kind;
      this.delegate = delegate;
      this.extra = extra;
   }

   public CompositeModelLoader(Resources resources, ModelLoader delegate) {
      this.kind = 0;
      this.extra = resources;
      this.delegate = delegate;
   }

   @Override
   public final boolean handles(Object model, DecodeOptions options) throws IOException {
      boolean handled;
      switch(this.kind) {
      case 0:
         handled = ((ModelLoader)this.delegate).handles(model, options);
         break;
      case 1:
         handled = "android.resource".equals(((Uri)model).getScheme());
         break;
      default:
         // The stream kind claims every model; a model that is not an InputStream fails this cast
         // with ClassCastException.
         InputStream stream = (InputStream)model;
         handled = true;
      }

      return handled;
   }

   @Override
   public final LoadData loadData(Object model, int width, int height, DecodeOptions options) throws IOException {
      BitmapResource result;
      int kind = this.kind;
      int release;
      switch(kind) {
      case 0:
         LoadData decoded = ((ModelLoader)this.delegate).loadData(model, width, height, options);
         // A null from the wrapped loader is passed on as a null result rather than wrapped.
         if(decoded != null) {
            result = new BitmapResource((Resources)this.extra, decoded);
         } else {
            result = null;
         }
         break;
      case 1:
         LoadData drawableData = ((UriDrawableDecoder)this.delegate).decodeUri((Uri)model, options);
         result = null;
         if(drawableData != null) {
            Drawable drawable = (Drawable)((RecyclableDrawable)drawableData).get();
            result = BundleFactory.drawableToBitmap((ResourceContext)this.extra, drawable, width, height);
         }
         break;
      default:
         InputStream input = (InputStream)model;
         PooledParser parser;
         RecyclableStream stream;
         // Only streams wrapped here are released afterwards.
         if(input instanceof RecyclableStream) {
            release = 0;
            stream = (RecyclableStream)input;
         } else {
            release = 1;
            stream = new RecyclableStream(input, (ArrayPool)this.extra);
         }

         // The parser pool is shared across threads and guarded by its own monitor for both
         // borrowing and returning.
         ArrayDeque pool = PooledParser.pool;
         synchronized(pool) {
            parser = (PooledParser)pool.poll();
         }

         // An empty pool just means a fresh parser; it is offered back to the pool afterwards like
         // any borrowed one.
         if(parser == null) {
            parser = new PooledParser();
         }

         parser.source = stream;
         ParserBridge bridge = new ParserBridge(parser);
         LoadOptions loadOptions = new LoadOptions(stream, 17, parser);

         try {
            ImageLoader loader = (ImageLoader)this.delegate;
            result = loader.decode(new TownPreferences(bridge, loader.parsers, loader.arrayPool), width, height, options, loadOptions);
         } finally {
            // Clearing source and exception before pooling keeps the next borrower from seeing
            // this call's stream or error.
            parser.exception = null;
            parser.source = null;
            ArrayDeque returnPool = PooledParser.pool;
            synchronized(returnPool) {
               returnPool.offer(parser);
            }

            if(release != 0) {
               stream.release();
            }
         }
      }

      return result;
   }
}
