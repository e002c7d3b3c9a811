/*
 * Turns a non-null HttpUrl into an Mp4VideoSource with type video/mp4, the stored url string and a
 * true flag; both kinds do exactly this.
 */
package unnamed;

import app.client.features.anime.resolver.source.Mp4VideoSource;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;

public final class VideoSourceMapper<T, R> implements Function {
   public final int kind;
   /**
    * Cast to String for every result, so it must hold a String.
    */
   public final Object url;

   @Override
   public final Object apply(Object response) {
      switch(this.kind) {
      case 0:
         // Null throws a NullPointerException before construction.
         if(response == null) {
            Intrinsics.throwJavaNpe("it");
            throw null;
         }

         return new Mp4VideoSource((HttpUrl)response, "video/mp4", (String)this.url, true);
      case 1:
         if(response == null) {
            Intrinsics.throwJavaNpe("it");
            throw null;
         }

         return new Mp4VideoSource((HttpUrl)response, "video/mp4", (String)this.url, true);
      default:
         throw null;
      }
   }

   public VideoSourceMapper(int kind, Object url) {
      super();
      this.kind = kind;
      this.url = url;
   }
}
