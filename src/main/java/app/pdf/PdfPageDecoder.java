/*
 * Renders one page of a PDF file into a whole bitmap for the image view's decoder interface, sized
 * by a fixed scale factor. The uri and context arguments are ignored; the file and page index
 * given at construction are used instead. Each decode opens and closes its own descriptor,
 * renderer and page.
 */
package app.pdf;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.davemorrissey.labs.subscaleview.decoder.ImageDecoder;

import java.io.File;
import java.io.IOException;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class PdfPageDecoder implements ImageDecoder {
    public File file;
    public float scale;
    public int pageIndex;

    public PdfPageDecoder(int pageIndex, File file, float scale) {
        this.file = file;
        this.scale = scale;
        this.pageIndex = pageIndex;
    }

    @Override
    public Bitmap decode(Context context, Uri uri) throws IOException {
        ParcelFileDescriptor fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        PdfRenderer renderer = null;
        PdfRenderer.Page page = null;
        try {
            renderer = new PdfRenderer(fileDescriptor);
            page = renderer.openPage(pageIndex);

            // Page size in points times scale, rounded half up: a 595-point width at scale 1.5
            // gives 892.5 + 0.5, truncated to 893.
            Bitmap bitmap = Bitmap.createBitmap((int) (page.getWidth() * scale + 0.5), (int) (page.getHeight() * scale + 0.5f),
                    Bitmap.Config.ARGB_8888);
            // Null clip and transform fill the whole bitmap with the page.
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

            return bitmap;
        } finally {
            // Closed in reverse order of opening, also when opening or rendering fails: page, then
            // renderer, then descriptor.
            if (page != null) page.close();
            if (renderer != null) renderer.close();
            fileDescriptor.close();
        }
    }
}
