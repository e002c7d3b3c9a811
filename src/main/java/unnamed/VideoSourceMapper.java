package unnamed;

import app.client.features.anime.resolver.source.Mp4VideoSource;

/**
 * Both kinds wrap the response in an MP4 video source that carries the url passed to the
 * constructor.
 */
public final class VideoSourceMapper<T, R> implements x4.a.y.e {
   public final int kind;
   public final Object url;

   @Override
   public final Object apply(Object response) {
      switch(this.kind) {
      case 0:
         // A null response is rejected before any source is built.
         if(response == null) {
            z4.w.c.i.f("it");
            throw null;
         }

         return new Mp4VideoSource((e5.d0)response, "video/mp4", (String)this.url, null, true, 8, null);
      case 1:
         if(response == null) {
            z4.w.c.i.f("it");
            throw null;
         }

         return new Mp4VideoSource((e5.d0)response, "video/mp4", (String)this.url, null, true, 8, null);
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
